/*
 * Binds a sign-in schedule to rows through view binding and colours each row by its position
 * relative to the 1-based day number today. Earlier rows are greyed with a tick, the row at today
 * - 1 is highlighted, and later rows keep a light coin with accent-coloured counts. Every row also
 * shows its day_text, coin reward and free call and chat counts, with labels translated through
 * AdminUser.
 */
package com.chat.cora.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.R;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.databinding.ItemScheduleBinding;
import com.chat.cora.personal.bean.DataVipSign;

import java.util.List;

public class SignScheduleAdapter extends RecyclerView.Adapter<SignScheduleAdapter.ScheduleViewHolder> {


    private Context context;

    private List<DataVipSign.Sign_Schedule> schedules;

    /**
     * A 1-based day index: position today - 1 is the current row, so a value of 0 or less makes
     * every row fall in the later-day branch.
     */
    private int today;

    public SignScheduleAdapter(Context context, List<DataVipSign.Sign_Schedule> schedules, int today) {
        this.context = context;
        this.schedules = schedules;
        this.today = today;
    }

    @NonNull
    @Override
    public ScheduleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ScheduleViewHolder(ItemScheduleBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ScheduleViewHolder holder, int position) {
        holder.binding.tvDays.setText(schedules.get(position).day_text);
        //进行顺序的判断
        if (position < (today - 1)) {
            holder.binding.ivTick.setVisibility(View.VISIBLE);
            holder.binding.ivCoin.setImageResource(R.mipmap.coin_dark);
            holder.binding.background.setBackgroundResource(R.drawable.background_schedule_before);
            holder.binding.tvCard.setTextColor(Color.parseColor("#000000"));
            holder.binding.tvChat.setTextColor(Color.parseColor("#000000"));
            holder.binding.tvCoinsNum.setTextColor(Color.parseColor("#979797"));
            holder.binding.tvCardNum.setTextColor(Color.parseColor("#979797"));
            holder.binding.tvChatNum.setTextColor(Color.parseColor("#979797"));
        } else if (position == (today - 1)) {
            // The tick is hidden explicitly on non-past rows because recycled holders may still
            // show it from an earlier past row.
            holder.binding.ivTick.setVisibility(View.GONE);
            holder.binding.ivCoin.setImageResource(R.mipmap.coin_light);
            holder.binding.background.setBackgroundResource(R.drawable.background_schedule_now);
            holder.binding.tvCard.setTextColor(Color.parseColor("#FFFFFF"));
            holder.binding.tvChat.setTextColor(Color.parseColor("#FFFFFF"));
            holder.binding.tvCoinsNum.setTextColor(Color.parseColor("#FFE273"));
            holder.binding.tvCardNum.setTextColor(Color.parseColor("#FFFFFF"));
            holder.binding.tvChatNum.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.binding.ivTick.setVisibility(View.GONE);
            holder.binding.ivCoin.setImageResource(R.mipmap.coin_light);
            holder.binding.background.setBackgroundResource(R.drawable.background_schedule_after);
            holder.binding.tvCard.setTextColor(Color.parseColor("#000000"));
            holder.binding.tvChat.setTextColor(Color.parseColor("#000000"));
            holder.binding.tvCoinsNum.setTextColor(Color.parseColor("#000000"));
            holder.binding.tvCardNum.setTextColor(Color.parseColor("#FF3BF1"));
            holder.binding.tvChatNum.setTextColor(Color.parseColor("#FF3BF1"));
        }
        // Labels are looked up on every bind through getTranslateValue with the keys txt_call and
        // chat.
        holder.binding.tvCard.setText(AdminUser.getInstance().getTranslateValue("txt_call") + ":");
        holder.binding.tvChat.setText(AdminUser.getInstance().getTranslateValue("chat") + ":");
        // Coins are divided by 100 with integer division and prefixed with a plus sign, e.g. 550
        // shows as +5.
        holder.binding.tvCoinsNum.setText("+" + schedules.get(position).coins / 100);
        holder.binding.tvCardNum.setText(schedules.get(position).free_card + "");
        holder.binding.tvChatNum.setText(schedules.get(position).free_chat + "");
    }

    @Override
    public int getItemCount() {
        // schedules must be non-null, since the size is read without a check.
        return schedules.size();
    }

    public static class ScheduleViewHolder extends RecyclerView.ViewHolder {
        /**
         * Keeps the generated binding so onBindViewHolder can reach every view of the row
         * directly.
         */
        private ItemScheduleBinding binding;

        public ScheduleViewHolder(@NonNull ItemScheduleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}
