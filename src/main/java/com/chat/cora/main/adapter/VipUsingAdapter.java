/*
 * Lists the user's VIP records as cards, styling each one by vip_level and by state. Level 12 gets
 * sliver resources and the lv12 title, 13 gets gold, and any other level falls back to bronze and
 * lv11. Each card also shows the created-to-expire period formatted as yyyy-MM-dd in the device
 * locale, plus a state badge whose style depends on whether stat equals 1. Each holder finds its
 * views by id once, not through view binding.
 */
package com.chat.cora.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.R;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.personal.bean.VipRecordBean;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class VipUsingAdapter extends RecyclerView.Adapter<VipUsingAdapter.VipUsingViewHolder> {
    private Context context;
    private List<VipRecordBean> list;

    public VipUsingAdapter(Context context, List<VipRecordBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public VipUsingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VipUsingViewHolder(LayoutInflater.from(context).inflate(R.layout.item_vip_using, parent, false));
    }

    @Override
    public void onBindViewHolder(VipUsingViewHolder holder, int position) {
        // The list is held by reference, so later changes to it appear only after the adapter is
        // notified.
        VipRecordBean bean = list.get(position);
        // Levels other than 12 and 13, including 11 and unknown values, take the bronze branch
        // below.
        if (bean.vip_level == 12) {
            holder.main.setBackgroundResource(R.mipmap.sliver_vip_sign_dialog_bg);
            holder.background.setImageResource(R.mipmap.vip_card_sliver_bg);
            holder.title.setText(AdminUser.getInstance().getTranslateValue("cora_vip_lv12"));
            holder.ic_level.setImageResource(R.mipmap.icon_sliver_vip);
        } else if (bean.vip_level == 13) {
            holder.main.setBackgroundResource(R.mipmap.gold_vip_sign_dialog_bg);
            holder.background.setImageResource(R.mipmap.vip_card_bg);
            holder.title.setText(AdminUser.getInstance().getTranslateValue("cora_vip_lv13"));
            holder.ic_level.setImageResource(R.mipmap.icon_gold_vip);
        } else {
            holder.main.setBackgroundResource(R.mipmap.bronze_vip_sign_dialog_bg);
            holder.background.setImageResource(R.mipmap.vip_card_bronze_bg);
            holder.title.setText(AdminUser.getInstance().getTranslateValue("cora_vip_lv11"));
            holder.ic_level.setImageResource(R.mipmap.icon_bronze_vip);
        }
        // A new formatter is made on each bind with the default locale. The text reads start date,
        // the word to, then end date, and that word is not translated.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        holder.time.setText(sdf.format(bean.created_at) + " to " + sdf.format(bean.expire_at));
        // stat 1 marks the active record with a black title and the using badge; every other stat
        // value gets a grey title and the waiting badge. The badge text always comes from
        // stat_text.
        if (bean.stat == 1) {
            holder.title.setTextColor(Color.BLACK);
            holder.state.setBackgroundResource(R.drawable.shape_state_using);

        } else {
            holder.title.setTextColor(Color.parseColor("#979797"));
            holder.state.setBackgroundResource(R.drawable.shape_state_waiting);

        }
        holder.state.setText(bean.stat_text);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class VipUsingViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout main;
        public TextView title;
        public TextView time;
        public TextView state;
        public ImageView background;
        public ImageView ic_level;

        /**
         * Looks up each child by id once per holder so binds don't search the view tree; the
         * R.id.tv_state view is stored as state.
         */
        public VipUsingViewHolder(View view) {
            super(view);
            main = (ConstraintLayout) view.findViewById(R.id.main);
            title = (TextView) view.findViewById(R.id.title);
            time = (TextView) view.findViewById(R.id.time);
            state = (TextView) view.findViewById(R.id.tv_state);
            background = (ImageView) view.findViewById(R.id.background);
            ic_level = (ImageView) view.findViewById(R.id.ic_level);
        }
    }
}
