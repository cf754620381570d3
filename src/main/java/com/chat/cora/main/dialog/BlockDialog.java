/*
 * Shows a full-screen prompt that tells the user what unlocks a locked tab and, on the action
 * button, routes by the tab's jump_url key. The keys open a main-screen tab, start a conversation
 * with the given host, open task or VIP screens, show check-in or recharge dialogs, or open
 * notification settings. Every tap on the action button ends by dismissing the dialog. The
 * first-recharge path is asynchronous, so its response arrives after the dialog is already
 * dismissed.
 */
package com.chat.cora.main.dialog;

import ai.datatower.analytics.DTAnalytics;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.chat.cora.R;
import com.chat.cora.base.dialog.BaseDialog;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.PermissionUtil;
import com.chat.cora.base.utils.VideoCallUtils;
import com.chat.cora.databinding.DialogBlockBinding;
import com.chat.cora.main.activity.MainActivity;
import com.chat.cora.main.bean.TabInfo;
import com.chat.cora.match.bean.DataHostDetail;
import com.chat.cora.personal.activity.RewardTaskActivity;
import com.chat.cora.personal.activity.VipActivity;
import com.chat.cora.personal.bean.DataRecharge;
import com.chat.cora.personal.bean.GoldGoods;
import com.chat.cora.personal.dialog.CheckInBonusDialog;
import com.chat.cora.personal.dialog.RechargeDialogUtils;
import com.chat.cora.personal.model.RechargeModel;

import io.reactivex.disposables.Disposable;

public class BlockDialog extends BaseDialog {
    /**
     * Inflated at field initialisation, before the constructor body runs, so setContentView can
     * use the root directly.
     */
    private DialogBlockBinding binding = DialogBlockBinding.inflate(getLayoutInflater());

    /**
     * tab_info supplies both the text and the routing key, data is needed only for the
     * "conversation" key, and path is passed on to the recharge and VIP screens.
     */
    public BlockDialog(Context context, TabInfo tab_info, DataHostDetail data, String path) {
        super(context, R.style.common_dialog);
        setContentView(binding.getRoot());
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER);

        binding.llRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // jump_url is compared with equals on the receiver, so it must be non-null when
                // the button is tapped. A value that matches no branch falls through to the
                // dismiss call.
                if (tab_info.jump_url.equals("homepage")) {
                } else if (tab_info.jump_url.equals("match")) {
                    MainActivity.start(context, "MATCH");
                } else if (tab_info.jump_url.equals("message")) {
                    MainActivity.start(context, "MESSAGE");
                } else if (tab_info.jump_url.equals("user")) {
                    MainActivity.start(context, "USER");
                } else if (tab_info.jump_url.equals("conversation")) {
                    // When no host detail was passed, the "conversation" key does nothing but
                    // dismiss.
                    if (data != null) {
                        // The call helper is registered with the context before the message is
                        // sent through it.
                        VideoCallUtils.getInstance().register(context);
                        VideoCallUtils.getInstance().sendMessage(context, data.id, data.nickname, data);
                    }
                } else if (tab_info.jump_url.equals("task")) {
                    context.startActivity(new Intent(context, RewardTaskActivity.class));
                } else if (tab_info.jump_url.equals("sign_dialog")) {
                    new CheckInBonusDialog(context).show();
                } else if (tab_info.jump_url.equals("fast_recharge_dialog")) {
                    RechargeDialogUtils.getInstance().showQuickRechargeDialog(context, path, 0);
                } else if (tab_info.jump_url.equals("free_coins_dialog")) {
                } else if (tab_info.jump_url.equals("first_recharge_dialog")) {
                    // The country id must be a numeric string, or parseInt throws before any
                    // request is made. The callback's data parameter shadows the host detail
                    // captured by the constructor.
                    RechargeModel.getInstance().request(3, Integer.parseInt(AdminUser.getInstance().getCountry().id), new ResponseCallback<DataRecharge>() {
                        @Override
                        public void onSuccess(DataRecharge data) {
                            if (data != null) {
                                if (!data.goldGoods.isEmpty()) {
                                    GoldGoods goods = data.getFirstGood();
                                    if (goods != null) {
                                        // expire is treated as epoch milliseconds. For example,
                                        // expire 1,000,000 and now 940,000 give 60,000 ms, and the
                                        // dialog is shown. A value of zero or less means the offer
                                        // has lapsed, so nothing is shown.
                                        long countDownTime = goods.expire - System.currentTimeMillis();
                                        if (countDownTime > 0) {
                                            RechargeDialogUtils.getInstance().showFirstRechargeDialog(getContext(), goods, countDownTime);
                                        }
                                    }
                                    // Tracked whenever the goods list is non-empty, even if no
                                    // offer dialog was shown.
                                    DTAnalytics.track("homeFloatFirst");
                                }
                            }
                        }

                        @Override
                        public void onError(int type, Throwable e, String msg) {

                        }

                        @Override
                        public void onRequestStart(Disposable d) {

                        }

                        @Override
                        public void onResponseFinish() {

                        }
                    }, getContext());
                } else if (tab_info.jump_url.equals("notification")) {
                    PermissionUtil.getInstance().openNotificationSettings(getContext());
                } else if (tab_info.jump_url.equals("expiration_vip")) {
                    VipActivity.startVipActivity(context, path, 0);
                }
                // Runs after every branch, so the prompt closes before any asynchronous result
                // comes back.
                dismiss();
            }
        });
        binding.ivClose.setOnClickListener(view -> {
            dismiss();
        });
        binding.tvTitle.setText(AdminUser.getInstance().getTranslateValue("unlock_conditions"));
        // Only the first unlock condition is displayed. The list must be non-null and hold at
        // least one entry.
        binding.tvContent.setText(tab_info.open_conditions.get(0));
        binding.tvRechargeNow.setText(AdminUser.getInstance().getTranslateValue("go"));
    }
}
