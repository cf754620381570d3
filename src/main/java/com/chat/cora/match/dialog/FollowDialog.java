/*
 * Shows a full-screen prompt with the host's nickname, circle-cropped avatar and translated follow
 * texts. The follow row hands the click to the caller's listener and then dismisses. Close only
 * dismisses.
 */
package com.chat.cora.match.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chat.cora.R;
import com.chat.cora.base.dialog.BaseDialog;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.GlideUtils;
import com.chat.cora.databinding.DialogFollowBinding;
import com.chat.cora.match.bean.DataHostDetail;

public class FollowDialog extends BaseDialog {

    private DialogFollowBinding binding;

    /**
     * onClickListener must not be null, since the follow row calls it without a check.
     */
    public FollowDialog(AppCompatActivity context, DataHostDetail detail, View.OnClickListener onClickListener) {
        super(context, R.style.common_dialog);
        binding = DialogFollowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER);

        binding.tvNickname.setText(detail.nickname);
        binding.tvTitle.setText(AdminUser.getInstance().getTranslateValue("do_you_like_her"));
        binding.tvContent.setText(AdminUser.getInstance().getTranslateValue("follow_to_chat"));
        binding.tvFollow.setText(AdminUser.getInstance().getTranslateValue("follow"));

        binding.ivClose.setOnClickListener(view -> dismiss());

        // The caller's action runs first and the dialog closes after it.
        binding.llFollow.setOnClickListener(view -> {
            onClickListener.onClick(view);
            dismiss();
        });

        // The avatar loads through Glide with a circle crop, so the layout's image view needs no
        // clipping of its own.
        GlideUtils.with()
                .load(detail.avatar)
                .transform(new CircleCrop())
                .into(binding.ivAvatar);
    }
}
