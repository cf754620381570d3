/*
 * Binds a list of daily check-in entries to RecyclerView rows. Each row shows a coin amount, a
 * month/day label and a state badge. The badge's look depends on the entry's stat code, on whether
 * the user has a VIP check-in list, and on the user's VIP level read from AdminUser. During
 * binding, the stat-1 row whose date equals current_date_format is stored in currentP and
 * currentVipSign, so getCurrentVipSign and setStat act on it only after that row has been bound.
 * Every row click goes to the one listener given at construction.
 */
package com.chat.cora.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.R;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.personal.bean.DataVipSignList;
import com.chat.cora.personal.bean.VipSign;

import java.util.List;

public class PersonalCenterCheckInAdapter extends RecyclerView.Adapter<PersonalCenterCheckInAdapter.MViewHolder> {
    private final Context context;
    /**
     * True only when the server list is non-empty; when false, rows come from default_list and are
     * all drawn dimmed with a fixed symbol.
     */
    private boolean isVip = false;
    private final List<VipSign> list;
    private final int currentDateFormat;
    private View.OnClickListener onClickListener;
    private VipSign currentVipSign;
    /**
     * Position of the current stat-1 row from the last bind; it stays 0 until such a row is bound,
     * so calling setStat earlier edits the first entry.
     */
    private int currentP;

    public PersonalCenterCheckInAdapter(Context context, DataVipSignList list, View.OnClickListener onClickListener) {
        this.context = context;
        // An empty list falls back to default_list; list.list must be non-null, or isEmpty throws
        // NullPointerException.
        this.list = list.list.isEmpty() ? list.default_list : list.list;
        this.isVip = !list.list.isEmpty();
        this.currentDateFormat = list.current_date_format;
        this.onClickListener = onClickListener;
    }

    public VipSign getCurrentVipSign() {
        return currentVipSign;
    }

    /**
     * Clears the stored entry, so getCurrentVipSign returns null until the matching row is bound
     * again.
     */
    public void setCurrentVipSign() {
        this.currentVipSign = null;
    }

