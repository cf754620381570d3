/*
 * Binds the RongCloud messages of one private chat to RecyclerView rows, filling each row's
 * content frame with a view inflated for the message type: gift prompts, text and system notices,
 * images and paid album items, and voice clips. Callers load history with setMessageList, prepend
 * older pages with addMessageList, append live messages with addMessage and refresh send status
 * with update. UnLockAlbumMessage entries are never shown as rows; their target ids go into uList,
 * which decides at bind time whether an AlbumMessage is drawn locked and whether a tap opens the
 * unlock dialog or the media viewer. Voice playback goes through the shared AudioPlayManager and
 * the playingMessageId field, and each change to that field rebinds the row so its play or stop
 * icon is redrawn.
 */
package com.chat.cora.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chat.cora.R;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.rongCloud.conversation.message.AlbumMessage;
import com.chat.cora.base.rongCloud.conversation.message.ClaimGiftMessage;
import com.chat.cora.base.rongCloud.conversation.message.IceMessage;
import com.chat.cora.base.rongCloud.conversation.message.SendGiftMessage;
import com.chat.cora.base.rongCloud.conversation.message.SystemImageMessage;
import com.chat.cora.base.rongCloud.conversation.message.SystemMessage;
import com.chat.cora.base.rongCloud.conversation.message.UnLockAlbumMessage;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.LogUtils;
import com.chat.cora.main.activity.HostDetailActivity;
import com.chat.cora.main.dialog.MediaCheckDialog;
import com.chat.cora.match.bean.Media;
import com.chat.cora.match.dialog.CoinLackDialog;
import com.chat.cora.message.bean.GiftSendSuccessBean;
import com.chat.cora.message.dialog.GiftDialog;
import com.chat.cora.message.dialog.GiftSendingDialog;
import com.chat.cora.message.dialog.UnlockAlbumMsgDialog;
import com.chat.cora.message.model.SendGiftModel;
import com.chat.cora.personal.activity.GradeActivity;
import com.chat.cora.personal.activity.RechargeRecordActivity;
import com.chat.cora.personal.activity.VIPPurchaseRecordActivity;
import com.chat.cora.personal.activity.VipActivity;
import com.chat.cora.personal.bean.DataLevel;
import com.chat.cora.personal.model.LevelConfigModel;

import io.reactivex.disposables.Disposable;
import io.rong.common.FileUtils;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.AudioPlayManager;
import io.rong.imkit.manager.IAudioPlayListener;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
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
 * Every row uses the same item layout, so onCreateViewHolder ignores viewType and all per-type
 * work happens in onBindViewHolder.
 */
public class CoraMessageAdapter extends RecyclerView.Adapter<CoraMessageAdapter.MyViewHolder> {
    /**
     * Row source for positions and counts; it holds no UnLockAlbumMessage, since all three add
     * paths divert those into uList.
     */
    private List<Message> messageList;
    /**
     * Message UIds of album items the user has unlocked, taken from UnLockAlbumMessage.getMsg_id
     * and matched against Message.getUId of AlbumMessage rows.
     */
    private List<String> uList;
    private Context context;
    /**
     * Peer user id, used for the avatar tap, the read-status update target, gift dialogs and the
     * media viewer.
     */
    private int an_id;
    private String an_head;
    private String an_name;

    /**
     * Both lists start empty, so getItemCount is 0 until a list is loaded.
     */
    public CoraMessageAdapter(Context context, int an_id, String an_head,String an_name,Resend resend) {
        this.context = context;
        this.an_id = an_id;
        this.an_head = an_head;
        this.an_name = an_name;
        this.resend = resend;
        this.messageList = new ArrayList<>();
        this.uList = new ArrayList<>();
    }

    /**
     * Replaces the rows and rebuilds uList from scratch. Example: [text A, unlock with msg_id X,
     * album with UId X] gives rows [A, album] and uList [X], so the album row is drawn unlocked.
     */
    public void setMessageList(List<Message> messageList) {
        uList = new ArrayList<>();
        List<Message> list = new ArrayList<>();
        for (Message message :messageList){
            LogUtils.d("setMessageList " + message.getMessageId());
            if (message.getContent() instanceof UnLockAlbumMessage){
                uList.add(((UnLockAlbumMessage) message.getContent()).getMsg_id());
            }else {
                list.add(message);
            }
        }
        this.messageList = list;
        notifyDataSetChanged();
    }

