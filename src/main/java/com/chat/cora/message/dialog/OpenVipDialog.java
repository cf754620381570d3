/*
 * A full-screen prompt that asks the user to open VIP and shows a translated title, privilege text
 * and buttons. Quit just closes the prompt. Subscribe starts the VIP screen tagged unlock_album,
 * passing 0 where GuideVipDialog passes the peer id, and then closes the prompt.
 */
package com.chat.cora.message.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chat.cora.R;
import com.chat.cora.base.dialog.BaseDialog;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.databinding.DialogOpenVipBinding;
import com.chat.cora.personal.activity.VipActivity;

public class OpenVipDialog extends BaseDialog {
    private DialogOpenVipBinding binding;
    public OpenVipDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
        binding = DialogOpenVipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER_HORIZONTAL);

        // All four labels are set once from the translation table during construction and are not
        // refreshed while the dialog is open.
        binding.tvTitle.setText(AdminUser.getInstance().getTranslateValue("open_vip_to_see"));
        binding.tvAdditionalPrivilege.setText(AdminUser.getInstance().getTranslateValue("additional_vip_privilege"));
        binding.tvSubscribe.setText(AdminUser.getInstance().getTranslateValue("open_caps"));
        binding.tvQuit.setText(AdminUser.getInstance().getTranslateValue("quit"));

        binding.tvQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        binding.llSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the VIP screen with the dialog's context before dismissing.
                VipActivity.startVipActivity(context, "unlock_album", 0);
                dismiss();
            }
        });

    }
}
