/*
 * Fills a three-page RecyclerView with VIP benefit details, one page per tier chosen by adapter
 * position: 0 uses the vip_lv11 schedule with bronze resources, 1 uses vip_lv12 with sliver
 * resources, and any other position uses vip_lv13 with gold resources. Each bind reads the shared
 * DataRecharge for the tier's card and chat counts, the tier title, the per-tier values in
 * vip_privileges and the sign-in schedule. It hands that schedule to a new nested
 * VipScheduleAdapter. Labels come from AdminUser translations, and the agreement text gets
 * clickable spans that open WebActivity. setRechargeData swaps the data and rebinds every page.
 */
package com.chat.cora.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.R;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.ShapeUtils;
import com.chat.cora.databinding.ItemVipDetailsBinding;
import com.chat.cora.login.bean.DataUser;
import com.chat.cora.personal.activity.WebActivity;
import com.chat.cora.personal.bean.DataRecharge;
import com.chat.cora.personal.bean.DataVipSign;

/**
 * rechargeData must be non-null, with vip_reward_schedule, goldGoods and vip_privileges filled,
 * before the first bind, because onBindViewHolder dereferences them without checks.
 */
public class VipDetailsAdapter extends RecyclerView.Adapter<VipDetailsAdapter.VipDetailsViewHolder> {
    /**
     * Permission keys matched against each vip_privileges entry; the first four only copy the
     * entry's title into a label, while the last three read a per-tier value from kvs by position.
     */
    private static final String permission_1 = "who_see_me_";
    private static final String permission_2 = "secret_images_video";
    private static final String permission_3 = "camera_switch";
    private static final String permission_4 = "photo_voice_message";
    private static final String permission_coin = "check_in_bonus";
    private static final String permission_call = "call_all_discount";
    private static final String permission_match = "match_all_discount";
    private Context context;
    private DataRecharge rechargeData;

    public VipDetailsAdapter(Context context, DataRecharge rechargeData) {
        this.context = context;
        this.rechargeData = rechargeData;
    }

    /**
     * Replaces the data and calls notifyDataSetChanged so all three pages bind again; the nested
     * schedule adapters are rebuilt during that bind, not updated in place.
     */
    public void setRechargeData(DataRecharge rechargeData) {
        this.rechargeData = rechargeData;
        notifyDataSetChanged();
    }

