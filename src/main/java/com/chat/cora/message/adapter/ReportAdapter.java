/*
 * Lists report reasons as toggleable rows and collects the lang_key of each chosen reason. Each
 * ReportList's isSelected flag drives the row's look when it is bound. A separate lang_key list is
 * updated on every tap, so keys come back in tap order rather than list order.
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
import com.chat.cora.message.bean.ReportList;

import java.util.ArrayList;
import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.ReportViewHolder> {

    private Context context;
    private ArrayList<ReportList> list;
    /**
     * Filled only by taps, never by binding. A key is appended when its row is selected, and its
     * first equal occurrence is removed when the row is deselected.
     */
    private final List<String> lang_key = new ArrayList<>();

    public ReportAdapter(Context context, ArrayList<ReportList> list) {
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
        holder.title.setText(list.get(position).content);
        boolean selected = list.get(position).isSelected;
        holder.title.setTextColor(ContextCompat.getColor(context, selected ? R.color.color_FF3BF1 : R.color.black));
        holder.choose.setVisibility(selected ? View.VISIBLE : View.GONE);
        holder.unselected.setVisibility(selected ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips isSelected on the item at the holder's current position, then adds or
                // removes its key and repaints this holder directly. For example, tapping A, then
                // B, then A again leaves only B's key in the list.
                list.get(holder.getAbsoluteAdapterPosition()).isSelected = !list.get(holder.getAbsoluteAdapterPosition()).isSelected;
                if (list.get(holder.getAbsoluteAdapterPosition()).isSelected) {
                    lang_key.add(list.get(holder.getAbsoluteAdapterPosition()).lang_key);
                    holder.title.setTextColor(ContextCompat.getColor(context, R.color.color_FF3BF1));
                    holder.choose.setVisibility(View.VISIBLE);
                    holder.unselected.setVisibility(View.GONE);
                } else {
                    // List.remove(Object) drops only the first equal string, so if two reasons
                    // share a key, one deselect removes just one copy.
                    lang_key.remove(list.get(holder.getAbsoluteAdapterPosition()).lang_key);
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

    /**
     * Returns the adapter's own list, not a copy, so any change the caller makes alters the list
     * that later taps add to or remove from.
     */
    public List<String> getSelectedLangKey() {
        return lang_key;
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
}
