/*
 * Shows a list of emoji strings as clickable text cells and passes the tapped emoji to an optional
 * callback. The adapter only reads the list it was given. If the callback is null, taps do
 * nothing.
 */
package com.chat.cora.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.R;

import java.util.List;

public class EmojiAdapter extends RecyclerView.Adapter<EmojiAdapter.EmojiListViewHolder> {

    private List<String> emojiList;
    private Context context;
    private onClick listener;

    /**
     * Callback that receives the emoji string of the tapped cell.
     */
    public interface onClick {

        void click(String emoji);
    }

    public EmojiAdapter(Context context, List<String> emojiList, onClick listener) {
        this.context = context;
        this.emojiList = emojiList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public EmojiListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EmojiListViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_emoji, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EmojiListViewHolder holder, int position) {
        holder.emoji.setText(emojiList.get(position));
        // The listener reads the list at the position captured when the row was bound. The null
        // check lets the adapter run without a callback.
        holder.emoji.setOnClickListener(view -> {
            if (listener != null) {
                listener.click(emojiList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return emojiList.size();
    }

    public static class EmojiListViewHolder extends RecyclerView.ViewHolder{

        TextView emoji;

        public EmojiListViewHolder(@NonNull View itemView) {
            super(itemView);
            emoji = itemView.findViewById(R.id.emoji);
        }
    }
}
