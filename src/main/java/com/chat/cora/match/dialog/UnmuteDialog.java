/*
 * Prompts the user to recharge in order to unmute, with localized title and button text. The
 * recharge row opens the quick recharge dialog for the given activity and then dismisses this one;
 * the close icon only dismisses.
 */
package com.chat.cora.match.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.chat.cora.R;
import com.chat.cora.base.dialog.BaseDialog;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.databinding.DialogUnmuteBinding;
import com.chat.cora.personal.dialog.RechargeDialogUtils;

public class UnmuteDialog extends BaseDialog {

    private DialogUnmuteBinding binding = DialogUnmuteBinding.inflate(getLayoutInflater());


    /**
     * Takes an AppCompatActivity rather than any Context because the recharge handler passes it on
     * to RechargeDialogUtils.
     */
    public UnmuteDialog(@NonNull AppCompatActivity activity) {
        super(activity, R.style.common_dialog);
        setContentView(binding.getRoot());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER);

        binding.llRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quick recharge dialog is requested before this one is dismissed.
                RechargeDialogUtils.getInstance().showQuickRechargeDialog(activity, "aiv", 0);
                dismiss();
            }
        });

        binding.tvTitle.setText(AdminUser.getInstance().getTranslateValue("recharge_to_unmute"));
        binding.tvRechargeNow.setText(AdminUser.getInstance().getTranslateValue("recharge_now"));
        
        binding.ivClose.setOnClickListener((View v) ->{
          dismiss();
        });
    }
}
