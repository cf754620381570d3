/*
 * Shows a full-screen prompt after a call, with the host's circle-cropped avatar and nickname and
 * two choices, change another or keep talking. Each choice dismisses and then runs its optional
 * listener. A 5-second CountDownTimer updates the per-minute cost line each second and closes the
 * dialog when it ends. onStop cancels the timer.
 */
package com.chat.cora.match.dialog;

import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chat.cora.R;
import com.chat.cora.base.dialog.BaseDialog;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.GlideUtils;
import com.chat.cora.databinding.DialogKeepTalkingBinding;
import com.chat.cora.match.bean.DataHostDetail;

import java.util.Locale;

public class KeepTalkingDialog extends BaseDialog {

    private DialogKeepTalkingBinding binding;

    /**
     * Started in the constructor and cancelled in onStop, so ticks stop once the dialog is hidden.
     */
    private CountDownTimer timer;

    public KeepTalkingDialog(@NonNull AppCompatActivity activity, DataHostDetail hostDetail, View.OnClickListener change, View.OnClickListener keep) {
        this(activity, R.style.common_dialog, hostDetail, change, keep);
    }

    /**
     * Private, so callers always get the common_dialog theme.
     */
    private KeepTalkingDialog(@NonNull AppCompatActivity activity, int theme, DataHostDetail hostDetail, View.OnClickListener change, View.OnClickListener keep) {
        super(activity, theme);
        binding = DialogKeepTalkingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER);

        GlideUtils.with()
                .load(hostDetail.avatar)
                .transform(new CircleCrop())
                .into(binding.ivAvatar);

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.tvNickname.setText(hostDetail.nickname);
        binding.tvTitle.setText(AdminUser.getInstance().getTranslateValue("do_you_like_her"));
        binding.tvChange.setText(AdminUser.getInstance().getTranslateValue("change_another"));
        binding.llChangeAnother.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses before the callback, so the callback runs with this dialog already
                // closing. A null listener makes the button only dismiss.
                dismiss();
                if (change != null) {
                    change.onClick(view);
                }
            }
        });
        binding.tvKeepTalking.setText(AdminUser.getInstance().getTranslateValue("keep_chating"));
        binding.llKeepTalking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (keep != null) {
                    keep.onClick(view);
                }
            }
        });

        // Runs 5000 ms with a tick every 1000 ms, so onTick fires about five times before
        // onFinish.
        timer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long l) {
                // Gets whole seconds from the remaining milliseconds. For example, l = 4200 gives
                // 4200 % 60000 / 1000 = 4, printed with %2d as " 4".
                String string = String.format(Locale.getDefault(), "/min after %2d seconds", l % (1000L * 60) / 1000);
                // VIP users see discount_price and others see call_price, each integer-divided by
                // 100. For example, 250 shows as 2 and 99 shows as 0. anchor_level must be
                // non-null.
                binding.tvCost.setText((AdminUser.getInstance().getIsVip() ? hostDetail.anchor_level.discount_price / 100 : hostDetail.anchor_level.call_price / 100) + string);
            }

            @Override
            public void onFinish() {
                try {
                    if (!activity.isFinishing() && !activity.isDestroyed()){
                        if (isShowing()){
                            dismiss();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        timer.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (timer != null) {
            timer.cancel();
        }
    }
}
