/*
 * Shows reward entries in a RecyclerView on the same row layout as draw records: the reward name,
 * a formatted time, an amount and an icon picked by reward_type. addRecord replaces the list with
 * a copy and redraws all rows, or appends and notifies only the inserted range. The constructor
 * keeps the passed list itself, so appends before the first replace also grow the caller's list.
 */
package com.chat.cora.turnable.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.R;
import com.chat.cora.databinding.ItemTurnableRecordBinding;
import com.chat.cora.personal.bean.DataTurnableReward;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TurnableRewardAdapter extends RecyclerView.Adapter<TurnableRewardAdapter.TurnableRecordViewHolder> {

    private Context context;
    private List<DataTurnableReward.RewardList> rewardList;

    public TurnableRewardAdapter(Context context, List<DataTurnableReward.RewardList> rewardList) {
        this.context = context;
        this.rewardList = rewardList;
    }

    /**
     * False replaces with a copy and redraws everything; true appends, so with 5 rows held and 3
     * passed in, positions 5 to 7 are reported as inserted. start is taken before addAll so it
     * marks the first new row.
     */
    public void addRecord(List<DataTurnableReward.RewardList> rewardList, boolean isUp) {
        if (!isUp) {
            this.rewardList = new ArrayList<>(rewardList);
            notifyDataSetChanged();
        } else {
            int start = this.rewardList.size();
            int count = rewardList.size();
            this.rewardList.addAll(new ArrayList<>(rewardList));

            notifyItemRangeInserted(start, count);
        }
    }

    @NonNull
    @Override
    public TurnableRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TurnableRecordViewHolder(ItemTurnableRecordBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TurnableRecordViewHolder holder, int position) {

        DataTurnableReward.RewardList record = rewardList.get(position);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());

        holder.binding.title.setText(record.reward_name);
        holder.binding.time.setText(sdf.format(record.get_time));
        // Only reward_type 3 has its amount divided by 100 before display, so a reward_number of
        // 2500 is formatted from 25; every other type shows the raw number.
        holder.binding.count.setText(String.format("%s", record.reward_type == 3 ? record.reward_number / 100 : record.reward_number));
        // Type 1 and type 2 each get their own image, and every other value, 3 included, falls
        // through to the coin image.
        if (record.reward_type == 1) {
            holder.binding.reward.setImageResource(R.mipmap.icon_chat);
        } else if (record.reward_type == 2) {
            holder.binding.reward.setImageResource(R.mipmap.icon_card_70);
        } else {
            holder.binding.reward.setImageResource(R.mipmap.coin_light);
        }

        // Visibility is set on each bind rather than relied on from the layout, so every reward
        // row shows its icon.
        holder.binding.reward.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return rewardList.size();
    }

    public static class TurnableRecordViewHolder extends RecyclerView.ViewHolder {

        private ItemTurnableRecordBinding binding;

        public TurnableRecordViewHolder(@NonNull ItemTurnableRecordBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
