/*
 * Shows a full-screen dialog after a payment with three outcomes reported through
 * OnBtnClickListener. Close, keep and the customer-service button report onSuccess, and leave
 * reports onRePay. Customer service first opens a private chat with a fixed id. Each button
 * dismisses after calling the listener, and all texts come from the translation table.
 */
package com.chat.cora.match.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.chat.cora.R;
import com.chat.cora.base.dialog.BaseDialog;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.databinding.DialogPayRetainBinding;
import com.chat.cora.personal.activity.CustomerChatActivity;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;

public class PayRetainDialog extends BaseDialog {

    /**
     * Callbacks the caller must supply. The listener is used without a null check on every button.
     */
    public interface OnBtnClickListener {

        void onSuccess();

        void onRePay();
    }

    private final DialogPayRetainBinding binding;

    public PayRetainDialog(Activity activity, OnBtnClickListener onBtnClickListener) {
        super(activity, R.style.common_dialog);
        binding = DialogPayRetainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER);

        // Closing counts as success, the same as the keep button.
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBtnClickListener.onSuccess();
                dismiss();
            }
        });

        binding.llKeep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBtnClickListener.onSuccess();
                dismiss();
            }
        });

        // Only this button reports onRePay, so the caller can start the payment again.
        binding.llLeave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBtnClickListener.onRePay();
                dismiss();
            }
        });

        binding.btnToServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a private CustomerChatActivity with the fixed target "8888". The id is
                // passed both as targetId and inside a ConversationIdentifier, and it still
                // reports success before dismissing.
                Intent intent = new Intent(activity, CustomerChatActivity.class);
                intent.putExtra("ConversationType", Conversation.ConversationType.PRIVATE);
                intent.putExtra("targetId", "8888");
                intent.putExtra("ConversationIdentifier", new ConversationIdentifier(Conversation.ConversationType.PRIVATE, "8888"));
                activity.startActivity(intent);
                onBtnClickListener.onSuccess();
                dismiss();
            }
        });

        // Sets every label from the translation table by key, after the listeners are attached.
        binding.tvTitle.setText(AdminUser.getInstance().getTranslateValue("pay_retain_title"));
        binding.tvKeep.setText(AdminUser.getInstance().getTranslateValue("succeddful"));
        binding.tvLeave.setText(AdminUser.getInstance().getTranslateValue("re_pay"));
        binding.btnToServer.setText(AdminUser.getInstance().getTranslateValue("click_to_server"));
    }
}
