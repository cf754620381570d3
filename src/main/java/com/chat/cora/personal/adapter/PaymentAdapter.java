/*
 * Shows a list of payment channels as rows with an icon, name and price, and keeps one row ticked.
 * The choice lives in two fields, the chosen channel and its position. Both start on the first
 * entry whenever a list is set, and both move when a row's pay area is tapped. Only the old and
 * new rows are then rebound, so their checkboxes flip. Callers read the choice through the two
 * getters.
 */
package com.chat.cora.personal.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chat.cora.R;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.GlideUtils;
import com.chat.cora.personal.bean.Channel;

import java.util.ArrayList;

public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.PrivilegesViewHolder> {
    private final Context context;
    private ArrayList<Channel> list;
    private Channel chooseChannel;
    private int choosePosition;
    /**
     * The list must hold at least one entry, because the first channel becomes the default choice;
     * an empty list makes get(0) throw.
     */
    public PaymentAdapter(Context context, ArrayList<Channel> list) {
        this.context = context;
        this.list = list;
        chooseChannel = list.get(0);
        choosePosition = 0;
    }

    /**
     * Replacing the list resets the choice to the first entry and redraws every row. The same
     * non-empty rule as in the constructor applies.
     */
    public void setList(ArrayList<Channel> list) {
        this.list = list;
        chooseChannel = list.get(0);
        choosePosition = 0;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PrivilegesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PrivilegesViewHolder(LayoutInflater.from(context).inflate(R.layout.item_payment, parent, false));
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull PrivilegesViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The checkbox state comes only from choosePosition, so a recycled row is reset to match
        // the current choice on every bind.
        if (choosePosition == position) holder.checkBox.setChecked(true);
        else holder.checkBox.setChecked(false);
        // The thumbnail parameter from the user settings is appended to the icon address. The
        // image is then center-cropped and clipped to a circle.
        GlideUtils.with().load(list.get(position).icon + AdminUser.getInstance().getThumb_param())
                .transform(new CenterCrop(), new CircleCrop())
                .into(holder.icon);
        holder.channel.setText(list.get(position).name);
        holder.price.setText(list.get(position).show_price);

        holder.pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind time, so the
                // choice stays right after rows shift.
                chooseChannel = list.get(holder.getAbsoluteAdapterPosition());
                int oldPosition = choosePosition;
                choosePosition = holder.getAbsoluteAdapterPosition();
                // Tapping the row that is already chosen triggers no redraw. For example, with the
                // choice at 0, tapping row 2 rebinds rows 0 and 2, and only row 2 ends up checked.
                if (oldPosition != choosePosition){
                    notifyItemChanged(oldPosition);
                    notifyItemChanged(choosePosition);
                }
            }
        });

    }

    public Channel getChooseChannel() {
        return chooseChannel;
    }

    public int getChoosePosition() {
        return choosePosition;
    }

    @Override
    public int getItemCount() {
        if (list == null || list.isEmpty()) {
            return 0;
        } else {
            return list.size();
        }
    }

    public static class PrivilegesViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout pay;
        private TextView channel;
        private ImageView icon;
        private TextView price;
        private CheckBox checkBox;


        public PrivilegesViewHolder(@NonNull View view) {
            super(view);
            channel = view.findViewById(R.id.tv_channel);
            icon = view.findViewById(R.id.iv_pay);
            price = view.findViewById(R.id.tv_price);
            checkBox = view.findViewById(R.id.cb_choose);
            pay = view.findViewById(R.id.ll_pay);
        }
    }

}
