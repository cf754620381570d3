/*
 * Shows an app-update prompt built from the user's config: a translated title, the config's tip
 * text and two buttons. "Update now" opens the configured update URL with an ACTION_VIEW intent
 * and then closes the dialog, while "no thanks" only closes it. When update_type is 2, the back
 * key and outside taps no longer dismiss the dialog and the decline button is hidden.
 */
package com.chat.cora.main.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.chat.cora.R;
import com.chat.cora.base.dialog.BaseDialog;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.databinding.DialogUpdateBinding;
import com.chat.cora.login.bean.DataUser;

public class UpdateDialog extends BaseDialog {
    private DialogUpdateBinding binding;

    public UpdateDialog(Context context, DataUser dataUser) {
        super(context, R.style.common_dialog);
        binding = DialogUpdateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER);


        binding.tvNoThanks.setOnClickListener(view -> this.dismiss());
        binding.tvUpdateNow.setText(AdminUser.getInstance().getTranslateValue("Update_Now"));
        binding.tvNoThanks.setText(AdminUser.getInstance().getTranslateValue("no_thanks"));
        binding.tvUpdateNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null URL skips the launch, so the button then only closes the
                // dialog.
                String update_url = dataUser.config.update_url;
                if (!TextUtils.isEmpty(update_url)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(update_url));
                    context.startActivity(intent);
                }
                dismiss();
            }
        });
        binding.tvUpdateTitle.setText(AdminUser.getInstance().getTranslateValue("New_Update"));
        binding.tvUpdateTip.setText(dataUser.config.update_tips);
        // With type 2, "update now" is the only way out, and it dismisses the dialog even when no
        // URL is set.
        if (dataUser.config.update_type == 2) {
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            binding.tvNoThanks.setVisibility(View.GONE);
        }

    }
}
