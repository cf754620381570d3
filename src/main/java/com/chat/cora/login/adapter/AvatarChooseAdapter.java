/*
 * Shows the avatar choices as circular thumbnails and keeps one of them selected, writing the
 * selected entry into the BodyUpdateInfo passed to the constructor. That body object is shared
 * with the caller, not copied: the constructor, each row click and a non-empty refresh all
 * overwrite body.avatar. usePhoto() dims every row so none looks selected, and the next row click
 * clears that flag. Images load through Glide; relative paths get cdn in front, and every URL gets
 * the thumbnail parameter from AdminUser at the end.
 */
package com.chat.cora.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chat.cora.R;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.login.bean.BodyUpdateInfo;

import java.util.List;

public class AvatarChooseAdapter extends RecyclerView.Adapter<AvatarChooseAdapter.AvatarChooseHolder> {
    /**
     * Entries are either full URLs containing "http" or paths that still need cdn in front;
     * onBindViewHolder tells them apart.
     */
    private List<String> avatarList;
    private final String cdn;
    private final Context context;
    /**
     * Index of the highlighted row; starts at 0, matching the constructor's default pick of the
     * first entry.
     */
    private int choosePosition;
    private BodyUpdateInfo body;
    /**
     * While true, onBindViewHolder ignores choosePosition and draws every row at half opacity.
     */
    private boolean usePhoto = false;

    public AvatarChooseAdapter(Context context, List<String> avatarList, String cdn, BodyUpdateInfo body) {
        this.context = context;
        this.avatarList = avatarList;
        this.cdn = cdn;
        this.body = body;
        // Preselects the first avatar, so the list must hold at least one entry here or get(0)
        // throws.
        body.avatar = avatarList.get(0);
    }

    @NonNull
    @Override
    public AvatarChooseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AvatarChooseHolder avatarChooseHolder = new AvatarChooseHolder(LayoutInflater.from(context).inflate(R.layout.item_avatar, parent, false));
        return avatarChooseHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull AvatarChooseHolder holder, int position) {
        if (!usePhoto) {
            holder.avatar.setAlpha(choosePosition == position ? 1f : 0.5f);
        } else {
            holder.avatar.setAlpha(0.5f);
        }
        // Any entry without "http" counts as relative: "m1.png" loads as cdn + "m1.png" + thumb
        // param, while a full URL loads as given plus the thumb param. CircleCrop clips both kinds
        // to a circle.
        if(!avatarList.get(position).contains("http")) {
            Glide.with(context).load(cdn + avatarList.get(position) + AdminUser.getInstance().getThumb_param()).transform(new CircleCrop()).into(holder.avatar);
        }else{
            Glide.with(context).load(avatarList.get(position) + AdminUser.getInstance().getThumb_param()).transform(new CircleCrop()).into(holder.avatar);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click always ends photo mode and selects this row.
                usePhoto = false;
                int oldPosition = choosePosition;
                choosePosition = position;
                // Only the old and new selected rows are rebound, so their alpha swaps without
                // redrawing the whole list; clicking the current row rebinds nothing.
                if (oldPosition != choosePosition) {
                    notifyItemChanged(oldPosition);
                    notifyItemChanged(choosePosition);
                }
                // Written on every click, even when the row was already selected.
                body.avatar = avatarList.get(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (avatarList == null || avatarList.isEmpty()) {
            return 0;
        }
        return avatarList.size();
    }

    /**
     * A non-empty list resets the selection to its first entry. An empty list is stored and
     * clears the rows, but choosePosition and body.avatar stay as they were.
     */
    public void refresh(List<String> data) {
        avatarList = data;
        if(!avatarList.isEmpty()) {
            choosePosition = 0;
            body.avatar = avatarList.get(0);
        }
        notifyDataSetChanged();
    }

    public static class AvatarChooseHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;

        public AvatarChooseHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_avatar);
        }
    }

    /**
     * Redraws every row dimmed but leaves choosePosition and body.avatar unchanged, so only a
     * later click or refresh restores a highlight.
     */
    public void usePhoto() {
        usePhoto = true;
        notifyDataSetChanged();
    }
}
