package com.chat.cora.personal.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.chat.cora.R;
import com.chat.cora.base.dialog.BaseDialog;
import com.chat.cora.databinding.DialogFreeCallExitBinding;

/**
 * Exit choice for a free call or a played video. The first button carries the caller's text
 * (change another / keep chatting), the second hangs up. Each runs its listener, then closes.
 */
public class FreeCallExitDialog extends BaseDialog {
    private DialogFreeCallExitBinding binding;

    public FreeCallExitDialog(Activity context, String keepText, View.OnClickListener onKeep, View.OnClickListener onHangUp) {
        super(context, R.style.common_dialog);
        binding = DialogFreeCallExitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER);
        binding.tvKeepConnect.setText(keepText);
        binding.clKeepConnect.setOnClickListener(view -> {
            onKeep.onClick(view);
            dismiss();
        });
        binding.ivHangUp.setOnClickListener(view -> {
            onHangUp.onClick(view);
            dismiss();
        });
        binding.ivClose.setOnClickListener(view -> dismiss());
    }
}
