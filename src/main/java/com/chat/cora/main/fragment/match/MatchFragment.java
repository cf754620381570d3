/*
 * Drives the match tab. It shows the coin balance, the match price, the free-match count and a
 * countdown to the next free match, and it starts a match when the page is tapped. A tap passes
 * the video permission check and then reaches match(), which opens the recharge dialog, shows an
 * already-matching toast, or launches MatchActivity. Count and visibility bindings come from
 * MatchViewModel, while prices and the countdown are driven here from AdminUser's LiveData
 * streams. Each resume re-requests the user from the server and rebuilds the host banner.
 */
package com.chat.cora.main.fragment.match;

import ai.datatower.analytics.DTAnalytics;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieDrawable;
import com.chat.cora.R;
import com.chat.cora.base.fragment.BaseContentFragment;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.PermissionUtil;
import com.chat.cora.databinding.FragmentMatchBinding;
import com.chat.cora.login.bean.DataUser;
import com.chat.cora.match.activity.MatchActivity;
import com.chat.cora.match.bean.DataHostDetail;
import com.chat.cora.match.dialog.FreeMatchDialog;
import com.chat.cora.match.utils.MatchUtils;
import com.chat.cora.personal.activity.VipActivity;
import com.chat.cora.personal.dialog.RechargeDialogUtils;
import com.chat.cora.personal.model.UserInfoModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MatchFragment extends BaseContentFragment {
    private FragmentMatchBinding binding;
    private MatchViewModel viewModel;
    /**
     * Created at most once per fragment instance, by the first recover-duration value that arrives
     * while no free matches remain; cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;
    private boolean isFirst = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(MatchViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_match, container, false);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        viewModel.observeAdminUser(this);
        binding.tvFreeChance.setText(AdminUser.getInstance().getTranslateValue("free_chance"));
        binding.tvFreeMatch.setText(AdminUser.getInstance().getTranslateValue("free_match_today"));
        binding.tvMatch.setText(AdminUser.getInstance().getTranslateValue("match_caps"));
        binding.llBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null)
                    RechargeDialogUtils.getInstance().showQuickRechargeDialog(getActivity(), "match_page", 0);
            }
        });
        binding.llRechargeVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null)
                    VipActivity.startVipActivity(getActivity(), "match_page", 0);
            }
        });
        // Sets the prices once from the current VIP flag; the observer further down repeats this
        // whenever the flag changes.
        setVipPrice(AdminUser.getInstance().getIsVip());
        binding.tvMatch.setText(AdminUser.getInstance().getTranslateValue("Match"));
        binding.tvTap.setText(AdminUser.getInstance().getTranslateValue("match_hint"));
        binding.ivMatch.setAnimation("match.json");
        binding.ivMatch.playAnimation();
        binding.ivMatch.setRepeatCount(LottieDrawable.INFINITE);
        binding.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermission();
            }
        });

        // The duration is in seconds, since it is multiplied by 1000 to give the timer its
        // milliseconds. A timer starts only when the duration is nonzero and no free matches
        // remain; once one exists, later values are ignored, so a changed duration does not
        // restart it.
        AdminUser.getInstance().getRecoverDuration().observe(getViewLifecycleOwner(), duration -> {
            if (duration != 0 && AdminUser.getInstance().getTimes() == 0) {
                if (countDownTimer != null) return;
                countDownTimer = new CountDownTimer(duration * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Splits the remaining time into clock fields. For example, 3,725,000 ms
                        // gives hour 1, minutes 125,000 / 60,000 = 2 and seconds 5,000 / 1,000 =
                        // 5, shown as 01, 02 and 05.
                        long hour = millisUntilFinished / (60 * 60 * 1000);
                        long leave_minutes = (millisUntilFinished % (60 * 60 * 1000)) / (60 * 1000);
                        long leave_second = (millisUntilFinished % (60 * 1000)) / 1000;
                        binding.tvHour.setText(String.format("%02d", hour));
                        binding.tvMinute.setText(String.format("%02d", leave_minutes));
                        binding.tvSecond.setText(String.format("%02d", leave_second));
                    }

                    @Override
                    public void onFinish() {
                        // When the countdown ends the fields are reset to zeros rather than
                        // hidden.
                        binding.tvHour.setText(String.format("00"));
                        binding.tvMinute.setText(String.format("00"));
                        binding.tvSecond.setText(String.format("00"));
                    }
                }.start();
            }
        });

        // This is bound to the view, so it keeps updating the price labels while the view lives.
        AdminUser.getInstance().getIsVipLiveData().observe(getViewLifecycleOwner(), isVip -> {
            setVipPrice(isVip);
        });

        return binding.getRoot();
    }

    /**
     * Returns without touching the labels until the user is loaded. tvMatchPrice shows the price
     * for the current VIP state, while vipPrice shows the VIP price with the coin label. For
     * example, with match_price 2000 and vip_match_price 1000, a non-VIP user sees 20 with 10
     * beside it.
     */
    private void setVipPrice(boolean isVip) {
        if (AdminUser.getInstance().getDataUser() == null) return;
        if (isVip) {
            binding.tvMatchPrice.setText(String.valueOf(AdminUser.getInstance().getDataUser().config.vip_match_price / 100));
        } else {
            binding.tvMatchPrice.setText(String.valueOf(AdminUser.getInstance().getDataUser().config.match_price / 100));
        }
        binding.vipPrice.setText(String.valueOf(AdminUser.getInstance().getDataUser().config.vip_match_price / 100) + " " + AdminUser.getInstance().getTranslateValue("txt_withdraw_coins"));
    }

    private void checkPermission() {
        // Only a granted permission leads on; a denial leaves the page as it is, with no message.
        PermissionUtil.getInstance().checkVideoPermission(getActivity(), new PermissionUtil.OnPermissionListener() {

            @Override
            public void onPermissionDenied() {
            }

            @Override
            public void onPermissionGranted() {
                // The event is recorded before match(), so it also counts taps that then end at
                // the recharge dialog or the matching toast.
                DTAnalytics.track("matchButton");
                match();
            }
        });
    }

    public void showFreeTimeDialog() {
        if (AdminUser.getInstance().getTimes() > 0 && getContext() != null) {
            FreeMatchDialog dialog = new FreeMatchDialog(getActivity());
            dialog.show();
        }
    }

    public void match() {
        // The recharge dialog opens only when the free matches are used up and the balance is
        // short of the price; a free match left lets the user through whatever the balance.
        if (AdminUser.getInstance().getTimes() == 0 && !canMatch()) {
            RechargeDialogUtils.getInstance().showQuickRechargeDialog(getContext(), "match_page", 0);
        } else {
            // Boolean.TRUE.equals treats a null matching value as not matching, so a match can
            // start before MatchUtils has posted anything.
            if (Boolean.TRUE.equals(MatchUtils.getInstance().matching.getValue())) {
                Toast.makeText(getContext(), AdminUser.getInstance().getTranslateValue("in_matching_toast"), Toast.LENGTH_SHORT).show();
            } else {
                Intent matchActivity = new Intent(getContext(), MatchActivity.class);
                startActivity(matchActivity);
            }
        }
    }

    /**
     * Returns false until the user is loaded, and needs a numeric balance string: parseInt throws
     * on anything else. The price is divided by 100, the same as in the displayed price.
     */
    public boolean canMatch() {
        if (AdminUser.getInstance().getDataUser() == null) return false;
        // The ternary is parenthesized so the division applies to whichever price is picked. For
        // example, a VIP user with vip_match_price 2000 needs a balance of at least 20.
        return Integer.parseInt(AdminUser.getInstance().getBalance()) >= (AdminUser.getInstance().getIsVip() ? AdminUser.getInstance().getDataUser().config.vip_match_price : AdminUser.getInstance().getDataUser().config.match_price) / 100;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches fresh user data on every resume; success stores it in AdminUser, and errors are
        // ignored.
        UserInfoModel.getInstance().request(new ResponseCallback<DataUser>() {
            @Override
            public void onRequestStart(Disposable disposable) {

            }

            @Override
            public void onSuccess(DataUser dataUser) {
                //存储用户信息
                AdminUser.getInstance().setDataUser(dataUser);
            }

            @Override
            public void onError(int i, Throwable t, String message) {

            }

            @Override
            public void onResponseFinish() {

            }
        }, getContext());
        // Each banner URL is a host avatar with AdminUser's list parameter appended. The banner is
        // left unchanged when no host details are stored, but an empty list is still passed on.
        List<String> banners = new ArrayList<>();
        if (AdminUser.getInstance().getDataHostDetails() != null) {
            for (DataHostDetail data : AdminUser.getInstance().getDataHostDetails()) {
                banners.add(data.avatar + AdminUser.getInstance().getList_param());
            }
            binding.banner.setImageUrls(banners);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
