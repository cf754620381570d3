/*
 * Shows the result of a single spin. The message combines the translated "win_lottery_reward"
 * text, the amount in a coloured font tag and the reward name. An icon is chosen by reward type,
 * and both the close and continue controls just dismiss the popup.
 */
package com.chat.cora.turnable.dialog;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.ViewGroup;

import com.chat.cora.R;
import com.chat.cora.base.dialog.BaseDialog;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.databinding.DialogLotteryReward1Binding;
import com.chat.cora.personal.bean.DataTurnableReward;

public class LotteryReward_1Dialog extends BaseDialog {

    DialogLotteryReward1Binding binding;

    public LotteryReward_1Dialog(Context context, DataTurnableReward.RewardList reward) {
        super(context, R.style.common_dialog);
        setContentView((binding = DialogLotteryReward1Binding.inflate(getLayoutInflater())).getRoot());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER);

        binding.congratulations.setText(AdminUser.getInstance().getTranslateValue("congratulations"));
        binding.tvContinue.setText(AdminUser.getInstance().getTranslateValue("txt_continue"));

        // Only type 3 amounts are divided by 100; 500 shows as 5. Other types show the raw number,
        // and integer division drops any remainder.
        String text = AdminUser.getInstance().getTranslateValue("win_lottery_reward") +
                "<font color='#f73ff3' size='24'>" + (reward.reward_type==3 ? reward.reward_number/100 : reward.reward_number) + "</font>" + "  " + reward.reward_name;
        // Html.fromHtml in compact mode turns the font tag into styled text, so the amount appears
        // in the given colour.
        binding.win.setText(Html.fromHtml(text,Html.FROM_HTML_MODE_COMPACT));

        // Type 1 gets the chat icon and type 2 the card icon. Any other type, not just 3, falls
        // through to the coin icon.
        if (reward.reward_type == 1){
            binding.reward.setImageResource(R.mipmap.icon_chat);
        }else if (reward.reward_type == 2){
            binding.reward.setImageResource(R.mipmap.icon_card_70);
        }else {
            binding.reward.setImageResource(R.mipmap.coin_light);
        }

        binding.close.setOnClickListener(v -> dismiss());

        binding.continueBg.setOnClickListener(v -> dismiss());
    }

}
