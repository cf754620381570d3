/*
 * Shows a full-screen notice confirming a submission, with a localized title and description and a
 * close button that dismisses it.
 */
package com.chat.cora.match.dialog;

import android.content.Context;
import android.view.View;

import com.chat.cora.R;
import com.chat.cora.base.dialog.BaseDialog;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.databinding.DialogReportSuccessBinding;

public class ReportSuccessDialog extends BaseDialog {

    private final DialogReportSuccessBinding binding = DialogReportSuccessBinding.inflate(getLayoutInflater());

    public ReportSuccessDialog(Context context) {
        this(context, R.style.common_dialog);
    }

    /**
     * Private so every instance uses the common_dialog style; the binding field is initialized
     * before this body, which lets setContentView use its root.
     */
    private ReportSuccessDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(binding.getRoot());

        getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(android.view.Gravity.CENTER);

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Texts are looked up by key from AdminUser's translations when the dialog is built.
        binding.tvReportSuccess.setText(AdminUser.getInstance().getTranslateValue("report_success"));
        binding.tvReportSuccessDesc.setText(AdminUser.getInstance().getTranslateValue("report_success_content"));
    }

}
