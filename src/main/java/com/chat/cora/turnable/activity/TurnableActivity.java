/*
 * Runs the lucky-wheel screen: it loads the prize list into the wheel view, loads the task list
 * with a per-second countdown, and lets the user spend one or ten spins. The remaining spin count
 * in draw_number, and its label, is overwritten by whichever of the three server responses arrives
 * last. getReward works only after the prize-list response has stored reward, because it maps the
 * drawn prize back to a wheel slice by reward_id. The countdown timer is replaced on every task
 * reload and cancelled when the activity is destroyed.
 */
package com.chat.cora.turnable.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.R;
import com.chat.cora.base.activity.BaseActivity;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.databinding.ActivityTurnableBinding;
import com.chat.cora.personal.bean.DataTurnableReward;
import com.chat.cora.personal.bean.DataTurnableTask;
import com.chat.cora.personal.model.TurnableModel;
import com.chat.cora.turnable.adapter.TurnableTaskAdapter;
import com.chat.cora.turnable.dialog.LotteryReward_10Dialog;
import com.chat.cora.turnable.dialog.LotteryReward_1Dialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class TurnableActivity extends BaseActivity {

    ActivityTurnableBinding binding;
    private TurnableTaskAdapter adapter;
    private CountDownTimer countDownTimer;

    /**
     * Spin count shown in tvNum; the prize-list, task-list and draw responses each set it.
     */
    private int draw_number;
    /**
     * The prize list that fills the wheel, kept so draw results can be matched to slice positions.
     */
    private DataTurnableReward reward;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        binding = ActivityTurnableBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Pads the root view by the system bar insets so content stays clear of the status and
        // navigation bars once edge-to-edge is enabled.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        binding.tvSpin.setText(AdminUser.getInstance().getTranslateValue("txt_spin"));
        binding.tvRecord.setText(AdminUser.getInstance().getTranslateValue("records"));
        binding.tvLuckyWheel.setText(AdminUser.getInstance().getTranslateValue("lucky_wheel"));
        // Each spin button prefixes the translated word with its spin count.
        binding.tvDraw1.setText("1 " + AdminUser.getInstance().getTranslateValue("txt_spin"));
        binding.tvDraw10.setText("10 " + AdminUser.getInstance().getTranslateValue("txt_spin"));

        binding.tvRecord.setOnClickListener(v -> {
            Intent intent = new Intent(TurnableActivity.this, TurnableRecordActivity.class);
            // SINGLE_TOP reuses the record screen if it is already on top instead of stacking a
            // copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        });

        //获取圆圈的展示
        TurnableModel.getInstance().getRewardList(new ResponseCallback<DataTurnableReward>() {
            @Override
            public void onSuccess(DataTurnableReward result) {
                draw_number = result.draw_number;
                reward = result;
                // The label and icon lists are built in parallel in prize order, so wheel slice i
                // shows result.list item i.
                List<String> txtList = new ArrayList<>();
                List<Integer> imgList = new ArrayList<>();
                result.list.forEach(i -> {
                    // Type 3 amounts are divided by 100 with integer division, e.g. 250 shows as
                    // 2; other types show the raw number.
                    int num = i.reward_type == 3 ? (i.reward_number / 100) : i.reward_number;
                    txtList.add(num + " " + i.reward_name);
                    // Types 1 and 2 have their own icons, and every other type gets the coin icon.
                    if (i.reward_type == 1) {
                        imgList.add(R.mipmap.icon_chat);
                    } else if (i.reward_type == 2) {
                        imgList.add(R.mipmap.icon_card_70);
                    } else {
                        imgList.add(R.mipmap.coin_light);
                    }
                });
                binding.lotteryView.setItems(imgList, txtList);
                binding.tvNum.setText(draw_number + "");
            }

            @Override
            public void onError(int i, Throwable e, String s) {
            }

            @Override
            public void onRequestStart(Disposable disposable) {
            }

            @Override
            public void onResponseFinish() {
            }
        }, this);

        // Tasks load independently of prizes, so either response may arrive first.
        getTask();


        binding.back.setOnClickListener(v -> finish());
        binding.tvDraw1.setOnClickListener(v -> getReward(1));
        binding.tvDraw10.setOnClickListener(v -> getReward(10));
    }

    /**
     * Fetches the tasks, rebuilds the adapter and restarts the countdown; refresh also calls it.
     */
    private void getTask() {
        TurnableModel.getInstance().getTaskList(new ResponseCallback<DataTurnableTask>() {
            @Override
            public void onSuccess(DataTurnableTask result) {
                draw_number = result.draw_number;
                binding.tvNum.setText(draw_number + "");
                adapter = new TurnableTaskAdapter(TurnableActivity.this, result.list);
                binding.rcTask.setAdapter(adapter);
                binding.rcTask.setLayoutManager(new LinearLayoutManager(TurnableActivity.this, RecyclerView.VERTICAL, false));

                // Any earlier timer is cancelled first so only one timer ticks and decrease runs
                // once per second.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }

                // Runs for 24 hours (86,400,000 ms) and calls adapter.decrease on every 1000 ms
                // tick; nothing happens on finish.
                countDownTimer = new CountDownTimer(86400000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        adapter.decrease();
                    }

                    @Override
                    public void onFinish() {

                    }
                };
                countDownTimer.start();

            }

            @Override
            public void onError(int i, Throwable e, String s) {
            }

            @Override
            public void onRequestStart(Disposable disposable) {
            }

            @Override
            public void onResponseFinish() {
            }

        }, this);
    }


    public void getReward(int num) {
        // Nothing is sent until the prize list is loaded and non-empty, because the result must be
        // mapped onto its slices.
        if (reward == null || reward.list == null || reward.list.isEmpty()) return;
        TurnableModel.getInstance().drawReward(num, new ResponseCallback<DataTurnableReward>() {
            @Override
            public void onSuccess(DataTurnableReward result) {
                draw_number = result.draw_number;
                binding.tvNum.setText(draw_number + "");
                // The index defaults to 5 when no prize matches; the spin angle in rotate is
                // random and does not depend on the index passed.
                int index = 5;
                // Only the first drawn item's reward_id is compared, even for a ten-spin draw, so
                // result.list must hold at least one item.
                for (DataTurnableReward.RewardList i : reward.list) {
                    if (i.reward_id.equals(result.list.get(0).reward_id)) {
                        index = reward.list.indexOf(i);
                        binding.lotteryView.rotate(index);
                        break;
                    }
                }
                // When a match was found the wheel is already spinning, so this second call
                // returns at once through the is_start guard.
                binding.lotteryView.rotate(index);
                Handler h = new Handler(Looper.getMainLooper());
                // The dialog opens after 3 seconds, while the 5-second spin is still running; one
                // spin shows the single prize, and ten spins show the whole result.
                h.postDelayed(() -> {
                    if (num == 1) {
                        new LotteryReward_1Dialog(TurnableActivity.this, result.list.get(0)).show();
                    } else {
                        new LotteryReward_10Dialog(TurnableActivity.this, result).show();
                    }
                }, 3000);

            }

            @Override
            public void onError(int i, Throwable e, String s) {
            }

            @Override
            public void onRequestStart(Disposable disposable) {
            }

            @Override
            public void onResponseFinish() {
            }
        }, this);
    }

    /**
     * Public entry point that reloads tasks, which also restarts the countdown.
     */
    public void refresh() {
        getTask();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticking timer so it no longer calls into the adapter after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
