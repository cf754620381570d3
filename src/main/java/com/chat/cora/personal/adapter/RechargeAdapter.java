/*
 * Shows coin packages as cards, highlights the chosen card and starts a purchase when a card is
 * tapped. Each card shows the coin amount divided by 100, the price and an icon chosen by
 * position. When a discount applies, it also shows the original price struck through and a
 * percent-off label. A tap moves the choice and rebinds the old and new cards. It then starts a
 * Google Pay purchase or opens the payment screen with the source path and anchor id, depending on
 * a flag in the user's config.
 */
package com.chat.cora.personal.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.R;
import com.chat.cora.base.utils.ActivityManagerUtils;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.GooglePayUtil;
import com.chat.cora.personal.activity.PaymentActivity;
import com.chat.cora.personal.bean.GoldGoods;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RechargeAdapter extends RecyclerView.Adapter<RechargeAdapter.RechargeViewHolder> {
    private final Context context;
    /**
     * Starts on the first card, which matches the goldGoods value set in the constructor.
     */
    private int choosePosition = 0;
    private final List<GoldGoods> list;
    /**
     * The package chosen last. It stays null when the list is null or empty, because the
     * constructor fills it only from a non-empty list.
     */
    private GoldGoods goldGoods;
    /**
     * Icons indexed by card position; cards past the sixth reuse the last icon.
     */
    private List<Integer> coin_res = new ArrayList<>(Arrays.asList(
            R.mipmap.recharge_coin_lv_1,
            R.mipmap.recharge_coin_lv_2,
            R.mipmap.recharge_coin_lv_3,
            R.mipmap.recharge_coin_lv_4,
            R.mipmap.recharge_coin_lv_5,
            R.mipmap.recharge_coin_lv_6
    ));

    /**
     * The source tag and anchor id are passed unchanged to the payment screen.
     */
    private String path;
    private int anchor_id;

    /**
     * @param context  上下文
     * @param list     充值项列表
     */
    public RechargeAdapter(Context context, List<GoldGoods> list, String path, int anchor_id) {
        this.context = context;
        this.list = list;
        this.path = path;
        this.anchor_id = anchor_id;
        if (list != null && !list.isEmpty()) {
            goldGoods = list.get(0);
        }
    }

    public RechargeAdapter(Context context, List<GoldGoods> list) {
        // Uses "user_center" as the source and 0 as the anchor id.
        this(context, list, "user_center", 0);
    }

    @NonNull
    @Override
    public RechargeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RechargeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recharge, parent, false));
    }

    @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull RechargeViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (choosePosition == position) {
            holder.background.setBackgroundResource(R.mipmap.recharge_select_bg);
        } else {
            holder.background.setBackgroundResource(R.mipmap.recharge_unselect_bg);
        }
        // The coin value is a numeric string divided with integer division, so "1050" shows as 10.
        // A non-numeric value makes parseInt throw.
        holder.coin.setText("" + Integer.parseInt(list.get(position).coin) / 100);
        holder.price.setText(list.get(position).show_price);
        // For example, position 8 with six icons uses index 5.
        if (position >= coin_res.size()){
            holder.i_coin.setImageResource(coin_res.get(coin_res.size() - 1));
        }else {
            holder.i_coin.setImageResource(coin_res.get(position));
        }
        // The original price and the percent label are hidden when discount is 1 or more, or when
        // the shown price already equals the initial price.
        if (Float.parseFloat(list.get(position).discount) >= 1 || list.get(position).show_price.equals(list.get(position).show_initial_price)) {
            holder.original.setVisibility(View.GONE);
            holder.discount.setVisibility(View.GONE);
        } else {
            holder.original.setVisibility(View.VISIBLE);
            holder.discount.setVisibility(View.VISIBLE);
            // discount is the fraction still paid, as the hide test above reads it: 0.75 shows as "25%off".
            holder.discount.setText(Math.round((1 - Float.parseFloat(list.get(position).discount)) * 100) + "%off");
            holder.original.setText(list.get(position).show_initial_price);
            holder.original.setPaintFlags(holder.original.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        holder.background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, so the right package is taken even after rows shift.
                goldGoods = list.get(holder.getAbsoluteAdapterPosition());
                int oldPosition = choosePosition;
                choosePosition = holder.getAbsoluteAdapterPosition();
                if (oldPosition != choosePosition) {
                    notifyItemChanged(oldPosition);
                    notifyItemChanged(choosePosition);
                }
                // The isCheck flag switches the flow. When it is true, the purchase goes straight
                // to Google Pay from the current activity. Otherwise the payment screen opens with
                // this package.
                if(AdminUser.getInstance().getDataUser().config.isCheck){
                    GooglePayUtil.payWithGoogle(ActivityManagerUtils.getInstance().getCurrentActivity(),goldGoods);
                }else {
                    //进入支付页面
                    PaymentActivity.start(context, goldGoods, path,anchor_id);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (list == null || list.isEmpty()) {
            return 0;
        } else {
            return list.size();
        }
    }

    /**
     * Returns the package tapped last, the first package if none was tapped, or null for an empty
     * list.
     */
    public GoldGoods getGoods() {
        return goldGoods;
    }

    public static class RechargeViewHolder extends RecyclerView.ViewHolder {
        private TextView coin;
        private ImageView i_coin;
        private TextView original;
        private TextView discount;
        private TextView price;
        private ConstraintLayout background;


        public RechargeViewHolder(@NonNull View view) {
            super(view);
            coin = view.findViewById(R.id.tv_coin);
            i_coin = view.findViewById(R.id.iv_coin2);
            original = view.findViewById(R.id.tv_original_price);
            discount = view.findViewById(R.id.tv_discount);
            price = view.findViewById(R.id.tv_price);
            background = view.findViewById(R.id.cl_recharge_item);
        }
    }

}
