/*
 * Shows gold goods as selectable tiles and reports the chosen item to a listener. Each tile
 * carries a check-in bonus coin count taken from the VIP privileges list at the same index. Both
 * the goods and the privileges come from the one DataRecharge passed to the constructor.
 * choosePosition starts at 0 and the constructor reports the first item at once. The index passed
 * to the listener is zero-based and equals the adapter position.
 */
package com.chat.cora.personal.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.R;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.login.bean.DataUser;
import com.chat.cora.personal.bean.DataRecharge;
import com.chat.cora.personal.bean.GoldGoods;

import java.util.List;

public class VipPriceNewAdapter extends RecyclerView.Adapter<VipPriceNewAdapter.PrivilegesViewHolder> {

    private Context context;
    private int choosePosition;
    private VipPriceNewAdapter.OnItemClickListener listener;
    private List<GoldGoods> goldGoods;
    private List<DataUser.Permissions> permissions;

    public interface OnItemClickListener {
        void onItemClick(GoldGoods goldGoods, int index);
    }

    public VipPriceNewAdapter(Context context, DataRecharge dataRecharge,VipPriceNewAdapter.OnItemClickListener listener) {
        this.context = context;
        this.goldGoods = dataRecharge.goldGoods;
        this.permissions = dataRecharge.vip_privileges;
        this.listener = listener;
        if (goldGoods != null && !goldGoods.isEmpty()) {
            // Called synchronously during construction, before any view exists, so the listener
            // cannot rely on the adapter being attached yet.
            listener.onItemClick(goldGoods.get(0), 0);
        }
    }

    @NonNull
    @Override
    public VipPriceNewAdapter.PrivilegesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VipPriceNewAdapter.PrivilegesViewHolder(LayoutInflater.from(context).inflate(R.layout.item_price_new, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VipPriceNewAdapter.PrivilegesViewHolder holder, int position) {
        // The selected tile gets the selected background and a tinted coin count; the others get
        // the plain background and white text. Both cases are set because holders are reused.
        if (choosePosition == position) {
            holder.background.setBackgroundResource(R.drawable.item_vip_new_select_bg);
            holder.coin.setTextColor(Color.parseColor("#F3C6AE"));
        } else {
            holder.background.setBackgroundResource(R.drawable.item_vip_new_unselect_bg);
            holder.coin.setTextColor(Color.WHITE);
        }

        holder.title.setText(goldGoods.get(position).title);
        holder.bonus.setText(AdminUser.getInstance().getTranslateValue("bonus"));

        // Stays "0" when no privilege named check_in_bonus gives a value for this position.
        String bonus = "0";
        for (DataUser.Permissions permission : permissions) {
            // Only privileges named check_in_bonus are read, and their kvs list is indexed by tile
            // position.
            if (!permission.permission.equals("check_in_bonus")) continue;
            // A missing or empty value at this position ends the whole loop. Later check_in_bonus
            // entries are then not examined, and bonus keeps whatever it held.
            if (position >= permission.kvs.size() || permission.kvs.get(position).value.isEmpty()) break;
            // The stored value is divided by 100 with integer division: "1500" gives "15" and
            // "150" gives "1".
            bonus = String.valueOf(Integer.parseInt(permission.kvs.get(position).value) / 100);
        }
        holder.coin.setText(bonus);


        if (goldGoods.get(position).discount.equals("1")) {
            holder.tag.setVisibility(View.GONE);
        } else {
            // The tag is the discount times 100, cut to an int, so "0.75" becomes "-75%"; a
            // discount of "1" hides the tag.
            holder.tag.setText("-"+(int)(Double.parseDouble(goldGoods.get(position).discount)*100)+"%");
            holder.tag.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the tapped item with its zero-based position, then moves the highlight
                // by rebinding only the old and new rows.
                listener.onItemClick(goldGoods.get(holder.getBindingAdapterPosition()), holder.getAbsoluteAdapterPosition());
                int former = choosePosition;
                choosePosition = holder.getAbsoluteAdapterPosition();
                if (former != choosePosition) {
                    notifyItemChanged(former);
                    notifyItemChanged(choosePosition);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return (goldGoods == null || goldGoods.isEmpty()) ? 0 : goldGoods.size();
    }

    public static class PrivilegesViewHolder extends RecyclerView.ViewHolder {

        private TextView title, coin, bonus, tag;
        private LinearLayout background;

        public PrivilegesViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            tag = itemView.findViewById(R.id.tv_discount);
            background = itemView.findViewById(R.id.background);
            coin = itemView.findViewById(R.id.tv_bonus_coin);
            bonus = itemView.findViewById(R.id.tv_bonus);
        }
    }
}
