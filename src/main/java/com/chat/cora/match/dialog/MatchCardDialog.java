/*
 * Shows a full-screen free-call dialog with the combined count of remaining match and call-card
 * uses. If cached host details exist, it also shows a banner of their avatars. "Try now" starts a
 * match through MatchUtils and then dismisses. Close only dismisses.
 */
package com.chat.cora.match.dialog;

import android.text.Html;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.chat.cora.R;
import com.chat.cora.base.dialog.BaseDialog;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.databinding.DialogMatchCardBinding;
import com.chat.cora.match.bean.DataHostDetail;
import com.chat.cora.match.utils.MatchUtils;

import java.util.ArrayList;
import java.util.List;

public class MatchCardDialog extends BaseDialog {

    private DialogMatchCardBinding binding;

    public MatchCardDialog(@NonNull AppCompatActivity activity) {
        super(activity, R.style.common_dialog);
        setCancelable(true);
        binding = DialogMatchCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER);

        binding.tvTitle.setText(AdminUser.getInstance().getTranslateValue("home_free_call"));
        // Replaces the "--" placeholder in the translated text with match_times + call_card_times
        // wrapped in a highlight font tag. For example, 2 and 3 show as 5. getDataUser and its
        // config must be non-null.
        String remain = AdminUser.getInstance().getTranslateValue("match_card_remain_prompt").replace("--", "<font color='#FF3BF1'>" + (AdminUser.getInstance().getDataUser().config.match_times + AdminUser.getInstance().getDataUser().config.call_card_times) + "</font>");
        // FROM_HTML_MODE_COMPACT renders the font tag so only the count is coloured.
        binding.tvContent.setText(Html.fromHtml(remain, Html.FROM_HTML_MODE_COMPACT));
        binding.btMatch.setText(AdminUser.getInstance().getTranslateValue("try_now"));

        // The match starts before dismiss, using the activity passed in rather than the dialog
        // context.
        binding.btMatch.setOnClickListener(view -> {
            MatchUtils.getInstance().startMatch(activity);
            dismiss();
        });

        binding.close.setOnClickListener(view -> dismiss());

        // Without cached hosts, the banner is never given URLs.
        if (AdminUser.getInstance().getDataHostDetails() != null) {
            List<String> images = new ArrayList<>();
            for (DataHostDetail detail : AdminUser.getInstance().getDataHostDetails()) {
                //拼接图片规则
                images.add(detail.avatar + AdminUser.getInstance().getList_param());
            }

            binding.banner.setImageUrls(images);
        }
    }
}
