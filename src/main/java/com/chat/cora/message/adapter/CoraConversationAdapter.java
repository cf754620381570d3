package com.chat.cora.message.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chat.cora.R;
import com.chat.cora.base.rongCloud.conversation.message.AlbumMessage;
import com.chat.cora.base.rongCloud.conversation.message.ClaimGiftMessage;
import com.chat.cora.base.rongCloud.conversation.message.IceMessage;
import com.chat.cora.base.rongCloud.conversation.message.RechargeForAnchorMessage;
import com.chat.cora.base.rongCloud.conversation.message.SendGiftMessage;
import com.chat.cora.base.rongCloud.conversation.message.SystemImageMessage;
import com.chat.cora.base.rongCloud.conversation.message.SystemMessage;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.main.activity.HostDetailActivity;
import com.chat.cora.message.bean.UiConversationBean;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Builds conversation rows: pin mark, title and avatar from the anchor detail, a preview of the
 * latest message, send time and an unread badge.
 */
public class CoraConversationAdapter extends RecyclerView.Adapter<CoraConversationAdapter.MyViewHolder> {

    private Context context;
    private List<UiConversationBean> uiConversations;
    private clickEvent event;

    /**
     * The constructor keeps the caller's list as is, while setUiConversations copies it.
     */
    public CoraConversationAdapter(Context context, List<UiConversationBean> uiConversations, clickEvent event) {
        this.context = context;
        this.uiConversations = uiConversations;
        this.event = event;
    }

    public void setUiConversations(List<UiConversationBean> uiConversations) {
        // Copied so later changes to the caller's list do not alter rows the adapter has already
        // reported.
        this.uiConversations = new ArrayList<>(uiConversations);
        notifyDataSetChanged();
    }

