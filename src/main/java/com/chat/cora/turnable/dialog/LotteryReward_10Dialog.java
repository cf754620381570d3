/*
 * Shows a summary popup for a multi-spin draw. It adds up the reward entries into three totals by
 * reward type: 1 for chat, 2 for card and 3 for coins. Each total is shown with an "x" prefix, and
 * the tile for any total of zero is hidden. Both the close and continue controls only dismiss the
 * popup.
 */
package com.chat.cora.turnable.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.chat.cora.R;
import com.chat.cora.base.dialog.BaseDialog;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.ShapeUtils;
import com.chat.cora.databinding.DialogLotteryReward10Binding;
import com.chat.cora.personal.bean.DataTurnableReward;

public class LotteryReward_10Dialog extends BaseDialog {

    DialogLotteryReward10Binding binding;

    public LotteryReward_10Dialog(Context context, DataTurnableReward dataTurnableReward) {
        super(context, R.style.common_dialog);
        setContentView((binding = DialogLotteryReward10Binding.inflate(getLayoutInflater())).getRoot());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER);

        binding.tvCongratulations.setText(AdminUser.getInstance().getTranslateValue("congratulations"));
        binding.tvContinue.setText(AdminUser.getInstance().getTranslateValue("txt_continue"));
        binding.txtCard.setText(AdminUser.getInstance().getTranslateValue("txt_call"));
        binding.txtCoin.setText(AdminUser.getInstance().getTranslateValue("txt_withdraw_coins"));
        binding.txtChat.setText(AdminUser.getInstance().getTranslateValue("chat"));

        ShapeUtils.setXShape(binding.tvCongratulations,"#684800","#B43322");
        ShapeUtils.setXShape(binding.txtCard,"#FFFFFF","#FCFF4E");
        ShapeUtils.setXShape(binding.txtCoin,"#FFFFFF","#FCFF4E");
        ShapeUtils.setXShape(binding.txtChat,"#FFFFFF","#FCFF4E");

        // Each total starts at zero. Entries with a reward type other than 1, 2 or 3 are not
        // counted anywhere.
        int chat = 0,card = 0, coin = 0;
        for (DataTurnableReward.RewardList list : dataTurnableReward.list) {
            if (list.reward_type == 1){
                chat += list.reward_number;
            }else if (list.reward_type == 2){
                card += list.reward_number;
            }else if (list.reward_type == 3){
                // Coin amounts are divided by 100 per entry, before they are added. Integer
                // division drops remainders, so two entries of 150 add 1 + 1 = 2 rather than 3,
                // and an entry below 100 adds nothing.
                coin += list.reward_number/100;
            }
        }

        // A total of zero can come from an empty list or from coin entries under 100 each. Either
        // way the tile is removed from the layout.
        if (card == 0) {
            binding.cardBg.setVisibility(View.GONE);
        }else {
            binding.tvCard.setText("x" + card);
        }

        if (chat == 0) {
            binding.chatBg.setVisibility(View.GONE);
        }else {
            binding.tvChat.setText("x" + chat);
        }

        if (coin == 0) {
            binding.coinBg.setVisibility(View.GONE);
        }else {
            binding.tvCoin.setText("x" + coin);
        }

        binding.close.setOnClickListener(v -> dismiss());

        binding.continueBg.setOnClickListener(v -> dismiss());
    }
}
