/*
 * Shows gifts with icon, name and price, and keeps exactly one of them selected. The selection is
 * held twice: choosePosition drives highlighting and choosedGift serves getChoosedGift. Both start
 * at the first item, and a tap moves them together and redraws only the old and new rows.
 */
package com.chat.cora.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.R;
import com.chat.cora.base.utils.GlideUtils;
import com.chat.cora.message.bean.Gift;

import java.util.List;

public class GiftListAdapter extends RecyclerView.Adapter<GiftListAdapter.GiftListViewHolder> {

    private final Context context;
    private final List<Gift> list;
    /**
     * Defaults to 0, so the first row is highlighted from the start, matching the choosedGift set
     * in the constructor.
     */
    private int choosePosition;
    private Gift choosedGift;

    public GiftListAdapter(Context context, List<Gift> list) {
        this.context = context;
        this.list = list;
        // size() is called without a null check, so the list must not be null. For an empty list,
        // choosedGift stays null.
        if (list.size() > 0) {
            this.choosedGift = list.get(0);
        }
    }

    @Override
    public GiftListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GiftListViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_send_gift, parent, false));
    }

    @Override
    public void onBindViewHolder(GiftListViewHolder holder, int position) {
        if (choosePosition == position) {
            holder.background.setBackground(AppCompatResources.getDrawable(context, R.drawable.vector_choose_gift_background));
        } else {
            holder.background.setBackground(AppCompatResources.getDrawable(context, R.color.transparent));
        }
        GlideUtils.with().load(list.get(position).icon).into(holder.gift);
        holder.name.setText(list.get(position).name);
        // The displayed price is the gift's coin value divided by 100.
        holder.coin.setText(String.valueOf(list.get(position).coin / 100));
        holder.background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped position is read through the holder at click time. The two rows are
                // notified only when it differs from the previous position, so tapping the already
                // selected gift redraws nothing.
                choosedGift = list.get(holder.getAbsoluteAdapterPosition());
                int oldPosition = choosePosition;
                choosePosition = holder.getAbsoluteAdapterPosition();
                if (oldPosition != choosePosition) {
                    notifyItemChanged(oldPosition);
                    notifyItemChanged(choosePosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null || list.isEmpty() ? 0 : list.size();
    }

    public static class GiftListViewHolder extends RecyclerView.ViewHolder {

        public ImageView gift;
        public TextView name, coin;
        public LinearLayoutCompat background;

        public GiftListViewHolder(View itemView) {
            super(itemView);
            gift = itemView.findViewById(R.id.iv_gift);
            name = itemView.findViewById(R.id.tv_gift_name);
            coin = itemView.findViewById(R.id.tv_coin_count);
            background = itemView.findViewById(R.id.ll_background);
        }
    }

    /**
     * Returns the gift last tapped, or the first gift if none has been tapped, or null for an
     * empty list.
     */
    public Gift getChoosedGift() {
        return choosedGift;
    }
}
