/*
 * Shows a full-screen confirmation with localized texts, where one row simply closes the dialog
 * and the quit text first notifies a caller-supplied click listener and then closes. The listener
 * is the only state shared with callers, set through setQuitOnClickListener.
 */
package com.chat.cora.match.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chat.cora.R;
import com.chat.cora.base.dialog.BaseDialog;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.databinding.DialogQuitMatchBinding;

public class QuitMatchDialog extends BaseDialog {

    /**
     * Initialized before the constructor body runs, so the root view already exists when
     * setContentView is called.
     */
    private DialogQuitMatchBinding binding = DialogQuitMatchBinding.inflate(getLayoutInflater());

    public QuitMatchDialog(@NonNull Context context) {
        this(context, R.style.common_dialog);
    }

    public QuitMatchDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(binding.getRoot());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER);
        binding.tvTitle.setText(AdminUser.getInstance().getTranslateValue("girls_are_waiting"));
        binding.tvKeepMatching.setText(AdminUser.getInstance().getTranslateValue("keep_matching"));
        binding.tvQuit.setText(AdminUser.getInstance().getTranslateValue("quit"));
        LinearLayout llKeepMatch = findViewById(R.id.ll_keep_match);
        llKeepMatch.setOnClickListener(v -> {
            dismiss();
        });

        TextView tvQuit = findViewById(R.id.tv_quit);
        // Calls the listener without a null check, so setQuitOnClickListener has to be called
        // before the user can tap quit; the listener runs before dismiss.
        tvQuit.setOnClickListener(v -> {
            listener.onClick(v);
            dismiss();
        });
    }

    private View.OnClickListener listener;

    public void setQuitOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }
}
