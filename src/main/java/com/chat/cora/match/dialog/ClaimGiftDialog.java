/*
 * Shows a full-screen dialog with a gift's icon taken from the chat message. Tapping submit sends
 * that gift to the host through SendGiftModel. On success it dismisses and shows a GiftDialog for
 * the returned resource. On error it dismisses, then either opens the quick-recharge dialog or
 * shows a toast, depending on the error code.
 */
package com.chat.cora.match.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.chat.cora.R;
import com.chat.cora.base.dialog.BaseDialog;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.rongCloud.conversation.message.ClaimGiftMessage;
import com.chat.cora.base.utils.GlideUtils;
import com.chat.cora.databinding.DialogClaimGiftBinding;
import com.chat.cora.match.bean.DataHostDetail;
import com.chat.cora.message.bean.GiftSendSuccessBean;
import com.chat.cora.message.dialog.GiftDialog;
import com.chat.cora.message.model.SendGiftModel;
import com.chat.cora.personal.dialog.RechargeDialogUtils;

import io.reactivex.disposables.Disposable;

/**
 * Applied to the class because the constructor starts Rx-based requests whose return values are
 * not kept.
 */
@SuppressLint("CheckResult")
public class ClaimGiftDialog extends BaseDialog {

    private final DialogClaimGiftBinding binding;

    public ClaimGiftDialog(Activity context, DataHostDetail hostDetail, String id, ClaimGiftMessage message) {
        super(context, R.style.common_dialog);
        binding = DialogClaimGiftBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER);

        // The gift image comes from the message, not from hostDetail.
        GlideUtils.with().load(message.getIcon()).into(binding.ivGift);

        binding.llSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the message's gift id to the host, with id passed as the extra argument.
                // hostDetail.id must be a decimal integer string, or Integer.parseInt throws
                // before the request is made.
                SendGiftModel.getInstance().request(getContext(), message.getId(), Integer.parseInt(hostDetail.id), id, new ResponseCallback<GiftSendSuccessBean>() {
                    @Override
                    public void onSuccess(GiftSendSuccessBean bean) {
                        dismiss();
                        // The success bean's resource_id selects what the follow-up GiftDialog
                        // shows, on the original activity.
                        GiftDialog dialog = new GiftDialog(context, bean.resource_id);
                        dialog.show();
                    }

                    @Override
                    public void onError(int code, Throwable e, String message) {
                        dismiss();
                        // Error code 1008 opens the quick-recharge dialog under the
                        // "call_send_gift" source for this host. Every other code shows a short
                        // "send failed" toast.
                        if (code == 1008) {
                            RechargeDialogUtils.getInstance().showQuickRechargeDialog(context, "call_send_gift", Integer.parseInt(hostDetail.id));
                        } else {
                            Toast.makeText(getContext(), "send failed", Toast.LENGTH_SHORT).show();
                            dismiss();
                        }
                    }

                    // The request-start and finish hooks are left empty, so no loading state is
                    // shown while the gift is sent.
                    @Override
                    public void onRequestStart(Disposable d) {

                    }

                    @Override
                    public void onResponseFinish() {

                    }
                });
            }
        });

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
