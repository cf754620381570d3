/*
 * Builds a full-screen, centred dialog whose text field starts with the stored user's nickname.
 * Submit trims the input and passes it to the DatePickDialog text listener, so saving the name is
 * left to whoever supplied that listener.
 */
package com.chat.cora.personal.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.chat.cora.R;
import com.chat.cora.base.dialog.BaseDialog;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.databinding.DialogChangeNameBinding;
import com.chat.cora.login.dialog.DatePickDialog;

/**
 * Edits the nickname. Submit hands the new name to the listener and closes; an empty name is not
 * submitted. Close just dismisses.
 */
public class ChangeNameDialog extends BaseDialog {
    private DialogChangeNameBinding binding;

    public ChangeNameDialog(Context context, DatePickDialog.OnTextGetListener listener) {
        super(context, R.style.common_dialog);
        binding = DialogChangeNameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER);
        binding.tvTitle.setText(AdminUser.getInstance().getTranslateValue("name"));
        binding.tvLlSubmit.setText(AdminUser.getInstance().getTranslateValue("submit"));
        // Reads the nickname from AdminUser's data user, so that user record must already be
        // loaded when the dialog is built.
        binding.etName.setText(AdminUser.getInstance().getDataUser().user.nickname);
        binding.ivClose.setOnClickListener(view -> dismiss());
        binding.llSubmit.setOnClickListener(view -> {
            // Because of the trim, a name of only spaces counts as empty and keeps the dialog
            // open. Leading and trailing spaces never reach the listener.
            String name = binding.etName.getText().toString().trim();
            if (name.isEmpty()) {
                return;
            }
            listener.onGetText(name);
            dismiss();
        });
    }
}
