/*
 * Shows each AnchorTagReport as a row with its title and its total prefixed by a plus sign, so a
 * total of 3 reads "+3". The list is held as given, so changes made to it later appear only after
 * the owner calls a notify method.
 */
package com.chat.cora.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.R;
import com.chat.cora.match.bean.AnchorTagReport;

import java.util.List;

public class ImpressionAdapter extends RecyclerView.Adapter<ImpressionAdapter.ImpressionViewHolder> {
    
    private final Context context;
    
    private final List<AnchorTagReport> list;
    
    public ImpressionAdapter (Context context , List<AnchorTagReport> list) {
        this.context = context;
        this.list = list;
    }
    
    @NonNull
    @Override
    public ImpressionViewHolder onCreateViewHolder (@NonNull ViewGroup parent , int viewType) {
        return new ImpressionViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_impression , parent , false));
    }
    
    @Override
    public void onBindViewHolder (@NonNull ImpressionViewHolder holder , int position) {
        holder.impression.setText(list.get(position).title);
        holder.impressionCount.setText("+" + list.get(position).total);
    }
    
    @Override
    public int getItemCount () {
        // A null list reports 0 rows, so onBindViewHolder is never reached with it, and an empty
        // list also gives 0.
        return list == null || list.isEmpty() ? 0 : list.size();// 这里注意判空
    }
    
    public static class ImpressionViewHolder extends RecyclerView.ViewHolder {
        public TextView impression;
        
        public TextView impressionCount;
        
        public ImpressionViewHolder (@NonNull View itemView) {
            super(itemView);
            impression = itemView.findViewById(R.id.tv_impression);
            impressionCount = itemView.findViewById(R.id.tv_impression_count);
        }
    }
}
