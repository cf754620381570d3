/*
 * Explains one level privilege. The permission string of the given PermissionLevel picks the
 * title, icon and body text, and recharge_bonus also formats the permission's value into its
 * translated body. Any other permission string leaves the layout's own title, icon and text. Both
 * the recharge row and the close icon only dismiss the dialog.
 */
package com.chat.cora.personal.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.chat.cora.R;
import com.chat.cora.base.dialog.BaseDialog;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.databinding.DialogPrivilegeBinding;
import com.chat.cora.personal.bean.LevelRange;

public class PrivilegeDialog extends BaseDialog {
    private DialogPrivilegeBinding binding;

    public PrivilegeDialog(Context context, LevelRange.PermissionLevel permissionLevel) {
        super(context, R.style.common_dialog);
        binding = DialogPrivilegeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER);
        // Tapping the recharge row only closes the dialog and starts no purchase.
        binding.llRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        binding.ivClose.setOnClickListener(view -> {
            dismiss();
        });
        // permission must be non-null, because equals is called on it, and the comparison is exact
        // and case-sensitive.
        if (permissionLevel.permission.equals("recharge_bonus")) {
            binding.tvTitle.setText(AdminUser.getInstance().getTranslateValue("recharge_bonus"));
            binding.ivIcon.setImageResource(R.drawable.vector_recharge_bonus);
            // The translated text needs a format specifier that accepts the type of value, since
            // String.format inserts value into it.
            binding.tvContent.setText(String.format(AdminUser.getInstance().getTranslateValue("recharge_bonus_content"), permissionLevel.value));
        } else if (permissionLevel.permission.equals("weekly_bonus")) {
            binding.tvTitle.setText(AdminUser.getInstance().getTranslateValue("weekly_bonus"));
            binding.ivIcon.setImageResource(R.drawable.vector_weekly_bonus);
            binding.tvContent.setText(AdminUser.getInstance().getTranslateValue("weekly_bonus_content"));
        } else if (permissionLevel.permission.equals("level_identify")) {
            binding.tvTitle.setText(AdminUser.getInstance().getTranslateValue("level_identify"));
            binding.ivIcon.setImageResource(R.drawable.vector_level_identification);
            binding.tvContent.setText(AdminUser.getInstance().getTranslateValue("level_identify_content"));
        }
    }
}
