/*
 * Binds anchor video entries into RecyclerView rows that show an avatar, name, age, area, follow
 * and greeting icons, an online state and a PlayerView. setFollow, setSayHi and refresh change one
 * entry's data and notify with a string payload, so the payload bind redraws just that icon
 * instead of the whole row. Clicks on follow, greeting and contact go to the onClick callback, and
 * the avatar opens HostDetailActivity. setPlayer moves one ExoPlayer between rows.
 */
package com.chat.cora.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chat.cora.R;
import com.chat.cora.base.bean.Extend;
import com.chat.cora.base.utils.GlideUtils;
import com.chat.cora.base.utils.LogUtils;
import com.chat.cora.databinding.ItemFindVideoBinding;
import com.chat.cora.main.activity.HostDetailActivity;
import com.chat.cora.personal.bean.DataFindVideo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FindVideoAdapter extends RecyclerView.Adapter<FindVideoAdapter.FindVideoViewHolder> {
    private Context context;
    /**
     * Held without copying. addDataList and the setters change it in place, so the list passed in
     * must be mutable.
     */
    private List<DataFindVideo.Video> list;
    private onClick click;
    /**
     * Payload keys sent with notifyItemChanged and matched in the payload bind.
     */
    public static final String PL_ONLINE = "online";
    public static final String PL_FOLLOW = "follow";
    public static final String PL_STATE = "state";

    public FindVideoAdapter(Context context, List<DataFindVideo.Video> list, onClick click) {
        this.context = context;
        this.list = list;
        this.click = click;
    }

    public synchronized void setList(List<DataFindVideo.Video> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends a copy of the new items and notifies only the inserted range, starting at the old
     * size. For example, 10 rows plus 5 new items inserts positions 10 to 14.
     */
    public synchronized void addDataList(List<DataFindVideo.Video> list1) {
        int start = this.list.size();
        int i = list1.size();
        this.list.addAll(new ArrayList<>(list1));
        notifyItemRangeInserted(start, i);
    }

    @NonNull
    @Override
    public FindVideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemFindVideoBinding binding = ItemFindVideoBinding.inflate(LayoutInflater.from(context), parent, false);
        return new FindVideoViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull FindVideoViewHolder holder, int position) {
        // The full bind goes through the payload overload with an empty list, so both entry points
        // share one path.
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull FindVideoViewHolder holder, int position, @NonNull List<Object> payloads) {

        DataFindVideo.Video video = list.get(position);
        // Each known payload refreshes its view, and the method returns once the whole batch has
        // been handled. If no payload is known, the full bind below runs.
        boolean handled = false;
        if (!payloads.isEmpty()) {
            for (Object payload : payloads) {
                if (PL_FOLLOW.equals(payload)) {
                    // A show_relation of 1 or 4 draws the followed icon, and setFollow writes 1 or
                    // 2.
                    if (video.show_relation == 1 || video.show_relation == 4) {
                        holder.binding.imgFollow.setImageResource(R.mipmap.icon_isfollow);
                    } else {
                        holder.binding.imgFollow.setImageResource(R.mipmap.icon_follow);
                    }

                    handled = true;
                }
                if (PL_STATE.equals(payload)) {
                    holder.binding.ivHi.setImageResource(video.is_say ? R.mipmap.icon_chat_message : R.mipmap.icon_hi);
                    handled = true;
                }
                if (PL_ONLINE.equals(payload)) {
                    // Status 1 shows online, 3 shows offline, and any other value shows busy.
                    if (video.status == 1) {
                        holder.binding.ivState.setImageResource(R.drawable.vector_state_online);
                    } else if (video.status == 3) {
                        holder.binding.ivState.setImageResource(R.drawable.vector_state_offline);
                    } else {
                        holder.binding.ivState.setImageResource(R.drawable.vector_state_busy);
                    }
                    handled = true;
                }
            }
        }
        if (handled) {
            return;
        }
        GlideUtils.with().load(video.avatar).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.binding.header);
        holder.binding.tvName.setText(video.nickname);
        holder.binding.tvAge.setText(video.age + "");
        holder.binding.tvArea.setText(video.country_title);

        if (video.show_relation == 1 || video.show_relation == 4) {
            holder.binding.imgFollow.setImageResource(R.mipmap.icon_isfollow);
        } else {
            holder.binding.imgFollow.setImageResource(R.mipmap.icon_follow);
        }

        holder.binding.ivHi.setImageResource(video.is_say ? R.mipmap.icon_chat_message : R.mipmap.icon_hi);
        // The listeners capture this entry object and read its fields at click time, so changes
        // from setFollow or setSayHi are seen even though payload binds do not reset the
        // listeners.
        holder.binding.imgFollow.setOnClickListener(view -> {
            if (click != null) {
                click.follow(video.anchor_id, video.show_relation == 1 || video.show_relation == 4);
            }
        });
        holder.binding.ivHi.setOnClickListener(view -> {
            if (click != null) {
                click.greeting(video.is_say, video.anchor_id, video.nickname);
            }
        });
        holder.binding.ivContact.setOnClickListener(view -> {
            if (click != null) {
                click.call(video.anchor_id);
            }
        });
        holder.binding.header.setOnClickListener(view -> {
            // The anchor id is passed as a string.
            HostDetailActivity.start(context, video.anchor_id + "");
        });

        // Same status-to-icon mapping as the payload branch above.
        if (video.status == 1) {
            holder.binding.ivState.setImageResource(R.drawable.vector_state_online);
        } else if (video.status == 3) {
            holder.binding.ivState.setImageResource(R.drawable.vector_state_offline);
        } else {
            holder.binding.ivState.setImageResource(R.drawable.vector_state_busy);
        }
        //隐藏其自带的控制器
        holder.binding.playerView.setUseController(false);
        //设置填充模式
        holder.binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public List<DataFindVideo.Video> getList() {
        return list;
    }


    /**
     * Detaches the player from the first holder and attaches it to the second. A null holder, or
     * one of another type, is skipped. Passing the old row first lets one ExoPlayer move from row
     * to row.
     */
    public void setPlayer(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder1, ExoPlayer exoPlayer) {
        if (viewHolder instanceof FindVideoViewHolder) {
            ((FindVideoViewHolder) viewHolder).binding.playerView.setPlayer(null);
        }
        if (viewHolder1 instanceof FindVideoViewHolder) {
            ((FindVideoViewHolder) viewHolder1).binding.playerView.setPlayer(exoPlayer);
        }
    }

    /**
     * Updates every row with this anchor id, not just the first, writing 1 for followed and 2
     * otherwise. Only the follow icon is then redrawn.
     */
    public synchronized void setFollow(int anchorId, boolean isFollow) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).anchor_id == anchorId) {
                list.get(i).show_relation = isFollow ? 1 : 2;
                notifyItemChanged(i, PL_FOLLOW);
            }
        }
    }

    /**
     * Stores the greeting flag for every matching row and redraws only the greeting icon.
     */
    public synchronized void setSayHi(int anchorId, boolean is_say) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).anchor_id == anchorId) {
                list.get(i).is_say = is_say;
                notifyItemChanged(i, PL_STATE);
            }
        }
    }

    /**
     * Compares the event's peerUID with each anchor id as a string and stops at the first match.
     * For example, status "3" for peer "42" marks anchor 42 offline. A status that is not a number
     * is logged, and the row stays unchanged.
     */
    public void refresh(Extend extend) {
        if (extend == null) {
            return;
        }
        LogUtils.e("sjc", "extend peeruid is " + extend.peerUID);
        LogUtils.e("sjc", "extend status is " + extend.status);
        if (list == null || list.isEmpty()) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            if (String.valueOf(list.get(i).anchor_id).equals(extend.peerUID)) {
                try {
                    list.get(i).status = Integer.parseInt(extend.status);
                    notifyItemChanged(i, PL_ONLINE);
                } catch (NumberFormatException e) {
                    LogUtils.e("sjc", "NumberFormatException e = " + e);
                    return;
                }
                return;
            }
        }
    }

    /**
     * Keeps the view binding so the binds and setPlayer can reach the row's views.
     */
    public static class FindVideoViewHolder extends RecyclerView.ViewHolder {
        private ItemFindVideoBinding binding;

        public FindVideoViewHolder(@NonNull ItemFindVideoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    /**
     * Row actions. follow gets whether the row currently counts as followed, and greeting gets the
     * row's is_say value.
     */
    public interface onClick {
        void follow(int anchorId, boolean isFollow);

        void greeting(boolean isGreeting, int anchorId, String nickname);

        void call(int anchorId);
    }
}
