/*
 * Asks the user to confirm leaving. The leave option runs the caller's click listener with the
 * tapped view and then dismisses, while the keep option and the close icon only dismiss. All texts
 * come from AdminUser translations, and the window fills the screen with centred gravity.
 */
package com.chat.cora.personal.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.chat.cora.R;
import com.chat.cora.base.dialog.BaseDialog;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.databinding.DialogLogOutBinding;

public class LogOutDialog extends BaseDialog {
    private DialogLogOutBinding binding;
    /**
     * The owner must be an AppCompatActivity, although the code here uses it only as the dialog's
     * context.
     */
    public LogOutDialog(AppCompatActivity context, View.OnClickListener onClickListener){
        super(context,R.style.common_dialog);
        binding=DialogLogOutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER);
        // The caller's listener runs before dismiss, so it executes while this dialog is still
        // showing.
        binding.llLeave.setOnClickListener(view -> {
            onClickListener.onClick(view);
            dismiss();
        });
        binding.llKeep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        binding.ivClose.setOnClickListener(view -> {
            dismiss();
        });
        binding.tvTitle.setText(AdminUser.getInstance().getTranslateValue("confirm_leave"));
        binding.tvKeep.setText(AdminUser.getInstance().getTranslateValue("keep_caps"));
        binding.tvLeave.setText(AdminUser.getInstance().getTranslateValue("leave_caps"));
    }
}
