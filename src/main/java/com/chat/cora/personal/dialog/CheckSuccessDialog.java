/*
 * Builds a full-screen, centred dialog that shows the coins string as given after a plus sign, so
 * any conversion from hundredths is up to the caller. The VIP entry replaces this dialog with a
 * new CheckInBonusDialog, which starts its own sign-list request.
 */
package com.chat.cora.personal.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.chat.cora.R;
import com.chat.cora.base.dialog.BaseDialog;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.databinding.DialogCheckInSuccessBinding;

/**
 * Shown after a level check-in with the coins received. "Remind tomorrow" closes it, and the VIP
 * entry opens the VIP check-in.
 */
public class CheckSuccessDialog extends BaseDialog {
    private DialogCheckInSuccessBinding binding;

    public CheckSuccessDialog(Context context, String coins) {
        super(context, R.style.common_dialog);
        binding = DialogCheckInSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER);
        // The title is two translated values joined by a space, not a single translation key.
        binding.checkInSuccess.setText(AdminUser.getInstance().getTranslateValue("check_in") + " " + AdminUser.getInstance().getTranslateValue("success"));
        binding.tvCoin.setText("+" + coins);
        binding.tvRemindTomorrow.setText(AdminUser.getInstance().getTranslateValue("login_in_tomo"));
        binding.remindTomorrow.setOnClickListener(view -> dismiss());
        binding.llVip.setOnClickListener(view -> {
            // Dismissed before the next dialog is shown, so the two are never up together.
            dismiss();
            new CheckInBonusDialog(context).show();
        });
    }
}
