/*
 * Binds one host card per entry of the DataHomePage list, showing name, age, distance, level
 * badge, country and online status. When the page's tab is locked, the avatar is blurred, the
 * details are hidden and a tap opens BlockDialog; otherwise a tap opens the host detail screen.
 * The contact button follows the status: "1" starts a video call after a permission check, and
 * every other status sends a message. The adapter's list is the same object as dataHomePage.list,
 * so addData, refresh(Extend) and clear change that page data as well.
 */
package com.chat.cora.main.adapter;

import ai.datatower.analytics.DTAnalytics;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chat.cora.R;
import com.chat.cora.base.bean.Extend;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.GlideUtils;
import com.chat.cora.base.utils.LogUtils;
import com.chat.cora.base.utils.PermissionUtil;
import com.chat.cora.base.utils.VideoCallUtils;
import com.chat.cora.base.view.BlurTransformation;
import com.chat.cora.main.activity.HostDetailActivity;
import com.chat.cora.main.bean.DataHomePage;
import com.chat.cora.main.dialog.BlockDialog;
import com.chat.cora.match.bean.DataHostDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainListAdapter extends RecyclerView.Adapter<MainListAdapter.MainListViewHolder> {

    private final FragmentActivity context;

    /**
     * The empty list is replaced in the constructor by the page's own list, which may be null and
     * is then handled by the null checks below.
     */
    private List<DataHostDetail> list = new ArrayList<>();
    private DataHomePage dataHomePage;
    private int type;

    public MainListAdapter(FragmentActivity context, DataHomePage dataHomePage, int type) {
        this.context = context;
        this.list = dataHomePage.list;
        this.dataHomePage = dataHomePage;
        this.type = type;
    }

    @NonNull
    @Override
    public MainListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MainListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MainListViewHolder holder, final int position) {
        // Skips binding if the list shrank before this bind ran.
        if (position >= list.size()) {
            return;
        }
        holder.nickname.setText(list.get(position).nickname);
        // The age follows the nickname as a suffix, so age 23 shows as ",23".
        holder.age.setText("," + list.get(position).age);
        // 距离
        if (TextUtils.isEmpty(list.get(position).distance)){
            // An empty or null distance hides both the text and its icon.
            holder.text_address.setVisibility(View.GONE);
            holder.img_address.setVisibility(View.GONE);
        }else {
            holder.text_address.setVisibility(View.VISIBLE);
            holder.text_address.setText(list.get(position).distance);
            holder.img_address.setVisibility(View.VISIBLE);
        }
        // Maps the level title to a badge: S gives LV5, A gives LV4, B gives LV3, C gives LV2, and
        // any other title falls back to LV1.
        switch (list.get(position).anchor_level.title) {
            case "S":
                holder.tv_lv.setText("LV5");
                holder.tv_lv.setBackgroundResource(R.drawable.anchor_lv_bg_5);
                holder.icon_lv.setImageResource(R.mipmap.icon_anchor_lv5);
                break;
            case "A":
                holder.tv_lv.setText("LV4");
                holder.tv_lv.setBackgroundResource(R.drawable.anchor_lv_bg_4);
                holder.icon_lv.setImageResource(R.mipmap.icon_anchor_lv4);
                break;
            case "B":
                holder.tv_lv.setText("LV3");
                holder.tv_lv.setBackgroundResource(R.drawable.anchor_lv_bg_3);
                holder.icon_lv.setImageResource(R.mipmap.icon_anchor_lv3);
                break;
            case "C":
                holder.tv_lv.setText("LV2");
                holder.tv_lv.setBackgroundResource(R.drawable.anchor_lv_bg_2);
                holder.icon_lv.setImageResource(R.mipmap.icon_anchor_lv2);
                break;
            default:
                holder.tv_lv.setText("LV1");
                holder.tv_lv.setBackgroundResource(R.drawable.anchor_lv_bg_1);
                holder.icon_lv.setImageResource(R.mipmap.icon_anchor_lv1);
                break;
        }
        // A locked tab hides the host behind a blurred avatar, and a tap offers an unlock instead
        // of opening the detail screen.
        if (dataHomePage.tab_info.lock) {
            int absoluteAdapterPosition = holder.getAbsoluteAdapterPosition();
            // The avatar URL gets the shared list parameter from AdminUser appended. The image is
            // then cropped, rounded with a 40 px corner radius and blurred last, in that order.
            RequestBuilder transform = (RequestBuilder) ((RequestBuilder) GlideUtils
                    .with()
                    .load(list.get(absoluteAdapterPosition).avatar + AdminUser.getInstance().getList_param())
                    .transform(
                            new CenterCrop(),
                            new RoundedCorners(40),
                            new BlurTransformation(context, 60))
            ).placeholder(R.drawable.main_placeholder);
            transform.into(holder.avatar);

            // Hides everything but the avatar, so a locked card reveals no details.
            holder.imageState.setVisibility(View.GONE);
            holder.textState.setVisibility(View.GONE);
            holder.nickname.setVisibility(View.GONE);
            holder.age.setVisibility(View.GONE);
            holder.country.setVisibility(View.GONE);
            holder.contact.setVisibility(View.GONE);
            holder.icon_lv.setVisibility(View.GONE);
            holder.tv_lv.setVisibility(View.GONE);
            // This listener uses the position captured at bind time, while the unlocked branch
            // looks up the position when tapped.
            holder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dataHomePage.tab_info != null) {
                        new BlockDialog(context, dataHomePage.tab_info, list.get(position),"unlock_new").show();
                    }
                }
            });
        } else {
            RequestBuilder transform = (RequestBuilder) ((RequestBuilder) GlideUtils
                    .with()
                    .load(list.get(holder.getAbsoluteAdapterPosition()).avatar + AdminUser.getInstance().getList_param())
                    .transform(
                            new CenterCrop(),
                            new RoundedCorners(40))
            ).placeholder(R.drawable.main_placeholder);
            transform.into(holder.avatar);

            // Both branches set every view's visibility because holders are recycled, and a locked
            // card's hidden views would otherwise stay hidden when the holder is reused for an
            // unlocked card.
            holder.imageState.setVisibility(View.VISIBLE);
            holder.textState.setVisibility(View.VISIBLE);
            holder.nickname.setVisibility(View.VISIBLE);
            holder.age.setVisibility(View.VISIBLE);
            holder.country.setVisibility(View.VISIBLE);
            holder.contact.setVisibility(View.VISIBLE);
            holder.icon_lv.setVisibility(View.VISIBLE);
            holder.tv_lv.setVisibility(View.VISIBLE);

            holder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row is looked up at tap time, so the detail screen opens for the host
                    // now in that row even after earlier rows were removed.
                    HostDetailActivity.start(context, list.get(holder.getAbsoluteAdapterPosition()).id);
                }
            });
        }
        holder.country.setText(list.get(position).country.title);
        // Status is compared as a string. "1" is online, "3" is offline, and anything else,
        // including an empty string, is treated as busy.
        if (list.get(position).status.equals("1")) {// 在线
            holder.imageState.setImageResource(R.drawable.vector_state_online);
            holder.textState.setText(AdminUser.getInstance().getTranslateValue("online"));
            holder.textState.setTextColor(ContextCompat.getColor(context, R.color.color_49FE4F));
            holder.contact.setImageResource(R.drawable.vector_live);
            // The Lottie animation takes over from the static image set just before, and a repeat
            // count of -1 loops it indefinitely.
            holder.contact.setAnimation("video.json");
            holder.contact.playAnimation();
            holder.contact.setRepeatCount(-1);
            holder.contact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {// 视频

                    Log.d("Alex", "点击adapter" + list.get(holder.getAbsoluteAdapterPosition()).anchor_level.toString());

                    // The call is only placed from the granted callback, and a denial does
                    // nothing. The host id must be a numeric string, because Integer.parseInt
                    // throws on anything else.
                    PermissionUtil.getInstance().checkVideoPermission(context, new PermissionUtil.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            // register is called before createCall on every tap, and the offline
                            // and busy branches do the same before sendMessage.
                            VideoCallUtils.getInstance().register(context);
                            VideoCallUtils.getInstance().createCall(context, list.get(holder.getAbsoluteAdapterPosition()), Integer.parseInt(list.get(holder.getAbsoluteAdapterPosition()).id), 1);
                        }

                        @Override
                        public void onPermissionDenied() {
                        }
                    });
                    // The event is recorded on each tap, whatever the permission result.
                    DTAnalytics.track("homeVideo");
                }
            });
        } else if (list.get(position).status.equals("3")) {// 离线
            // Offline hosts get a message button instead of a call button.
            holder.imageState.setImageResource(R.drawable.vector_state_offline);
            holder.textState.setText(AdminUser.getInstance().getTranslateValue("offline"));
            holder.textState.setTextColor(ContextCompat.getColor(context, R.color.color_979797));
            holder.contact.setImageResource(R.drawable.vector_message);
            holder.contact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VideoCallUtils.getInstance().register(context);
                    VideoCallUtils.getInstance().sendMessage(context, list.get(holder.getAbsoluteAdapterPosition()).id, list.get(holder.getAbsoluteAdapterPosition()).nickname, list.get(holder.getAbsoluteAdapterPosition()));
                    DTAnalytics.track("homeMessage");
                }
            });
        } else {// 忙
            // The busy branch sends a message like the offline branch but records no analytics
            // event.
            holder.imageState.setImageResource(R.drawable.vector_state_busy);
            holder.textState.setText(AdminUser.getInstance().getTranslateValue("busy"));
            holder.textState.setTextColor(ContextCompat.getColor(context, R.color.color_fe4985));
            holder.contact.setImageResource(R.drawable.vector_message);
            holder.contact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VideoCallUtils.getInstance().register(context);
                    VideoCallUtils.getInstance().sendMessage(context, list.get(holder.getAbsoluteAdapterPosition()).id, list.get(holder.getAbsoluteAdapterPosition()).nickname, list.get(holder.getAbsoluteAdapterPosition()));
                }
            });
        }
    }

    /**
     * Hosts the new page repeats move from their old rows to the end, so every row is redrawn.
     */
    public void addData(List<DataHostDetail> list) {
        // With a null list nothing is added, but the view is still told to redraw.
        if (this.list != null) {
            // Maps each current id to its item before the incoming items are appended.
            HashMap<String, DataHostDetail> hashMap = new HashMap<>();
            // Ids are mapped to their current items first, so each repeat can be removed by object
            // below. Example: current [a,b,c] with incoming [b,d] removes b to leave [a,c], then
            // appending gives [a,c,b,d].
            for (int i = 0; i < this.list.size(); i++) {
                hashMap.put(this.list.get(i).id, this.list.get(i));
            }
            for (int i = 0; i < list.size(); i++) {
                if (hashMap.containsKey(list.get(i).id)) {
                    // remove(Object) drops the first equal element. If an id appears twice in the
                    // current list, the map holds only the later item, so only that one is
                    // removed.
                    this.list.remove(hashMap.get(list.get(i).id));
                }
            }
            // Duplicate ids within the incoming page itself are not checked and are all appended.
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null or empty list shows no rows.
        return (this.list == null || this.list.isEmpty()) ? 0 : this.list.size();
    }

    /**
     * Caches the views of item_main_list once per holder, so binding does not repeat findViewById.
     */
    public static class MainListViewHolder extends RecyclerView.ViewHolder {

        public TextView nickname;
        public TextView age;
        public TextView country;
        public ImageView icon_lv;
        public TextView tv_lv;
        public ImageView avatar;
        public ImageView imageState;
        public TextView textState;
        public LottieAnimationView contact;
        public ConstraintLayout root;
        public TextView text_address;
        public ImageView img_address;

        public MainListViewHolder(@NonNull View itemView) {
            super(itemView);
            this.nickname = (TextView) itemView.findViewById(R.id.tv_nickname);
            this.age = (TextView) itemView.findViewById(R.id.tv_age);
            this.country = (TextView) itemView.findViewById(R.id.tv_country);
            this.icon_lv = (ImageView) itemView.findViewById(R.id.iv_level);
            this.tv_lv = (TextView) itemView.findViewById(R.id.tv_level);
            this.avatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            this.imageState = (ImageView) itemView.findViewById(R.id.iv_state);
            this.contact = (LottieAnimationView) itemView.findViewById(R.id.iv_contact);
            this.textState = (TextView) itemView.findViewById(R.id.tv_state);
            this.root = (ConstraintLayout) itemView.findViewById(R.id.cl_main);
            this.img_address = (ImageView) itemView.findViewById(R.id.img_address);
            this.text_address = (TextView) itemView.findViewById(R.id.text_address);
        }
    }

    /**
     * Updates one host's status from a call or status event and redraws only that row. Example:
     * peerUID "42" with status "1" turns the row whose id is "42" online, and its contact button
     * becomes the video call button on the next bind.
     */
    public void refresh(Extend extend) {
        if (extend == null) {
            return;
        }
        LogUtils.e("Blake", "extend peeruid is " + extend.peerUID);
        LogUtils.e("Blake", "extend status is " + extend.status);
        if (list == null || list.isEmpty()) {
            return;
        }
        // Stops at the first matching id, so at most one row changes per event.
        for (int i = 0; i < list.size(); i++) {
            // 根据id 去找到对应的模型 然后更改他的状态
            if (list.get(i).id.equals(extend.peerUID)) {
                list.get(i).status = extend.status;
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Empties the list shared with the page data, so the DataHomePage loses its hosts too.
     */
    public void clear(){
        if (list != null){
            list.clear();
            notifyDataSetChanged();
        }
    }
}
