/*
 * Adapter that shows call history rows in a RecyclerView. Each row shows the host's avatar and
 * nickname, the connect time, and either the call duration or a not-connected mark, plus a rating
 * button until the call is scored. Rows are read straight from the callRecords list; setData swaps
 * that list, and addData appends to it with a range notification. Tapping the avatar opens
 * HostDetailActivity, and the rating button opens RatingAnchorDialog with the shared callBack.
 */
package com.chat.cora.message.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.icu.text.SimpleDateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chat.cora.R;
import com.chat.cora.base.model.CallBack;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.main.activity.HostDetailActivity;
import com.chat.cora.match.dialog.RatingAnchorDialog;
import com.chat.cora.message.bean.CallRecord;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class CallRecordListAdapter extends RecyclerView.Adapter<CallRecordListAdapter.CallRecordListViewHolder> {

    private Context context;
    private ArrayList<CallRecord> callRecords;
    /**
     * Not used by the adapter itself; it is only passed on to each RatingAnchorDialog.
     */
    private CallBack callBack;

    public CallRecordListAdapter(Context context, ArrayList<CallRecord> callRecords, CallBack callBack) {
        this.context = context;
        this.callRecords = callRecords;
        this.callBack = callBack;
    }


    @Override
    public CallRecordListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CallRecordListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_call, parent, false));
    }

    @Override
    public void onBindViewHolder(CallRecordListViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // The thumbnail parameter is appended to the avatar URL, and the image is cropped to a
        // circle.
        Glide.with(context)
                .load(callRecords.get(position).anchor_avatar + AdminUser.getInstance().getThumb_param())
                .transform(new CircleCrop())
                .into(holder.avatar);
        holder.nickName.setText(callRecords.get(position).anchorNickName);

        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击事件
                HostDetailActivity.start(context, String.valueOf(callRecords.get(position).anchor_id));
            }
        });

        // 时间戳，单位为毫秒
        long timestamp = Long.parseLong(callRecords.get(position).connectAt);
        // 将时间戳转换为Date对象
        Date date = new Date(timestamp);
        // 定义日期时间格式
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm", Locale.getDefault());
        // 使用定义的格式将Date对象转换为字符串
        String formattedDate = sdf.format(date);
        // connectAt holds epoch milliseconds as a string. It is shown in the device's time zone as
        // month/day and 24-hour time, for example "03/07 14:05".
        holder.date.setText(formattedDate);

        // Only call_stat 1 counts as not connected; any other value shows the duration.
        if (callRecords.get(position).call_stat == 1) {
            // 未接通
            holder.notConnect.setVisibility(View.VISIBLE);
            holder.callDurationSecond.setVisibility(View.GONE);
        } else {
            // 已接通
            holder.notConnect.setVisibility(View.GONE);
            holder.callDurationSecond.setVisibility(View.VISIBLE);
            // Whole seconds are split by integer division into minutes and seconds for the
            // translated "connected_time" format. For example, 125 seconds gives 2 and 5.
            holder.callDurationSecond.setText(String.format(Locale.getDefault(), AdminUser.getInstance().getTranslateValue("connected_time"),
                    callRecords.get(position).callDurationSecond / 60,
                    callRecords.get(position).callDurationSecond % 60));
        }

        // Once is_score is true the rating button is hidden. Otherwise a tap passes callId as an
        // int, and flags the dialog when call_source is 2.
        if (callRecords.get(position).is_score) {
            holder.message.setVisibility(View.GONE);
        } else {
            holder.message.setVisibility(View.VISIBLE);
            holder.message.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RatingAnchorDialog ratingAnchorDialog = new RatingAnchorDialog(context, callRecords.get(position).anchor_avatar, callRecords.get(position).anchorNickName, Integer.parseInt(callRecords.get(position).callId), false, callRecords.get(position).call_source == 2, callBack);
                    ratingAnchorDialog.show();
                }
            });
        }

    }

    /**
     * A null list and an empty list both report zero rows.
     */
    @Override
    public int getItemCount() {
        if (callRecords == null) {
            return 0;
        }

        if (callRecords.isEmpty()) {
            return 0;
        }

        return callRecords.size();
    }

    /**
     * Keeps the passed list itself, not a copy, and redraws every row.
     */
    public void setData(ArrayList<CallRecord> callRecords) {
        this.callRecords = callRecords;
        notifyDataSetChanged();
    }

    /**
     * Creates the list if it is missing, appends, and announces only the new range. With 20 rows
     * and 10 added, it calls notifyItemRangeInserted(20, 10); a null argument announces a count of
     * 0.
     */
    public void addData(ArrayList<CallRecord> callRecords) {
        if (this.callRecords == null) {
            this.callRecords = new ArrayList<>();
        }
        int startPosition = this.callRecords.size();
        if (callRecords != null) {
            this.callRecords.addAll(callRecords);
        }
        notifyItemRangeInserted(startPosition, this.callRecords.size() - startPosition);
    }

    /**
     * Looks up the item_call views once per inflated row so binding can reuse them.
     */
    public static class CallRecordListViewHolder extends RecyclerView.ViewHolder {

        public TextView nickName;
        public ImageView avatar;
        public ImageView message;
        public ImageView notConnect;
        public TextView date;
        public TextView callDurationSecond;

        public CallRecordListViewHolder(View v) {
            super(v);
            nickName = v.findViewById(R.id.tv_nickname);
            avatar = v.findViewById(R.id.iv_avatar);
            message = v.findViewById(R.id.iv_send_message);
            notConnect = v.findViewById(R.id.iv_not_connect);
            date = v.findViewById(R.id.tv_date);
            callDurationSecond = v.findViewById(R.id.tv_connect_second);
        }
    }
}
