/*
 * Shows the VIP daily sign-in reward. Construction fires the sign request at once. On success,
 * today's day text, card, coin and chat counts and a horizontal schedule list are filled in. The
 * start, finish and error callbacks do nothing, so after a failure the reward fields keep their
 * layout defaults. The static labels are set right after the request is issued, whatever its
 * outcome. Confirming with OK records the current time under a preference key, and closing with
 * the X does not.
 */
package com.chat.cora.main.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chat.cora.R;
import com.chat.cora.base.dialog.BaseDialog;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.SharedPreferenceUtils;
import com.chat.cora.databinding.DialogVipSignRewardBinding;
import com.chat.cora.main.adapter.SignScheduleAdapter;
import com.chat.cora.personal.bean.DataVipSign;
import com.chat.cora.personal.model.VipSignModel;

import io.reactivex.disposables.Disposable;

public class VipSignRewardDialog extends BaseDialog {
    DialogVipSignRewardBinding binding;

    public VipSignRewardDialog(Context context) {
        super(context, R.style.common_dialog);
        binding = DialogVipSignRewardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER);

        VipSignModel.getInstance().sign(new ResponseCallback<DataVipSign>() {
            @Override
            public void onRequestStart(Disposable disposable) {

            }

            @Override
            public void onResponseFinish() {

            }

            @Override
            public void onSuccess(DataVipSign dataVipSign) {
                binding.dayTxt.setText(dataVipSign.today_schedule.day_text);
                binding.tvCardNum.setText("x" + dataVipSign.today_schedule.free_card);
                // Coins are shown divided by 100 with integer division, so 1250 becomes "+12" and
                // any remainder is dropped.
                binding.tvCoinNum.setText("+" + (dataVipSign.today_schedule.coins / 100));

                binding.tvChatNum.setText("x" + dataVipSign.today_schedule.free_chat);

                // The full schedule and today's day value both go to the adapter, and the list is
                // built only after a successful response.
                SignScheduleAdapter signScheduleAdapter = new SignScheduleAdapter(context, dataVipSign.schedule, dataVipSign.today_schedule.day);
                binding.rcSchedule.setAdapter(signScheduleAdapter);
                binding.rcSchedule.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            }

            @Override
            public void onError(int code, Throwable e, String msg) {

            }
        }, context);

        binding.tvCard.setText(AdminUser.getInstance().getTranslateValue("txt_call"));
        binding.tvCoin.setText(AdminUser.getInstance().getTranslateValue("txt_withdraw_coins"));
        binding.tvChat.setText(AdminUser.getInstance().getTranslateValue("chat"));
        binding.tvSchedule.setText(AdminUser.getInstance().getTranslateValue("sign_schedule"));
        binding.title.setText(AdminUser.getInstance().getTranslateValue("reward_auto_send"));
        binding.loginTomorrow.setText(AdminUser.getInstance().getTranslateValue("login_in_tomo"));


        // The stored value is System.currentTimeMillis(), epoch milliseconds, so anything
        // comparing against it must use the same unit; it is written just after dismiss is called.
        binding.tvOk.setOnClickListener(view -> {
            dismiss();
            SharedPreferenceUtils.getInstance().putLong("VIP_SIGN_CONFIRM_TIME", System.currentTimeMillis());
        });
        binding.close.setOnClickListener(view -> dismiss());
    }
}
