/*
 * Shows the VIP tiers as a paged carousel with three tab buttons and an open button that starts a
 * purchase. Tier data first comes from the list cached in RechargeDialogUtils when the screen
 * starts. It is then fetched again from RechargeModel on every resume, and each non-empty response
 * is written back to that cache. The pager, the radio group and currentItem are kept in step: a
 * page change checks the matching radio button, a radio change moves the pager, and currentItem is
 * the page the open button buys. A Handler advances the carousel every 8000 ms while the screen is
 * resumed and the user is not dragging.
 */
package com.chat.cora.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.chat.cora.R;
import com.chat.cora.base.activity.BaseTitleActivity;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.GooglePayUtil;
import com.chat.cora.base.utils.ShapeUtils;
import com.chat.cora.base.view.TitleView;
import com.chat.cora.databinding.ActivityVipBinding;
import com.chat.cora.main.adapter.VipDetailsAdapter;
import com.chat.cora.main.dialog.VipUsingDialog;
import com.chat.cora.match.utils.MatchUtils;
import com.chat.cora.personal.bean.DataRecharge;
import com.chat.cora.personal.dialog.RechargeDialogUtils;
import com.chat.cora.personal.model.RechargeModel;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.picture.tools.ScreenUtils;

public class VipActivity extends BaseTitleActivity {
    private ActivityVipBinding binding;
    private VipDetailsAdapter adapter;
    private String path;
    private int anchor_id;
    /**
     * Index of the tier page last selected. It picks the entry of dataRecharge.goldGoods used for
     * the price labels and the purchase. It keeps its value across onStart, so a user coming back
     * keeps the chosen tier.
     */
    private int currentItem = 0;
    /**
     * Tier list in use. It stays null until a cached or fetched list with at least one good
     * arrives, and the open button does nothing while it is null.
     */
    private DataRecharge dataRecharge;
    /**
     * Kept so onStart can unregister the previous callback before registering a new one. onStart
     * runs on every return to the screen; without this, each page change would reach several
     * callbacks.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    /**
     * A user who is already VIP gets VipUsingDialog instead of this screen. Otherwise the activity
     * starts with path and anchor_id as extras; onStart reads them back, and the open button
     * passes them on to PaymentActivity.
     */
    public static void startVipActivity(Context context, String path, int anchor_id) {
        if (AdminUser.getInstance().getIsVip()) {
            new VipUsingDialog(context, path, anchor_id).show();
        } else {
            Intent intent = new Intent(context, VipActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP); // 设置启动模式为 SingleTop
            intent.putExtra("path", path);
            intent.putExtra("anchor_id", anchor_id);
            context.startActivity(intent);
        }
    }

