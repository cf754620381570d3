/*
 * Shows draw records in a RecyclerView, one row each with its title, a formatted time and its draw
 * count, with the reward icon hidden. addRecord either replaces the whole list with a copy and
 * redraws every row, or appends and announces only the new range. The constructor keeps the given
 * list itself, so appends made before the first replace also grow the list the caller passed in.
 */
package com.chat.cora.turnable.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.databinding.ItemTurnableRecordBinding;
import com.chat.cora.personal.bean.DataTurnableRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TurnableRecordAdapter extends RecyclerView.Adapter<TurnableRecordAdapter.TurnableRecordViewHolder> {

    private Context context;
    private List<DataTurnableRecord.RecordList> recordList;

    public TurnableRecordAdapter(Context context, List<DataTurnableRecord.RecordList> recordList) {
        this.context = context;
        this.recordList = recordList;
    }

    /**
     * isUp false swaps in a fresh copy, so later appends leave the passed list untouched, and
     * redraws all rows. isUp true appends: with 20 rows held and 10 passed in, start is 20 and
     * count is 10, so only positions 20 to 29 are reported as inserted.
     */
    public void addRecord(List<DataTurnableRecord.RecordList> recordList, boolean isUp) {
        if (!isUp) {
            this.recordList = new ArrayList<>(recordList);
            notifyDataSetChanged();
        } else {
            // start is read before addAll; read afterwards it would already count the new rows and
            // point past them.
            int start = this.recordList.size();
            int count = recordList.size();
            this.recordList.addAll(new ArrayList<>(recordList));

            notifyItemRangeInserted(start, count);
        }
    }

    @NonNull
    @Override
    public TurnableRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TurnableRecordViewHolder(ItemTurnableRecordBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TurnableRecordViewHolder holder, int position) {

        DataTurnableRecord.RecordList record = recordList.get(position);
        // A new formatter is built on every bind, using the device's default locale for the date
        // text.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());

        holder.binding.title.setText(record.title);
        holder.binding.time.setText(sdf.format(record.get_time));
        holder.binding.count.setText(String.format("%s", record.draws_number));
        // Record rows carry no reward, so the icon is hidden on every bind.
        holder.binding.reward.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return recordList.size();
    }

    public static class TurnableRecordViewHolder extends RecyclerView.ViewHolder {

        private ItemTurnableRecordBinding binding;

        public TurnableRecordViewHolder(@NonNull ItemTurnableRecordBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
