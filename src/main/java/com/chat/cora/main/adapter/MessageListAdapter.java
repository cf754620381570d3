/*
 * Shows ten rows of the item_call layout that are bound to no data; each row gets a click listener
 * that does nothing.
 */
package com.chat.cora.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.R;

public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.MainListViewHolder> {

    private Context context;

    public MessageListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public MainListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MainListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_call, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MainListViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is fixed, independent of any data.
        return 10;
    }

    /**
     * The holder keeps no view references, because binding touches only itemView.
     */
    public static class MainListViewHolder extends RecyclerView.ViewHolder {
        public MainListViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
