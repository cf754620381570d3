/*
 * Shows VIP purchase records as rows with a description, an order id, a validity range from
 * created_at to expire_at, and a state label and background chosen from stat. Tapping a row copies
 * its order id to the clipboard.
 */
package com.chat.cora.personal.adapter;

import android.content.Context;
import android.graphics.Color;
import android.icu.text.SimpleDateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.R;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.ClipboardUtil;
import com.chat.cora.personal.bean.VipRecordBean;

import java.util.List;
import java.util.Locale;

public class VIPActiveRecordAdapter extends RecyclerView.Adapter<VIPActiveRecordAdapter.VipActiveViewHolder> {


    private final Context context;
    private final List<VipRecordBean> list;


    public VIPActiveRecordAdapter(Context context, List<VipRecordBean> list) {
        this.context = context;
        this.list = list;
    }


    @NonNull
    @Override
    public VipActiveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vip_active_record, parent, false);
        return new VipActiveViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VipActiveViewHolder holder, int position) {
        // Every field of the row comes from this one record, and the click lambda below captures
        // it too, so a tap copies the id bound here.
        VipRecordBean vipRecordBean=list.get(position);

        holder.title.setText(vipRecordBean.desc);


        // The label is taken from AdminUser's translation table with a colon appended.
        holder.order.setText(AdminUser.getInstance().getTranslateValue("order_id")+":");
        holder.order_id.setText(vipRecordBean.order_id);


        // A new formatter is built on each bind using the device locale. The pattern gives
        // year/month/day, and the two ends of the range are joined with " - ".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        String durationStart = simpleDateFormat.format(vipRecordBean.created_at);
        String durationEnd = simpleDateFormat.format(vipRecordBean.expire_at);
        holder.time.setText(durationStart + " - "+durationEnd );

        // 1 means in use and 2 means waiting. Any other value, including 0 or an unknown code, is
        // shown as expired, so every row gets a background, a label and a colour.
        switch (vipRecordBean.stat){
            case 1:
                holder.bg.setBackgroundResource(R.drawable.active_use_bg);
                holder.state.setText(AdminUser.getInstance().getTranslateValue("in_use"));
                holder.state.setTextColor(Color.parseColor("#49FE4F"));
                break;
            case 2:
                holder.bg.setBackgroundResource(R.drawable.active_wait_bg);
                holder.state.setText(AdminUser.getInstance().getTranslateValue("waiting"));
                holder.state.setTextColor(Color.parseColor("#E84C29"));
                break;
            default:
                holder.bg.setBackgroundResource(R.drawable.active_expire_bg);
                holder.state.setText(AdminUser.getInstance().getTranslateValue("expired_caps"));
                holder.state.setTextColor(Color.parseColor("#979797"));
                break;
        }


        // The listener is replaced on every bind, so a recycled row never copies a previous
        // record's id.
        holder.itemView.setOnClickListener(v->{
            ClipboardUtil.copyToClipboard(context,vipRecordBean.order_id);
        });

    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows, so the adapter can be created before data arrives.
        if (list !=null && !list.isEmpty()){
            return list.size();
        }
        return 0;
    }


    /**
     * Holds the row views found once at creation; the fields are public but are only read by
     * onBindViewHolder here.
     */
    public static class VipActiveViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView order_id;
        public TextView order;
        public TextView state;
        public TextView time;
        public ConstraintLayout bg;

        public VipActiveViewHolder(@NonNull View itemView) {
            super(itemView);
            title=itemView.findViewById(R.id.tv_vip_desc);
            order=itemView.findViewById(R.id.tv_order);
            order_id=itemView.findViewById(R.id.tv_order_id);
            state=itemView.findViewById(R.id.tv_state);
            time=itemView.findViewById(R.id.tv_order_time);
            bg=itemView.findViewById(R.id.bg);

        }
    }



}
