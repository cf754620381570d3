/*
 * Shows selectable rating tags in a RecyclerView and tracks which ones the user picked. setList
 * hands in the Tag objects, and each row is styled from its Tag's isChoose flag. A tap flips that
 * flag on the Tag itself and rebinds only that row. getList then reads the picks back as a list of
 * ids.
 */
package com.chat.cora.match.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.R;
import com.chat.cora.match.bean.Tag;

import java.util.ArrayList;
import java.util.List;

public class RatingTagAdapter extends RecyclerView.Adapter<RatingTagAdapter.RatingTagViewHolder> {

    private Context context;
    private List<Tag> list = new ArrayList<>();

    public RatingTagAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RatingTagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RatingTagViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rating_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RatingTagViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Chosen tags get the choose background and white text, while unchosen ones get the plain
        // background and the color_767178 text color.
        holder.layout.setBackgroundResource(list.get(position).isChoose?R.drawable.background_rating_tag_choose:R.drawable.background_rating_tag);
        holder.tag.setTextColor(ContextCompat.getColor(context, list.get(position).isChoose?R.color.white:R.color.color_767178));
        holder.tag.setText(list.get(position).title);
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder when the tap happens, not from the bound
                // position, so the right Tag flips even after rows shift; that is also why the
                // lint warning on position is suppressed.
                list.get(holder.getBindingAdapterPosition()).isChoose = !list.get(holder.getBindingAdapterPosition()).isChoose;
                notifyItemChanged(holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        if (null == list || list.isEmpty()) {
            return 0;
        }
        return list.size();
    }

    public void setList(List<Tag> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Collects the ids of chosen tags in list order. For example, tags 3, 5 and 8 with 5 and 8
     * chosen give [5, 8], and an empty result means nothing is picked.
     */
    public List<Integer> getList() {
        List<Integer> tags = new ArrayList<>();
        for (Tag tag : list){
            if(tag.isChoose){
                tags.add(tag.id);
            }
        }
        return tags;
    }

    public static class RatingTagViewHolder extends RecyclerView.ViewHolder {

        public TextView tag;
        public LinearLayout layout;

        public RatingTagViewHolder(View itemView) {
            super(itemView);
            tag = itemView.findViewById(R.id.tv_tag);
            layout = itemView.findViewById(R.id.ll_tag);
        }
    }

}
