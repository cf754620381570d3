/*
 * Shows a host's media as rounded thumbnails in a list. A null or empty list yields a single row
 * with the translated "no_picture" text instead. Items with resource_type 1 load as images, and
 * any other type loads as a video, showing its first frame and a play icon. When needBlock is set,
 * thumbnails are blurred and a tap opens the VIP dialog; otherwise a tap opens MediaCheckDialog on
 * the full list at the tapped position.
 */
package com.chat.cora.main.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chat.cora.R;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.view.BlurTransformation;
import com.chat.cora.main.dialog.MediaCheckDialog;
import com.chat.cora.match.bean.Media;
import com.chat.cora.message.dialog.OpenVipDialog;

import java.util.ArrayList;

public class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for a real media item.
     */
    private final int ITEM_COMMON = 0;
    /**
     * View type for the single placeholder row shown when there is no media.
     */
    private final int ITEM_NO_PICTURE = 1;

    private ArrayList<Media> list;
    private Context context;
    private String anchorId;
    private boolean needBlock;

    /**
     * needBlock is unboxed into the primitive field, so passing null throws here.
     */
    public MediaAdapter(Context context, ArrayList<Media> list, Boolean needBlock, String anchorId) {
        this.context = context;
        this.list = list;
        this.needBlock = needBlock;
        this.anchorId = anchorId;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type depends only on whether the list is null or empty, so all rows in one state
        // share a single type.
        if (list == null || list.isEmpty()) {
            return ITEM_NO_PICTURE;
        } else {
            return ITEM_COMMON;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_NO_PICTURE) {
            return new MediaNoPictureViewHolder(LayoutInflater.from(context).inflate(R.layout.item_no_picture, parent, false));
        } else {
            return new MediaViewHolder(LayoutInflater.from(context).inflate(R.layout.item_media, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // The type is derived again here, so an empty list always lands on the placeholder holder
        // and a non-empty one on MediaViewHolder.
        if (getItemViewType(position) == ITEM_NO_PICTURE) {
            ((MediaNoPictureViewHolder) holder).content.setText(AdminUser.getInstance().getTranslateValue("no_picture"));
        } else {
            if (needBlock) {
                // Only resource_type 1 counts as a picture, and every other value is handled as a
                // video.
                if (list.get(position).resource_type == 1) {//图片
                    // Blocked pictures are cropped, blurred twice and then rounded, and are cached
                    // on disk as both source and transformed result.
                    RequestBuilder<Drawable> transform = Glide.with(context).load(list.get(position).url).transform(new CenterCrop(),
                                    new BlurTransformation(context, 160),
                                    new BlurTransformation(context, 25),
                                    new RoundedCorners(14))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.media_placeholder);
                    transform.into(((MediaViewHolder) holder).preview);
                    ((MediaViewHolder) holder).videoPlay.setVisibility(View.GONE);
                } else {//视频
                    // frame(0) asks Glide for the video frame at time zero, which is blurred once.
                    // This request sets no placeholder or cache strategy.
                    RequestBuilder<Drawable> transform = Glide.with(context).load(list.get(position).url)
                            .frame(0)
                            .transform(new CenterCrop(),
                                    new BlurTransformation(context, 160)
                                    , new RoundedCorners(14));
                    transform.into(((MediaViewHolder) holder).preview);
                    ((MediaViewHolder) holder).videoPlay.setVisibility(View.VISIBLE);
                }

                ((MediaViewHolder) holder).preview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 如果用户没有权限，开通VIP权限弹窗
                        new OpenVipDialog(context).show();
                    }
                });

            } else {
                if (list.get(position).resource_type == 1) {//图片
                    // Unblocked thumbnails are only cropped and rounded.
                    RequestBuilder<Drawable> transform = Glide.with(context).load(list.get(position).url).transform(new CenterCrop(), new RoundedCorners(14))
                            .placeholder(R.drawable.media_placeholder);
                    transform.into(((MediaViewHolder) holder).preview);
                    ((MediaViewHolder) holder).videoPlay.setVisibility(View.GONE);
                } else {//视频
                    RequestBuilder<Drawable> transform = Glide.with(context).load(list.get(position).url)
                            .frame(0)
                            .transform(new CenterCrop(), new RoundedCorners(14));
                    transform.into(((MediaViewHolder) holder).preview);
                    ((MediaViewHolder) holder).videoPlay.setVisibility(View.VISIBLE);
                }

                ((MediaViewHolder) holder).preview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at tap time so the dialog opens on the item
                        // currently in this row.
                        new MediaCheckDialog(context, list, holder.getAbsoluteAdapterPosition(), anchorId).show();
                    }
                });
            }
        }

    }

    @Override
    public int getItemCount() {
        // Reports one row when there is no media, matching the placeholder view type.
        return (list == null || list.isEmpty()) ? 1 : list.size();
    }

    public static class MediaViewHolder extends RecyclerView.ViewHolder {

        public ImageView preview;
        public ImageView videoPlay;

        public MediaViewHolder(@NonNull View itemView) {
            super(itemView);
            this.preview = (ImageView) itemView.findViewById(R.id.iv_preview);
            this.videoPlay = (ImageView) itemView.findViewById(R.id.iv_video_play);
        }
    }

    public static class MediaNoPictureViewHolder extends RecyclerView.ViewHolder {

        public TextView content;

        public MediaNoPictureViewHolder(@NonNull View itemView) {
            super(itemView);
            this.content = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }
}