    /**
     * Prepends an older batch at index 0 and keeps the batch's own order. Unlock ids found in it
     * are added to those already known.
     */
    public void addMessageList(List<Message> messageList) {
        List<Message> list = new ArrayList<>();
        for (Message message :messageList){
            LogUtils.d("addMessageList " + message.getMessageId());
            if (message.getContent() instanceof UnLockAlbumMessage){
                uList.add(((UnLockAlbumMessage) message.getContent()).getMsg_id());
            }else {
                list.add(message);
            }
        }
        // The filtered batch goes in ahead of every existing row; since all positions shift, the
        // whole list is redrawn rather than notifying a range.
        this.messageList.addAll(0, new ArrayList<>(list));
        notifyDataSetChanged();
    }
    /**
     * An unlock message adds no row; it only flips matching album rows to their unlocked look. Any
     * other message is appended unless already present.
     */
    public void addMessage(Message message) {
        LogUtils.d("addMessage " + message.getMessageId());
        if (message.getContent() instanceof UnLockAlbumMessage){
            uList.add(((UnLockAlbumMessage) message.getContent()).getMsg_id());
            // Looks for the album row whose UId equals the unlocked id. The payload overload of
            // onBindViewHolder is not overridden, so each of these calls rebinds the whole row.
            for (Message item :messageList){
                if (item.getUId() != null && item.getUId().equals(((UnLockAlbumMessage) message.getContent()).getMsg_id())){
                    notifyItemChanged(messageList.indexOf(item),R.id.rc_image);
                    notifyItemChanged(messageList.indexOf(item),R.id.lock_bg);
                    notifyItemChanged(messageList.indexOf(item),R.id.iv_play);
                    notifyItemChanged(messageList.indexOf(item),R.id.iv_lock);
                }
            }
            return;
        }else {
            LogUtils.d("addMessage重复" + message.getMessageId());
            // Membership is decided by the list's contains, which relies on Message equality, so a
            // message already appended here is not added again.
            if (!messageList.contains(message)){
                this.messageList.add(message);
                notifyItemInserted(messageList.size()-1);
            }
        }
    }
    /**
     * Walks from the newest row back and swaps in the passed object, with its new status, for
     * every row carrying the same message id; only those rows are rebound to refresh the warning
     * icon.
     */
    public void update(Message message,Message.SentStatus sentStatus){
        for (int i = messageList.size()-1;i>=0;i--){
            if (messageList.get(i).getMessageId() == message.getMessageId()){
                message.setSentStatus(sentStatus);
                messageList.set(i,message);
                notifyItemChanged(i,R.id.iv_waring);
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cora_message, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Each bind resets every view it touches, because holders are recycled across message
        // types and directions.
        final Message message = messageList.get(position);
        boolean isMyMessage = Message.MessageDirection.SEND.equals(message.getMessageDirection());
        final MessageContent content = message.getContent();
        // a recycled holder may have been hidden for an unsupported message type
        holder.itemView.setVisibility(View.VISIBLE);
        // A time header shows on the first row and wherever the gap to the previous row exceeds
        // 600000 ms (ten minutes). Example: previous at 12:00:00, this one at 12:11:00, gap
        // 660000, header shown.
        if (position == 0 || getIntervalTime(position) > 600000){
            holder.tv_message_date.setVisibility(View.VISIBLE);
            // Hour:minute then month/day, in the device locale and time zone.
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm MM/dd", Locale.getDefault());
            holder.tv_message_date.setText(formatter.format(new Date(message.getSentTime()))); // 格式化输出
        }else {
            holder.tv_message_date.setVisibility(View.GONE);
        }
        // Clears a resend listener left by a failed message that was bound to this holder before.
        holder.iv_waring.setOnClickListener(null);
        // Failed rows get a tappable warning that hands the message to the Resend callback;
        // sending rows get a loading image; any other status hides the icon.
        switch (message.getSentStatus()){
            case FAILED:
                holder.iv_waring.setVisibility(View.VISIBLE);
                holder.iv_waring.setImageResource(R.drawable.warning);
                holder.iv_waring.setOnClickListener(v -> {
                    if (resend != null){
                        resend.onSend(message);
                    }
                });
                break;
            case SENDING:
                holder.iv_waring.setVisibility(View.VISIBLE);
                holder.iv_waring.setImageResource(R.drawable.loading);
                break;
            default:
                holder.iv_waring.setVisibility(View.GONE);
                break;
        }

        // This type is drawn centred with no avatars or bubble background; its button opens the
        // gift-sending dialog for the configured gift target.
        if (content instanceof IceMessage) {
            holder.anchor_head.setVisibility(View.GONE);
            holder.my_head.setVisibility(View.GONE);
            holder.ly_msg_content.setGravity(Gravity.CENTER_HORIZONTAL);
            View mView = LayoutInflater.from(holder.fl_content.getContext()).inflate(R.layout.item_ice_message, holder.fl_content, false);
            ((TextView)mView.findViewById(R.id.tv_title)).setText(AdminUser.getInstance().getTranslateValue("system_gift_copywriter"));
            TextView tv_send = (TextView)mView.findViewById(R.id.tv_send);
            tv_send.setText(AdminUser.getInstance().getTranslateValue("send"));
            tv_send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row's context is cast to AppCompatActivity, so the list must be hosted
                    // in one.
                    new GiftSendingDialog((AppCompatActivity) v.getContext(),"",Integer.parseInt(AdminUser.getInstance().getGiftTargetId()),"im_send_gift").show();
                }
            });
            holder.fl_content.setBackgroundResource(R.color.transparent);
            addView(holder.fl_content, mView);

        }else {
            // Sent messages align to the end with the user's own avatar and bubble; received ones
            // align to the start with the peer avatar. The bubble chosen here is overwritten to
            // transparent later for image and album rows.
            if (isMyMessage) {
                holder.anchor_head.setVisibility(View.GONE);
                holder.my_head.setVisibility(View.VISIBLE);
                holder.ly_msg_content.setGravity(Gravity.END);
                holder.fl_content.setBackgroundResource(R.drawable.send_message_bg);
                // The avatar URL is the user's avatar path with the thumbnail parameter appended.
                Glide.with(context).load(AdminUser.getInstance().getDataUser().user.showAvatar + AdminUser.getInstance().getThumb_param()).transform(new CircleCrop()).into(holder.my_head);
            } else {
                holder.anchor_head.setVisibility(View.VISIBLE);
                holder.my_head.setVisibility(View.GONE);
                holder.ly_msg_content.setGravity(Gravity.START);
                holder.anchor_head.setOnClickListener(v -> {
                    // Tapping the peer avatar opens their detail page, except for ids 10000 and
                    // 8888, which open nothing.
                    if (an_id !=10000 && an_id != 8888){
                        HostDetailActivity.start(context, String.valueOf(an_id));
                    }
                });
                holder.fl_content.setBackgroundResource(R.drawable.receive_message_bg);
                Glide.with(context).load(an_head).circleCrop().into(holder.anchor_head);
            }


            // A gift request from the peer, showing the requested gift's icon and a button that
            // sends that gift id.
            if (content instanceof ClaimGiftMessage) {
                View mView = LayoutInflater.from(holder.fl_content.getContext()).inflate(R.layout.item_claim_gift_message, holder.fl_content, false);
                ((TextView)mView.findViewById(R.id.tv_content)).setText(AdminUser.getInstance().getTranslateValue("Could_you_please_send_me_a_gift"));
                ImageView iv_gift = (ImageView) mView.findViewById(R.id.iv_gift);
                Glide.with(context).load(((ClaimGiftMessage) content).getIcon()).into(iv_gift);
                TextView tv_send = (TextView)mView.findViewById(R.id.tv_send);
                tv_send.setText(AdminUser.getInstance().getTranslateValue("send"));
                tv_send.setOnClickListener(v -> {
                    // The send goes to the gift target id, not to an_id. On success a GiftDialog
                    // plays the returned resource_id.
                    SendGiftModel.getInstance().request(context, ((ClaimGiftMessage) content).getId(), Integer.parseInt(AdminUser.getInstance().getGiftTargetId()), "", new ResponseCallback<GiftSendSuccessBean>() {
                        @Override
                        public void onSuccess(GiftSendSuccessBean giftSendSuccessBean) {
                            GiftDialog giftDialog = new GiftDialog(context, giftSendSuccessBean.resource_id);
                            giftDialog.show();
                        }

                        @Override
                        public void onError(int code, Throwable throwable, String msg) {
                            // Only error code 1008 opens CoinLackDialog, with an_id as its target;
                            // any other error is dropped without feedback.
                            if (code == 1008){
                                new CoinLackDialog(context, "im_send_gift", an_id, new CoinLackDialog.OnOperateListener() {
                                    @Override
                                    public void onRecharge() {

                                    }

                                    @Override
                                    public void onClose() {

                                    }
                                }).show();
                            }
                        }

                        @Override
                        public void onRequestStart(Disposable disposable) {

                        }

                        @Override
                        public void onResponseFinish() {

                        }
                    });
                });
                addView(holder.fl_content, mView);
            } else if (content instanceof SendGiftMessage) {
                View mView = LayoutInflater.from(holder.fl_content.getContext()).inflate(R.layout.item_rong_send_gift, holder.fl_content, false);
                ImageView iv_gift = (ImageView) mView.findViewById(R.id.iv_gift);
                Glide.with(context).load(((SendGiftMessage) content).getIcon()).into(iv_gift);

                ((TextView)mView.findViewById(R.id.tv_content)).setText(AdminUser.getInstance().getTranslateValue("send_a_gift"));
                addView(holder.fl_content, mView);
            } else if (content instanceof TextMessage || content instanceof SystemMessage) {
                View mView = LayoutInflater.from(holder.fl_content.getContext()).inflate(R.layout.rc_text_message_item, holder.fl_content, false);
                TextView tv_content = (TextView) mView.findViewById(R.id.rc_text);
                if (content instanceof SystemMessage){
                    tv_content.setText(((SystemMessage) content).getContent());
                    mView.setOnClickListener(v -> {
                        String  jump_url = ((SystemMessage) content).getJump_url();
                        // Three known values open the VIP page or one of two purchase-record
                        // screens; any other value only logs an error.
                        switch (jump_url) {
                            case "expiration_vip":
                                VipActivity.startVipActivity(context, "system", 0);
                                break;
                            case "recharge_result":
                                context.startActivity(new Intent(context,RechargeRecordActivity.class));
                                break;
                            case "subscription_vip":
                                context.startActivity(new Intent(context,VIPPurchaseRecordActivity.class));
                                break;
                            default:
                                LogUtils.e("Message","未知跳转链接");
                                break;
                        }
                    });
                }else {
                    tv_content.setText(((TextMessage) content).getContent());
                }
                addView(holder.fl_content, mView);
            } else if (content instanceof ImageMessage || content instanceof SystemImageMessage || content instanceof AlbumMessage) {
                View mView = LayoutInflater.from(holder.fl_content.getContext()).inflate(R.layout.rc_image_message_item, holder.fl_content, false);
                ImageView rc_img = (ImageView) mView.findViewById(R.id.rc_image);
                View lock_bg = mView.findViewById(R.id.lock_bg);
                ImageView iv_lock = mView.findViewById(R.id.iv_lock);
                ImageView iv_play = mView.findViewById(R.id.iv_play);
                if (content instanceof ImageMessage){
                    // Thumbnails are centre-cropped and given 40 px rounded corners.
                    Glide.with(context).load(((ImageMessage) content).getThumUri()).transform(new CenterCrop(), new RoundedCorners(40)).into(rc_img);
                    lock_bg.setVisibility(View.GONE);
                    iv_lock.setVisibility(View.GONE);
                    iv_play.setVisibility(View.GONE);
                }else  if (content instanceof SystemImageMessage){
                    Glide.with(context).load(((SystemImageMessage) content).getimageUri()).transform(new CenterCrop(), new RoundedCorners(40)).into(rc_img);
                    lock_bg.setVisibility(View.GONE);
                    iv_lock.setVisibility(View.GONE);
                    iv_play.setVisibility(View.GONE);
                }else {
                    Glide.with(context).load(((AlbumMessage) content).getUrl()).transform(new CenterCrop(), new RoundedCorners(40)).into(rc_img);
                    // An album item counts as unlocked when it is free or its UId is in uList.
                    // Resource type 1 gets no play icon; any other type shows the play overlay.
                    if (((AlbumMessage) content).isFree() || uList.contains(message.getUId())){
                        lock_bg.setVisibility(View.GONE);
                        iv_lock.setVisibility(View.GONE);
                        if (((AlbumMessage) content).getResource_type() == 1) {
                            iv_play.setVisibility(View.GONE);
                        }else {
                            iv_play.setVisibility(View.VISIBLE);
                            iv_play.setImageResource(R.mipmap.play_video);
                        }
                    }else {
                        // Locked items show the dark overlay and lock icon, and for non-type-1
                        // items also the play icon.
                        lock_bg.setVisibility(View.VISIBLE);
                        iv_lock.setVisibility(View.VISIBLE);
                        if (((AlbumMessage) content).getResource_type() == 1) {
                            iv_play.setVisibility(View.GONE);
                        }else {
                            iv_play.setVisibility(View.VISIBLE);
                            iv_lock.setImageResource(R.drawable.vector_lock);
                        }
                    }
                }
                // The click checks content type and lock state again at tap time, so an unlock
                // added to uList after binding takes effect even if the row was not redrawn.
                mView.setOnClickListener(v -> {
                    //查看图片大图
                    if (content instanceof ImageMessage){
                        List<Media> list = new ArrayList<>();
                        Media media = new Media();
                        // The remote URI is preferred over the local one; with neither, the tap
                        // does nothing.
                        if (((ImageMessage) content).getRemoteUri() != null){
                            media.url =  ((ImageMessage) content).getRemoteUri().toString();
                        }else if (((ImageMessage) content).getLocalUri() != null){
                            media.url =  ((ImageMessage) content).getLocalUri().toString();
                        }else {
                            return;
                        }
                        // Type 1 is passed for still images, matching the album rule where type 1
                        // shows no play icon.
                        media.resource_type = 1;
                        list.add(media);
                        new MediaCheckDialog(context,list,0,String.valueOf(an_id)).show();
                    }else if (content instanceof SystemImageMessage){
                        List<Media> list = new ArrayList<>();
                        Media media = new Media();
                        media.url =  ((SystemImageMessage) content).getimageUri();
                        media.resource_type = 1;
                        list.add(media);
                        new MediaCheckDialog(context,list,0,String.valueOf(an_id)).show();
                    }else {
                        // A locked item opens the unlock dialog with the item's coin price and its
                        // UId, which later comes back through an UnLockAlbumMessage.
                        if (!((AlbumMessage) content).isFree() && !uList.contains(message.getUId())){
                            //解锁相册
                            new UnlockAlbumMsgDialog(context,an_head,an_name,String.valueOf(((AlbumMessage) content).getCoin()),message.getUId(),an_id).show();
                        }else {
                            List<Media> list = new ArrayList<>();
                            Media media = new Media();
                            media.url = ((AlbumMessage) content).getUrl();
                            media.resource_type = ((AlbumMessage) content).getResource_type();
                            list.add(media);
                            new MediaCheckDialog(context,list,0,String.valueOf(an_id)).show();
                        }
                    }
                });

                // Images are drawn without a bubble, replacing the background set for the message
                // direction above.
                holder.fl_content.setBackgroundResource(R.color.transparent);
                addView(holder.fl_content, mView);
            } else if (content instanceof VoiceMessage || content instanceof HQVoiceMessage) {
                View mView = LayoutInflater.from(holder.fl_content.getContext()).inflate(R.layout.rc_voice_message_item, holder.fl_content, false);
                ImageView rc_send = (ImageView) mView.findViewById(R.id.rc_send_player);
                ImageView rc_receive = (ImageView) mView.findViewById(R.id.rc_receive_player);
                TextView play_duration = (TextView) mView.findViewById(R.id.play_duration);
                // The duration number is shown with an "s" suffix.
                play_duration.setText((content instanceof VoiceMessage?((VoiceMessage) content).getDuration():((HQVoiceMessage) content).getDuration())+"s");
                if (isMyMessage) {
                    rc_send.setVisibility(View.VISIBLE);
                    rc_receive.setVisibility(View.GONE);
                    // The play or stop icon is set in a posted task and compared with
                    // playingMessageId when it runs, not when the row is bound.
                    rc_send.post(() -> {
                        if (message.getMessageId() == playingMessageId) {
                            rc_send.setImageResource(R.mipmap.stop_video);
                        } else {
                            rc_send.setImageResource(R.mipmap.play_video);
                        }
                    });
                } else {
                    rc_send.setVisibility(View.GONE);
                    rc_receive.setVisibility(View.VISIBLE);

                    rc_receive.post(() -> {
                        if (message.getMessageId() == playingMessageId) {
                            rc_receive.setImageResource(R.mipmap.stop_video);
                        } else {
                            rc_receive.setImageResource(R.mipmap.play_video);
                        }
                    });
                }
                // A tap stops whatever is playing. If that was this clip's own URI, the tap ends
                // there as a stop; otherwise this clip starts, so one tap switches clips and a
                // second tap on the same clip stops it.
                mView.setOnClickListener( v -> {
                    if (content instanceof HQVoiceMessage) {
                        if (AudioPlayManager.getInstance().isPlaying()) {
                            Uri playingUri = AudioPlayManager.getInstance().getPlayingUri();
                            AudioPlayManager.getInstance().stopPlay();
                            if (playingUri.equals(((HQVoiceMessage) content).getLocalPath())) {
                                return;
                            }
                        }
                        // HQ voice files may not be local yet, so this path may download before
                        // playing.
                        playOrDownloadHQVoiceMsg(message, (HQVoiceMessage) content);
                    } else {
                        if (AudioPlayManager.getInstance().isPlaying()) {
                            Uri playingUri = AudioPlayManager.getInstance().getPlayingUri();
                            AudioPlayManager.getInstance().stopPlay();
                            if (playingUri.equals(((VoiceMessage) content).getUri())) {
                                return;
                            }
                        }

                        playVoiceMessage(message, content);
                    }
                });
                addView(holder.fl_content, mView);
            }else {
                // Unsupported content hides the whole row; the visibility reset at the top of the
                // bind brings it back when the holder is reused.
                holder.itemView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Clears the previous child first, since recycled holders still hold the view from their last
     * bind.
     */
    private void addView(ViewGroup fl, View v) {
        fl.removeAllViews();
        fl.addView(v);
    }

    /**
     * Returns the absolute time gap in ms between this row and the one before it, or 0 for the
     * first row.
     */
    private long getIntervalTime(int position) {
        if (position == 0){
            return 0;
        }else {
            Message data = messageList.get(position);
            Message data1 = messageList.get(position - 1);
            // A zero sent time on either side yields 0, so no header is forced by a missing
            // timestamp.
            if (data1.getSentTime() != 0 && data.getSentTime() != 0){
                return Math.abs(data.getSentTime() - data1.getSentTime());
            }else {
                return 0;
            }
        }
    }
    /**
     * Fetches the level configuration and, on success, opens GradeActivity with it; errors and
     * request hooks are ignored.
     */
    public void getGrade(Context context){
        LevelConfigModel.getInstance().request(new ResponseCallback<DataLevel>() {
            @Override
            public void onSuccess(DataLevel data) {
                GradeActivity.start(context,data);
            }

            @Override
            public void onError(int i, Throwable throwable, String s) {

            }

            @Override
            public void onRequestStart(Disposable disposable) {

            }

            @Override
            public void onResponseFinish() {

            }
        },context);
    }


    /**
     * 播放或者下载高清语音
     *
     * @param rongCloudMessage Message
     * @param voiceMsg         HQVoiceMessage
     */
    private void playOrDownloadHQVoiceMsg(Message rongCloudMessage, HQVoiceMessage voiceMsg) {
        // Plays straight away only when the local path is non-empty and the file exists there;
        // otherwise it downloads first.
        if (voiceMsg.getLocalPath() != null && !TextUtils.isEmpty(voiceMsg.getLocalPath().toString())) {
            if (FileUtils.isFileExistsWithUri(context, voiceMsg.getLocalPath())) {
                playVoiceMessage(rongCloudMessage, voiceMsg);
                return;
            }
        }
        downloadHQVoiceMsg(rongCloudMessage);
    }
    /**
     * 播放切换语音
     *
     * @param message       Message
     * @param messageContent MessageContent
     */
    private void playVoiceMessage(final Message message, MessageContent messageContent) {
        // HQ clips play from their local path, standard clips from their URI; any other content,
        // or a null URI, plays nothing.
        Uri uri = null;
        if (messageContent instanceof HQVoiceMessage) {
            uri = ((HQVoiceMessage) messageContent).getLocalPath();
        } else if (messageContent instanceof VoiceMessage) {
            uri = ((VoiceMessage) messageContent).getUri();
        }
        if (uri != null) {
            // The listener callbacks drive playingMessageId, and each one rebinds the affected row
            // so its icon changes.
            AudioPlayManager.getInstance().startPlay(context, uri, new IAudioPlayListener() {
                @Override
                public void onStart(Uri uri) {
                    // On start the message is marked listened, both locally and through RongIM for
                    // the private chat with an_id.
                    playingMessageId = message.getMessageId();
                    message.getReceivedStatus().setListened();
                    RongIM.getInstance().setMessageReceivedStatus(message.getMessageId(), Conversation.ConversationType.PRIVATE, String.valueOf(an_id), message.getReceivedStatus(), null);
                    notifyItemChanged(messageList.indexOf(message));
                }

                @Override
                public void onStop(Uri uri) {
                    // Stop and completion both reset the id to 0, so no row matches and every
                    // voice row shows the play icon.
                    playingMessageId = 0;
                    notifyItemChanged(messageList.indexOf(message));
                }

                @Override
                public void onComplete(Uri uri) {
                    playingMessageId = 0;
                    notifyItemChanged(messageList.indexOf(message));
                }
            });
        }
    }

    /**
     * 下载高清语音
     *
     * @param rongCloudMessage Message
     */
    private void downloadHQVoiceMsg(final Message rongCloudMessage) {
        // Downloads the media of the message through the RongCloud client; progress, errors and
        // cancellation are ignored.
        RongIMClient.getInstance().downloadMediaMessage(rongCloudMessage, new IRongCallback.IDownloadMediaMessageCallback() {

            @Override
            public void onSuccess(Message message) {
                // Plays the message returned by the download callback, whose content holds the
                // downloaded local path.
                playVoiceMessage(message, message.getContent());
            }

            @Override
            public void onProgress(Message message, int i) {
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            }

            @Override
            public void onCanceled(Message message) {

            }
        });
    }
    @Override
    public int getItemCount() {
        return messageList.size();
    }

    /**
     * Holds the parts of the shared row layout; fl_content is the frame whose single child is
     * replaced on each bind.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView anchor_head, my_head,iv_waring;
        LinearLayout ly_msg_content;
        FrameLayout fl_content;
        TextView tv_message_date;

        public MyViewHolder(View view) {
            super(view);
            tv_message_date = (TextView)   view.findViewById(R.id.tv_message_date);
            anchor_head = (ImageView) view.findViewById(R.id.anchor_head);
            my_head = (ImageView) view.findViewById(R.id.my_head);
            iv_waring = (ImageView) view.findViewById(R.id.iv_waring);
            fl_content = (FrameLayout) view.findViewById(R.id.fl_content);
            ly_msg_content = view.findViewById(R.id.ly_msg_content);
        }

    }
    /**
     * Receives failed messages the user taps to resend; it may be null, in which case the tap does
     * nothing.
     */
    private Resend resend;
    public interface Resend{
        void onSend(Message message);
    }

    /**
     * Message id of the clip now playing through this adapter, or 0 when none; read by the posted
     * icon tasks.
     */
    private int playingMessageId; //正在播放语音的消息id

}
