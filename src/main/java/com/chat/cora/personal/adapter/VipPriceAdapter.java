/*
 * Lists gold goods as selectable price tiles, highlights the chosen row and reports each choice to
 * a listener. choosePosition starts at 0 and the constructor reports the first item straight away,
 * so the first tile is both highlighted and announced before any click. Later clicks move the
 * highlight and call the listener again. The index passed to the listener is one-based, position +
 * 1.
 */
package com.chat.cora.personal.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.R;
import com.chat.cora.personal.bean.GoldGoods;

import java.util.List;

/**
 * des : vip recharge price item
 */
public class VipPriceAdapter extends RecyclerView.Adapter<VipPriceAdapter.PrivilegesViewHolder> {

    private  Context context;
    /**
     * Index of the highlighted row; it defaults to 0, so the first tile is selected on first
     * display.
     */
    private int choosePosition;
    private OnItemClickListener listener;
    private List<GoldGoods> goldGoods;

    public interface OnItemClickListener {
        void onItemClick(GoldGoods goldGoods, int index);
    }
    public VipPriceAdapter(Context context, List<GoldGoods> goldGoods, OnItemClickListener listener) {
        this.context = context;
        this.goldGoods = goldGoods;
        this.listener = listener;
        // Runs synchronously inside the constructor, so the listener must be able to handle a call
        // before the adapter is attached. Index 1 matches what a click on row 0 would send.
        if (goldGoods!=null&&!goldGoods.isEmpty()) {
            listener.onItemClick(goldGoods.get(0),1);
        }
    }

    @NonNull
    @Override
    public PrivilegesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PrivilegesViewHolder(LayoutInflater.from(context).inflate(R.layout.item_price,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull PrivilegesViewHolder holder, int position) {
        if (choosePosition == position) {
            holder.background.setBackgroundResource(R.drawable.background_vip_choose);
            holder.price.setTextColor(ContextCompat.getColor(context,R.color.color_F73FF3));
        }else {
            holder.background.setBackgroundResource(R.drawable.background_recharge_record);
            holder.price.setTextColor(ContextCompat.getColor(context,R.color.white));
        }

        holder.title.setText(goldGoods.get(position).title);
        holder.price.setText(goldGoods.get(position).show_price);

        // A discount of exactly "1" means full price, so the struck-through original price and the
        // tag are hidden.
        if (goldGoods.get(position).discount.equals("1")) {
            holder.originalPrice.setVisibility(View.GONE);
            holder.tag.setVisibility(View.GONE);
        } else {
            // The tag shows the discount string times 100, cut to an int: "0.8" gives "-80%".
            holder.tag.setText("-"+(int)(Double.parseDouble(goldGoods.get(position).discount)*100)+"%");
            holder.tag.setVisibility(View.VISIBLE);
            holder.originalPrice.setVisibility(View.VISIBLE);
            holder.originalPrice.setText(goldGoods.get(position).show_initial_price);
            // Adds strike-through while keeping the view's other paint flags.
            holder.originalPrice.setPaintFlags(holder.originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the item at the bound position and the one-based index before
                // the highlight moves.
                listener.onItemClick(goldGoods.get(holder.getBindingAdapterPosition()),holder.getAbsoluteAdapterPosition()+1);
                int former = choosePosition;
                choosePosition = holder.getAbsoluteAdapterPosition();
                // Only the old and new rows are rebound, and nothing is rebound when the same row
                // is tapped again.
                if (former != choosePosition) {
                    notifyItemChanged(former);
                    notifyItemChanged(choosePosition);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return  (goldGoods==null||goldGoods.isEmpty())?0:goldGoods.size();
    }

    public static class PrivilegesViewHolder extends RecyclerView.ViewHolder{

        private TextView title,price,originalPrice,tag;
        private LinearLayout background;

        public PrivilegesViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            price = itemView.findViewById(R.id.tv_price);
            originalPrice = itemView.findViewById(R.id.tv_original_price);
            background = itemView.findViewById(R.id.ll_background);
            tag = itemView.findViewById(R.id.tv_tag);
        }
    }
}
