/*
 * Shows level ranges as "Lv.start-end" chips with a single highlighted chip, whose position is
 * kept in index. A click calls the onItemClick callback with the clicked position. It then rebinds
 * the old and the new chip so that only the new one has the selected background and white text.
 */
package com.chat.cora.personal.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.R;
import com.chat.cora.personal.bean.LevelRange;

import java.util.List;

public class LevelRangeAdapter  extends RecyclerView.Adapter<LevelRangeAdapter.MyViewHolder> {

    /**
     * The highlighted position, starting from the constructor value. A value outside 0 to size - 1
     * leaves every chip unselected.
     */
    private int index;
    private List<LevelRange> dataList;
    private onItemClick click;

    public LevelRangeAdapter(List<LevelRange> dataList, int index, onItemClick click) {
        this.dataList = dataList;
        this.index = index;
        this.click = click;
    }

    @NonNull
    @Override
    public LevelRangeAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_level_range, parent, false);
        return new LevelRangeAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LevelRangeAdapter.MyViewHolder holder, int position) {

        LevelRange data = dataList.get(position);

        if (index == position) {
            holder.itemView.setBackgroundResource(R.drawable.level_range_selected_bg);
            holder.tv_level_range.setTextColor(Color.WHITE);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.level_range_unselected_bg);
            holder.tv_level_range.setTextColor(Color.BLACK);
        }

        holder.tv_level_range.setText("Lv." + data.level_start + "-" + data.level_end);

        holder.itemView.setOnClickListener(view -> {
            // The callback runs before index moves. The old index is refreshed while it still
            // holds the previous value, and then the new one is refreshed. Clicking the
            // already-selected chip refreshes the same position twice.
            if (click != null) click.click(holder.itemView, holder.getAbsoluteAdapterPosition());
            notifyItemChanged(index);
            index = holder.getAbsoluteAdapterPosition();
            notifyItemChanged(holder.getAbsoluteAdapterPosition());
        });

    }

    @Override
    public int getItemCount() {
        // Unlike the other adapters, there is no null check here, so dataList must be non-null.
        return dataList.size();
    }

    public interface onItemClick {
        void click(View view, int position);
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_level_range;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_level_range = itemView.findViewById(R.id.tv_level_range);
        }
    }

}
