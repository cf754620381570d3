/*
 * Lists the privileges of one level range, one row per permission, and draws each row by its
 * permission key: recharge bonus, weekly bonus or level badge. The recharge bonus row opens the
 * quick recharge dialog, and so does a weekly bonus that is not yet earned. A claimable weekly
 * bonus instead posts a claim with its record id and shows a loading overlay while the request
 * runs. On success it shows the coin dialog and marks the item as claimed. The question icon on a
 * row opens a detail dialog for that row's permission.
 */
package com.chat.cora.personal.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.R;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.view.loading.Loading;
import com.chat.cora.personal.bean.BodyDrawSign;
import com.chat.cora.personal.bean.DataDrawSign;
import com.chat.cora.personal.bean.LevelRange;
import com.chat.cora.personal.dialog.GetCoinDialog;
import com.chat.cora.personal.dialog.PrivilegeDialog;
import com.chat.cora.personal.dialog.RechargeDialogUtils;
import com.chat.cora.personal.model.DrawSignModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class PrivilegeAdapter extends RecyclerView.Adapter<PrivilegeAdapter.PrivilegesViewHolder> {
    /**
     * This is the same list object as range.permissions, so a stat change made here is seen by
     * anything else holding the range.
     */
    private final List<LevelRange.PermissionLevel> list;
    private final AppCompatActivity context;
    /**
     * Kept for its level_end, which picks the badge image.
     */
    private final LevelRange range;

    public PrivilegeAdapter(AppCompatActivity context, LevelRange range) {
        this.context = context;
        this.range = range;
        this.list = range.permissions;
    }

    @NonNull
    @Override
    public PrivilegesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PrivilegesViewHolder(LayoutInflater.from(context).inflate(R.layout.item_privilege, parent, false));
    }

    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(@NonNull PrivilegesViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Each branch sets the visibility of vip, rechargeBonus and llWeeklyBonus itself, because
        // a recycled holder may still carry the state of another kind. A permission key outside
        // the three handled here leaves the row's views as they were, and a null key makes equals
        // throw.
        if (list.get(position).permission.equals("recharge_bonus")) {//充值福利
            holder.vip.setVisibility(View.GONE);
            holder.title.setText(AdminUser.getInstance().getTranslateValue("recharge_bonus"));
            holder.rechargeBonus.setText(list.get(position).value);
            holder.rechargeBonus.setVisibility(View.VISIBLE);
            holder.llWeeklyBonus.setVisibility(View.GONE);
            holder.icon.setImageResource(R.drawable.vector_recharge_bonus);
            holder.get.setVisibility(View.VISIBLE);
            // Enabled again here because a recycled holder may have been disabled by a claimed
            // weekly row.
            holder.get.setEnabled(true);
            holder.get.setText(AdminUser.getInstance().getTranslateValue("get"));
            // Opens the quick recharge dialog with "sign_level" as its source and 0 as its last
            // argument.
            holder.get.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //弹出快速充值弹窗
                    RechargeDialogUtils.getInstance().showQuickRechargeDialog(context, "sign_level", 0);
                }
            });
        } else if (list.get(position).permission.equals("weekly_bonus")) {//周福利
            holder.vip.setVisibility(View.GONE);
            holder.title.setText(AdminUser.getInstance().getTranslateValue("weekly_bonus"));
            holder.weeklyBonus.setText(list.get(position).value);
            holder.rechargeBonus.setVisibility(View.GONE);
            holder.llWeeklyBonus.setVisibility(View.VISIBLE);
            holder.icon.setImageResource(R.drawable.vector_weekly_bonus);
            holder.get.setVisibility(View.VISIBLE);
            holder.get.setEnabled(true);
            // The stat value picks the button. A value of 0 leads to recharge and 1 leads to a
            // claim. Any other value shows the claimed label on a disabled button.
            if (list.get(holder.getAbsoluteAdapterPosition()).stat == 0) {
                holder.get.setText(AdminUser.getInstance().getTranslateValue("get"));
                holder.get.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //弹出快速充值弹窗
                        RechargeDialogUtils.getInstance().showQuickRechargeDialog(context, "sign_level", 0);
                    }
                });
            } else if (list.get(holder.getAbsoluteAdapterPosition()).stat == 1) {
                holder.get.setText(AdminUser.getInstance().getTranslateValue("claim"));
                holder.get.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item is captured at click time, so the callback below updates that
                        // same object even if the row is recycled while the request runs.
                        final LevelRange.PermissionLevel item = list.get(holder.getAbsoluteAdapterPosition());
                        BodyDrawSign bodyDrawSign = new BodyDrawSign();
                        // The claim request carries only the record id.
                        bodyDrawSign.record_id = item.record_id;
                        DrawSignModel.getInstance().request(bodyDrawSign, new ResponseCallback<DataDrawSign>() {
                            @Override
                            public void onRequestStart(Disposable d) {
                                // The loading overlay started here is closed in onResponseFinish,
                                // which runs after success or error.
                                Loading.get().startByActivity(context);
                            }

                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onSuccess(DataDrawSign i) {
                                // The views are touched only if the holder still shows the same
                                // item. If the holder was rebound to another row, only the data
                                // changes, and the next bind shows the claimed state from stat.
                                int current = holder.getAbsoluteAdapterPosition();
                                if (current != RecyclerView.NO_POSITION && list.get(current) == item) {
                                    holder.get.setText("claimed");
                                    holder.get.setEnabled(false);
                                }
                                new GetCoinDialog(context, item.value).show();
                                // Setting stat to 2 sends any later bind into the claimed branch,
                                // so the claim button does not come back.
                                item.stat = 2;
                            }

                            @Override
                            public void onError(int code, Throwable e, String msg) {
                                // On failure stat stays at 1, so the row can be claimed again.
                                Toast.makeText(context, "failed", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponseFinish() {
                                Loading.get().hideByActivity(context);
                            }
                        }, context);
                    }
                });
            } else {
                holder.get.setText(AdminUser.getInstance().getTranslateValue("claimed"));
                holder.get.setEnabled(false);
            }
        } else if (list.get(position).permission.equals("level_identify")) {//等级标识
            holder.vip.setVisibility(View.VISIBLE);

            // The first bracket that holds level_end wins. For example, level_end 12 fails the
            // tests for 5 and 10, passes the test for 15, and gets vip_star_30. No badge image is
            // set in this method when level_end is above 30.
            if (range.level_end <= 5) {
                holder.vip.setImageResource(R.drawable.vip_star_10);
            } else if (range.level_end <= 10) {
                holder.vip.setImageResource(R.drawable.vip_star_20);
            } else if (range.level_end <= 15) {
                holder.vip.setImageResource(R.drawable.vip_star_30);
            } else if (range.level_end <= 20) {
                holder.vip.setImageResource(R.drawable.vip_star_40);
            } else if (range.level_end <= 25) {
                holder.vip.setImageResource(R.drawable.vip_star_50);
            } else if (range.level_end <= 30) {
                holder.vip.setImageResource(R.drawable.vip_star_60);
            }

            holder.title.setText(AdminUser.getInstance().getTranslateValue("level_identify"));
            holder.rechargeBonus.setVisibility(View.GONE);
            holder.llWeeklyBonus.setVisibility(View.GONE);
            holder.icon.setImageResource(R.drawable.vector_level_identification);
            holder.get.setBackgroundResource(R.color.color_25122E);
            holder.get.setLongClickable(false);
        }
        // This listener is set on every kind of row. The position is read at click time, so the
        // dialog shows the permission the row holds now.
        holder.question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PrivilegeDialog(context, list.get(holder.getAbsoluteAdapterPosition())).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty permission list shows no rows.
        if (list == null || list.isEmpty()) {
            return 0;
        } else {
            return list.size();
        }
    }

    /**
     * Holds the views of one privilege row. The two bonus value views and the badge image are
     * shown or hidden according to the permission kind.
     */
    public static class PrivilegesViewHolder extends RecyclerView.ViewHolder {
        private final ImageView icon;
        private final ImageView vip;
        private final ImageView question;
        private final TextView title;
        private final TextView rechargeBonus;
        private final LinearLayout llWeeklyBonus;
        private final TextView weeklyBonus;
        private final TextView get;


        public PrivilegesViewHolder(@NonNull View view) {
            super(view);
            title = view.findViewById(R.id.tv_title);
            rechargeBonus = view.findViewById(R.id.tv_recharge_bonus_current);
            get = view.findViewById(R.id.tv_get);
            weeklyBonus = view.findViewById(R.id.tv_weekly_bonus_current);
            llWeeklyBonus = view.findViewById(R.id.ll_weekly_bonus_current);
            icon = view.findViewById(R.id.iv_icon);
            vip = view.findViewById(R.id.iv_vip);
            question = view.findViewById(R.id.iv_question);
        }
    }

}
