/*
 * Shows one tier's daily sign-in schedule as a row of cells, each with the day text, the coin
 * amount and the free call and chat counts. VipDetailsAdapter creates it with the tier index as
 * level, and level picks the cell background and number color. The schedule list is read by
 * reference, and its size sets the item count.
 */
package com.chat.cora.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.R;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.databinding.ItemVipScheduleBinding;
import com.chat.cora.personal.bean.DataVipSign;

import java.util.List;

public class VipScheduleAdapter extends RecyclerView.Adapter<VipScheduleAdapter.VipScheduleViewHolder> {
    private Context context;
    private List<DataVipSign.Sign_Schedule> schedules;
    /**
     * Level 0 selects the bronze style and 1 the sliver style; any other value gets gold.
     */
    private int level;

    public VipScheduleAdapter(Context context, List<DataVipSign.Sign_Schedule> schedules, int level) {
        this.context = context;
        this.schedules = schedules;
        this.level = level;
    }

    @Override
    public VipScheduleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VipScheduleViewHolder(ItemVipScheduleBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(VipScheduleViewHolder holder, int position) {
        holder.binding.tvDays.setText(schedules.get(position).day_text);
        // The coin amount is shown divided by 100 with a plus sign in front.
        holder.binding.tvCoin.setText("+" + schedules.get(position).coins / 100);
        // Each branch sets the same three views, so a recycled cell never keeps another tier's
        // style.
        if (level == 0) {//index为0,即vip_lv11 - 铜
            holder.binding.cardBg.setBackgroundResource(R.drawable.background_bronze_vip_schedule_r);
            holder.binding.tvCardNum.setTextColor(Color.parseColor("#F3C6AE"));
            holder.binding.tvChatNum.setTextColor(Color.parseColor("#F3C6AE"));
        } else if (level == 1) {//index为1,vip_lv12 - 银
            holder.binding.cardBg.setBackgroundResource(R.drawable.background_sliver_vip_schedule_r);
            holder.binding.tvCardNum.setTextColor(Color.parseColor("#AEDCF3"));
            holder.binding.tvChatNum.setTextColor(Color.parseColor("#AEDCF3"));
        } else {
            holder.binding.cardBg.setBackgroundResource(R.drawable.background_gold_vip_schedule_r);
            holder.binding.tvCardNum.setTextColor(Color.parseColor("#D5FAAF"));
            holder.binding.tvChatNum.setTextColor(Color.parseColor("#D5FAAF"));
        }
        // The call and chat labels come from translations with a colon appended.
        holder.binding.tvCard.setText(AdminUser.getInstance().getTranslateValue("txt_call") + ":");
        holder.binding.tvChat.setText(AdminUser.getInstance().getTranslateValue("chat") + ":");
        // The counts are concatenated with an empty string so setText receives text.
        holder.binding.tvCardNum.setText(schedules.get(position).free_card + "");
        holder.binding.tvChatNum.setText(schedules.get(position).free_chat + "");
    }

    @Override
    public int getItemCount() {
        // One cell per schedule entry.
        return schedules.size();
    }

    public static class VipScheduleViewHolder extends RecyclerView.ViewHolder {
        private ItemVipScheduleBinding binding;

        public VipScheduleViewHolder(ItemVipScheduleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
