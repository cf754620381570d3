/*
 * Shows the user's coin balance, the list of coin packages to buy, a countdown banner for one
 * time-limited offer and a VIP offer card. When the page view is inflated it fills from the
 * recharge data cached in RechargeDialogUtils. Each onResume then requests fresh package and VIP
 * data and rebuilds the same views. Items with product_type 3 feed the limited-time banner, and
 * all other items go to the RecyclerView adapter. One CountDownTimer field drives the banner
 * clock: it reloads the list when it finishes, and onDestroy cancels it and detaches the balance
 * observer.
 */
package com.chat.cora.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chat.cora.base.activity.BaseTitleActivity;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.GooglePayUtil;
import com.chat.cora.base.view.TitleView;
import com.chat.cora.databinding.ActivityRechargeCoinBinding;
import com.chat.cora.match.utils.MatchUtils;
import com.chat.cora.personal.adapter.RechargeAdapter;
import com.chat.cora.personal.bean.DataRecharge;
import com.chat.cora.personal.bean.GoldGoods;
import com.chat.cora.personal.dialog.RechargeDialogUtils;
import com.chat.cora.personal.model.RechargeModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 金币充值页
 */
public class RechargeCoinActivity extends BaseTitleActivity {

    /**
     * Replaced on every package load, and holds only the packages that are not limited-time
     * offers.
     */
    private RechargeAdapter adapter;
    /**
     * Set in initLayoutBindingView; every other method reaches its views through it.
     */
    private ActivityRechargeCoinBinding binding;
    /**
     * Holds the single banner timer; getCoinList cancels the old one before replacing it, and
     * onDestroy cancels whichever timer is left.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void initToolbar(TitleView titleView) {
        super.initToolbar(titleView);
        titleView.setTextViewTitle(AdminUser.getInstance().getTranslateValue("my_coins"));
        titleView.setSubTitle(AdminUser.getInstance().getTranslateValue("records"));
        // The subtitle works as a link to the recharge history page.
        titleView.setSubTileOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RechargeCoinActivity.this, RechargeRecordActivity.class));
            }
        });
        titleView.setBackListener(view -> RechargeCoinActivity.this.finish());
    }

    @Override
    protected View initLayoutBindingView() {
        binding = ActivityRechargeCoinBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void inflatePageView(int pageType, View view) {
        super.inflatePageView(pageType, view);
        binding.tvAvailableCoins.setText(AdminUser.getInstance().getTranslateValue("available_coins"));
        // Observed with this activity as lifecycle owner, so the balance text only updates while
        // the page is started; onDestroy also removes the observers explicitly.
        AdminUser.getInstance().getBalanceLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                binding.tvCoins.setText(s);
            }
        });
        binding.rvRecharge.setLayoutManager(new LinearLayoutManager(this));
        // Fills the page from cached package data only when a cached copy exists; otherwise the
        // list stays empty until getCoinList returns.
        if (RechargeDialogUtils.getInstance().getNormalRecharge() != null) {
            List<GoldGoods> limitGoods = new ArrayList<>();
            List<GoldGoods> goldGoods = new ArrayList<>();
            for (GoldGoods goods : RechargeDialogUtils.getInstance().getNormalRecharge().goldGoods) {
                // Type 3 items go to the banner instead of the list.
                if (goods.product_type == 3) {
                    //限时
                    limitGoods.add(goods);
                } else {
                    goldGoods.add(goods);
                }
            }
            if (!limitGoods.isEmpty()) {
                // Only the first limited item that has not yet expired is shown, and break ends
                // the loop there. If every limited item has expired, the banner's visibility is
                // left as it was.
                for (GoldGoods limitGood : limitGoods) {
                    // expire is compared with System.currentTimeMillis, so it is an epoch time in
                    // milliseconds; a positive difference is the time remaining.
                    long expire = limitGood.expire - System.currentTimeMillis();
                    if (expire > 0) {
                        binding.llFirstCharge.setVisibility(View.VISIBLE);
                        binding.tvPrice.setText(limitGood.show_price);
                        binding.tvLimitTitle.setText(AdminUser.getInstance().getTranslateValue("limited_good_title"));
                        // Integer division by 100, so a coin value of "12050" displays as 120;
                        // coin must be a numeric string or parseInt throws.
                        binding.tvCoin.setText(String.valueOf((Integer.parseInt(limitGood.coin) / 100)));
                        float discount = Float.parseFloat(limitGood.discount);
                        // discount is a fraction of the full price, and only values strictly
                        // between 0 and 1 get a badge; for 0.8, round((1 - 0.8) * 100) gives 20
                        // and the badge reads "20%Off".
                        if (discount < 1 && discount > 0) {
                            binding.tvDiscount.setVisibility(View.VISIBLE);
                            binding.tvDiscount.setText(Math.round((1 - discount) * 100) + "%Off");
                        } else {
                            binding.tvDiscount.setVisibility(View.GONE);
                        }
                        binding.llFirstCharge.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The user config flag chooses between the Google Play flow and
                                // PaymentActivity; both receive the limited item captured by this
                                // listener.
                                if (AdminUser.getInstance().getDataUser().config.isCheck) {
                                    GooglePayUtil.payWithGoogle(RechargeCoinActivity.this, limitGood);
                                } else {
                                    PaymentActivity.start(RechargeCoinActivity.this, limitGood, "user_center", 0);
                                }
                            }
                        });
                        // Ticks once per second over the remaining time of the chosen offer.
                        countDownTimer = new CountDownTimer(expire, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Splits the remaining milliseconds into clock fields: 3,725,000
                                // ms gives 1 hour, (3,725,000 % 3,600,000) / 60,000 = 2 minutes
                                // and (3,725,000 % 60,000) / 1,000 = 5 seconds, shown as 01:02:05.
                                // Hours have no cap, so more than 99 hours shows three digits.
                                long hours = millisUntilFinished / (60 * 60 * 1000);
                                long minutes = (millisUntilFinished % (60 * 60 * 1000)) / (60 * 1000);
                                long seconds = (millisUntilFinished % (60 * 1000)) / 1000;
                                binding.tvHour.setText(String.format("%02d", hours));
                                binding.tvMinute.setText(String.format("%02d", minutes));
                                binding.tvSecond.setText(String.format("%02d", seconds));
                            }

                            @Override
                            public void onFinish() {
                                // When the offer runs out, the packages are fetched again and the
                                // banner is rebuilt from fresh data, which skips items whose
                                // expire time has passed.
                                getCoinList();
                            }
                        };
                        countDownTimer.start();
                        break;
                    }
                }
            } else {
                binding.llFirstCharge.setVisibility(View.GONE);
            }
            // The adapter is replaced rather than updated each time packages load.
            adapter = new RechargeAdapter(this, goldGoods);
            binding.rvRecharge.setAdapter(adapter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs once per creation, while the data loading below runs on every resume.
        MatchUtils.getInstance().stopMatch(5);
    }

    /**
     * Requests the package list with 1 and the user's country id, which must parse as an integer.
     * It stores the response as the cached normal recharge data, then rebuilds the banner and list
     * the same way inflatePageView does. Errors are ignored, so the current views stay as they
     * are.
     */
    public void getCoinList() {
        RechargeModel.getInstance().request(1,
                Integer.parseInt(AdminUser.getInstance().getCountry().id), new ResponseCallback<DataRecharge>() {
                    @Override
                    public void onRequestStart(Disposable d) {

                    }

                    @Override
                    public void onSuccess(DataRecharge rechargeBean) {
                        // A null response leaves both the cache and the views untouched.
                        if (rechargeBean == null) return;
                        // Updating the cache here means the next inflatePageView starts from this
                        // response.
                        RechargeDialogUtils.getInstance().setNormalRecharge(rechargeBean);
                        List<GoldGoods> limitGoods = new ArrayList<>();
                        List<GoldGoods> goldGoods = new ArrayList<>();
                        for (GoldGoods goods : rechargeBean.goldGoods) {
                            if (goods.product_type == 3) {
                                //限时
                                limitGoods.add(goods);
                            } else {
                                goldGoods.add(goods);
                            }
                        }
                        if (!limitGoods.isEmpty()) {
                            for (GoldGoods limitGood : limitGoods) {
                                long expire = limitGood.expire - System.currentTimeMillis();
                                if (expire > 0) {
                                    binding.llFirstCharge.setVisibility(View.VISIBLE);
                                    binding.tvPrice.setText(limitGood.show_price);
                                    binding.tvLimitTitle.setText(AdminUser.getInstance().getTranslateValue("limited_good_title"));
                                    binding.tvCoin.setText(String.valueOf((Integer.parseInt(limitGood.coin) / 100)));
                                    float discount = Float.parseFloat(limitGood.discount);
                                    if (discount < 1 && discount > 0) {
                                        binding.tvDiscount.setVisibility(View.VISIBLE);
                                        binding.tvDiscount.setText(Math.round((1 - discount) * 100) + "%Off");
                                    } else {
                                        binding.tvDiscount.setVisibility(View.GONE);
                                    }
                                    binding.llFirstCharge.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (AdminUser.getInstance().getDataUser().config.isCheck) {
                                                GooglePayUtil.payWithGoogle(RechargeCoinActivity.this, limitGood);
                                            } else {
                                                PaymentActivity.start(RechargeCoinActivity.this, limitGood, "user_center", 0);
                                            }
                                        }
                                    });
                                    // Cancels the previous timer so two countdowns never write to
                                    // the same views; this matters because onResume and each timer
                                    // finish call this method again.
                                    if (countDownTimer != null) {
                                        countDownTimer.cancel();
                                    }
                                    countDownTimer = new CountDownTimer(expire, 1000) {
                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            long hours = millisUntilFinished / (60 * 60 * 1000);
                                            long minutes = (millisUntilFinished % (60 * 60 * 1000)) / (60 * 1000);
                                            long seconds = (millisUntilFinished % (60 * 1000)) / 1000;
                                            binding.tvHour.setText(String.format("%02d", hours));
                                            binding.tvMinute.setText(String.format("%02d", minutes));
                                            binding.tvSecond.setText(String.format("%02d", seconds));
                                        }

                                        @Override
                                        public void onFinish() {
                                            // Calling getCoinList from the timer repeats the cycle
                                            // until no unexpired limited item remains.
                                            getCoinList();
                                        }
                                    };
                                    countDownTimer.start();
                                    break;
                                }
                            }
                        } else {
                            binding.llFirstCharge.setVisibility(View.GONE);
                        }
                        adapter = new RechargeAdapter(RechargeCoinActivity.this, goldGoods);
                        binding.rvRecharge.setAdapter(adapter);
                    }

                    @Override
                    public void onError(int code, Throwable throwable, String errors) {

                    }

                    @Override
                    public void onResponseFinish() {

                    }
                }, this);

    }

    /**
     * Fills the VIP offer card using request code 2. Users who are already VIP skip the request
     * entirely, and the card keeps its layout visibility.
     */
    private void getVip() {
        if (AdminUser.getInstance().getIsVip()) return;
        RechargeModel.getInstance().request(2,
                Integer.parseInt(AdminUser.getInstance().getCountry().id), new ResponseCallback<DataRecharge>() {
                    @Override
                    public void onRequestStart(Disposable d) {

                    }

                    @Override
                    public void onSuccess(DataRecharge rechargeBean) {
                        // Only the first item is used, and only its initial price is shown; an
                        // empty list hides the card.
                        if (!rechargeBean.goldGoods.isEmpty()) {
                            // Caches the VIP data next to the normal recharge data held by
                            // RechargeDialogUtils.
                            RechargeDialogUtils.getInstance().setVipRecharge(rechargeBean);
                            GoldGoods goldGoods = rechargeBean.goldGoods.get(0);
                            binding.llVipCharge.setVisibility(View.VISIBLE);
                            binding.tvVip.setText(AdminUser.getInstance().getTranslateValue("vip_show_level"));
                            binding.tvVipCoin.setText(AdminUser.getInstance().getTranslateValue("vip_sign_bonus"));
                            binding.tvVipPrice.setText(goldGoods.show_initial_price);
                            binding.llVipCharge.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Tapping the card opens the VIP page instead of starting a
                                    // payment directly.
                                    VipActivity.startVipActivity(RechargeCoinActivity.this, "user_center", 0);
                                }
                            });
                        } else {
                            binding.llVipCharge.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(int code, Throwable throwable, String errors) {

                    }

                    @Override
                    public void onResponseFinish() {

                    }
                }, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one, so returning from a payment screen
        // reloads the packages and the VIP state.
        getCoinList();
        getVip();
        binding.tvCheckTitle.setText("VIP " + AdminUser.getInstance().getTranslateValue("claimed_bonus"));
        binding.tvGet.setText(AdminUser.getInstance().getTranslateValue("claim"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the banner clock so it cannot call getCoinList or touch views after the page is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        AdminUser.getInstance().getBalanceLiveData().removeObservers(this);
    }
}