    @Override
    public VipDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the item with attachToParent false, because RecyclerView attaches the returned
        // view itself.
        return new VipDetailsViewHolder(ItemVipDetailsBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(VipDetailsViewHolder holder, int position) {
        // Labels are set again on every bind from translation keys. tvVideoDiscount and
        // tvMatchDiscount get a label here that the permission loop below overwrites when a
        // call_all_discount or match_all_discount entry is present.
        holder.binding.tvCoin.setText(AdminUser.getInstance().getTranslateValue("cora_coin_in_total"));
        holder.binding.tvVideoDiscount.setText(AdminUser.getInstance().getTranslateValue("benefits_video_discount"));
        holder.binding.tvMatchDiscount.setText(AdminUser.getInstance().getTranslateValue("benefits_match_discount"));
        holder.binding.tvCard.setText(AdminUser.getInstance().getTranslateValue("call_card"));
        holder.binding.tvChat.setText(AdminUser.getInstance().getTranslateValue("chat_card"));
        holder.binding.tvVipQuanyTitle.setText(AdminUser.getInstance().getTranslateValue("membership_benefits"));
        holder.binding.tvGetSchedule.setText(AdminUser.getInstance().getTranslateValue("sign_schedule"));
        holder.binding.tvPurchase.setText(AdminUser.getInstance().getTranslateValue("cora_purchase"));
        holder.binding.tvVideo.setText(AdminUser.getInstance().getTranslateValue("benefits_video_discount"));
        holder.binding.tvMatch.setText(AdminUser.getInstance().getTranslateValue("benefits_match_discount"));
        DataVipSign sign;
        // Every branch sets the same backgrounds, colors, images and shapes, so a recycled holder
        // never keeps another tier's style. Position 0 takes vip_lv11 and the bronze resources.
        if (position == 0) {//vip lv11  -铜
            //setData
            sign = rechargeData.vip_reward_schedule.vip_lv11;
            //setBg
            holder.binding.clVipBenefitsBg.setBackgroundResource(R.mipmap.bronze_vip_benefits_bg);
            holder.binding.coinBg.setBackgroundResource(R.drawable.bronze_vip_long_bg);
            holder.binding.videoBg.setBackgroundResource(R.drawable.bronze_vip_short_bg);
            holder.binding.matchBg.setBackgroundResource(R.drawable.bronze_vip_short_bg);
            holder.binding.cardBg.setBackgroundResource(R.drawable.bronze_vip_short_bg);
            holder.binding.chatBg.setBackgroundResource(R.drawable.bronze_vip_short_bg);
            //setTextColor
            holder.binding.tvCardNum.setTextColor(Color.parseColor("#F3C6AE"));
            holder.binding.tvChatNum.setTextColor(Color.parseColor("#F3C6AE"));
            holder.binding.tvVideoDiscount.setTextColor(Color.parseColor("#F3C6AE"));
            holder.binding.tvMatchDiscount.setTextColor(Color.parseColor("#F3C6AE"));
            //setImage
            holder.binding.ivVideo.setImageResource(R.mipmap.bronze_vip_benefits_video);
            holder.binding.ivMatch.setImageResource(R.mipmap.bronze_vip_benefits_match);
            holder.binding.ivUnlock.setImageResource(R.mipmap.bronze_vip_benefits_unlock);
            holder.binding.ivSecret.setImageResource(R.mipmap.bronze_vip_benefits_secret);
            holder.binding.ivCamera.setImageResource(R.mipmap.bronze_vip_benefits_camera);
            holder.binding.ivMessage.setImageResource(R.mipmap.bronze_vip_benefits_message);
            //setXshape
            ShapeUtils.setXShape(holder.binding.tvVipTitle, "#FFFFFF", "#B97B5D");
            ShapeUtils.setXShape(holder.binding.tvVipQuanyTitle, "#FFFFFF", "#B97B5D");
            ShapeUtils.setXShape(holder.binding.tvGetSchedule, "#FFFFFF", "#B97B5D");
            ShapeUtils.setXShape(holder.binding.tvPurchase, "#FFFFFF", "#B97B5D");
            holder.binding.rcSchedule.setBackgroundResource(R.drawable.bronze_sign_schedule_bg);
        } else if (position == 1) {//vip lv12 - 银
            //setData
            sign = rechargeData.vip_reward_schedule.vip_lv12;
            //setBg
            holder.binding.clVipBenefitsBg.setBackgroundResource(R.mipmap.sliver_vip_benefits_bg);
            holder.binding.coinBg.setBackgroundResource(R.drawable.sliver_vip_long_bg);
            holder.binding.videoBg.setBackgroundResource(R.drawable.sliver_vip_short_bg);
            holder.binding.matchBg.setBackgroundResource(R.drawable.sliver_vip_short_bg);
            holder.binding.cardBg.setBackgroundResource(R.drawable.sliver_vip_short_bg);
            holder.binding.chatBg.setBackgroundResource(R.drawable.sliver_vip_short_bg);
            //setTextColor
            holder.binding.tvCardNum.setTextColor(Color.parseColor("#AEDCF3"));
            holder.binding.tvChatNum.setTextColor(Color.parseColor("#AEDCF3"));
            holder.binding.tvVideoDiscount.setTextColor(Color.parseColor("#AEDCF3"));
            holder.binding.tvMatchDiscount.setTextColor(Color.parseColor("#AEDCF3"));
            //setImage
            holder.binding.ivVideo.setImageResource(R.mipmap.sliver_vip_benefits_video);
            holder.binding.ivMatch.setImageResource(R.mipmap.sliver_vip_benefits_match);
            holder.binding.ivUnlock.setImageResource(R.mipmap.sliver_vip_benefits_unlock);
            holder.binding.ivSecret.setImageResource(R.mipmap.sliver_vip_benefits_secret);
            holder.binding.ivCamera.setImageResource(R.mipmap.sliver_vip_benefits_camera);
            holder.binding.ivMessage.setImageResource(R.mipmap.sliver_vip_benefits_message);
            //setXshape
            ShapeUtils.setXShape(holder.binding.tvVipTitle, "#FFFFFF", "#5D85B9");
            ShapeUtils.setXShape(holder.binding.tvVipQuanyTitle, "#FFFFFF", "#5D85B9");
            ShapeUtils.setXShape(holder.binding.tvGetSchedule, "#FFFFFF", "#5D85B9");
            ShapeUtils.setXShape(holder.binding.tvPurchase, "#FFFFFF", "#5D85B9");
            holder.binding.rcSchedule.setBackgroundResource(R.drawable.sliver_sign_schedule_bg);
        } else {                 //vip lv13  - 金
            sign = rechargeData.vip_reward_schedule.vip_lv13;
            //setBg
            holder.binding.clVipBenefitsBg.setBackgroundResource(R.mipmap.gold_vip_benefits_bg);
            holder.binding.coinBg.setBackgroundResource(R.drawable.gold_vip_long_bg);
            holder.binding.videoBg.setBackgroundResource(R.drawable.gold_vip_short_bg);
            holder.binding.matchBg.setBackgroundResource(R.drawable.gold_vip_short_bg);
            holder.binding.cardBg.setBackgroundResource(R.drawable.gold_vip_short_bg);
            holder.binding.chatBg.setBackgroundResource(R.drawable.gold_vip_short_bg);
            //setTextColor
            holder.binding.tvCardNum.setTextColor(Color.parseColor("#D5FAAF"));
            holder.binding.tvChatNum.setTextColor(Color.parseColor("#D5FAAF"));
            holder.binding.tvVideoDiscount.setTextColor(Color.parseColor("#D5FAAF"));
            holder.binding.tvMatchDiscount.setTextColor(Color.parseColor("#D5FAAF"));
            //setImage
            holder.binding.ivVideo.setImageResource(R.mipmap.gold_vip_benefits_video);
            holder.binding.ivMatch.setImageResource(R.mipmap.gold_vip_benefits_match);
            holder.binding.ivUnlock.setImageResource(R.mipmap.gold_vip_benefits_unlock);
            holder.binding.ivSecret.setImageResource(R.mipmap.gold_vip_benefits_secret);
            holder.binding.ivCamera.setImageResource(R.mipmap.gold_vip_benefits_camera);
            holder.binding.ivMessage.setImageResource(R.mipmap.gold_vip_benefits_message);
            //setXshape
            ShapeUtils.setXShape(holder.binding.tvVipTitle, "#FFFFFF", "#B9965D");
            ShapeUtils.setXShape(holder.binding.tvVipQuanyTitle, "#FFFFFF", "#B9965D");
            ShapeUtils.setXShape(holder.binding.tvGetSchedule, "#FFFFFF", "#B9965D");
            ShapeUtils.setXShape(holder.binding.tvPurchase, "#FFFFFF", "#B9965D");
            holder.binding.rcSchedule.setBackgroundResource(R.drawable.gold_sign_schedule_bg);
        }
        // sign is the tier schedule picked above; the counts get an x prefix, so free_card 3 shows
        // as x3.
        holder.binding.tvCardNum.setText("x" + sign.free_card);
        holder.binding.tvChatNum.setText("x" + sign.free_chat);
        // The title is indexed by position, so goldGoods needs at least three entries to cover the
        // three pages.
        holder.binding.tvVipTitle.setText(rechargeData.goldGoods.get(position).title);
        //vip权益设置
        for (DataUser.Permissions permissions : rechargeData.vip_privileges) {
            // Entries with any other permission key are ignored. If a key appears twice, the later
            // entry wins, because each case simply overwrites its view.
            switch (permissions.permission) {
                case permission_1:
                    holder.binding.tvUnlock.setText(permissions.title);
                    break;
                case permission_2:
                    holder.binding.tvSecret.setText(permissions.title);
                    break;
                case permission_3:
                    holder.binding.tvCamera.setText(permissions.title);
                    break;
                case permission_4:
                    holder.binding.tvMessage.setText(permissions.title);
                    break;
                case permission_coin:
                    // kvs holds one value per tier, indexed by position. The value is parsed as an
                    // integer and divided by 100 with integer division, so "1550" shows 15, and a
                    // non-numeric value makes parseInt throw NumberFormatException. A list too
                    // short for the position shows 0; for example, position 2 with two kvs entries
                    // fails 2 <= 1.
                    if (position <= permissions.kvs.size() - 1) {
                        holder.binding.tvCoinNum.setText("" + Integer.parseInt(permissions.kvs.get(position).value) / 100);
                    } else {
                        holder.binding.tvCoinNum.setText("0");
                    }
                    break;
                case permission_call:
                    // The discount value is shown as stored with a leading minus, so "20" shows
                    // -20; a missing per-tier entry shows 0 without the minus.
                    if (position <= permissions.kvs.size() - 1) {
                        holder.binding.tvVideoDiscount.setText("-" + permissions.kvs.get(position).value);
                    } else {
                        holder.binding.tvVideoDiscount.setText("0");
                    }
                    break;
                case permission_match:
                    if (position <= permissions.kvs.size() - 1) {
                        holder.binding.tvMatchDiscount.setText("-" + permissions.kvs.get(position).value);
                    } else {
                        holder.binding.tvMatchDiscount.setText("0");
                    }
                    break;
            }
        }
        // A fresh nested adapter is built on every bind, with position passed as its level so the
        // schedule cells match this page's tier. The schedule is then laid out as a horizontal
        // row.
        VipScheduleAdapter adapter = new VipScheduleAdapter(context, sign.schedule, position);
        holder.binding.rcSchedule.setAdapter(adapter);
        holder.binding.rcSchedule.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        //协议
        String agreement = AdminUser.getInstance().getTranslateValue("subscribe_vip");
        SpannableString spanStr = new SpannableString(agreement);
        int termStart = agreement.indexOf(AdminUser.getInstance().getTranslateValue("term_of_use"));
        // termStop is computed even when termStart is -1, but it is used only inside the check
        // below.
        int termStop = termStart + AdminUser.getInstance().getTranslateValue("term_of_use").length();
        if (termStart != -1) {
            // The underline and click spans cover the same range from termStart up to termStop;
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps them from growing over text inserted at either edge.
            spanStr.setSpan(new UnderlineSpan(), termStart, termStop, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@androidx.annotation.NonNull View widget) {
                    // Opens the in-app web page for the terms with a fixed English title.
                    WebActivity.start(context, "terms of use", "https://s3.app.example/h5/app/terms-of-use.html");
                }
            }, termStart, termStop, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The privacy link is found and spanned the same way as the terms link, independently of
        // it, so either link can be present without the other.
        int privacyStart = agreement.indexOf(AdminUser.getInstance().getTranslateValue("privacy_policy_caps"));
        int privacyStop = privacyStart + AdminUser.getInstance().getTranslateValue("privacy_policy_caps").length();
        if (privacyStart != -1) {
            // 在特定位置添加下划线
            spanStr.setSpan(new UnderlineSpan(), privacyStart, privacyStop, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@androidx.annotation.NonNull View widget) {
                    WebActivity.start(context, "Private Policy", "https://s3.app.example/h5/app/private-policy.html");
                }
            }, privacyStart, privacyStop, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.binding.tvAgreement.setText(spanStr);
        // LinkMovementMethod routes taps to the ClickableSpan objects; without it the underlines
        // are drawn but clicks do nothing.
        holder.binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public int getItemCount() {
        // Always three pages, one per tier, whatever the data holds.
        return 3;
    }

    /**
     * Keeps the generated binding so onBindViewHolder reaches the views without looking them up.
     */
    public static class VipDetailsViewHolder extends RecyclerView.ViewHolder {
        ItemVipDetailsBinding binding;

        public VipDetailsViewHolder(ItemVipDetailsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
