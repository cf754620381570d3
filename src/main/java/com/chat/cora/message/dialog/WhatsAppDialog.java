/*
 * Shows a host's WhatsApp contact in one of two modes, chosen by lock_whats_app. When locked, the
 * texts offer unlocking, and the button opens the quick recharge dialog for the host id, then
 * closes this dialog. When unlocked, the id is shown in an accent color, and the button copies it
 * to the clipboard, then closes.
 */
package com.chat.cora.message.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chat.cora.R;
import com.chat.cora.base.dialog.BaseDialog;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.ClipboardUtil;
import com.chat.cora.databinding.DialogWhatsAppBinding;
import com.chat.cora.match.bean.DataHostDetail;
import com.chat.cora.personal.dialog.RechargeDialogUtils;

public class WhatsAppDialog extends BaseDialog {
    private DialogWhatsAppBinding binding;
    public WhatsAppDialog(@NonNull Context context, DataHostDetail dataHostDetail) {
        super(context, R.style.common_dialog);
        binding= DialogWhatsAppBinding.inflate(this.getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER);
        // The flag sets both the texts and the single click handler on tvLock, so the button never
        // copies while locked and never recharges while unlocked.
        if (dataHostDetail.lock_whats_app){
            binding.tvContent.setText(AdminUser.getInstance().getTranslateValue("whatsapp_get_number"));
            binding.tvContent.setTextColor(ContextCompat.getColor(context,R.color.black));
            binding.tvTitle.setText(AdminUser.getInstance().getTranslateValue("whatsapp_title"));
            binding.tvLock.setText(AdminUser.getInstance().getTranslateValue("unlock_now"));
            binding.tvLock.setOnClickListener(view -> {
                // The host id is a String in the bean and is parsed to int here; a non-numeric id
                // throws NumberFormatException on tap.
                RechargeDialogUtils.getInstance().showQuickRechargeDialog(context,"recharge_for_anchor_whatsapp",Integer.parseInt(dataHostDetail.id));
                dismiss();
            });
        }else{
            binding.tvContent.setText(dataHostDetail.whats_app_id);
            binding.tvContent.setTextColor(ContextCompat.getColor(context,R.color.color_FF3BF1));
            binding.tvTitle.setText(AdminUser.getInstance().getTranslateValue("txt_account"));
            binding.tvLock.setText(AdminUser.getInstance().getTranslateValue("copy_cps"));
            binding.tvLock.setOnClickListener(view -> {
                // Copies the same raw id that tvContent shows.
                ClipboardUtil.copyToClipboard(context,dataHostDetail.whats_app_id);
                dismiss();
            });
        }
        binding.ivClose.setOnClickListener(view -> dismiss());
    }
}
