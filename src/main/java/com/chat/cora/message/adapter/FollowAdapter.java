/*
 * Binds followed hosts to rows showing avatar, country flag, name, age, area and a status icon,
 * and makes the contact button start either a video call or a message depending on status. The
 * list is shared with the caller: refresh updates one entry's status in place and redraws that
 * row, and addData appends a page and reports the inserted range. The contact handler reads the
 * row's current adapter position at tap time, so it acts on the entry's latest status.
 */
package com.chat.cora.message.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chat.cora.R;
import com.chat.cora.base.bean.Extend;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.PermissionUtil;
import com.chat.cora.base.utils.VideoCallUtils;
import com.chat.cora.main.activity.HostDetailActivity;
import com.chat.cora.match.bean.DataHostDetail;

import java.util.List;

public class FollowAdapter extends RecyclerView.Adapter<FollowAdapter.FollowViewHolder> {

    private FragmentActivity context;

    private List<DataHostDetail> followList;

    public FollowAdapter(FragmentActivity context, List<DataHostDetail> followList) {
        this.context = context;
        this.followList = followList;
    }

    @NonNull
    @Override
    public FollowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FollowViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_follows, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FollowViewHolder holder, final int position) {
        // The thumbnail URL is the avatar string with AdminUser's thumb parameter appended
        // directly; no separator is added here.
        Glide.with(context)
                .load(followList.get(position).avatar + AdminUser.getInstance().getThumb_param())
                .apply(RequestOptions.circleCropTransform())
                .into(holder.avatar);
        Glide.with(context)
                .load(followList.get(position).country.icon)
                .apply(RequestOptions.circleCropTransform())
                .into(holder.img_country);
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HostDetailActivity.start(context, followList.get(position).id);
            }
        });
        holder.nickName.setText(followList.get(position).nickname);
        holder.age.setText(String.valueOf(followList.get(position).age));
        holder.area.setText(followList.get(position).country.title);
        // Status "1" shows the live icon on the contact button. Any other value, including "3",
        // shows the message icon.
        holder.contact.setImageResource(followList.get(position).status.equals("1") ? R.drawable.vector_live : R.drawable.vector_message);
        holder.contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Status is read again at click time through the holder's current position. A
                // value of "1" leads to a permission check and then a video call; anything else
                // sends a message.
                if (followList.get(holder.getAbsoluteAdapterPosition()).status.equals("1")) {
                    PermissionUtil.getInstance().checkVideoPermission(context, new PermissionUtil.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            VideoCallUtils.getInstance().register(context);
                            // The host id goes through Integer.parseInt, so an id that is not
                            // numeric throws NumberFormatException here.
                            VideoCallUtils.getInstance().createCall(context, followList.get(holder.getAbsoluteAdapterPosition()),
                                    Integer.parseInt(followList.get(holder.getAbsoluteAdapterPosition()).id), 3);
                        }

                        @Override
                        public void onPermissionDenied() {
                        }
                    });
                    // Returning keeps the message path below from also running for a status "1"
                    // host. If permission is denied, nothing happens.
                    return;
                }
                VideoCallUtils.getInstance().register(context);
                VideoCallUtils.getInstance().sendMessage(context, followList.get(holder.getAbsoluteAdapterPosition()).id,
                        followList.get(holder.getAbsoluteAdapterPosition()).nickname, followList.get(holder.getAbsoluteAdapterPosition()));
            }
        });
        // Status "1" shows the online dot, "3" the offline dot, and every other value the busy
        // dot.
        if (followList.get(position).status.equals("1")) {
            holder.state.setImageResource(R.drawable.vector_state_online);
        } else if (followList.get(position).status.equals("3")) {
            holder.state.setImageResource(R.drawable.vector_state_offline);// 离线
        } else {
            holder.state.setImageResource(R.drawable.vector_state_busy); // 通话中
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows. However, addData calls followList.size() without a check,
        // so it still needs a non-null list.
        return followList == null || followList.isEmpty() ? 0 : followList.size();
    }

    /**
     * Finds the first entry whose id equals extend.peerUID, copies the new status into it and
     * redraws only that row; later matches are not visited. Nothing happens for a null extend, an
     * empty list or an unknown id.
     */
    public void refresh(Extend extend) {
        if (extend == null || followList == null || followList.isEmpty()) return;
        for (int i = 0; i < followList.size(); i++) {
            if (followList.get(i).id.equals(extend.peerUID)) {
                followList.get(i).status = extend.status;
                notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * Appends a page and notifies the range starting at the old size. For example, with 10 rows
     * and 5 new ones, rows 10 to 14 are reported as inserted. A null page notifies a range of
     * count 0.
     */
    public void addData(List<DataHostDetail> list) {
        int positionStart = followList.size();
        if (list != null) {
            followList.addAll(list);
        }
        notifyItemRangeInserted(positionStart, followList.size() - positionStart);
    }

    public static class FollowViewHolder extends RecyclerView.ViewHolder {

        public TextView nickName, age, area;
        public ImageView avatar, state, img_country;
        public LottieAnimationView contact;

        public FollowViewHolder(@NonNull View itemView) {
            super(itemView);
            nickName = itemView.findViewById(R.id.tv_nickname);
            avatar = itemView.findViewById(R.id.iv_avatar);
            state = itemView.findViewById(R.id.iv_state);
            age = itemView.findViewById(R.id.tv_age);
            area = itemView.findViewById(R.id.tv_area);
            contact = itemView.findViewById(R.id.iv_contact);
            img_country = itemView.findViewById(R.id.img_country);
        }
    }
}
