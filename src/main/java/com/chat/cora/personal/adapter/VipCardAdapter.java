/*
 * Shows one card for each five-level band of a level ladder and styles each card by its position.
 * The card count is the size of dataLevel.level_ranges. Every value shown is worked out from the
 * position, config.level, config.begin, config.end, dataLevel.exp and totalExp, all of which are
 * given once to the constructor and not changed here. Each bind first decides whether the band is
 * the current one, not yet reached, or already passed. It then applies the colour set and images
 * for positions 0 to 5.
 */
package com.chat.cora.personal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.R;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.databinding.ItemVipCardBinding;
import com.chat.cora.personal.bean.DataLevel;
import com.chat.cora.personal.bean.LevelConfig;

/**
 * des : vip card adapter
 */
public class VipCardAdapter extends RecyclerView.Adapter<VipCardAdapter.VipCardViewHolder> {

    /**
     * Holds the binding most recently inflated in onCreateViewHolder. All bind work goes through
     * holder.binding, so this field only hands the new binding to the holder.
     */
    private ItemVipCardBinding binding;
    private final AppCompatActivity context;
    private final DataLevel dataLevel;
    private LevelConfig config;
    private int totalExp;
    /**
     * The activity is used for inflating and for resolving colours and drawables; totalExp is the
     * divisor for the progress bar percentage.
     */
    public VipCardAdapter(AppCompatActivity context, DataLevel dataLevel,LevelConfig config,int totalExp) {
        this.context = context;
        this.dataLevel = dataLevel;
        this.config = config;
        this.totalExp = totalExp;
    }

