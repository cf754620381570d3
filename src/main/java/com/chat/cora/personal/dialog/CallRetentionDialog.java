package com.chat.cora.personal.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.chat.cora.R;
import com.chat.cora.base.dialog.BaseDialog;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.databinding.DialogLogOutBinding;

/**
 * Asks a caller who wants to leave early in a paid minute to stay, counting down the seconds left
 * in that minute on the keep button. Only leave runs the caller's listener.
 */
public class CallRetentionDialog extends BaseDialog {
    private DialogLogOutBinding binding;

    public CallRetentionDialog(AppCompatActivity context, int second, View.OnClickListener onLeave) {
        super(context, R.style.common_dialog);
        binding = DialogLogOutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER);
        binding.tvTitle.setText(AdminUser.getInstance().getTranslateValue("confirm_leave"));
        binding.tvLeave.setText(AdminUser.getInstance().getTranslateValue("leave_caps"));
        setSecond(second);
        binding.llLeave.setOnClickListener(view -> {
            onLeave.onClick(view);
            dismiss();
        });
        binding.llKeep.setOnClickListener(view -> dismiss());
        binding.ivClose.setOnClickListener(view -> dismiss());
    }

    /**
     * Updates the seconds shown on the keep button.
     */
    public void setSecond(int second) {
        binding.tvKeep.setText(AdminUser.getInstance().getTranslateValue("keep_caps") + " (" + second + "s)");
    }
}