    /**
     * Mirrors a follow change into the cached anchor detail, as "1" or "0", matching the "1"/"3"
     * check in ConversationActivity. Rows without an anchor detail are skipped. Only the first row
     * with a matching anchor id is updated.
     */
    public void setFollowState(String anchorId, boolean state) {
        for (UiConversationBean uiConversation : uiConversations) {
            if (uiConversation.getAnchorDetail() != null && uiConversation.getAnchorDetail().id.equals(anchorId)) {
                uiConversation.getAnchorDetail().showRelation = state ? "1" : "0";
                notifyItemChanged(uiConversations.indexOf(uiConversation));
                break;
            }
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_conversationlist_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        UiConversationBean uiConversationBean = uiConversations.get(position);

        TextView conversationNicknameView = holder.getView(R.id.rc_conversation_title);

        if (uiConversationBean.getConversation().isTop()) {
            holder.getView(R.id.iv_pin).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_pin).setVisibility(View.GONE);
        }

        if (uiConversationBean.getTargetId().equals("10000")) {
            // 系统消息
            // 设置昵称
            conversationNicknameView.setText(AdminUser.getInstance().getTranslateValue("txt_system_message"));
            // The empty listener replaces any listener a recycled holder kept from another row.
            Glide.with(context).load(R.drawable.vector_system).transform(new CircleCrop()).into((ImageView) holder.getView(R.id.rc_conversation_portrait));
            holder.getView(R.id.rc_conversation_portrait).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else {
            // Without an anchor detail, this bind sets no title, avatar or avatar click listener.
            if (uiConversationBean.getAnchorDetail() != null) {
                // 设置昵称
                conversationNicknameView.setText(uiConversationBean.getAnchorDetail().nickname);
                Glide.with(context).load(uiConversationBean.getAnchorDetail().avatar + AdminUser.getInstance().getThumb_param()).transform(new CircleCrop())
                        .into((ImageView) holder.getView(R.id.rc_conversation_portrait));
                holder.getView(R.id.rc_conversation_portrait).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HostDetailActivity.start(context, uiConversationBean.getTargetId());
                    }
                });
            }
        }

        Message msg = uiConversationBean.getConversation().getMessage();
        // The date and preview stay empty when the conversation has no message, and the preview
        // also when the latest message is of a type not listed below.
        ((TextView) holder.getView(R.id.rc_conversation_date)).setText("");
        ((TextView) holder.getView(R.id.rc_conversation_content)).setText("");
        if (msg != null) {
            // 时间戳，单位为毫秒
            long timestamp = msg.getSentTime();
            // 将时间戳转换为Date对象
            Date date = new Date(timestamp);
            // 定义日期时间格式
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm", Locale.getDefault());
            // 使用定义的格式将Date对象转换为字符串
            String formattedDate = sdf.format(date);
            ((TextView) holder.getView(R.id.rc_conversation_date)).setText(formattedDate);

            TextView conversationContentView = holder.getView(R.id.rc_conversation_content);
            // getLatestMessage is checked against each listed content type.
            MessageContent messageContent = uiConversationBean.getConversation().getLatestMessage();
            if (messageContent instanceof ImageMessage || messageContent instanceof SystemImageMessage || messageContent instanceof AlbumMessage) {
                // 图片消息
                conversationContentView.setText(AdminUser.getInstance().getTranslateValue("[image]"));
            } else if (messageContent instanceof VoiceMessage || messageContent instanceof HQVoiceMessage) {
                // 音频消息
                conversationContentView.setText(AdminUser.getInstance().getTranslateValue("[voice]"));
            } else if (messageContent instanceof TextMessage) {
                // 文字消息
                conversationContentView.setText(((TextMessage) messageContent).getContent());
            } else if (messageContent instanceof SystemMessage) {
                // 系统文字消息
                conversationContentView.setText(((SystemMessage) messageContent).getContent());
            } else if (messageContent instanceof SendGiftMessage) {
                conversationContentView.setText(AdminUser.getInstance().getTranslateValue("send_a_gift"));
            } else if (messageContent instanceof RechargeForAnchorMessage) {
                conversationContentView.setText(((RechargeForAnchorMessage) messageContent).getContent());
            } else if (messageContent instanceof IceMessage) {
                conversationContentView.setText(AdminUser.getInstance().getTranslateValue("system_gift_copywriter"));
            } else if (messageContent instanceof ClaimGiftMessage) {
                conversationContentView.setText(AdminUser.getInstance().getTranslateValue("Could_you_please_send_me_a_gift"));
            }
        }

        if (uiConversationBean.getConversation().getUnreadMessageCount() == 0) {
            holder.getView(R.id.rc_conversation_unread).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.rc_conversation_unread).setVisibility(View.VISIBLE);
            TextView unreadCountView = (TextView) holder.getView(R.id.rc_conversation_unread_count);
            // Counts above 99 collapse to "99+". For example, 150 shows "99+" and 42 shows "42".
            if (uiConversationBean.getConversation().getUnreadMessageCount() > 99) {
                unreadCountView.setText("99+");
            } else {
                unreadCountView.setText("" + uiConversationBean.getConversation().getUnreadMessageCount());
            }
        }

        holder.itemView.setOnClickListener(v -> {
            if (event != null) {
                event.onClick(uiConversationBean);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            // Returns false for "10000", so the long press is not consumed and onLongClick is
            // never called for that row.
            if (uiConversationBean.getTargetId().equals("10000")) {
                // 系统消息
                return false;
            }
            if (event != null) {
                return event.onLongClick(uiConversationBean);
            }
            return false;
        });
    }

    @Override
    public int getItemCount() {
        return uiConversations.size();
    }

    /**
     * Caches findViewById results by view id for the life of the holder.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        private SparseArray<View> mViews;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mViews = new SparseArray<View>();
        }

        /**
         * Each id is looked up once and then reused. An id that is not found is stored as null and
         * searched again on the next call. The cast is unchecked, so a mismatched declared type
         * fails with ClassCastException at the caller's assignment.
         */
        public <T extends View> T getView(int viewId) {
            View view = mViews.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                mViews.put(viewId, view);
            }
            return (T) view;
        }
    }

    /**
     * Row tap callbacks. The onLongClick return value becomes the long-click listener's result, so
     * returning true consumes the press.
     */
    public interface clickEvent {
        void onClick(UiConversationBean uiConversationBean);

        boolean onLongClick(UiConversationBean uiConversationBean);
    }

}
