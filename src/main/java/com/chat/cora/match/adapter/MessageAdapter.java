/*
 * Shows instant-messaging text messages in a RecyclerView, one row per message with a sender label
 * and its text. Sent messages are labelled "ME:" and all others get the nickname given at
 * construction. init or the list-taking constructor swap in a whole list and redraw everything,
 * while addMessage appends one message unless one with the same UId is already there.
 */
package com.chat.cora.match.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.R;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.FollowViewHolder> {


    private Context context;
    /**
     * Starts empty so getItemCount and addMessage work before any list is supplied; init and the
     * list-taking constructor store the caller's own list object, so addMessage then grows that
     * same list.
     */
    private List<Message> textList = new ArrayList<>();

    private String nickName;


    public MessageAdapter(Context context, String nickName) {
        this.context = context;
        this.nickName = nickName;
    }

    public MessageAdapter(Context context, List<Message> list, String nickName) {
        this.context = context;
        this.nickName = nickName;
        this.textList = list;
    }

    @NonNull
    @Override
    public FollowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FollowViewHolder(LayoutInflater.from(context).inflate(R.layout.item_live_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FollowViewHolder holder, int position) {
        // The content is cast straight to TextMessage, so only text messages are expected in the
        // list.
        TextMessage entity = (TextMessage) textList.get(position).getContent();
        if (textList.get(position).getMessageDirection() == Message.MessageDirection.SEND) {
            holder.user.setText("ME" + ":");
        } else {
            holder.user.setText(nickName + ":");
        }
        holder.content.setText(entity.getContent());
    }

    @Override
    public int getItemCount() {
        if (null == textList || textList.isEmpty()) {
            return 0;
        }
        return textList.size();
    }

    public void addMessage(Message message) {
        for (Message e : textList) {
            if (e.getUId().equals(message.getUId())) {
                return;
            }
        }
        textList.add(message);
        // Only the new last index is notified, so existing rows are not rebound; for example, a
        // fifth message inserts at position 4.
        notifyItemInserted(textList.size() - 1);
    }

    public void init(List<Message> list) {
        this.textList = list;
        notifyDataSetChanged();
    }

    public static class FollowViewHolder extends RecyclerView.ViewHolder {

        public TextView user;
        public TextView content;

        public FollowViewHolder(View itemView) {
            super(itemView);
            user = itemView.findViewById(R.id.tv_user);
            content = itemView.findViewById(R.id.tv_content);
        }
    }

}
