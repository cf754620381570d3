/*
 * Tells the user to wait for the next free match, counts down to it and offers a recharge
 * shortcut. The countdown follows the shared recover-duration value: the observer starts one timer
 * the first time it sees a nonzero duration while the free-times count is zero. Recharge opens the
 * quick recharge dialog for the match page and closes this one, and quit only closes it. The
 * dismiss override removes the observer and cancels the timer before the dialog goes away.
 */
package com.chat.cora.main.dialog;

import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.chat.cora.R;
import com.chat.cora.base.dialog.BaseDialog;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.databinding.DialogWaitFreeMatchBinding;
import com.chat.cora.personal.dialog.RechargeDialogUtils;

public class WaitFreeMatchDialog extends BaseDialog {
    private CountDownTimer countDownTimer;
    private DialogWaitFreeMatchBinding binding;
    private Observer<Long> recoverObserver;

    public WaitFreeMatchDialog(FragmentActivity context) {
        super(context, R.style.common_dialog);
        binding = DialogWaitFreeMatchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            getWindow().setGravity(Gravity.CENTER_HORIZONTAL);
        }

        binding.tvTitle.setText(AdminUser.getInstance().getTranslateValue("wait_free_match"));
        binding.tvRecharge.setText(AdminUser.getInstance().getTranslateValue("recharge_now"));
        binding.tvNextFree.setText(AdminUser.getInstance().getTranslateValue("next_free_chance"));
        // Observed with the activity as owner, and removed again when this dialog is dismissed.
        AdminUser.getInstance().getRecoverDuration().observe(context, recoverObserver = aLong -> {
            // A zero duration, or any remaining free times, leaves nothing to count down, so the
            // value is ignored.
            if (aLong == 0 || AdminUser.getInstance().getTimes() != 0) {
                return;
            }
            // Only the first qualifying value starts a timer; later emissions neither restart nor
            // adjust it.
            if (countDownTimer == null) {
                // The duration is taken as seconds and converted to milliseconds, with one tick
                // per second.
                countDownTimer = new CountDownTimer(aLong * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Calculate hours, minutes, and seconds
                        long hours = millisUntilFinished / 3600000;
                        // Example: 3725000 ms left gives 1 hour; 125000 ms remain, giving 2
                        // minutes; 3725000 % 60000 is 5000, giving 5 seconds, shown as 01:02:05.
                        long minutes = (millisUntilFinished % 3600000) / 60000;
                        long seconds = (millisUntilFinished % 60000) / 1000;
                        // Update TextView with formatted time
                        binding.tvHour.setText(String.format("%02d", hours));
                        binding.tvMinute.setText(String.format("%02d", minutes));
                        binding.tvSecond.setText(String.format("%02d", seconds));
                    }

                    @Override
                    public void onFinish() {
                        // Handle the event when the countdown finishes
                        binding.tvHour.setText(String.format("00"));
                        binding.tvMinute.setText(String.format("00"));
                        binding.tvSecond.setText(String.format("00"));
                    }
                };
                countDownTimer.start();
            }
        });

        // Looked up by id in the content view set above rather than through the binding.
        LinearLayout linearLayout = findViewById(R.id.ll_recharge);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RechargeDialogUtils.getInstance().showQuickRechargeDialog(context, "match_page", 0);
                dismiss();
            }
        });

        TextView tv_quit = findViewById(R.id.tv_quit);
        tv_quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    public void dismiss() {
        AdminUser.getInstance().getRecoverDuration().removeObserver(recoverObserver);
        if (countDownTimer != null) {
            // Cancelling stops further ticks from writing into the views once the dialog has
            // closed.
            countDownTimer.cancel();
        }
        super.dismiss();
    }
}
