/*
 * Lists coin spending records. Each CoinSpendHistory row shows its text, its actionAt timestamp
 * formatted as a local date and time, and its coin amount divided by 100. addData appends further
 * pages to the caller's list and reports only the inserted range.
 */
package com.chat.cora.personal.adapter;

import android.content.Context;
import android.icu.text.SimpleDateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.R;
import com.chat.cora.personal.bean.CoinSpendHistory;

import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CoinSpendRecordAdapter extends RecyclerView.Adapter<CoinSpendRecordAdapter.CoinSpendRecordViewHolder> {

    private final Context context;
    /**
     * Held by reference, so addData also grows the caller's list.
     */
    private final List<CoinSpendHistory> rechargeRecords;

    public CoinSpendRecordAdapter(Context context, List<CoinSpendHistory> rechargeRecords) {
        this.context = context;
        this.rechargeRecords = rechargeRecords;
    }

    @Override
    public CoinSpendRecordAdapter.CoinSpendRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CoinSpendRecordAdapter.CoinSpendRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_coin_spend_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CoinSpendRecordAdapter.CoinSpendRecordViewHolder holder, int position) {
        holder.spend.setText(rechargeRecords.get(position).text);

        // actionAt is a string of milliseconds since the epoch. For example, "0" is the start of
        // 1970 in UTC, shown in the device's time zone. A non-numeric value throws
        // NumberFormatException.
        Date date = new Date(Long.parseLong(rechargeRecords.get(position).actionAt));
        // A new android.icu formatter is built on every bind, using the device's default locale
        // and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String formattedTime = sdf.format(date);

        holder.time.setText(formattedTime);
        // Appending "" turns the number into a String. This makes setText use the CharSequence
        // overload rather than the int resource-id one.
        holder.coin.setText(rechargeRecords.get(position).coin / 100 + "");
    }


    @Override
    public int getItemCount() {
        if (rechargeRecords == null || rechargeRecords.isEmpty()) return 0;
        return rechargeRecords.size();
    }

    public void addData(List<CoinSpendHistory> list) {
        int before = rechargeRecords.size();
        if (list != null)
            rechargeRecords.addAll(list);
        // If 20 rows exist and 10 are added, items 20 to 29 are reported. A null page reports zero
        // items.
        notifyItemRangeInserted(before, rechargeRecords.size() - before);
    }


    public static class CoinSpendRecordViewHolder extends RecyclerView.ViewHolder {
        private TextView spend, time, coin;

        public CoinSpendRecordViewHolder(View itemView) {
            super(itemView);
            spend = itemView.findViewById(R.id.tv_spend);
            time = itemView.findViewById(R.id.tv_create_time);
            coin = itemView.findViewById(R.id.tv_coin_spend);
        }
    }

}
