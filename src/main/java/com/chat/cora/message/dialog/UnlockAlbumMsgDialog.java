/*
 * Shows a full-screen prompt to pay price to unlock one album message, filled with the sender's
 * avatar, nickname and localized texts. Tapping pay asks the server to unlock the message by
 * msgId, and success closes the prompt. An error with code 1008 opens the quick recharge dialog,
 * tagged unlock_album and with the given id, and this prompt stays open.
 */
package com.chat.cora.message.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chat.cora.R;
import com.chat.cora.base.dialog.BaseDialog;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.GlideUtils;
import com.chat.cora.databinding.DialogUnlockAlbumMsgBinding;
import com.chat.cora.message.model.UnlockModel;
import com.chat.cora.personal.dialog.RechargeDialogUtils;

import io.reactivex.disposables.Disposable;

public class UnlockAlbumMsgDialog extends BaseDialog {
    DialogUnlockAlbumMsgBinding binding;

    public UnlockAlbumMsgDialog(@NonNull Context context, String avatar, String nick, String price, String msgId, int id) {
        super(context, R.style.common_dialog);
        binding = DialogUnlockAlbumMsgBinding.inflate(this.getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER_HORIZONTAL);
        // Every X in the translated template is replaced by price, so a price of "30" turns each X
        // into 30; the pay button label below is built the same way.
        String title = AdminUser.getInstance().getTranslateValue("cora_album_unlock_content").replace("X", price);
        binding.tvTitle.setText(title);
        binding.tvName.setText(nick);
        String payStr = AdminUser.getInstance().getTranslateValue("cora_album_unlock_pay").replace("X", price);
        binding.btPay.setText(payStr);
        // Glide loads the avatar URL and crops it to a circle before placing it in the avatar
        // view.
        GlideUtils.with()
                .load(avatar)
                .transform(new CircleCrop())
                .into(binding.ivAvatar);

        binding.btPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The message id names what to unlock; the numeric id is used only on the recharge
                // path.
                UnlockModel.getInstance().request(context, msgId, new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        dismiss();
                    }

                    @Override
                    public void onError(int code, Throwable throwable, String msg) {
                        // Any other error code is ignored, so the prompt stays open with no
                        // feedback.
                        if (code == 1008) {
                            RechargeDialogUtils.getInstance().showQuickRechargeDialog(context, "unlock_album", id);
                        }
                    }

                    @Override
                    public void onResponseFinish() {

                    }

                    @Override
                    public void onRequestStart(Disposable disposable) {

                    }
                });
            }
        });
        // Closing needs no server call and leaves the message locked.
        binding.close.setOnClickListener(v->dismiss());
    }
}
