/*
 * Lists recharge records with order id, payment channel, formatted time, description, paid amount
 * and a two-way status. Tapping a row copies that record's order id to the clipboard. The list is
 * held by reference and grown in place by addData, which notifies only the appended range so
 * earlier rows are not rebound.
 */
package com.chat.cora.personal.adapter;

import android.content.Context;
import android.icu.text.SimpleDateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.R;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.ClipboardUtil;
import com.chat.cora.personal.bean.RechargeRecord;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * des : Purchase record
 */
public class VipPurchaseRecordAdapter  extends RecyclerView.Adapter<VipPurchaseRecordAdapter.VipPurchaseRecordViewHolder> {

    private Context context;
    /**
     * This is the caller's list object itself; addData appends to it, so the caller sees the same
     * additions.
     */
    private final ArrayList<RechargeRecord> rechargeRecords;

    public VipPurchaseRecordAdapter(Context context, ArrayList<RechargeRecord> rechargeRecords) {
        this.context = context;
        this.rechargeRecords = rechargeRecords;
    }

    @NonNull
    @Override
    public VipPurchaseRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VipPurchaseRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_vip_purchase_record,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull VipPurchaseRecordViewHolder holder, int position) {
        holder.orderID.setText(AdminUser.getInstance().getTranslateValue("order_id")+":"+rechargeRecords.get(position).orderId);
        holder.payment.setText(AdminUser.getInstance().getTranslateValue("payment_method_caps")+":"+rechargeRecords.get(position).pay_channel);

        // The Date constructor reads createdAt as milliseconds since the epoch.
        Date date = new Date(rechargeRecords.get(position).createdAt);
        // A new ICU formatter is made on every bind, using the device locale and default time
        // zone. It gives year-month-day followed by a 24-hour time with seconds.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String formattedDate = dateFormat.format(date);
        holder.orderTime.setText(AdminUser.getInstance().getTranslateValue("order_time")+":"+formattedDate);

        holder.vipDesc.setText(rechargeRecords.get(position).desc);
        holder.tv_count_total.setText(rechargeRecords.get(position).real_price);

        // Only stat 2 counts as success. Any other value, including 0 or an unknown code, shows as
        // unfinished in the second colour.
        if (rechargeRecords.get(position).stat == 2) {
            holder.stat.setText(AdminUser.getInstance().getTranslateValue("success"));
            holder.stat.setTextColor(ContextCompat.getColor(context, R.color.color_49FE4F));
        } else {
            holder.stat.setText(AdminUser.getInstance().getTranslateValue("unfinished"));
            holder.stat.setTextColor(ContextCompat.getColor(context, R.color.color_e84c29));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the record at the holder's position at tap time, so the copied id follows
                // the row even after inserts shift positions.
                ClipboardUtil.copyToClipboard(context,rechargeRecords.get(holder.getAbsoluteAdapterPosition()).orderId);
            }
        });
    }

    @Override
    public int getItemCount() {
        return  (rechargeRecords == null || rechargeRecords.isEmpty())?0:rechargeRecords.size();
    }

    /**
     * Appends a page of records and notifies from the old size for the added count. For example,
     * 20 existing records plus 10 new ones give start 20 and count 10. Null data gives a count of
     * 0.
     */
    public void addData(List<RechargeRecord> data) {
        int end = rechargeRecords.size();
        if (data != null) {
            rechargeRecords.addAll(data);
        }
        notifyItemRangeInserted(end, rechargeRecords.size() - end);
    }


    public static class VipPurchaseRecordViewHolder extends RecyclerView.ViewHolder{

        private TextView vipDesc,orderID,payment,orderTime,stat,tv_count_total;

        public VipPurchaseRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            vipDesc = itemView.findViewById(R.id.tv_vip_desc);
            stat = itemView.findViewById(R.id.tv_state);
            orderID = itemView.findViewById(R.id.tv_order_id);
            payment = itemView.findViewById(R.id.tv_payment);
            orderTime = itemView.findViewById(R.id.tv_order_time);
            tv_count_total = itemView.findViewById(R.id.tv_count_total);
        }
    }
}
