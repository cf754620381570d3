/*
 * Lists VIP privileges with an icon chosen from each permission code and a title rendered as HTML.
 * The kvs entry at index level replaces its key in the title with a bold, coloured value. Unlike
 * VIPBenefitAdapter, there is no footer, and kvs is indexed by position rather than searched by
 * kv.level.
 */
package com.chat.cora.personal.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.R;
import com.chat.cora.login.bean.DataUser;

import java.util.List;

public class VIPBenefitNewAdapter extends RecyclerView.Adapter<VIPBenefitNewAdapter.PrivilegesViewHolder> {


    private final Context context;
    private final List<DataUser.Permissions> list;
    /**
     * Used directly as an index into each permission's kvs list, so it counts from zero within
     * that list.
     */
    private final int level;

    public VIPBenefitNewAdapter(Context context, List<DataUser.Permissions> list,int level) {
        this.context = context;
        this.list = list;
        this.level=level;
    }


    @NonNull
    @Override
    public PrivilegesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_benefits_new, parent, false);
        return new PrivilegesViewHolder(view);

    }


    @Override
    public void onBindViewHolder(@NonNull PrivilegesViewHolder holder, int position) {


        // Icons come from mipmap resources matched on the permission code; permission must not be
        // null, since equals is called on it.
        if(list.get(position).permission.equals("un_limit_message")){
            holder.icon.setImageResource(R.mipmap.icon_unlimited_message);
        } else if(list.get(position).permission.equals("check_in_bonus")){
            holder.icon.setImageResource(R.mipmap.icon_checkin_bonus);
        }else if(list.get(position).permission.equals("call_all_discount")){
            holder.icon.setImageResource(R.mipmap.icon_video_call);
        } else if(list.get(position).permission.equals("camera_switch")) {
            holder.icon.setImageResource(R.mipmap.icon_camera_switch);
        } else if(list.get(position).permission.equals("secret_images_video")){
            holder.icon.setImageResource(R.mipmap.icon_secret_contents);
        } else if(list.get(position).permission.equals("who_see_me_")){
            holder.icon.setImageResource(R.mipmap.icon_unlock_wsm);
        } else if(list.get(position).permission.equals("match_all_discount")){
            holder.icon.setImageResource(R.mipmap.icon_match_discount);
        } else if(list.get(position).permission.equals("nearby_anchors")){
            holder.icon.setImageResource(R.mipmap.icon_nearby);
        }else if(list.get(position).permission.equals("vip_days")){
            //vip 天数
            holder.icon.setImageResource(R.mipmap.icon_vip_duration);
        }

        String title = list.get(position).title;
        // The size check keeps the index in range. With level 2, at least three kvs entries are
        // needed; otherwise the title is shown without substitution.
        if(list.get(position).kvs.size()>level) {
            DataUser.Kvs kv = list.get(position).kvs.get(level);

            if (list.get(position).permission.equals("check_in_bonus")) {
                // For the check-in bonus the value is parsed and divided by 100, so "500" becomes
                // 5; other permissions insert the value text unchanged.
                title = title.replace(kv.key, "<font color='#F3C6AE'><b>" + Integer.parseInt(kv.value) / 100 + "</b></font>");
            } else {
                title = title.replace(kv.key, "<font color='#F3C6AE'><b>" + kv.value + "</b></font>");
            }
        }
        // FROM_HTML_MODE_COMPACT turns the inserted font and b tags into colour and bold styling.
        holder.title.setText(Html.fromHtml(title,Html.FROM_HTML_MODE_COMPACT));
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives no rows.
        if (list !=null && !list.isEmpty()){
            return list.size();
        }
        return 0;
    }


    public static class PrivilegesViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private ImageView icon;

        public PrivilegesViewHolder(@NonNull View itemView) {
            super(itemView);
            title=itemView.findViewById(R.id.tv_title);
            icon=itemView.findViewById(R.id.iv_icon);

        }
    }

}
