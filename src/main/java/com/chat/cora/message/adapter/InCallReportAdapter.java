/*
 * Lists report reasons as toggleable rows and returns the ids of those chosen. Selection lives in
 * each Tag's isChoose flag, so it survives row recycling, and bind restores colour and icons from
 * it. A tap flips the flag and updates the row's views directly instead of notifying the adapter.
 */
package com.chat.cora.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.R;
import com.chat.cora.match.bean.Tag;

import java.util.ArrayList;
import java.util.List;

public class InCallReportAdapter extends RecyclerView.Adapter<InCallReportAdapter.ReportViewHolder> {

    private Context context;
    private ArrayList<Tag> list;

    public InCallReportAdapter(Context context, ArrayList<Tag> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReportViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_report, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReportViewHolder holder, final int position) {
        holder.title.setText(list.get(position).title);
        // Chosen rows get the accent text colour and the check icon; other rows get black text and
        // the empty icon. Both icons are set on every bind, so exactly one of them is visible.
        boolean chosen = list.get(position).isChoose;
        holder.title.setTextColor(ContextCompat.getColor(context, chosen ? R.color.color_FF3BF1 : R.color.black));
        holder.choose.setVisibility(chosen ? View.VISIBLE : View.GONE);
        holder.unselected.setVisibility(chosen ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the flag on the Tag at the holder's current position, then repaints this
                // holder in place. No notify call is made because the views are already updated.
                list.get(holder.getAbsoluteAdapterPosition()).isChoose = !list.get(holder.getAbsoluteAdapterPosition()).isChoose;
                if (list.get(holder.getAbsoluteAdapterPosition()).isChoose) {
                    holder.title.setTextColor(ContextCompat.getColor(context, R.color.color_FF3BF1));
                    holder.choose.setVisibility(View.VISIBLE);
                    holder.unselected.setVisibility(View.GONE);
                } else {
                    holder.title.setTextColor(ContextCompat.getColor(context, R.color.black));
                    holder.choose.setVisibility(View.GONE);
                    holder.unselected.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null || list.isEmpty() ? 0 : list.size();
    }

    public static class ReportViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public ImageView choose, unselected;

        public ReportViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            choose = itemView.findViewById(R.id.iv_choose);
            unselected = itemView.findViewById(R.id.iv_unselect);
        }
    }

    /**
     * Walks the whole list rather than click history, so ids come back in list order. For example,
     * with tags 4, 7 and 9 where 4 and 9 are chosen, the result is [4, 9]. With nothing chosen,
     * the result is an empty list.
     */
    public List<Integer> getSelectTag() {
        List<Integer> selectList = new ArrayList<>();
        for (Tag tag : list) {
            if (tag.isChoose) {
                selectList.add(Integer.valueOf(tag.id));
            }
        }
        return selectList;
    }
}