    @Override
    protected void initToolbar(TitleView mTitView) {
        super.initToolbar(mTitView);
        mTitView.setTextViewTitle(AdminUser.getInstance().getTranslateValue("my_vip"));
        mTitView.setSubTitle(AdminUser.getInstance().getTranslateValue("records"));
        mTitView.setSubTileOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VipActivity.this, VIPPurchaseRecordActivity.class));
            }
        });
        mTitView.setBackListener(v -> finish());
    }

    @Override
    protected View initLayoutBindingView() {
        binding = ActivityVipBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void inflatePageView(int pageViewId, View mRootView) {
        super.inflatePageView(pageViewId, mRootView);

    }
    private Runnable runnable;
    private Handler handler;
    @Override
    protected void onStart() {
        super.onStart();
        handler = new Handler();
        runnable = () -> {
            if (binding != null) {
                int currentItem = binding.viewpager.getCurrentItem();
                if (adapter != null && adapter.getItemCount() > 0) {
                    int nextItem;
                    // Wraps from the last page back to the first: with three tiers the pages go 0,
                    // 1, 2, 0 and so on.
                    if (currentItem >= adapter.getItemCount() - 1) {
                        nextItem = 0;
                    } else {
                        nextItem = currentItem + 1;
                    }
                    binding.viewpager.setCurrentItem(nextItem, true);
                }
                // The runnable reposts itself, so one post keeps the carousel moving until
                // removeCallbacks is called. Elsewhere every repost is preceded by
                // removeCallbacks, which keeps at most one run pending.
                handler.postDelayed(runnable, 8000);
            }
        };

        if (getIntent() != null) {
            path = getIntent().getStringExtra("path");
            anchor_id = getIntent().getIntExtra("anchor_id", 0);
        }


        // Only a cached list with at least one good fills the pager here. Otherwise the pager
        // stays empty until getVipList, called from onResume, delivers a list.
        if (RechargeDialogUtils.getInstance().getVipRecharge() == null || RechargeDialogUtils.getInstance().getVipRecharge().goldGoods.isEmpty()) {
            // 本地不存在配置
        } else {
            dataRecharge = RechargeDialogUtils.getInstance().getVipRecharge();
            adapter = new VipDetailsAdapter(this, RechargeDialogUtils.getInstance().getVipRecharge());
            binding.viewpager.setAdapter(adapter);
            // Restores the previously chosen tier without animation once the adapter is set.
            binding.viewpager.setCurrentItem(currentItem, false);

            // Tab titles come from goods 0, 1 and 2, so the list must hold at least three goods.
            binding.bronzeVip.setText(dataRecharge.goldGoods.get(0).title);
            binding.sliverVip.setText(dataRecharge.goldGoods.get(1).title);
            binding.goldVip.setText(dataRecharge.goldGoods.get(2).title);
        }
        binding.tvOpen.setText(AdminUser.getInstance().getTranslateValue("open_caps"));

        // Buys the good at currentItem, the page last reported by onPageSelected. When the user's
        // config isCheck flag is set, the purchase goes to GooglePayUtil.payWithGoogle. Otherwise
        // PaymentActivity opens with the good plus path and anchor_id.
        binding.clOpen.setOnClickListener(view -> {
            if (dataRecharge == null) {
                return;
            }
            if (AdminUser.getInstance().getDataUser().config.isCheck) {
                GooglePayUtil.payWithGoogle(this, dataRecharge.goldGoods.get(currentItem));
            } else {
                PaymentActivity.start(this, dataRecharge.goldGoods.get(currentItem), path, anchor_id);
            }

        });

        // Keeps two pages on each side of the current one built, so with three tiers all pages
        // stay in memory and swiping does not rebuild them.
        binding.viewpager.setOffscreenPageLimit(2);
        if (pageChangeCallback != null) {
            binding.viewpager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Recorded first, so the open button and a later getVipList refresh use the page
                // now shown.
                currentItem = position;
                if (dataRecharge != null) {
                    binding.tvPrice.setText(dataRecharge.goldGoods.get(position).show_price);
                    binding.tvOriginalPrice.setText(dataRecharge.goldGoods.get(position).show_initial_price);
                    // The strike-through flag is OR-ed into the existing paint flags so the other
                    // flags stay as they are.
                    binding.tvOriginalPrice.setPaintFlags(binding.tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    // The original price shows only when discount parses to something other than 1
                    // and the two price strings differ. For example, discount "0.8" with
                    // show_price "8" and show_initial_price "10" shows it struck through, while
                    // discount "1" hides it. discount must parse as a float.
                    if (Float.parseFloat(dataRecharge.goldGoods.get(position).discount) != 1f && !dataRecharge.goldGoods.get(position).show_price.equals(dataRecharge.goldGoods.get(position).show_initial_price)) {
                        binding.tvOriginalPrice.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvOriginalPrice.setVisibility(View.GONE);
                    }
                }
                // 青铜
                if (position == 0) {
                    binding.main.setBackgroundColor(Color.parseColor("#240625"));
                    // Checking the radio button fires the group listener, which restyles the tabs
                    // and calls setCurrentItem for the page that is already shown.
                    binding.bronzeVip.setChecked(true);
                } else if (position == 1) {
                    binding.main.setBackgroundColor(Color.parseColor("#060925"));
                    binding.sliverVip.setChecked(true);
                } else {
                    // Every position other than 0 and 1 lands here.
                    binding.main.setBackgroundColor(Color.parseColor("#251606"));
                    binding.goldVip.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // Reaching idle restarts the 8000 ms countdown from zero, so the carousel waits a
                // full interval after any swipe or animated move. Dragging cancels the countdown
                // so an automatic move cannot override the user's swipe. The settling state
                // changes nothing.
                if (state == androidx.viewpager2.widget.ViewPager2.SCROLL_STATE_IDLE) {
                    // 开始轮播
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 8000); // 8000毫秒切换一次
                } else if (state == androidx.viewpager2.widget.ViewPager2.SCROLL_STATE_DRAGGING) {
                    // 停止轮播
                    handler.removeCallbacks(runnable);
                }
            }
        };
        binding.viewpager.registerOnPageChangeCallback(pageChangeCallback);

        // Restyles the tabs so the checked one is bold, 16sp and 43dp tall with a selected
        // background, and the others 12sp and 38dp. It then moves the pager to the matching page
        // with animation. Each branch sets sizes, heights and backgrounds for all three tabs, so
        // none carries over from the previous choice.
        binding.rgVip.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checked_id) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.bronzeVip.getLayoutParams();
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) binding.sliverVip.getLayoutParams();
                LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) binding.goldVip.getLayoutParams();
                if (checked_id == R.id.bronze_vip) {
                    binding.bronzeVip.setTypeface(Typeface.DEFAULT_BOLD);
                    binding.sliverVip.setTypeface(Typeface.DEFAULT);
                    binding.goldVip.setTypeface(Typeface.SANS_SERIF);
                    binding.bronzeVip.setTextSize(16);
                    binding.sliverVip.setTextSize(12);
                    binding.goldVip.setTextSize(12);
                    binding.goldVip.setTextColor(Color.parseColor("#80FFFFFF"));
                    binding.sliverVip.setTextColor(Color.parseColor("#80FFFFFF"));
                    ShapeUtils.setXShape(binding.bronzeVip, "#FFFFFF", "#B97B5D");
                    binding.viewpager.setCurrentItem(0, true);
                    binding.bronzeVip.setBackgroundResource(R.mipmap.button_bronze_sel_bg);
                    binding.sliverVip.setBackgroundResource(R.drawable.button_bronze_unsel_bg);
                    binding.goldVip.setBackgroundResource(R.drawable.button_bronze_unsel_bg);
                    // dip2px converts dp to pixels for this screen's density; 43dp against 38dp
                    // makes the checked tab the tallest.
                    layoutParams.height = ScreenUtils.dip2px(VipActivity.this, 43);
                    layoutParams2.height = ScreenUtils.dip2px(VipActivity.this, 38);
                    layoutParams3.height = ScreenUtils.dip2px(VipActivity.this, 38);
                } else if (checked_id == R.id.sliver_vip) {
                    binding.bronzeVip.setTypeface(Typeface.DEFAULT);
                    binding.sliverVip.setTypeface(Typeface.DEFAULT_BOLD);
                    binding.goldVip.setTypeface(Typeface.DEFAULT);
                    binding.bronzeVip.setTextSize(12);
                    binding.sliverVip.setTextSize(16);
                    binding.goldVip.setTextSize(12);
                    binding.bronzeVip.setTextColor(Color.parseColor("#80FFFFFF"));
                    binding.goldVip.setTextColor(Color.parseColor("#80FFFFFF"));
                    ShapeUtils.setXShape(binding.sliverVip, "#FFFFFF", "#5D85B9");
                    binding.viewpager.setCurrentItem(1, true);
                    binding.bronzeVip.setBackgroundResource(R.drawable.button_sliver_unsel_bg);
                    binding.sliverVip.setBackgroundResource(R.mipmap.button_sliver_sel_bg);
                    binding.goldVip.setBackgroundResource(R.drawable.button_sliver_unsel_bg);
                    layoutParams.height = ScreenUtils.dip2px(VipActivity.this, 38);
                    layoutParams2.height = ScreenUtils.dip2px(VipActivity.this, 43);
                    layoutParams3.height = ScreenUtils.dip2px(VipActivity.this, 38);
                } else {
                    // Any checked id other than the bronze and silver buttons is treated as gold.
                    binding.bronzeVip.setTypeface(Typeface.DEFAULT);
                    binding.sliverVip.setTypeface(Typeface.DEFAULT);
                    binding.goldVip.setTypeface(Typeface.DEFAULT_BOLD);
                    binding.bronzeVip.setTextSize(12);
                    binding.sliverVip.setTextSize(12);
                    binding.goldVip.setTextSize(16);
                    binding.bronzeVip.setTextColor(Color.parseColor("#80FFFFFF"));
                    binding.sliverVip.setTextColor(Color.parseColor("#80FFFFFF"));
                    ShapeUtils.setXShape(binding.goldVip, "#FFFFFF", "#B9965D");
                    binding.viewpager.setCurrentItem(2, true);
                    binding.bronzeVip.setBackgroundResource(R.drawable.button_gold_unsel_bg);
                    binding.sliverVip.setBackgroundResource(R.drawable.button_gold_unsel_bg);
                    binding.goldVip.setBackgroundResource(R.mipmap.button_gold_sel_bg);
                    layoutParams.height = ScreenUtils.dip2px(VipActivity.this, 38);
                    layoutParams2.height = ScreenUtils.dip2px(VipActivity.this, 38);
                    layoutParams3.height = ScreenUtils.dip2px(VipActivity.this, 43);
                }
                // With TOP gravity all three tabs share a top edge, so the taller checked tab
                // grows downward.
                layoutParams.gravity = Gravity.TOP;
                layoutParams2.gravity = Gravity.TOP;
                layoutParams3.gravity = Gravity.TOP;
                // The edited params are set back on each view so the new heights take effect, and
                // requestLayout then measures the row again.
                binding.bronzeVip.setLayoutParams(layoutParams);
                binding.sliverVip.setLayoutParams(layoutParams2);
                binding.goldVip.setLayoutParams(layoutParams3);
                binding.rgVip.requestLayout();
            }
        });

        // A tier chosen before the screen was left keeps its page and styling.
        if (currentItem != 0) {
            return;
        }
        // Applies the same styling as the bronze branch of the listener, but directly. setSelected
        // is not setChecked, so the group listener does not run here, and page 0 is already
        // current, so onPageSelected may not fire either.
        binding.bronzeVip.setSelected(true);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.bronzeVip.getLayoutParams();
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) binding.sliverVip.getLayoutParams();
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) binding.goldVip.getLayoutParams();

        binding.bronzeVip.setTypeface(Typeface.DEFAULT_BOLD);
        binding.sliverVip.setTypeface(Typeface.DEFAULT);
        binding.goldVip.setTypeface(Typeface.SANS_SERIF);
        binding.bronzeVip.setTextSize(16);
        binding.sliverVip.setTextSize(12);
        binding.goldVip.setTextSize(12);
        binding.goldVip.setTextColor(Color.parseColor("#80FFFFFF"));
        binding.sliverVip.setTextColor(Color.parseColor("#80FFFFFF"));
        ShapeUtils.setXShape(binding.bronzeVip, "#FFFFFF", "#B97B5D");
        binding.viewpager.setCurrentItem(0, true);
        binding.bronzeVip.setBackgroundResource(R.mipmap.button_bronze_sel_bg);
        binding.sliverVip.setBackgroundResource(R.drawable.button_bronze_unsel_bg);
        binding.goldVip.setBackgroundResource(R.drawable.button_bronze_unsel_bg);
        layoutParams.height = ScreenUtils.dip2px(VipActivity.this, 43);
        layoutParams2.height = ScreenUtils.dip2px(VipActivity.this, 38);
        layoutParams3.height = ScreenUtils.dip2px(VipActivity.this, 38);

        binding.bronzeVip.setLayoutParams(layoutParams);
        binding.sliverVip.setLayoutParams(layoutParams2);
        binding.goldVip.setLayoutParams(layoutParams3);
    }

    /**
     * Requests the tier list from RechargeModel with type 2 and the user's country id parsed as an
     * int; a non-numeric id throws NumberFormatException. A null or empty response leaves the
     * screen unchanged, and errors are ignored. A non-empty list replaces the shared cache and
     * becomes dataRecharge. It then either creates the adapter or updates the existing one, the
     * pager returns to currentItem, and the tab titles are refreshed.
     */
    public void getVipList() {
        RechargeModel.getInstance().request(2, Integer.parseInt(AdminUser.getInstance().getCountry().id), new ResponseCallback<DataRecharge>() {
            @Override
            public void onSuccess(DataRecharge response) {
                if (response == null || response.goldGoods.isEmpty()) {
                    // 未能获取到网络配置
                } else {
                    RechargeDialogUtils.getInstance().setVipRecharge(response);
                    if (adapter == null) {
                        dataRecharge = response;
                        adapter = new VipDetailsAdapter(VipActivity.this, response);
                        binding.viewpager.setAdapter(adapter);
                    } else {
                        // With an adapter already shown, only the two price texts are refreshed.
                        // The original-price visibility and strike-through stay as onPageSelected
                        // last set them.
                        dataRecharge = response;
                        adapter.setRechargeData(response);
                        binding.tvPrice.setText(dataRecharge.goldGoods.get(currentItem).show_price);
                        binding.tvOriginalPrice.setText(dataRecharge.goldGoods.get(currentItem).show_initial_price);
                    }
                    // No animation, so reloading data does not look like a swipe. This also
                    // applies currentItem to a newly created adapter.
                    binding.viewpager.setCurrentItem(currentItem, false);
                    binding.bronzeVip.setText(dataRecharge.goldGoods.get(0).title);
                    binding.sliverVip.setText(dataRecharge.goldGoods.get(1).title);
                    binding.goldVip.setText(dataRecharge.goldGoods.get(2).title);
                }
            }

            @Override
            public void onError(int code, Throwable e, String msg) {

            }

            @Override
            public void onRequestStart(Disposable disposable) {

            }

            @Override
            public void onResponseFinish() {

            }
        }, this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks MatchUtils to stop matching each time this activity is created.
        MatchUtils.getInstance().stopMatch(5);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches fresh tiers on every resume, then restarts the carousel countdown. Removing
        // first keeps a single pending run.
        getVipList();
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 8000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (handler != null) {
            // Stops the carousel while the screen is not in the foreground; onResume starts it
            // again.
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Leaves no carousel step queued on the handler after the activity is destroyed.
            handler.removeCallbacks(runnable);
        }
    }
}
