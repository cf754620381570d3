/*
 * Shows a full-screen limited offer for a gold goods item, with coin amount, discount, current and
 * struck-through original price, and a recharge button. The recharge button pays through Google
 * Pay when the user config's isCheck flag is set and otherwise opens the payment screen. One
 * constructor makes the dialog non-cancelable. The countdown variant stays cancelable and shows
 * hours, minutes and seconds through setTime. Every show also stops matching through MatchUtils.
 */
package com.chat.cora.main.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.chat.cora.R;
import com.chat.cora.base.dialog.BaseDialog;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.GooglePayUtil;
import com.chat.cora.match.utils.MatchUtils;
import com.chat.cora.personal.activity.PaymentActivity;
import com.chat.cora.personal.bean.GoldGoods;

import java.util.Locale;

public class FirstRechargeDialog extends BaseDialog {
    private CountDownTimer countDownTimer;

    public FirstRechargeDialog(Context context, GoldGoods goods) {
        this(context, R.style.common_dialog, goods);
    }

    /**
     * Themed variant. Besides outside taps, setCancelable(false) also ignores the back key, so
     * only the close icon dismisses it.
     */
    public FirstRechargeDialog(Context context, int themeResId, GoldGoods goldGoods) {
        super(context, themeResId);
        // 禁用点击外部关闭弹窗
        setContentView(R.layout.dialog_first_recharge);
        setCancelable(false);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER);

        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(AdminUser.getInstance().getTranslateValue("limited_good_title"));

        ImageView ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancels a running timer before dismissing, so it does not keep ticking against a
                // closed dialog.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                dismiss();
            }
        });

        TextView tvCoin = findViewById(R.id.tv_coin);
        // coin is a numeric string in hundredths, and integer division drops the remainder. For
        // example, "12345" shows 123.
        tvCoin.setText(Integer.parseInt(goldGoods.coin) / 100 + "");
        TextView tvDiscount = findViewById(R.id.tv_discount);
        // discount is the fraction paid. For example, "0.3" rounds to 30, and 100 − 30 shows
        // "70%\nOFF".
        tvDiscount.setText(100 - Math.round(Float.parseFloat(goldGoods.discount) * 100) + "%\nOFF");
        TextView tvPrice = findViewById(R.id.tv_price);
        tvPrice.setText(goldGoods.show_price);
        LinearLayout llRecharge = findViewById(R.id.ll_recharge);
        llRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context must be a FragmentActivity for the Google Pay path, or the cast
                // throws. The other path tags the payment screen with "floating".
                if (AdminUser.getInstance().getDataUser().config.isCheck) {
                    GooglePayUtil.payWithGoogle((FragmentActivity) context, goldGoods);
                } else {
                    PaymentActivity.start(getContext(), goldGoods, "floating", 0);
                }
            }
        });
        TextView tvInitialPrice = findViewById(R.id.tv_initial_price);
        tvInitialPrice.setText(goldGoods.show_initial_price);
        // OR-ing the flag keeps the existing paint flags while adding the strike-through.
        tvInitialPrice.setPaintFlags(tvInitialPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Countdown variant. It stays cancelable and repeats the same offer setup. The hour, minute
     * and second fields are filled through setTime.
     */
    public FirstRechargeDialog(Context context, GoldGoods goldGoods, long countDownTime) {
        super(context, R.style.common_dialog);
        setContentView(R.layout.dialog_first_recharge);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER);

        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(AdminUser.getInstance().getTranslateValue("limited_good_title"));

        ImageView ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        TextView tvCoin = findViewById(R.id.tv_coin);
        tvCoin.setText(Integer.parseInt(goldGoods.coin) / 100 + "");
        TextView tvDiscount = findViewById(R.id.tv_discount);
        tvDiscount.setText(100 - Math.round(Float.parseFloat(goldGoods.discount) * 100) + "%\nOFF");
        TextView tvPrice = findViewById(R.id.tv_price);
        tvPrice.setText(goldGoods.show_price);
        LinearLayout llRecharge = findViewById(R.id.ll_recharge);
        llRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AdminUser.getInstance().getDataUser().config.isCheck) {
                    GooglePayUtil.payWithGoogle((FragmentActivity) context, goldGoods);
                } else {
                    PaymentActivity.start(getContext(), goldGoods, "floating", 0);
                }
            }
        });
        TextView tvInitialPrice = findViewById(R.id.tv_initial_price);
        tvInitialPrice.setText(goldGoods.show_initial_price);
        tvInitialPrice.setPaintFlags(tvInitialPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        TextView tvHour = findViewById(R.id.tv_hour);
        TextView tvMinute = findViewById(R.id.tv_minute);
        TextView tvSecond = findViewById(R.id.tv_second);
    }

    /**
     * Each value is zero-padded to two digits in the default locale. For example, 5, 7, 9 show
     * "05", "07", "09". Values of 100 or more print in full, and callers must split the remaining
     * time themselves.
     */
    public void setTime(int hour, int minute, int second) {
        TextView tvHour = findViewById(R.id.tv_hour);
        TextView tvMinute = findViewById(R.id.tv_minute);
        TextView tvSecond = findViewById(R.id.tv_second);
        tvHour.setText(String.format(Locale.getDefault(), "%02d", hour));
        tvMinute.setText(String.format(Locale.getDefault(), "%02d", minute));
        tvSecond.setText(String.format(Locale.getDefault(), "%02d", second));
    }

    @Override
    public void show() {
        // The dialog is displayed first, then matching is stopped with the argument 5.
        super.show();
        MatchUtils.getInstance().stopMatch(5);
    }
}
