/*
 * Builds the home screen: a ViewPager2 whose tabs come from a server tab list, or from a fixed
 * three-tab default adapter when that request fails, plus floating entries for coin balance,
 * who-sees-me, a first-recharge offer, turntable, VIP, free-call matching and a top notice. The
 * binding is inflated once in onCreate and its root is handed back by onCreateView, so every view
 * call goes through that one binding. Each onResume re-requests the recharge offer, the notice and
 * the user info. The offer countdown runs through a Handler that reposts itself every second.
 * EventBus registration and the balance observer live until onDestroy, which also clears pending
 * countdown messages.
 */
package com.chat.cora.main.fragment.main;

import ai.datatower.analytics.DTAnalytics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chat.cora.base.fragment.BaseContentFragment;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.DeviceUtil;
import com.chat.cora.base.utils.GlideUtils;
import com.chat.cora.base.utils.JumpUtils;
import com.chat.cora.base.utils.LogUtils;
import com.chat.cora.databinding.FragmentMainBinding;
import com.chat.cora.event.JumpFirstFragementEvent;
import com.chat.cora.event.RefreshEvent;
import com.chat.cora.login.bean.BodyUpdateInfo;
import com.chat.cora.login.bean.DataUser;
import com.chat.cora.login.model.UpdateInfoModel;
import com.chat.cora.main.adapter.DefaultMainFragmentSwitchAdapter;
import com.chat.cora.main.adapter.MainFragmentSwitchAdapter;
import com.chat.cora.main.bean.DataTab;
import com.chat.cora.main.bean.DataTopNotify;
import com.chat.cora.main.dialog.FirstRechargeDialog;
import com.chat.cora.main.model.GetTabModel;
import com.chat.cora.main.model.TopNotifyModel;
import com.chat.cora.match.utils.MatchUtils;
import com.chat.cora.personal.activity.VipActivity;
import com.chat.cora.personal.activity.WhoLikesMeActivity;
import com.chat.cora.personal.bean.DataRecharge;
import com.chat.cora.personal.bean.GoldGoods;
import com.chat.cora.personal.dialog.RechargeDialogUtils;
import com.chat.cora.personal.model.RechargeModel;
import com.chat.cora.personal.model.UserInfoModel;
import com.chat.cora.turnable.activity.TurnableActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.disposables.Disposable;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment extends BaseContentFragment {

    /**
     * Created in onCreate rather than onCreateView, so the same views survive a destroyed and
     * recreated fragment view, and callbacks that arrive later still have a binding to write to.
     */
    private FragmentMainBinding binding;
    /**
     * Set only when the tab request succeeds; onRefreshEvent refreshes this adapter first and
     * falls back to defaultAdapter.
     */
    private MainFragmentSwitchAdapter mainAdapter;
    /**
     * Set only when the tab request fails, as the fallback used in place of mainAdapter.
     */
    private DefaultMainFragmentSwitchAdapter defaultAdapter;
    private String jump_url = "";
    /**
     * The first-recharge dialog last opened from the banner; the countdown pushes each tick into
     * it while it is showing, and initFirstRecharge dismisses it before reloading the offer.
     */
    private FirstRechargeDialog dialog;
    /**
     * The offer currently on the banner; its expire field, in epoch milliseconds, drives both the
     * countdown and the dialog's starting time.
     */
    private GoldGoods firstGood;
    /**
     * Message code for countdown ticks; initFirstRecharge removes pending messages with this code
     * before starting a new countdown.
     */
    private static final int FIRST_GOOD_TIME = 102;

    /**
     * Reported by the list pages through Refresh.onShow. While true, the coin, who-sees-me and
     * first-recharge views are hidden, and initFirstRecharge will not show the banner.
     */
    private boolean isLock = false;

    // Counts the first-recharge offer down once per second; reloads the offer when it runs out.
    private Handler handler = new Handler(new Handler.Callback() {
        // Splits the remaining seconds into hours, minutes and seconds: 3725 gives 1, 2 and 5,
        // shown as "01:02:05". It then schedules the next tick one second later, carrying the
        // value less one.
        @Override
        public boolean handleMessage(@NonNull Message message) {
            if (message.what == FIRST_GOOD_TIME) {
                long time = (long) message.obj;
                if (time > 0) {
                    int hour = (int) (time / 3600);
                    int min = (int) (time / 60 % 60);
                    int second = (int) (time % 60);
                    String s = String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, min, second);
                    binding.tvFirstRecharge.setText(s);
                    if (dialog != null && dialog.isShowing()) {
                        dialog.setTime(hour, min, second);
                    }
                    // A fresh Message is built because the looper recycles the delivered one after
                    // dispatch, so it cannot be re-sent.
                    Message message1 = new Message();
                    message1.what = FIRST_GOOD_TIME;
                    message1.obj = time - 1;
                    handler.sendMessageDelayed(message1, 1000);
                } else {
                    // At zero the offer is reloaded. initFirstRecharge hides the banner and
                    // dismisses the dialog before asking the server for a new offer.
                    initFirstRecharge();
                }

            }
            // Returning false lets Handler.handleMessage run too, which does nothing for a plain
            // Handler.
            return false;
        }
    });

    /**
     * Neither parameter is used; the fragment gets an empty argument bundle.
     */
    public static MainFragment newInstance(String param1, String param2) {
        MainFragment fragment = new MainFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Works once onCreate has run, because the binding only exists from that point.
     */
    public void setCurrentItem(int index) {
        binding.viewpager.setCurrentItem(index, true);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentMainBinding.inflate(getLayoutInflater());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Guarded because onCreateView runs again whenever the view is recreated, while
        // unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        binding.llCoin.setOnClickListener(v -> {
            if (getActivity() != null) {
                RechargeDialogUtils.getInstance().showQuickRechargeDialog(getActivity(), "homepage", 0);
            }
        });

        // Tied to the view lifecycle, so updates stop when the view is destroyed. The same
        // observer instance is removed explicitly in onDestroy.
        AdminUser.getInstance().getBalanceLiveData().observe(getViewLifecycleOwner(), observer);


        // The outcome decides which adapter backs the pager. Both branches check isAdded so a late
        // reply after detach does nothing.
        GetTabModel.getInstance().request(new ResponseCallback<DataTab>() {
            @Override
            public void onRequestStart(Disposable disposable) {

            }

            @Override
            public void onSuccess(DataTab data) {
                if (isAdded()) {
                    // The callback may fire off the main thread, so the visibility change is
                    // posted to a view. Unlocking restores coin and who-sees-me but leaves the
                    // first-recharge banner for the next initFirstRecharge to decide.
                    mainAdapter = new MainFragmentSwitchAdapter(MainFragment.this, data, new MainListFragment.Refresh() {
                        @Override
                        public void onShow(boolean lock) {
                            isLock = lock;
                            binding.flWhoSeeMe.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (lock) {
                                        binding.llCoin.setVisibility(View.GONE);
                                        binding.flWhoSeeMe.setVisibility(View.GONE);
                                        binding.flFirstRecharge.setVisibility(View.GONE);
                                    } else {
                                        binding.llCoin.setVisibility(View.VISIBLE);
                                        binding.flWhoSeeMe.setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                        }
                    });
                    binding.viewpager.setAdapter(mainAdapter);
                    // Each tab takes the content of the server list entry at the same position.
                    TabLayoutMediator mediator = new TabLayoutMediator(binding.tabLayout, binding.viewpager, new TabLayoutMediator.TabConfigurationStrategy() {
                        @Override
                        public void onConfigureTab(TabLayout.Tab tab, int i) {
                            tab.setText(data.list.get(i).content);
                        }
                    });
                    mediator.attach();
                }
            }

            @Override
            public void onError(int code, Throwable e, String msg) {
                if (isAdded()) {
                    // In the fallback layout the page at position 1 hides the who-sees-me entry,
                    // and every other page shows it.
                    defaultAdapter = new DefaultMainFragmentSwitchAdapter(MainFragment.this);
                    binding.viewpager.setAdapter(defaultAdapter);
                    binding.viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                        @Override
                        public void onPageSelected(int position) {
                            super.onPageSelected(position);
                            if (position == 1) {
                                binding.flWhoSeeMe.setVisibility(View.GONE);
                            } else {
                                binding.flWhoSeeMe.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    TabLayoutMediator mediator = new TabLayoutMediator(binding.tabLayout, binding.viewpager, new TabLayoutMediator.TabConfigurationStrategy() {
                        @Override
                        public void onConfigureTab(TabLayout.Tab tab, int i) {
                            // Only positions 0 to 2 get a translated title (hot, new, nearby); any
                            // other position stays untitled.
                            if (i == 0)
                                tab.setText(AdminUser.getInstance().getTranslateValue("hot"));
                            else if (i == 1)
                                tab.setText(AdminUser.getInstance().getTranslateValue("new"));
                            else if (i == 2)
                                tab.setText(AdminUser.getInstance().getTranslateValue("nearby"));
                        }
                    });
                    mediator.attach();

                }

            }

            @Override
            public void onResponseFinish() {

            }
        }, getContext());



        binding.flWhoSeeMe.setOnClickListener(v -> startActivity(new Intent(getContext(), WhoLikesMeActivity.class)));

        binding.conNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.jump(getContext(), jump_url);
            }
        });
        binding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.conNotice.setVisibility(View.GONE);
            }
        });

        binding.conFreeCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Matching starts only when remaining match times plus call cards is positive. For
                // example, 0 and 2 start a match, while 0 and 0 open the quick recharge dialog
                // instead.
                if (AdminUser.getInstance().getDataUser().config.match_times + AdminUser.getInstance().getDataUser().config.call_card_times > 0)
                    MatchUtils.getInstance().startMatch(getActivity());
                else
                    RechargeDialogUtils.getInstance().showQuickRechargeDialog(getContext(), "homepage", 0);
            }
        });
        binding.tvFreeCall.setText(AdminUser.getInstance().getTranslateValue("home_free_call"));
        // Without a cached user, the call count and avatar are left unset until getUserInfo fills
        // in the count.
        if (AdminUser.getInstance().getDataUser() != null) {
            binding.tvCallTimes.setText(String.valueOf(AdminUser.getInstance().getDataUser().config.match_times + AdminUser.getInstance().getDataUser().config.call_card_times));
            // The avatar URL is showAvatar with the thumbnail parameter appended, then cropped to
            // a circle.
            GlideUtils.with().load(
                    AdminUser.getInstance().getDataUser().user.showAvatar +
                            AdminUser.getInstance().getThumb_param()
            )
                    .transform(new CircleCrop())
                    .into(binding.userAvatar);
        }

        binding.hangUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MatchUtils.getInstance().stopMatch(0);
            }
        });
        // While matching, the free-call entry is swapped for the matching strip, whose hang-up
        // button stops the match.
        MatchUtils.getInstance().matching.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isMatching) {
                if (isMatching) {
                    binding.conFreeCall.setVisibility(View.GONE);
                    binding.llMatching.setVisibility(View.VISIBLE);
                } else {
                    binding.conFreeCall.setVisibility(View.VISIBLE);
                    binding.llMatching.setVisibility(View.GONE);
                }
            }
        });
        if (AdminUser.getInstance().getDataUser() != null) {
            // The turntable is shown, and made clickable, only for a cached user whose isCheck
            // flag is false.
            if (AdminUser.getInstance().getDataUser().config.isCheck) {
                binding.ivTurnable.setVisibility(View.GONE);
            } else {
                binding.ivTurnable.setVisibility(View.VISIBLE);
                binding.ivTurnable.setOnClickListener(v -> {
                    startActivity(new Intent(getContext(), TurnableActivity.class));
                });
            }
        } else {
            binding.ivTurnable.setVisibility(View.GONE);
        }

        binding.clVip.setOnClickListener(v -> VipActivity.startVipActivity(getContext(), "sign_vip", 0));

        // The four animations restart every time the view is created.
        binding.ivCoin.playAnimation();
        binding.ivFirstRecharge.playAnimation();
        binding.ivVip.playAnimation();
        binding.ivTurnable.playAnimation();
        binding.textVip.setText(AdminUser.getInstance().getTranslateValue("cora_home_vip"));
    }

    /**
     * The banner and any open dialog are cleared first, so an expired offer never lingers while
     * the request is in flight. A missing country sends -1 as the id.
     */
    public void initFirstRecharge() {
        binding.flFirstRecharge.setVisibility(View.GONE);
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        RechargeModel.getInstance().request(3, AdminUser.getInstance().getCountry() != null ? Integer.parseInt(AdminUser.getInstance().getCountry().id) : -1, new ResponseCallback<DataRecharge>() {
            @Override
            public void onRequestStart(Disposable d) {

            }

            @Override
            public void onSuccess(DataRecharge data) {
                // The banner appears only if data is non-null, goldGoods is non-empty,
                // getFirstGood returns an offer and the page is not locked. A request error leaves
                // the banner hidden.
                if (data != null) {
                    if (!data.goldGoods.isEmpty()) {
                        firstGood = data.getFirstGood();
                        if (firstGood != null && !isLock) {
                            binding.flFirstRecharge.setVisibility(View.VISIBLE);
                            binding.flFirstRecharge.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The remaining time is recomputed at click time, so the
                                    // dialog starts from the current value. An already expired
                                    // offer opens no dialog, but the click is still tracked.
                                    long time = (firstGood.expire - System.currentTimeMillis()) / 1000;
                                    if (time > 0) {
                                        dialog = RechargeDialogUtils.getInstance().showFirstRechargeDialog(getContext(), firstGood, time);
                                    }
                                    DTAnalytics.track("homeFloatFirst");
                                }
                            });
                            // Cancels a running countdown so that repeated onResume calls never
                            // leave two tick chains each counting the same label down.
                            handler.removeMessages(FIRST_GOOD_TIME);
                            Message mes = new Message();
                            mes.what = FIRST_GOOD_TIME;
                            // Converts the expiry in milliseconds to whole remaining seconds,
                            // truncating: an expiry 90500 ms away gives 90. A value of zero or
                            // less hides the banner instead of ticking.
                            long remaining = (firstGood.expire - System.currentTimeMillis()) / 1000;
                            if (remaining > 0) {
                                mes.obj = remaining;
                                handler.sendMessage(mes);
                            } else {
                                binding.flFirstRecharge.setVisibility(View.GONE);
                            }
                        } else {
                            binding.flFirstRecharge.setVisibility(View.GONE);
                        }
                    } else {
                        binding.flFirstRecharge.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onError(int code, Throwable e, String msg) {

            }

            @Override
            public void onResponseFinish() {

            }
        }, getContext());
    }


    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            DeviceUtil.isNetworkAvailable(getActivity());
        }

        // Every return to the screen reloads the offer, the top notice and the user info.
        initFirstRecharge();
        binding.tvWhoSeeMe.setText(AdminUser.getInstance().getTranslateValue("who_see_me"));


        getNotify();
        getUserInfo();
    }

    /**
     * Stores the fresh user in AdminUser for the other entries that read it, then posts the
     * call-count update to the view's thread.
     */
    public void getUserInfo() {
        UserInfoModel.getInstance().request(new ResponseCallback<DataUser>() {
            @Override
            public void onRequestStart(Disposable d) {

            }

            @Override
            public void onSuccess(DataUser dataUser) {
                AdminUser.getInstance().setDataUser(dataUser);
                binding.tvCallTimes.post(() -> {
                    // After a refresh, the sum of match_times and call_card_times is shown.
                    binding.tvCallTimes.setText(String.valueOf(dataUser.config.match_times + dataUser.config.call_card_times));
                });


            }

            @Override
            public void onError(int code, Throwable e, String msg) {

            }

            @Override
            public void onResponseFinish() {

            }
        }, getContext());
    }

    /**
     * Shows or hides the top notice. The jump URL is kept for the notice click, and the close
     * button appears only when the notice allows closing.
     */
    public void getNotify() {
        TopNotifyModel.getInstance().request(new ResponseCallback<DataTopNotify>() {
            @Override
            public void onRequestStart(Disposable d) {

            }

            @Override
            public void onSuccess(DataTopNotify notify) {
                if (notify.isShow()) {

                    binding.conNotice.setVisibility(View.VISIBLE);
                    jump_url = notify.getJump_url();
                    binding.textNoticeText.setText(notify.getContent());
                    if (notify.isAvail_close())
                        binding.imgClose.setVisibility(View.VISIBLE);
                    else
                        binding.imgClose.setVisibility(View.GONE);
                } else
                    binding.conNotice.setVisibility(View.GONE);
            }

            @Override
            public void onError(int code, Throwable e, String msg) {

            }

            @Override
            public void onResponseFinish() {

            }
        }, getContext());
    }


    /**
     * Fetches the messaging token and uploads it only when it differs from the one on the cached
     * user. A failed task is logged and ignored.
     */
    public void getFireBaseToken() {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                if (!task.isSuccessful()) {
                    LogUtils.d("firebase", "task is failed-->");
                    return;
                }
                String token = task.getResult();
                LogUtils.d("firebase", "token-->" + token);
                if (!token.equals(AdminUser.getInstance().getDataUser().user.firebaseToken)) {
                    updateFirebaseToken(token);
                }
            }
        });
    }

    /**
     * Sends an update of type 1 carrying the token, and replaces the cached user with the server's
     * reply.
     */
    private void updateFirebaseToken(String token) {
        BodyUpdateInfo bodyUpdateInfo = new BodyUpdateInfo();
        bodyUpdateInfo.firebase_token = token;
        bodyUpdateInfo.updateType = 1;
        UpdateInfoModel.getInstance().request(new ResponseCallback<DataUser>() {
            @Override
            public void onRequestStart(Disposable d) {

            }

            @Override
            public void onSuccess(DataUser data) {
                AdminUser.getInstance().setDataUser(data);
            }

            @Override
            public void onError(int code, Throwable e, String msg) {

            }

            @Override
            public void onResponseFinish() {

            }
        }, getActivity(), bodyUpdateInfo);
    }

    /**
     * Clearing all handler messages with a null token stops the countdown, so no tick touches the
     * binding after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        AdminUser.getInstance().getBalanceLiveData().removeObserver(observer);
        // Also drops any balance observers registered with the fragment itself as owner, not just
        // the shared observer.
        AdminUser.getInstance().getBalanceLiveData().removeObservers(this);
        handler.removeCallbacksAndMessages(null);

    }


    /**
     * Writes each new balance string straight into the coin label.
     */
    private final Observer<String> observer = new Observer<String>() {
        @Override
        public void onChanged(String s) {
            binding.tvCoin.setText(s);
        }
    };


    /**
     * Brings the pager back to the first tab, animated, unless it is already there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(JumpFirstFragementEvent e) {
        if (e == null) return;
        if (binding.viewpager.getCurrentItem() != 0) {
            binding.viewpager.setCurrentItem(0, true);
        }
    }


    /**
     * Sticky, so a refresh posted before this fragment registers is still delivered on
     * registration. It is removed after handling so it is not delivered again. User info is
     * refreshed even when the fragment is detached, but the adapters only when it is added.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public synchronized void onRefreshEvent(RefreshEvent event) {
        getUserInfo();
        if (isAdded()) {
            if (mainAdapter != null) {
                mainAdapter.refresh();
            } else if (defaultAdapter != null) {
                defaultAdapter.refresh();
            }
        }
        EventBus.getDefault().removeStickyEvent(event);
    }


}
