/*
 * Shows VIP sign-in days as rows in a RecyclerView. The constructor takes the rows from
 * DataVipSignList and sets isVip once. onBindViewHolder then styles each row from its stat and
 * date_format. While binding, it stores in currentVipSign the stat 1 row whose date_format equals
 * current_date_format, and callers read it through getCurrentVipSign. A tap on any row calls the
 * same listener and passes no position, so the listener has to ask getCurrentVipSign which day
 * applies.
 */
package com.chat.cora.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.R;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.personal.bean.DataVipSignList;
import com.chat.cora.personal.bean.VipSign;

import java.util.List;

/**
 * @页面功能:签到列表适配器
 */
public class VipSignAdapter extends RecyclerView.Adapter<VipSignAdapter.VipSignViewHolder> {

    private final Context context;
    private final List<VipSign> list;
    /**
     * Compared with each row's date_format to find the current row. The field is final, so new
     * list data needs a new adapter.
     */
    private final int currentDateFormat;
    /**
     * True only when the server list was non-empty. It decides locked or unlocked styling for
     * every row.
     */
    private boolean isVip = false;

    /**
     * Null until the matching row is bound, and only rows that are actually bound count. It is
     * never reset, so it keeps the last match.
     */
    private VipSign currentVipSign;

    public VipSign getCurrentVipSign() {
        return currentVipSign;
    }

    public interface onVipSignItemClickListener {
        void onItemClick();
    }

    private onVipSignItemClickListener onVipSignItemClickListener;

    public VipSignAdapter(Context context, DataVipSignList dataVipSign, onVipSignItemClickListener onVipSignItemClickListener) {
        this.context = context;
        // Falls back to default_list when list is empty. dataVipSign.list must be non-null here
        // and on the next line, or isEmpty throws.
        list = dataVipSign.list.isEmpty() ? dataVipSign.default_list : dataVipSign.list;
        isVip = !dataVipSign.list.isEmpty();
        currentDateFormat = dataVipSign.current_date_format;
        this.onVipSignItemClickListener = onVipSignItemClickListener;
    }

    @NonNull
    @Override
    public VipSignViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VipSignViewHolder(LayoutInflater.from(context).inflate(R.layout.item_vip_sign, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VipSignViewHolder holder, int position) {
        // Integer division drops the remainder: coin 250 shows as 2, and coin 99 shows as 0.
        holder.coinCount.setText(list.get(position).coin / 100 + "");
        if (isVip) {
            holder.lock.setVisibility(View.GONE);
            holder.day.setText("day" + list.get(position).day_num);
            holder.day.setTextColor(ContextCompat.getColor(context, R.color.white));
            // Stats 1, 2 and 3 each set both text colors and the background, because holders are
            // recycled. Any other stat value leaves the coin color and background as the holder
            // last had them.
            if (list.get(position).stat == 1) {
                if (currentDateFormat == list.get(position).date_format) {
                    holder.coinCount.setTextColor(ContextCompat.getColor(context, R.color.white));
                    holder.day.setTextColor(ContextCompat.getColor(context, R.color.white));
                    holder.background.setBackgroundResource(R.drawable.vector_vip_uncheck_current);
                    // currentVipSign is set only here, as a side effect of binding.
                    currentVipSign = list.get(position);
                } else {
                    holder.coinCount.setTextColor(ContextCompat.getColor(context, R.color.color_FF9E3C));
                    holder.day.setTextColor(ContextCompat.getColor(context, R.color.color_FF9E3C));
                    holder.background.setBackgroundResource(R.drawable.vector_vip_uncheck);
                }
            } else if (list.get(position).stat == 3) {
                holder.coinCount.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.day.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.background.setBackgroundResource(R.drawable.vector_vip_next);
            } else if (list.get(position).stat == 2) {
                holder.coinCount.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.day.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.background.setBackgroundResource(R.drawable.vector_vip_next);
            }
        } else {
            holder.lock.setVisibility(View.VISIBLE);
            // Locked rows show translated text in place of a day number.
            holder.day.setText(AdminUser.getInstance().getTranslateValue("lock_caps"));
            holder.day.setTextColor(ContextCompat.getColor(context, R.color.black));
            holder.coinCount.setTextColor(ContextCompat.getColor(context, R.color.color_FF9E3C));
            holder.background.setBackgroundResource(R.drawable.vector_vip_uncheck);
        }
        // A new listener is attached on every bind, and it ignores the position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onVipSignItemClickListener != null) {
                    onVipSignItemClickListener.onItemClick();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        if (list == null || list.isEmpty()) {
            return 0;
        }
        return list.size();
    }


    /**
     * Looks up each item's views once per holder, so binding does not repeat the findViewById
     * calls.
     */
    public static class VipSignViewHolder extends RecyclerView.ViewHolder {
        private TextView day;
        private TextView coinCount;
        private ConstraintLayout background;
        private ImageView coin;
        private ImageView lock;

        public VipSignViewHolder(@NonNull View itemView) {
            super(itemView);
            day = itemView.findViewById(R.id.tv_day);
            coinCount = itemView.findViewById(R.id.tv_count);
            coin = itemView.findViewById(R.id.iv_coin);
            lock = itemView.findViewById(R.id.iv_lock);
            background = itemView.findViewById(R.id.vip_check_background);
        }
    }
}
