/*
 * A full-screen prompt built around one chat message that offers a VIP upgrade or a way to act on
 * the message anyway. The balance read at construction decides what the second button does. When
 * the balance text is exactly "0", the button opens quick recharge. Otherwise the button sends the
 * held message through the IM SDK and closes the dialog.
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
import com.chat.cora.databinding.DialogGuideVipBinding;
import com.chat.cora.personal.activity.VipActivity;
import com.chat.cora.personal.dialog.RechargeDialogUtils;

import io.rong.imkit.IMCenter;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

public class GuideVipDialog extends BaseDialog {
    private DialogGuideVipBinding binding;

    /**
     * Public entry point, which fixes the theme to common_dialog.
     */
    public GuideVipDialog(@NonNull Context context, Message message) {
        this(context, R.style.common_dialog, message);
    }


    private GuideVipDialog(@NonNull Context context, int themeResId, Message message) {
        super(context, themeResId);
        binding = DialogGuideVipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER);

        binding.ivClose.setOnClickListener(view -> dismiss());

        binding.tvVipMessageTip.setText(AdminUser.getInstance().getTranslateValue("vip_message_tip"));

        binding.tvBecomeVip.setText(AdminUser.getInstance().getTranslateValue("become_vip"));
        binding.llBecomeVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The message's target id is parsed as an int for the VIP screen, so a non-numeric
                // target id throws NumberFormatException. This button leaves the dialog open.
                VipActivity.startVipActivity(context, "im", Integer.parseInt(message.getTargetId()));
            }
        });

        // The balance string is compared literally with "0", so any other text, such as "0.00",
        // takes the send branch. The balance is read once here and is not observed.
        if (AdminUser.getInstance().getBalance().equals("0")) {
            binding.tvRecharge.setText(AdminUser.getInstance().getTranslateValue("get_coins"));
            binding.llSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RechargeDialogUtils.getInstance().showQuickRechargeDialog(context, "im", 0);
                }
            });
        } else {
            // When coins are available, the coin icon is hidden and the button sends the message
            // directly.
            binding.ivSendCoin.setVisibility(View.GONE);
            binding.tvRecharge.setText(AdminUser.getInstance().getTranslateValue("just_send"));
            binding.llSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Send results are ignored, because the callback methods are empty and the
                    // dialog closes as soon as the send starts, before any result arrives.
                    IMCenter.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                        @Override
                        public void onAttached(Message message) {

                        }

                        @Override
                        public void onSuccess(Message message) {

                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                        }
                    });
                    dismiss();
                }
            });
        }
    }
}
