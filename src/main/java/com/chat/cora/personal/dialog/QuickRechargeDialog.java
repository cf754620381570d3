/*
 * A bottom sheet for buying coins. It shows the live coin balance, at most one limited-time offer
 * with a countdown, a list of the other coin packs and, for non-VIP users, a VIP pack entry.
 * initView first draws from responses cached in RechargeDialogUtils and then requests fresh lists.
 * Those callbacks overwrite the cache and redraw the same views, so cached and fresh data share
 * one layout. show stops matching, and dismiss clears the static isShow flag, removes the balance
 * observer and cancels the countdown. The context must be a LifecycleOwner for the observer and a
 * FragmentActivity for Google Play payment.
 */
package com.chat.cora.personal.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chat.cora.R;
import com.chat.cora.base.dialog.BaseDialog;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.GooglePayUtil;
import com.chat.cora.databinding.DialogQuickRechargeBinding;
import com.chat.cora.match.bean.Country;
import com.chat.cora.match.utils.MatchUtils;
import com.chat.cora.personal.activity.PaymentActivity;
import com.chat.cora.personal.activity.VipActivity;
import com.chat.cora.personal.adapter.RechargeAdapter;
import com.chat.cora.personal.bean.DataRecharge;
import com.chat.cora.personal.bean.GoldGoods;
import com.chat.cora.personal.model.RechargeModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class QuickRechargeDialog extends BaseDialog {
    /**
     * Set true when the dialog is built and back to false when it is dismissed.
     */
    public static boolean isShow;

    private DialogQuickRechargeBinding binding;
    /**
     * Only one countdown runs at a time, because getCoinList cancels the previous timer before
     * starting a new one.
     */
    private CountDownTimer countDownTimer;
    /**
     * Kept in a field so that dismiss can remove this exact observer instance.
     */
    private final Observer<String> balanceObserver = balance -> binding.tvCoins.setText(balance);

    /**
     * path and anchor_id are passed unchanged to the payment screen, the VIP screen and the
     * recharge adapter.
     */
    private final String path;
    private final int anchor_id;
    private final Context context;

    /**
     * Replaced by a new adapter each time a coin list is drawn.
     */
    private RechargeAdapter adapter;

    public QuickRechargeDialog(Context context, String path, int anchor_id) {
        super(context, R.style.bottom_dialog);
        this.context = context;
        this.path = path;
        this.anchor_id = anchor_id;
        initView();
    }

    /**
     * Same as the other constructor, but also shows the for-anchor block. coinRatio 0.15 becomes
     * "15%", which replaces every "X" in the translated content.
     */
    public QuickRechargeDialog(Context context, String path, int anchor_id, float coinRatio) {
        super(context, R.style.bottom_dialog);
        this.context = context;
        this.path = path;
        this.anchor_id = anchor_id;
        initView();
        binding.llRechargeForAnchor.setVisibility(View.VISIBLE);
        binding.tvTitle.setText(AdminUser.getInstance().getTranslateValue("recharge_for_anchor_title"));
        String content = AdminUser.getInstance().getTranslateValue("recharge_for_anchor_content");
        String money = String.format("%.0f%%", coinRatio * 100);
        content = content.replace("X", money);
        // The span covers only the first occurrence of the percentage text in the content.
        int start = content.indexOf(money);
        int end = start + money.length();
        SpannableString spannableString = new SpannableString(content);
        // A translation without "X" shows as it is, with no span.
        if (start != -1) {
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_FF3BF1)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 20sp is converted to pixels because AbsoluteSizeSpan is given a pixel size here.
            float textSizeSp = 20.0f;
            float textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, binding.tvContent.getResources().getDisplayMetrics());
            spannableString.setSpan(new AbsoluteSizeSpan((int) textSizePx), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.tvContent.setText(spannableString);
    }

    /**
     * Must run in each constructor before binding is used. It draws from cached responses
     * synchronously, and the requests it starts redraw the same views when they return.
     */
    private void initView() {
        isShow = true;
        binding = DialogQuickRechargeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Only the close icon or a programmatic dismiss closes the sheet, so dismiss always runs
        // its cleanup.
        setCanceledOnTouchOutside(false);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Observed with the activity as owner, and removed again when this dialog is dismissed.
        AdminUser.getInstance().getBalanceLiveData().observe((LifecycleOwner) context, balanceObserver);
        binding.rvRecharge.setLayoutManager(new LinearLayoutManager(context));
        binding.tvAvailableCoins.setText(AdminUser.getInstance().getTranslateValue("available_coins"));
        binding.tvCheckTitle.setText("VIP " + AdminUser.getInstance().getTranslateValue("claimed_bonus"));
        binding.tvGet.setText(AdminUser.getInstance().getTranslateValue("claim"));
        // These requests answer later, so the cached data drawn below is shown first and then
        // replaced.
        getCoinList(AdminUser.getInstance().getCountry());
        getVip();
        // With no cached coin list, the offer and list views keep their layout defaults until
        // getCoinList succeeds.
        if (RechargeDialogUtils.getInstance().getNormalRecharge() != null) {
            List<GoldGoods> firstList = new ArrayList<>();
            List<GoldGoods> noLimitList = new ArrayList<>();
            for (GoldGoods goldGood : RechargeDialogUtils.getInstance().getNormalRecharge().goldGoods) {
                // Goods of product_type 3 go to the limited offer block, and all others go to the
                // list.
                if (goldGood.product_type == 3) {
                    firstList.add(goldGood);
                } else {
                    noLimitList.add(goldGood);
                }
            }
            if (!firstList.isEmpty()) {
                // Shows only the first offer that has not expired and skips expired ones. If every
                // offer has expired, no timer starts.
                for (GoldGoods goods : firstList) {
                    long time = goods.expire - System.currentTimeMillis();
                    if (time > 0) {
                        binding.llFirstCharge.setVisibility(View.VISIBLE);
                        binding.tvPrice.setText(goods.show_price);
                        binding.tvLimitTitle.setText(AdminUser.getInstance().getTranslateValue("limited_good_title"));
                        // coin is parsed as an integer and divided by 100 with integer division,
                        // so "1550" shows 15.
                        binding.tvCoin.setText(String.valueOf(Integer.parseInt(goods.coin) / 100));
                        float discount = Float.parseFloat(goods.discount);
                        // Only a discount strictly between 0 and 1 is shown. For example, 0.8
                        // gives round(0.2 × 100) = 20, shown as "20%Off", while 0 or 1 hides the
                        // label.
                        if (!(discount < 1.0 && discount > 0)) {
                            binding.tvDiscount.setVisibility(View.GONE);
                        } else {
                            binding.tvDiscount.setVisibility(View.VISIBLE);
                            binding.tvDiscount.setText(Math.round((1.0f - discount) * 100.0f) + "%Off");
                        }
                        binding.llFirstCharge.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The user config's isCheck flag chooses Google Play billing over
                                // the in-app PaymentActivity.
                                if (AdminUser.getInstance().getDataUser().config.isCheck) {
                                    GooglePayUtil.payWithGoogle((FragmentActivity) context, goods);
                                } else {
                                    PaymentActivity.start(context, goods, path, anchor_id);
                                }
                            }
                        });
                        // Counts down the offer's remaining milliseconds and ticks once per
                        // second.
                        countDownTimer = new CountDownTimer(time, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // For 3,723,000 ms left, hours is 1, minutes is 123,000 / 60,000 =
                                // 2 and seconds is 3,000 / 1,000 = 3, shown as 01:02:03.
                                long hours = millisUntilFinished / (1000 * 60 * 60);
                                long minutes = (millisUntilFinished % (1000 * 60 * 60)) / (1000 * 60);
                                long seconds = (millisUntilFinished % (1000 * 60)) / 1000;
                                binding.tvHour.setText(String.format("%02d", hours));
                                binding.tvMinute.setText(String.format("%02d", minutes));
                                binding.tvSecond.setText(String.format("%02d", seconds));
                            }

                            @Override
                            public void onFinish() {
                                // When the offer expires, the list is fetched again, and the
                                // expired offer then fails the time check and is not shown.
                                getCoinList(AdminUser.getInstance().getCountry());
                            }
                        };
                        countDownTimer.start();
                        break;
                    }
                }
            } else {
                binding.llFirstCharge.setVisibility(View.GONE);
            }
            adapter = new RechargeAdapter(context, noLimitList, path, anchor_id);
            binding.rvRecharge.setAdapter(adapter);
        }
        // The VIP pack is drawn from the cache only for non-VIP users. The early return skips just
        // this block, because it is the last step of initView.
        if (RechargeDialogUtils.getInstance().getVipRecharge() != null) {
            if (!RechargeDialogUtils.getInstance().getVipRecharge().goldGoods.isEmpty()) {
                if (AdminUser.getInstance().getIsVip()) {
                    return;
                }
                GoldGoods goldGoods = RechargeDialogUtils.getInstance().getVipRecharge().goldGoods.get(0);
                binding.llVipCharge.setVisibility(View.VISIBLE);
                binding.tvVip.setText(AdminUser.getInstance().getTranslateValue("vip_show_level"));
                binding.tvVipCoin.setText(AdminUser.getInstance().getTranslateValue("vip_sign_bonus"));
                binding.tvVipPrice.setText(goldGoods.show_initial_price);
                binding.llVipCharge.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        VipActivity.startVipActivity(context, path, anchor_id);
                    }
                });
            } else {
                binding.llVipCharge.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Refreshes both lists. The coin list uses the given country, but getVip reads the country
     * stored in AdminUser.
     */
    public void changeCountry(Country country) {
        getCoinList(country);
        getVip();
    }

    private void getCoinList(Country country) {
        // The country id string is parsed as an integer, and a null country sends 0.
        RechargeModel.getInstance().request(1, country != null ? Integer.parseInt(country.id) : 0, new ResponseCallback<DataRecharge>() {
            @Override
            public void onRequestStart(Disposable disposable) {

            }

            @Override
            public void onSuccess(DataRecharge data) {
                // Stores the fresh response so the next dialog can draw it at once from initView.
                RechargeDialogUtils.getInstance().setNormalRecharge(data);
                List<GoldGoods> firstList = new ArrayList<>();
                List<GoldGoods> noLimitList = new ArrayList<>();
                for (GoldGoods goldGood : data.goldGoods) {
                    if (goldGood.product_type == 3) {
                        firstList.add(goldGood);
                    } else {
                        noLimitList.add(goldGood);
                    }
                }
                if (!firstList.isEmpty()) {
                    for (GoldGoods goodItem : firstList) {
                        long time = goodItem.expire - System.currentTimeMillis();
                        if (time > 0) {
                            binding.llFirstCharge.setVisibility(View.VISIBLE);
                            binding.tvPrice.setText(goodItem.show_price);
                            binding.tvLimitTitle.setText(AdminUser.getInstance().getTranslateValue("limited_good_title"));
                            binding.tvCoin.setText(String.valueOf(Integer.parseInt(goodItem.coin) / 100));
                            float discount = Float.parseFloat(goodItem.discount);
                            if (!(discount < 1.0 && discount > 0)) {
                                binding.tvDiscount.setVisibility(View.GONE);
                            } else {
                                binding.tvDiscount.setVisibility(View.VISIBLE);
                                binding.tvDiscount.setText(Math.round((1.0f - discount) * 100.0f) + "%Off");
                            }
                            binding.llFirstCharge.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (AdminUser.getInstance().getDataUser().config.isCheck) {
                                        GooglePayUtil.payWithGoogle((FragmentActivity) context, goodItem);
                                    } else {
                                        PaymentActivity.start(context, goodItem, path, anchor_id);
                                    }
                                }
                            });
                            // Cancelled first, so a refetch or country change never leaves two
                            // timers updating the same text views.
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            countDownTimer = new CountDownTimer(time, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    long hours = millisUntilFinished / (1000 * 60 * 60);
                                    long minutes = (millisUntilFinished % (1000 * 60 * 60)) / (1000 * 60);
                                    long seconds = (millisUntilFinished % (1000 * 60)) / 1000;
                                    binding.tvHour.setText(String.format("%02d", hours));
                                    binding.tvMinute.setText(String.format("%02d", minutes));
                                    binding.tvSecond.setText(String.format("%02d", seconds));
                                }

                                @Override
                                public void onFinish() {
                                    getCoinList(AdminUser.getInstance().getCountry());
                                }
                            };
                            countDownTimer.start();
                            break;
                        }
                    }
                } else {
                    binding.llFirstCharge.setVisibility(View.GONE);
                }
                adapter = new RechargeAdapter(context, noLimitList, path, anchor_id);
                binding.rvRecharge.setAdapter(adapter);
            }

            @Override
            public void onError(int code, Throwable throwable, String message) {

            }

            @Override
            public void onResponseFinish() {

            }
        }, context);
    }

    private void getVip() {
        // VIP users never request or see the VIP pack.
        if (AdminUser.getInstance().getIsVip()) {
            return;
        }
        // Unlike getCoinList, this request sends -1 when no country is set.
        RechargeModel.getInstance().request(2, AdminUser.getInstance().getCountry() != null ? Integer.parseInt(AdminUser.getInstance().getCountry().id) : -1, new ResponseCallback<DataRecharge>() {
            @Override
            public void onRequestStart(Disposable disposable) {

            }

            @Override
            public void onSuccess(DataRecharge data) {
                // An empty response hides the VIP entry and leaves the cached VIP data unchanged.
                if (!data.goldGoods.isEmpty()) {
                    RechargeDialogUtils.getInstance().setVipRecharge(data);
                    GoldGoods goldGoods = data.goldGoods.get(0);
                    binding.llVipCharge.setVisibility(View.VISIBLE);
                    binding.tvVip.setText(AdminUser.getInstance().getTranslateValue("vip_show_level"));
                    binding.tvVipCoin.setText(AdminUser.getInstance().getTranslateValue("vip_sign_bonus"));
                    binding.tvVipPrice.setText(goldGoods.show_initial_price);
                    binding.llVipCharge.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            VipActivity.startVipActivity(context, path, anchor_id);
                        }
                    });
                } else {
                    binding.llVipCharge.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int code, Throwable throwable, String message) {

            }

            @Override
            public void onResponseFinish() {

            }
        }, context);
    }

    @Override
    public void show() {
        super.show();
        // Showing this sheet also stops matching through MatchUtils.
        MatchUtils.getInstance().stopMatch(5);
    }

    @Override
    public void dismiss() {
        // Removing the observer stops balance updates from reaching this binding after the sheet
        // closes.
        AdminUser.getInstance().getBalanceLiveData().removeObserver(balanceObserver);
        // Dismissing also cancels the countdown. Without that, the timer keeps ticking and can
        // trigger another fetch after the dialog is gone.
        isShow = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.dismiss();
    }
}
