/*
 * Shows received gifts one per row, with the gift icon loaded by Glide from its icon field, the
 * title and the total count. The list is stored as passed, without a copy.
 */
package com.chat.cora.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chat.cora.R;
import com.chat.cora.match.bean.AnchorGiftReport;

import java.util.List;

public class ReceiveGiftAdapter extends RecyclerView.Adapter<ReceiveGiftAdapter.ReceiveGiftViewHolder> {
    private final Context context;
    private final List<AnchorGiftReport> list;

    public ReceiveGiftAdapter(Context context, List<AnchorGiftReport> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ReceiveGiftViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReceiveGiftViewHolder(LayoutInflater.from(context).inflate(R.layout.item_received_gift, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReceiveGiftViewHolder holder, int position) {
        // Glide loads the image asynchronously into the row's ImageView, and the request is tied
        // to the lifecycle of the given context.
        Glide.with(context).load(list.get(position).icon).into(holder.gift);
        holder.name.setText(list.get(position).title);
        // total goes through String.valueOf so setText receives text rather than an int resource
        // id.
        holder.giftCount.setText(String.valueOf(list.get(position).total));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of a crash.
        return (list != null && !list.isEmpty()) ? list.size() : 0;
    }


    public static class ReceiveGiftViewHolder extends RecyclerView.ViewHolder {
        public ImageView gift;
        public TextView name;
        public TextView giftCount;

        public ReceiveGiftViewHolder(@NonNull View itemView) {
            super(itemView);
            gift = itemView.findViewById(R.id.iv_gift);
            name = itemView.findViewById(R.id.tv_gift_name);
            giftCount = itemView.findViewById(R.id.tv_gift_count);
        }
    }
}
