/*
 * Lists countries by title and highlights one, starting from the index the caller passes in. A
 * click first reports the clicked position and Country to the caller's OnItemClickListener. It
 * then moves the highlight by rebinding only the old and new rows. The listener must be non-null,
 * since it is called without a check.
 */
package com.chat.cora.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.R;
import com.chat.cora.base.utils.OnItemClickListener;
import com.chat.cora.match.bean.Country;

import java.util.ArrayList;
import java.util.List;

public class CountryListAdapter extends RecyclerView.Adapter<CountryListAdapter.MainListViewHolder> {

    private Context context;
    /**
     * The constructor replaces this empty default with its argument; a null list there makes
     * getItemCount return 0.
     */
    private List<Country> list = new ArrayList<>();
    /**
     * Any int is accepted; an index outside the list leaves no row highlighted until the first
     * click.
     */
    private int choosePosition;
    private OnItemClickListener<Country> onItemClickListener;

    public CountryListAdapter(Context context, int choosePosition, List<Country> list, OnItemClickListener<Country> onItemClickListener) {
        this.context = context;
        this.list = list;
        this.choosePosition = choosePosition;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MainListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_country_list, parent, false));
    }

    @Override
    public void onBindViewHolder(MainListViewHolder holder, int position) {
        // Every bind sets one of the two colours, color_d14ce7 for the selected title and
        // color_333333 otherwise, so a recycled view never keeps a stale colour.
        if (choosePosition == position) {
            holder.title.setTextColor(ContextCompat.getColor(context, R.color.color_d14ce7));
        } else {
            holder.title.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        }

        holder.title.setText(list.get(position).title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read at click time, not taken from the bound position, so
                // the reported index and item follow the row's current place in the adapter.
                onItemClickListener.onItemClick(holder.getAdapterPosition(), list.get(holder.getAdapterPosition()));
                int oldPosition = choosePosition;
                choosePosition = holder.getAdapterPosition();
                // A repeated click on the highlighted row still reaches the listener but causes no
                // rebind.
                if (oldPosition != choosePosition) {
                    notifyItemChanged(oldPosition);
                    notifyItemChanged(choosePosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (list == null || list.isEmpty()) {
            return 0;
        }
        return list.size();
    }

    public static class MainListViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public MainListViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_country);
        }
    }
}
