/*
 * Shows the outcome of a call: duration, call and gift expense and the balance, fetched by polling
 * a settle endpoint until settlement finishes. The constructor builds the BodySettle request
 * shared by every poll and starts the first settle after 500 ms; settle picks the cloud or regular
 * endpoint by isCloud and reschedules itself every second while the server reports status 1. Any
 * dismissal opens the rating dialog unless reportHost is true.
 */
package com.chat.cora.match.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chat.cora.R;
import com.chat.cora.base.dialog.BaseDialog;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.GlideUtils;
import com.chat.cora.base.utils.VideoCallUtils;
import com.chat.cora.databinding.DialogSettlementBinding;
import com.chat.cora.match.bean.BodySettle;
import com.chat.cora.match.bean.DataHostDetail;
import com.chat.cora.match.bean.DataSettle;
import com.chat.cora.match.model.CallSettle;

import io.reactivex.disposables.Disposable;

import java.util.Locale;

public class SettlementDialog extends BaseDialog {
    private final DialogSettlementBinding binding = DialogSettlementBinding.inflate(getLayoutInflater());
    /**
     * Built once in the constructor and reused unchanged by every settle call, including retries.
     */
    private BodySettle bodySettle;

    public SettlementDialog(@NonNull Activity context, int reasonType, DataHostDetail hostDetail, int callId, boolean reportHost, boolean isCloud) {
        super(context, R.style.common_dialog);
        setContentView(binding.getRoot());

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER);

        binding.tvNickname.setText(hostDetail.nickname);

        binding.tvTitle.setText(AdminUser.getInstance().getTranslateValue("Call_Duration"));
        binding.tvCallExpenseTitle.setText(AdminUser.getInstance().getTranslateValue("call_expense") + ":");
        binding.tvGiftExpenseTitle.setText(AdminUser.getInstance().getTranslateValue("gift_expense") + ":");
        binding.tvBalanceTitle.setText(AdminUser.getInstance().getTranslateValue("My_Balance"));

        GlideUtils.with().load(hostDetail.avatar).transform(new CircleCrop()).into(binding.ivAvatar);

        bodySettle = new BodySettle();
        bodySettle.callId = callId;
        bodySettle.reasonType = reasonType;
        bodySettle.force_settle = false;
        // The no-argument Handler binds to the constructing thread's Looper, so settle runs on
        // that thread, which must have a Looper; the first request goes out after 500 ms.
        new Handler().postDelayed(() -> {
            settle(context, isCloud);
        }, 500);

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Every dismissal path, including the close button and a failed settle request, reaches
        // this listener, so the rating dialog follows unless the host was reported.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!reportHost) {
                    VideoCallUtils.getInstance().showRatingDialog(callId, context, hostDetail, isCloud);
                }
            }
        });
    }

    /**
     * Both branches are identical except for the endpoint: requestCloud when isCloud is true,
     * request otherwise.
     */
    private void settle(Activity context, boolean isCloud) {
        if (isCloud) {
            CallSettle.getInstance().requestCloud(bodySettle, new ResponseCallback<DataSettle>() {
                @Override
                public void onRequestStart(Disposable d) {

                }

                @Override
                public void onSuccess(DataSettle entity) {
                    // Status 1 means settlement is still running, so the same body is re-sent one
                    // second later; this repeats with no limit until another status arrives or a
                    // request fails.
                    if (entity.settle_stat == 1) {//1 结算中
                        new Handler().postDelayed(() -> {
                            settle(context, isCloud);
                        }, 1000);
                    } else {
                        // Duration is in seconds, split into minutes and seconds; e.g. 125 shows
                        // as "02:05", and 3725 as "62:05" since hours are not split out.
                        int minute = entity.duration / 60;
                        int second = entity.duration % 60;
                        binding.counter.setText(String.format(Locale.getDefault(), "%02d:%02d", minute, second));
                        // Coin amounts are divided by 100 with integer division, so e.g. 1250
                        // shows as 12.
                        binding.tvCallExpense.setText(String.valueOf(entity.callCoin / 100));
                        binding.tvGiftExpense.setText(String.valueOf(entity.giftCoin / 100));
                        // The balance comes from AdminUser, not from the settle response.
                        binding.tvBalance.setText(AdminUser.getInstance().getBalance());
                    }
                }

                @Override
                public void onError(int code, Throwable e, String msg) {
                    // A failed request closes the dialog, which through the dismiss listener can
                    // open the rating dialog.
                    dismiss();
                }

                @Override
                public void onResponseFinish() {

                }
            }, context);
        } else {
            CallSettle.getInstance().request(bodySettle, new ResponseCallback<DataSettle>() {
                @Override
                public void onRequestStart(Disposable d) {

                }

                @Override
                public void onSuccess(DataSettle entity) {
                    // Same polling rule as the cloud branch: status 1 retries after one second.
                    if (entity.settle_stat == 1) {//1 结算中
                        new Handler().postDelayed(() -> {
                            settle(context, isCloud);
                        }, 1000);
                    } else {
                        int minute = entity.duration / 60;
                        int second = entity.duration % 60;
                        binding.counter.setText(String.format(Locale.getDefault(), "%02d:%02d", minute, second));
                        binding.tvCallExpense.setText(String.valueOf(entity.callCoin / 100));
                        binding.tvGiftExpense.setText(String.valueOf(entity.giftCoin / 100));
                        binding.tvBalance.setText(AdminUser.getInstance().getBalance());
                    }
                }

                @Override
                public void onError(int code, Throwable e, String msg) {
                    dismiss();
                }

                @Override
                public void onResponseFinish() {

                }
            }, context);
        }
    }

}
