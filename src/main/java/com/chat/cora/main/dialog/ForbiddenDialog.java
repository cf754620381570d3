/*
 * Shows a full-screen warning that lists forbidden behaviours in translated text. A single
 * acknowledge button closes it.
 */
package com.chat.cora.main.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.chat.cora.R;
import com.chat.cora.base.dialog.BaseDialog;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.databinding.DialogForbiddenBinding;

public class ForbiddenDialog extends BaseDialog {
    private DialogForbiddenBinding binding = DialogForbiddenBinding.inflate(getLayoutInflater());

    public ForbiddenDialog(Context context) {
        this(context, R.style.common_dialog);
    }

    /**
     * All labels come from the translation lookup by key, so the layout holds no fixed text.
     */
    public ForbiddenDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(binding.getRoot());
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER);

        // Looked up by id rather than through the binding. This works because the binding root is
        // already the content view.
        LinearLayout llUnderstand = findViewById(R.id.ll_understand);
        llUnderstand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.tvWarningTitle.setText(AdminUser.getInstance().getTranslateValue("warning_title"));
        binding.tvImageForbidden.setText(AdminUser.getInstance().getTranslateValue("warning_image_forbidden"));
        binding.tvAddictedForbidden.setText(AdminUser.getInstance().getTranslateValue("warning_addicted_forbidden"));
        binding.tvHurtForbidden.setText(AdminUser.getInstance().getTranslateValue("warning_hurt_forbidden"));
        binding.tvUnderstand.setText(AdminUser.getInstance().getTranslateValue("i_understand"));
    }
}
