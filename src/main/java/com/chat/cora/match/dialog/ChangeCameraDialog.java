/*
 * Builds a full-screen dialog on the unmute layout, with translated title and button text. The
 * recharge row opens the VIP page and then dismisses. The close icon only dismisses, and the
 * avatar view is hidden.
 */
package com.chat.cora.match.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.chat.cora.R;
import com.chat.cora.base.dialog.BaseDialog;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.databinding.DialogUnmuteBinding;
import com.chat.cora.personal.activity.VipActivity;

/**
 * 切换前后摄像头权限不足弹框
 */
public class ChangeCameraDialog extends BaseDialog {

    private DialogUnmuteBinding binding;

    public ChangeCameraDialog(@NonNull AppCompatActivity activity) {
        super(activity, R.style.common_dialog);
        binding = DialogUnmuteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER);

        // Opens VipActivity with the source tag "im_send_image" and 0, then closes this dialog so
        // it does not stay over the VIP page.
        binding.llRecharge.setOnClickListener(event -> {
            //跳转到会员页面
            VipActivity.startVipActivity(getContext(), "im_send_image", 0);
            dismiss();
        });

        // Both texts come from AdminUser's translation table by key, not from string resources.
        binding.tvTitle.setText(AdminUser.getInstance().getTranslateValue("change_camera_title"));
        binding.tvRechargeNow.setText(AdminUser.getInstance().getTranslateValue("recharge_now"));

        binding.ivClose.setOnClickListener(view -> dismiss());
        // The shared layout includes an avatar that this dialog does not use, so it is hidden.
        binding.ivAvatar.setVisibility(View.GONE);
    }
}
