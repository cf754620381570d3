/*
 * Floating, draggable card that counts down the time left on a recharge offer. showLeftTime starts
 * a one-second CountDownTimer for the first gold goods entry whose expire time is still ahead and
 * writes HH:MM:SS into the label. When that timer runs out, it rescans the same data to move on to
 * the next live entry. The data is kept in lastDataRecharge so that onAttachedToWindow can restart
 * the countdown that onDetachedFromWindow cancels.
 */
package com.chat.cora.message.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chat.cora.R;
import com.chat.cora.base.view.AbstractDragFloatLayout;
import com.chat.cora.personal.bean.DataRecharge;

import java.util.Locale;

public class FirstRechargeView extends AbstractDragFloatLayout {


    private ConstraintLayout firstRecharge;
    private TextView tvLeftTime;
    private ImageView gift;
    private CountDownTimer countDownTimer;
    private DataRecharge lastDataRecharge;

    public FirstRechargeView(@NonNull Context context) {
        super(context);
    }

    public FirstRechargeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_first_recharge;
    }

    @Override
    public void renderView(View view) {
        // showLeftTime needs tvLeftTime and firstRecharge, so it must not run before these
        // lookups.
        gift = view.findViewById(R.id.fl_first_recharge);
        tvLeftTime = view.findViewById(R.id.tv_recover_duration);
        firstRecharge = view.findViewById(R.id.cl_first_recharge);
        refreshLocation();
    }

    public FirstRechargeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void refreshLocation() {

    }

    public void setLeftTime(DataRecharge dataRecharge) {
        showLeftTime(dataRecharge);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (lastDataRecharge != null) {
            showLeftTime(lastDataRecharge);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDetachedFromWindow();
    }


    public void showLeftTime(DataRecharge dataRecharge) {
        lastDataRecharge = dataRecharge;
        // Cancelling first keeps a single timer writing the label, even on repeated calls.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // dataRecharge and its goldGoods must be non-null; an empty list changes nothing on
        // screen.
        for (int i = 0; i < dataRecharge.goldGoods.size(); i++) {
            long endTimeMillis = dataRecharge.goldGoods.get(i).expire;
            long currentTimeMillis = System.currentTimeMillis();
            long remainingTimeMillis = endTimeMillis - currentTimeMillis;
            if (remainingTimeMillis > 0) {
                countDownTimer = new CountDownTimer(remainingTimeMillis, 1000) {
                    public void onTick(long millisUntilFinished) {
                        // Example: 3,723,000 ms gives 01:02:03. Hours are not wrapped, so 90 hours
                        // shows as 90:00:00.
                        String format = String.format(Locale.getDefault(), "%02d:%02d:%02d",
                                millisUntilFinished / 3600000, millisUntilFinished % 3600000 / 60000, millisUntilFinished % 60000 / 1000);
                        tvLeftTime.setText(format);
                    }

                    public void onFinish() {
                        tvLeftTime.setText("00:00:00");
                        countDownTimer.cancel();
                        // The rescan skips the entry that just ran out, because its remaining time
                        // is no longer positive.
                        showLeftTime(dataRecharge);
                    }
                }.start();
                break;
            } else {
                // Hides the card only when the last entry has expired too, since any live entry
                // breaks out of the loop first.
                if (i == dataRecharge.goldGoods.size() - 1) {
                    firstRecharge.setVisibility(View.GONE);
                }
            }
        }

    }


}