    @NonNull
    @Override
    public VipCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached to it, because RecyclerView attaches the
        // item view itself.
        binding = ItemVipCardBinding.inflate(LayoutInflater.from(context),parent,false);
        return new VipCardViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull VipCardViewHolder holder, int position) {
        holder.binding.tvMyLevel.setText(AdminUser.getInstance().getTranslateValue("my_level"));
        // Position p covers levels 5p+1 to 5p+5, so position 0 is levels 1-5 and position 2 is
        // levels 11-15.
        int minLevel = position*5+1;
        // Current band: for config.level 7 this holds only at position 1 (6 <= 7 <= 10), which
        // shows "7", "LV8" and the experience left to config.end.
        if (minLevel <= config.level&&config.level<=(position+1)*5) {
            holder.binding.tvLevel.setText(String.valueOf(config.level));
            holder.binding.tvNextLevel.setText("LV"+(config.level+1));
            // Integer percentage of experience gained since the level began, divided by totalExp.
            // With begin 1000, exp 1500 and totalExp 2000 this is 500*100/2000 = 25. Multiplying
            // before dividing keeps small gains from being cut to 0.
            holder.binding.progressExp.setProgress((dataLevel.exp-config.begin)*100/totalExp);
            holder.binding.tvToNextLevel.setText(String.valueOf(config.end-dataLevel.exp));
            // Visibility is set again in every branch because holders are reused and may arrive
            // with views hidden by the locked branch.
            holder.binding.tvNextLevel.setVisibility(View.VISIBLE);
            holder.binding.progressExp.setVisibility(View.VISIBLE);
            holder.binding.tvToNextLevel.setVisibility(View.VISIBLE);
            holder.binding.tvToNext.setText(AdminUser.getInstance().getTranslateValue("to_next_level"));
        }else if (config.level<minLevel){
            holder.binding.tvLevel.setText(minLevel+"-"+5*(position+1));
            holder.binding.tvNextLevel.setVisibility(View.GONE);
            holder.binding.progressExp.setVisibility(View.GONE);
            holder.binding.tvToNextLevel.setVisibility(View.GONE);
            holder.binding.tvToNext.setText(AdminUser.getInstance().getTranslateValue("wealth_level_not_unlocked"));
        }else {
            holder.binding.tvLevel.setText(String.valueOf(5*(position+1)));
            holder.binding.tvNextLevel.setText("LV"+(5*(position+1)));
            holder.binding.progressExp.setProgress(100);
            holder.binding.tvToNextLevel.setText(String.valueOf(config.end-dataLevel.exp));
            holder.binding.tvNextLevel.setVisibility(View.VISIBLE);
            holder.binding.progressExp.setVisibility(View.VISIBLE);
            holder.binding.tvToNextLevel.setVisibility(View.GONE);
            holder.binding.tvToNext.setText(AdminUser.getInstance().getTranslateValue("current_highest_level"));
        }
        // Styling depends on position alone, not on the state chosen above. Only positions 0 to 5
        // have a style set, so any higher position keeps whatever background, images and colours
        // its reused views last had.
        if (position == 0) {
            holder.binding.clVipLevel.setBackgroundResource(R.drawable.vector_vip_background10);
            holder.binding.ivVipStar.setImageResource(R.drawable.vip_star_10);
            holder.binding.ivLevel.setImageResource(R.drawable.v10);

            // Four text views share one main colour and tvToNext gets a second colour. The
            // progress drawable is swapped as well so the bar matches the card.
            holder.binding.tvMyLevel.setTextColor(ContextCompat.getColor(context, R.color.color_00324a));
            holder.binding.tvLevel.setTextColor(ContextCompat.getColor(context, R.color.color_00324a));
            holder.binding.tvToNextLevel.setTextColor(ContextCompat.getColor(context, R.color.color_00324a));
            holder.binding.tvNextLevel.setTextColor(ContextCompat.getColor(context, R.color.color_00324a));
            holder.binding.tvToNext.setTextColor(ContextCompat.getColor(context, R.color.color_2F5E7B));
            holder.binding.progressExp.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.layer_list_progress_style_10));
        } else if (position == 1) {
            holder.binding.clVipLevel.setBackgroundResource(R.drawable.vector_vip_background20);
            holder.binding.ivVipStar.setImageResource(R.drawable.vip_star_20);
            holder.binding.ivLevel.setImageResource(R.drawable.v20);

            holder.binding.tvMyLevel.setTextColor(ContextCompat.getColor(context, R.color.color_473702));
            holder.binding.tvLevel.setTextColor(ContextCompat.getColor(context, R.color.color_473702));
            holder.binding.tvToNextLevel.setTextColor(ContextCompat.getColor(context, R.color.color_473702));
            holder.binding.tvNextLevel.setTextColor(ContextCompat.getColor(context, R.color.color_473702));
            holder.binding.tvToNext.setTextColor(ContextCompat.getColor(context, R.color.color_7B4D2F));
            holder.binding.progressExp.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.layer_list_progress_style_20));
        } else if (position == 2) {
            holder.binding.clVipLevel.setBackgroundResource(R.drawable.vector_vip_background30);
            holder.binding.ivVipStar.setImageResource(R.drawable.vip_star_30);
            holder.binding.ivLevel.setImageResource(R.drawable.v30);

            holder.binding.tvMyLevel.setTextColor(ContextCompat.getColor(context, R.color.color_960524));
            holder.binding.tvLevel.setTextColor(ContextCompat.getColor(context, R.color.color_960524));
            holder.binding.tvToNextLevel.setTextColor(ContextCompat.getColor(context, R.color.color_960524));
            holder.binding.tvNextLevel.setTextColor(ContextCompat.getColor(context, R.color.color_960524));
            holder.binding.tvToNext.setTextColor(ContextCompat.getColor(context, R.color.color_c71658));
            holder.binding.progressExp.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.layer_list_progress_style_30));
        } else if (position == 3) {
            holder.binding.clVipLevel.setBackgroundResource(R.drawable.vector_vip_background40);
            holder.binding.ivVipStar.setImageResource(R.drawable.vip_star_40);
            holder.binding.ivLevel.setImageResource(R.drawable.v40);

            holder.binding.tvMyLevel.setTextColor(ContextCompat.getColor(context, R.color.color_4A1D00));
            holder.binding.tvLevel.setTextColor(ContextCompat.getColor(context, R.color.color_4A1D00));
            holder.binding.tvToNextLevel.setTextColor(ContextCompat.getColor(context, R.color.color_4A1D00));
            holder.binding.tvNextLevel.setTextColor(ContextCompat.getColor(context, R.color.color_4A1D00));
            holder.binding.tvToNext.setTextColor(ContextCompat.getColor(context, R.color.color_7B4D2F));
            holder.binding.progressExp.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.layer_list_progress_style_40));
        } else if (position == 4) {
            holder.binding.clVipLevel.setBackgroundResource(R.drawable.vector_vip_background50);
            holder.binding.ivVipStar.setImageResource(R.drawable.vip_star_50);
            holder.binding.ivLevel.setImageResource(R.drawable.v50);

            holder.binding.tvMyLevel.setTextColor(ContextCompat.getColor(context, R.color.color_002b7e));
            holder.binding.tvLevel.setTextColor(ContextCompat.getColor(context, R.color.color_002b7e));
            holder.binding.tvToNextLevel.setTextColor(ContextCompat.getColor(context, R.color.color_002b7e));
            holder.binding.tvNextLevel.setTextColor(ContextCompat.getColor(context, R.color.color_002b7e));
            holder.binding.tvToNext.setTextColor(ContextCompat.getColor(context, R.color.color_2F5E7B));
            holder.binding.progressExp.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.layer_list_progress_style_50));
        } else if (position == 5) {
            holder.binding.clVipLevel.setBackgroundResource(R.drawable.vector_vip_background60);
            holder.binding.ivVipStar.setImageResource(R.drawable.vip_star_60);
            holder.binding.ivLevel.setImageResource(R.drawable.v60);
            holder.binding.tvMyLevel.setTextColor(ContextCompat.getColor(context, R.color.color_65007e));
            holder.binding.tvLevel.setTextColor(ContextCompat.getColor(context, R.color.color_65007e));
            holder.binding.tvToNextLevel.setTextColor(ContextCompat.getColor(context, R.color.color_65007e));
            holder.binding.tvNextLevel.setTextColor(ContextCompat.getColor(context, R.color.color_65007e));
            holder.binding.tvToNext.setTextColor(ContextCompat.getColor(context, R.color.color_7B2F7A));
            holder.binding.progressExp.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.layer_list_progress_style_60));

        }
    }

    @Override
    public int getItemCount() {
        // Only the size of level_ranges is read; its entries are not used for any card content.
        return dataLevel.level_ranges.size();
    }

    /**
     * Holds the card binding. The View-only constructor leaves binding null, so onBindViewHolder
     * needs holders built from the binding constructor, which is the one onCreateViewHolder uses.
     */
    public static class VipCardViewHolder extends RecyclerView.ViewHolder{

        private ItemVipCardBinding binding;

        public VipCardViewHolder(View itemView) {
            super(itemView);
        }

        public VipCardViewHolder(ItemVipCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