    /**
     * Writes the new code into the entry at currentP and redraws only that row, so its badge
     * follows the new stat on rebind.
     */
    public void setStat(int stat) {
        this.list.get(currentP).stat = stat;
        notifyItemChanged(currentP);
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MViewHolder(LayoutInflater.from(context).inflate(R.layout.item_personal_center_check_in, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
        // The coin value is divided by 100 with integer division, e.g. 250 shows as 2 and 99 shows
        // as 0.
        holder.coinCount.setText(list.get(position).coin/100 + "");
        holder.coinCount.setTextColor(ContextCompat.getColor(context, R.color.white));
        holder.day.setTextColor(ContextCompat.getColor(context, R.color.white));
        int[] bg_color, bg;
        // Picks backgrounds per VIP level: index 0 for stat 2, stat 3 and non-VIP rows, index 1
        // for the current stat-1 row, index 2 for other stat-1 rows; any level other than 2 or 3
        // uses the level-1 set.
        switch (AdminUser.getInstance().getDataUser().user.user_vip.level) {
            case 2:
                bg_color = new int[]{R.mipmap.ex_coin_bg_lv_2, R.mipmap.coin_bg_lv_2, R.mipmap.af_coin_bg_lv_2};
                bg = new int[]{R.drawable.ex_get_coin_bg_lv_2, R.drawable.get_coin_bg_lv_2, R.drawable.af_get_coin_bg_lv_2};
                break;
            case 3:
                bg_color = new int[]{R.mipmap.ex_coin_bg_lv_3, R.mipmap.coin_bg_lv_3, R.mipmap.af_coin_bg_lv_3};
                bg = new int[]{R.drawable.ex_get_coin_bg_lv_3, R.drawable.get_coin_bg_lv_3, R.drawable.af_get_coin_bg_lv_3};
                break;
            default:
                bg_color = new int[]{R.mipmap.ex_coin_bg_lv_1, R.mipmap.coin_bg_lv_1, R.mipmap.af_coin_bg_lv_1};
                bg = new int[]{R.drawable.ex_get_coin_bg_lv_1, R.drawable.get_coin_bg_lv_1, R.drawable.af_get_coin_bg_lv_1};

        }
        // date_format is read as a digit string: characters 4–5 give the month and 6–7 the day, so
        // a value with fewer than eight digits throws StringIndexOutOfBoundsException.
        String str = String.valueOf(list.get(position).date_format);
        String month = str.substring(4, 6);
        String day = str.substring(6, 8);
        holder.day.setText(month + "/" + day);
        if (isVip) {
            if (list.get(position).stat == 1) {
                holder.coin.setImageResource(R.mipmap.coin_light);
                // Only the stat-1 row matching current_date_format becomes the entry used by
                // setStat and getCurrentVipSign; if several match, the last one bound wins.
                if (currentDateFormat == list.get(position).date_format) {
                    //是今天
                    holder.coinCount.setAlpha(1F);
                    holder.day.setAlpha(1F);
                    holder.state.setBackgroundResource(bg[1]);
                    holder.background.setBackgroundResource(bg_color[1]);
                    holder.state.setTextColor(Color.WHITE);
                    currentP = position;
                    currentVipSign = list.get(position);
                } else {
                    holder.coinCount.setAlpha(1F);
                    holder.day.setAlpha(1F);
                    holder.state.setBackgroundResource(bg[2]);
                    holder.background.setBackgroundResource(bg_color[2]);
                    // An alpha of 80 hex makes the label half-transparent white for stat-1 rows of
                    // other dates.
                    holder.state.setTextColor(Color.parseColor("#80ffffff"));
                }
                holder.state.setText("Get");
            } else {
                // Stat 3 and stat 2 draw the same dimmed row and differ only in the badge text.
                if (list.get(position).stat == 3) {
                    holder.coin.setImageResource(R.mipmap.coin_dark);
                    holder.coinCount.setAlpha(0.5F);
                    holder.day.setAlpha(0.5F);
                    holder.state.setBackgroundResource(bg[0]);
                    holder.background.setBackgroundResource(bg_color[0]);
                    holder.state.setTextColor(Color.WHITE);
                    holder.state.setText("×");
                } else if (list.get(position).stat == 2) {
                    holder.coin.setImageResource(R.mipmap.coin_dark);
                    holder.coinCount.setAlpha(0.5F);
                    holder.day.setAlpha(0.5F);
                    holder.state.setBackgroundResource(bg[0]);
                    holder.background.setBackgroundResource(bg_color[0]);
                    holder.state.setTextColor(Color.WHITE);
                    holder.state.setText("✔");
                }
            }
        } else {
            // With no VIP list, every row is dimmed and shows the same fixed symbol, whatever its
            // stat.
            holder.coin.setImageResource(R.mipmap.coin_dark);
            holder.coinCount.setAlpha(0.5F);
            holder.day.setAlpha(0.5F);
            holder.state.setBackgroundResource(bg[0]);
            holder.background.setBackgroundResource(bg_color[0]);
            holder.state.setTextColor(Color.WHITE);
            holder.state.setText("\uD83D\uDD12");
        }
        // The listener receives only the clicked row view, not its position or entry.
        holder.itemView.setOnClickListener(v -> {
            if (null != onClickListener) onClickListener.onClick(v);
        });
    }

    @Override
    public int getItemCount() {
        return list != null && !list.isEmpty() ? list.size() : 0;
    }

    /**
     * Caches the row's views once, so binding does no lookups.
     */
    public static class MViewHolder extends RecyclerView.ViewHolder {
        private TextView day, coinCount, state;
        private ImageView coin;
        private LinearLayout background;

        public MViewHolder(@NonNull View itemView) {
            super(itemView);
            day = itemView.findViewById(R.id.tv_day);
            coinCount = itemView.findViewById(R.id.tv_count);
            state = itemView.findViewById(R.id.tv_state);
            coin = itemView.findViewById(R.id.iv_coin);
            background = itemView.findViewById(R.id.coin_bg);
        }
    }

}
