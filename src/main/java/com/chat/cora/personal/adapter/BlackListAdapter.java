/*
 * Shows blocked users in a RecyclerView, one row per DataHostDetail with a status icon, nickname,
 * age, country title, circular avatar and an unblock button. Tapping unblock sends a
 * "cancel_block" request through RelationOptionModel with that row's user id. On success the
 * adapter shows a toast and passes a position to OnRemoveClickListener. It never removes the row
 * from its own list, so any removal is up to the listener. addData appends pages to the same list
 * the caller passed in.
 */
package com.chat.cora.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chat.cora.R;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.login.bean.DataUser;
import com.chat.cora.match.bean.DataHostDetail;
import com.chat.cora.message.model.RelationOptionModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class BlackListAdapter extends RecyclerView.Adapter<BlackListAdapter.BlackListViewHolder> {

    /**
     * Held by reference, not copied, so addData's appends show up in the caller's list as well.
     */
    private final List<DataHostDetail> blackList;
    private final Context context;
    private OnRemoveClickListener listener;

    public BlackListAdapter(Context context, List<DataHostDetail> blackList, OnRemoveClickListener listener) {
        this.context = context;
        this.blackList = blackList;
        this.listener = listener;
    }

    @Override
    public BlackListAdapter.BlackListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BlackListAdapter.BlackListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_black_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BlackListAdapter.BlackListViewHolder holder, int position) {

        // "1" shows online, "3" shows offline, and every other value shows busy. status must be
        // non-null or equals throws.
        if (blackList.get(position).status.equals("1")) {
            holder.state.setImageResource(R.drawable.vector_state_online);
        } else if (blackList.get(position).status.equals("3")) {
            holder.state.setImageResource(R.drawable.vector_state_offline);
        } else {
            holder.state.setImageResource(R.drawable.vector_state_busy);
        }

        holder.nickname.setText(blackList.get(position).nickname);
        holder.age.setText(String.valueOf(blackList.get(position).age));
        holder.area.setText(blackList.get(position).country.title);
        Glide.with(context).load(blackList.get(position).avatar).transform(new CircleCrop()).into(holder.avatar);
        // The id is read when the click happens, at the holder's current adapter position, and
        // must be a numeric string or Integer.parseInt throws. The success callback reports the
        // position captured when the row was bound.
        holder.unblock.setOnClickListener(v -> RelationOptionModel.getInstance().request("cancel_block", new ResponseCallback<DataUser>() {
            @Override
            public void onSuccess(DataUser model) {
                Toast.makeText(context, "cancel block", Toast.LENGTH_SHORT).show();
                // The listener is called without a null check, so a null listener from the
                // constructor throws here after a successful unblock.
                listener.onBlock(position);
            }

            @Override
            public void onError(int code, Throwable error, String msg) {

            }

            @Override
            public void onRequestStart(Disposable disposable) {

            }

            @Override
            public void onResponseFinish() {

            }
        }, Integer.parseInt(blackList.get(holder.getAbsoluteAdapterPosition()).id), context));

    }

    @Override
    public int getItemCount() {
        // A null or empty list shows no rows.
        if (blackList == null || blackList.isEmpty()) return 0;
        return blackList.size();
    }

    public void addData(List<DataHostDetail> list) {
        int before = blackList.size();
        if (list != null)
            blackList.addAll(list);
        // Only the new tail is reported. With 10 rows and 5 appended, items 10 to 14 are inserted.
        // A null page reports a range of zero items.
        notifyItemRangeInserted(before, blackList.size() - before);
    }

    public static class BlackListViewHolder extends RecyclerView.ViewHolder {
        private TextView nickname, age, area, unblock;
        private ImageView avatar, state;

        public BlackListViewHolder(View itemView) {
            super(itemView);
            nickname = itemView.findViewById(R.id.tv_nickname);
            age = itemView.findViewById(R.id.tv_age);
            area = itemView.findViewById(R.id.tv_area);
            avatar = itemView.findViewById(R.id.iv_avatar);
            state = itemView.findViewById(R.id.iv_state);
            unblock = itemView.findViewById(R.id.tv_unblock);
        }
    }

    public interface OnRemoveClickListener {
        void onBlock(int position);
    }
}
