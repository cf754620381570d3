/*
 * Lists past recharge orders with coins, paid price, order id, payment channel, order time and a
 * status label. A tap on a row copies its order id to the clipboard. The list given to the
 * constructor is kept and grown in place by addData for paging, which notifies only the newly
 * inserted range.
 */
package com.chat.cora.personal.adapter;

import android.annotation.SuppressLint;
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

public class RechargeRecordAdapter extends RecyclerView.Adapter<RechargeRecordAdapter.RechargeRecordViewHolder> {
    private final Context context;
    /**
     * This is the list the caller passed in, and addData appends to it, so the caller sees the
     * added records too.
     */
    private final ArrayList<RechargeRecord> rechargeRecords;

    /**
     * A null list shows no rows, but addData needs a non-null list because it calls size on it.
     */
    public RechargeRecordAdapter(Context context, ArrayList<RechargeRecord> rechargeRecords) {
        this.context = context;
        this.rechargeRecords = rechargeRecords;
    }

    @NonNull
    @Override
    public RechargeRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RechargeRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_charge_record, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RechargeRecordViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The gold value is divided with integer division, so 1050 shows as 10 coins.
        holder.coin.setText(""+rechargeRecords.get(position).gold / 100);
        holder.realPrice.setText("" + rechargeRecords.get(position).real_price);
        holder.orderID.setText(AdminUser.getInstance().getTranslateValue("order_id")+":"+rechargeRecords.get(position).orderId);
        holder.payment.setText(AdminUser.getInstance().getTranslateValue("payment_method_caps")+":"+rechargeRecords.get(position).pay_channel);
         // The createdAt value is read as milliseconds since the epoch, which is what
         // java.util.Date expects. A value in seconds would show a date close to 1970.
         Date date = new Date(rechargeRecords.get(position).createdAt);
        // The time is formatted in the device's default time zone with a 24-hour clock, so 2 PM
        // shows as 14:00:00.
        String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date);
        holder.orderTime.setText(AdminUser.getInstance().getTranslateValue("order_time")+":"+format);
        // Only stat 2 counts as success. Any other value shows the unfinished label in the other
        // color.
        if (rechargeRecords.get(position).stat == 2){
            holder.state.setText(AdminUser.getInstance().getTranslateValue("success"));
            holder.state.setTextColor(ContextCompat.getColor(context, R.color.color_49FE4F));
        }else {
            holder.state.setText(AdminUser.getInstance().getTranslateValue("unfinished"));
            holder.state.setTextColor(ContextCompat.getColor(context, R.color.color_FEC53A));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so the copied id belongs to the record the
                // row shows now.
                ClipboardUtil.copyToClipboard(context, rechargeRecords.get(holder.getAbsoluteAdapterPosition()).orderId);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (rechargeRecords == null || rechargeRecords.isEmpty()) {
            return 0;
        } else {
            return rechargeRecords.size();
        }
    }

    /**
     * With null input nothing is appended and the notified range has length 0. For example, 20
     * existing records plus 10 new ones notify positions 20 to 29.
     */
    public void addData(List<RechargeRecord> moreData) {
        //计算添加前 RecyclerView 中已有数据的总行数。
        int effectiveItemCount = rechargeRecords.size();
        if (moreData != null) {
            // 将新的数据添加到现有的数据列表中。
            rechargeRecords.addAll(moreData);
        }
        // 添加数据后，通知适配器新插入的条目。
        // effectiveItemCount 是起始位置，第二个参数是新增条目数。
        notifyItemRangeInserted(effectiveItemCount, rechargeRecords.size() - effectiveItemCount);
    }

    /**
     * Holds the six text views of one order row, which are filled on each bind.
     */
    public static class RechargeRecordViewHolder extends RecyclerView.ViewHolder {
        private TextView orderID;
        private TextView payment;
        private TextView orderTime;
        private TextView coin;
        private TextView realPrice;
        private TextView state;


        public RechargeRecordViewHolder(@NonNull View view) {
            super(view);
            orderID = view.findViewById(R.id.tv_order_id);
            payment = view.findViewById(R.id.tv_payment);
            orderTime = view.findViewById(R.id.tv_order_time);
            coin = view.findViewById(R.id.tv_coin);
            realPrice = view.findViewById(R.id.tv_price);
            state = view.findViewById(R.id.tv_state);
        }
    }

}
