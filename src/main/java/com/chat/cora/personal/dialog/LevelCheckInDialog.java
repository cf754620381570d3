/*
 * Shows the level check-in sheet. It requests the user's level data, works out the current level
 * from experience, and fills two lists: a horizontal row of level ranges from the current one
 * upward, and a four-column grid of weekly bonuses. Picking a range swaps the grid's bonuses. The
 * check-in button appears only for the first kept range, and only when today is unsigned and
 * experience is nonzero. A check-in from a grid cell or the button goes through checkIn, and the
 * VIP entry closes this sheet and opens CheckInBonusDialog instead.
 */
package com.chat.cora.personal.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.R;
import com.chat.cora.base.dialog.BaseDialog;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.databinding.LevelCheckInDialogBinding;
import com.chat.cora.personal.adapter.LevelRangeAdapter;
import com.chat.cora.personal.adapter.LevelSignAdapter;
import com.chat.cora.personal.bean.DataDrawSign;
import com.chat.cora.personal.bean.DataLevel;
import com.chat.cora.personal.bean.LevelConfig;
import com.chat.cora.personal.bean.LevelRange;
import com.chat.cora.personal.model.DrawLevelSignModel;
import com.chat.cora.personal.model.LevelConfigModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:等级签到弹窗
 */
public class LevelCheckInDialog extends BaseDialog {
    /**
     * Stays 1 when no config's begin-to-end interval contains the user's experience.
     */
    private int level = 1;
    /**
     * Position of the range that contains the level within data.level_ranges, not within the
     * filtered list built from it.
     */
    private int index = 0;
    /**
     * Copied from the response. Zero turns off signing, both for the grid flag and for the
     * check-in button.
     */
    private int exp = 0;
    private LevelCheckInDialogBinding binding;

    public LevelCheckInDialog(Context context) {
        super(context, R.style.common_dialog);
        binding = LevelCheckInDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER_HORIZONTAL);
        binding.ivDialogClose.setOnClickListener(view -> dismiss());
        binding.tvCheckInTitle.setText(AdminUser.getInstance().getTranslateValue("check_in")+" "+AdminUser.getInstance().getTranslateValue("bonus_caps"));
        binding.tvVipCheckInTitle.setText(AdminUser.getInstance().getTranslateValue("vip_sign_hint"));
        binding.tvGo.setText(AdminUser.getInstance().getTranslateValue("go"));
        // Everything below the titles is built only in the success callback. Until the response
        // arrives, both lists are empty and the VIP entry has no click handler.
        LevelConfigModel.getInstance().request(new ResponseCallback<DataLevel>() {
            @Override
            public void onSuccess(DataLevel data) {
                for (LevelConfig levelConfig : data.configs) {
                    // The interval is closed at begin and open at end, and the first matching
                    // config wins. For example, exp 250 with begin 200 and end 300 gives that
                    // config's level, but exp 300 does not match it.
                    if (levelConfig.begin <= data.exp && levelConfig.end > data.exp) {
                        level = levelConfig.level;
                        break;
                    }
                }
                List<LevelRange> list = new ArrayList<>();
                for (int i = 0; i < data.level_ranges.size(); i++) {
                    LevelRange levelRange = data.level_ranges.get(i);
                    // Keeps only ranges that reach the current level or above. With ranges 1-5,
                    // 6-10 and 11-15 and level 7, the list is [6-10, 11-15] and index becomes 1.
                    if (level <= levelRange.level_end) {
                        if (level >= levelRange.level_start) {
                            index = i;
                        }
                        list.add(levelRange);
                    }
                }
                exp = data.exp;
                binding.lyVipCheckIn.setOnClickListener(view -> {
                    dismiss();
                    new CheckInBonusDialog(context).show();
                });
                // The grid starts on the first kept range. Its callback lets a tapped bonus cell
                // start a check-in with that cell's coin amount.
                LevelSignAdapter adapter = new LevelSignAdapter(context, list.get(0).weekly_bonus_list, exp != 0, data.today_sign, data.continue_sign_days, coin -> checkIn(context, coin));
                binding.ryLevelSign.setAdapter(adapter);
                binding.ryLevelSign.setNestedScrollingEnabled(false);
                binding.ryLevelSign.setOverScrollMode(View.OVER_SCROLL_NEVER);
                binding.ryLevelSign.setLayoutManager(new GridLayoutManager(context, 4, RecyclerView.VERTICAL, false));
                // The button check-in uses whatever coin amount the grid adapter currently
                // reports.
                if (!data.today_sign&&exp!=0) {
                    binding.tvCheckIn.setVisibility(View.VISIBLE);
                    binding.tvCheckIn.setText(AdminUser.getInstance().getTranslateValue("check_in"));
                    binding.tvCheckIn.setOnClickListener(view -> checkIn(context, adapter.getCoin()));
                } else {
                    binding.tvCheckIn.setVisibility(View.GONE);
                }
                // A range click swaps the grid to that range. Only position 0, the first kept
                // range, gets the signable flag and the check-in button, and every other range
                // hides the button.
                LevelRangeAdapter levelRangeAdapter = new LevelRangeAdapter(list, 0, (view, position) -> {
                    if (position > list.size()) {
                        return;
                    }
                    adapter.setList(list.get(position).weekly_bonus_list, position == 0&&exp!=0);
                    if (position == 0 && !data.today_sign&&exp!=0) {
                        binding.tvCheckIn.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvCheckIn.setVisibility(View.GONE);
                    }
                });
                binding.ryLevel.setAdapter(levelRangeAdapter);
                binding.ryLevel.setOverScrollMode(View.OVER_SCROLL_NEVER);
                binding.ryLevel.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            }

            // A failed request leaves the sheet with only its titles and close button.
            @Override
            public void onError(int code, Throwable throwable, String message) {

            }

            @Override
            public void onRequestStart(Disposable disposable) {

            }

            @Override
            public void onResponseFinish() {

            }
        }, context);
    }

    /**
     * The reward dialog opens once the server has granted the check-in; a failed request shows
     * nothing. Dismissing the reward dialog shows the success dialog and closes this one.
     */
    private void checkIn(Context context, int coin) {
        DrawLevelSignModel.getInstance().request(new ResponseCallback<DataDrawSign>() {
            @Override
            public void onRequestStart(Disposable disposable) {

            }

            @Override
            public void onError(int code, Throwable throwable, String message) {

            }

            @Override
            public void onResponseFinish() {

            }

            @Override
            public void onSuccess(DataDrawSign data) {
                // The coin text comes from the amount passed in by the grid or the button, not
                // from the response.
                GetCoinDialog dialog = new GetCoinDialog(context, String.valueOf(coin));
                dialog.show();
                dialog.setOnDismissListener(dialogInterface -> {
                    new CheckSuccessDialog(getContext(), String.valueOf(coin)).show();
                    dismiss();
                });
            }
        }, context);
    }
}
