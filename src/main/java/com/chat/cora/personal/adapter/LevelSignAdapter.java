/*
 * Draws a weekly sign-in bonus strip. Each WeeklyBonus cell shows its coin amount divided by 100
 * and a day label. When unLock is false every cell is drawn locked. Otherwise each cell is styled
 * as past, upcoming or current by comparing its position with currentDateFormat, and sign shifts
 * the current cell back by one. Binding the current cell also stores its amount in coin, so
 * getCoin returns a value only after that cell has been bound. Taps either call claimListener or
 * open the quick recharge dialog.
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
import com.chat.cora.personal.bean.WeeklyBonus;
import com.chat.cora.personal.dialog.RechargeDialogUtils;

import java.util.List;

public class LevelSignAdapter extends RecyclerView.Adapter<LevelSignAdapter.VipSignViewHolder> {

    private final Context context;
    private List<WeeklyBonus> list;
    private claimListener listener;

    /**
     * With unLock false every cell shows the lock icon and a translated label, whatever sign and
     * currentDateFormat hold.
     */
    private boolean unLock;
    private boolean sign;

    private final int currentDateFormat;
    /**
     * Written only as a side effect of binding the current cell, and stays 0 until then.
     */
    private int coin = 0;

    public LevelSignAdapter(Context context, List<WeeklyBonus> list, boolean unLock, boolean sign, int currentDateFormat, claimListener listener) {
        this.context = context;
        this.list = list;
        this.unLock = unLock;
        this.sign = sign;
        this.currentDateFormat = currentDateFormat;
        this.listener = listener;
    }

    public int getCoin() {
        return coin;
    }

    /**
     * Replaces the list and the lock state and redraws every cell. sign and currentDateFormat keep
     * their constructor values.
     */
    public void setList(List<WeeklyBonus> list, boolean unLock) {
        this.list = list;
        this.unLock = unLock;
        notifyDataSetChanged();
    }

    @Override
    public VipSignViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LevelSignAdapter.VipSignViewHolder(LayoutInflater.from(context).inflate(R.layout.item_vip_sign, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LevelSignAdapter.VipSignViewHolder holder, int position) {

        holder.coinCount.setText(list.get(position).coin / 100 + "");
        if (unLock) {
            holder.lock.setVisibility(View.GONE);
            holder.day.setText("day" + list.get(position).day);
            holder.day.setTextColor(ContextCompat.getColor(context, R.color.white));

            if (sign) {
                // With sign true and currentDateFormat 3, cells 0 and 1 are styled as past, cell 2
                // is the current cell, and cells 3 onward are upcoming. The current cell uses the
                // same background as past cells.
                if (currentDateFormat > position + 1) {
                    // 已领取
                    holder.coinCount.setTextColor(ContextCompat.getColor(context, R.color.white));
                    holder.day.setTextColor(ContextCompat.getColor(context, R.color.white));
                    holder.background.setBackgroundResource(R.drawable.vector_vip_next);
                } else if (currentDateFormat < position + 1) {
                    // 未到领取日期
                    holder.coinCount.setTextColor(ContextCompat.getColor(context, R.color.color_FF9E3C));
                    holder.day.setTextColor(ContextCompat.getColor(context, R.color.color_FF9E3C));
                    holder.background.setBackgroundResource(R.drawable.vector_vip_uncheck);
                } else {
                    // 待领取
                    holder.coinCount.setTextColor(ContextCompat.getColor(context, R.color.white));
                    holder.day.setTextColor(ContextCompat.getColor(context, R.color.white));
                    holder.background.setBackgroundResource(R.drawable.vector_vip_next);
                    // For example, a coin value of 500 stores 5 here.
                    coin = list.get(position).coin / 100;
                }
            } else {
                // With sign false and currentDateFormat 3, cells 0 to 2 are past, cell 3 is
                // current with its own highlighted background, and cells 4 onward are upcoming.
                if (currentDateFormat > position) {
                    // 已领取
                    holder.coinCount.setTextColor(ContextCompat.getColor(context, R.color.white));
                    holder.day.setTextColor(ContextCompat.getColor(context, R.color.white));
                    holder.background.setBackgroundResource(R.drawable.vector_vip_next);
                } else if (position > currentDateFormat) {
                    // 未到领取日期
                    holder.coinCount.setTextColor(ContextCompat.getColor(context, R.color.color_FF9E3C));
                    holder.day.setTextColor(ContextCompat.getColor(context, R.color.color_FF9E3C));
                    holder.background.setBackgroundResource(R.drawable.vector_vip_uncheck);
                } else {
                    // 待领取
                    holder.coinCount.setTextColor(ContextCompat.getColor(context, R.color.white));
                    holder.day.setTextColor(ContextCompat.getColor(context, R.color.white));
                    holder.background.setBackgroundResource(R.drawable.vector_vip_uncheck_current);
                    coin = list.get(position).coin / 100;
                }
            }
        } else {
            holder.lock.setVisibility(View.VISIBLE);
            // The locked label comes from the translation lookup under "lock_caps".
            holder.day.setText(AdminUser.getInstance().getTranslateValue("lock_caps"));
            holder.day.setTextColor(ContextCompat.getColor(context, R.color.black));
            holder.coinCount.setTextColor(ContextCompat.getColor(context, R.color.color_FF9E3C));
            holder.background.setBackgroundResource(R.drawable.vector_vip_uncheck);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (unLock) {
                    // A claim is offered only when sign is false and the tapped cell is the
                    // current one at position currentDateFormat. The listener receives the amount
                    // divided by 100.
                    if (!sign && currentDateFormat == position) {
                        if (listener != null) listener.claim(list.get(position).coin / 100);
                    } else {
                        // Taps on the cell at currentDateFormat - 1 do nothing. Any other unlocked
                        // tap opens the quick recharge dialog with "sign_level".
                        if (position == currentDateFormat - 1) return;
                        RechargeDialogUtils.getInstance().showQuickRechargeDialog(context, "sign_level", 0);
                    }
                } else {
                    // Every tap on a locked strip opens the recharge dialog.
                    RechargeDialogUtils.getInstance().showQuickRechargeDialog(context, "sign_level", 0);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list shows no cells.
        if (list == null || list.isEmpty()) return 0;
        return list.size();
    }

    public interface claimListener {
        void claim(int coin);
    }

    public static class VipSignViewHolder extends RecyclerView.ViewHolder {
        private TextView day, coinCount;
        private ImageView coin, lock;
        private ConstraintLayout background;

        public VipSignViewHolder(View itemView) {
            super(itemView);
            day = itemView.findViewById(R.id.tv_day);
            coinCount = itemView.findViewById(R.id.tv_count);
            coin = itemView.findViewById(R.id.iv_coin);
            lock = itemView.findViewById(R.id.iv_lock);
            background = itemView.findViewById(R.id.vip_check_background);
        }
    }
}
