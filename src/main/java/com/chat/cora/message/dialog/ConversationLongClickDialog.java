/*
 * Shows a small popup for a conversation with two actions, pin or unpin and delete. Each action
 * runs the caller's listener if one was given and then dismisses the popup, so the listeners never
 * need to close it themselves.
 */
package com.chat.cora.message.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.chat.cora.R;
import com.chat.cora.base.dialog.BaseDialog;
import com.chat.cora.databinding.DialogConversationLongClickBinding;

public class ConversationLongClickDialog extends BaseDialog {
    private DialogConversationLongClickBinding binding;


    public ConversationLongClickDialog(Context context, float x, float y
            , boolean isTop, View.OnClickListener onToTopClick, View.OnClickListener onDeleteClick) {
        super(context, R.style.common_dialog);
        binding = DialogConversationLongClickBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(true);

        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);

        // Moves the content root to the given x and y, which are in the window's own coordinates
        // after the window has been centered.
        binding.getRoot().setX(x);
        binding.getRoot().setY(y);

        // isTop picks the icon: a conversation already on top shows the unpin icon, and any other
        // shows the pin icon.
        binding.ivPin.setImageResource(isTop ? R.mipmap.icon_unpin : R.mipmap.icon_pin);
        binding.llToTop.setOnClickListener(view -> {
            if (onToTopClick != null)
                onToTopClick.onClick(view);
            dismiss();
        });
        binding.llDelete.setOnClickListener(view -> {
            if (onDeleteClick != null)
                onDeleteClick.onClick(view);
            dismiss();
        });
    }


}
