package com.chat.cora.personal.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.chat.cora.R;
import com.chat.cora.base.dialog.BaseDialog;
import com.chat.cora.databinding.DialogGetCoinBinding;

/**
 * Shows the coins just received over a coin animation. It closes when the animation ends or on a
 * tap, so callers can chain the next step in an OnDismissListener.
 */
public class GetCoinDialog extends BaseDialog {
    private DialogGetCoinBinding binding;

    public GetCoinDialog(Context context, String coins) {
        super(context, R.style.common_dialog);
        binding = DialogGetCoinBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER);
        binding.tvCoin.setText("+" + coins);
        binding.getRoot().setOnClickListener(view -> dismiss());
        binding.lavCoin.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dismiss();
            }
        });
        binding.lavCoin.playAnimation();
    }
}
