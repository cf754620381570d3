/*
 * Shows a full-screen dialog with the user's coin balance and translated prompt texts. Recharge
 * opens the quick-recharge dialog for the given path and anchor and notifies the listener. Close
 * notifies the listener and dismisses.
 */
package com.chat.cora.match.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.chat.cora.R;
import com.chat.cora.base.dialog.BaseDialog;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.databinding.DialogCoinLackBinding;
import com.chat.cora.personal.dialog.RechargeDialogUtils;

public class CoinLackDialog extends BaseDialog {

    /**
     * Callbacks for the caller. Either may be skipped, since the dialog checks the listener for
     * null before each call.
     */
    public interface OnOperateListener{
        void onRecharge();
        void onClose();
    }

    private DialogCoinLackBinding binding;

    public CoinLackDialog(@NonNull Context context, String path, int anchor_id, OnOperateListener onOperateListener) {
        super(context, R.style.common_dialog);
        binding = DialogCoinLackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER);

        // The balance is read once at construction, so a recharge made while the dialog is open
        // does not update this text.
        binding.tvCoinLeft.setText(AdminUser.getInstance().getBalance() + " " + AdminUser.getInstance().getTranslateValue("left"));
        binding.tvRecharge.setText(AdminUser.getInstance().getTranslateValue("recharge_now"));
        binding.tvContent.setText(AdminUser.getInstance().getTranslateValue("coin_insufficient_describe"));

        // Recharge does not dismiss this dialog. It stays open under the recharge dialog unless
        // onRecharge closes it.
        binding.llRecharge.setOnClickListener(v -> {
            RechargeDialogUtils.getInstance().showQuickRechargeDialog(context, path, anchor_id);
            if (onOperateListener != null) {
                onOperateListener.onRecharge();
            }
        });

        // onClose runs before dismiss, so the listener sees the dialog still showing.
        binding.ivClose.setOnClickListener(v -> {
            if (onOperateListener != null) {
                onOperateListener.onClose();
            }
            dismiss();
        });
    }
}
