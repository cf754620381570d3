/*
 * Hosts the app's tabbed main screen: a ViewPager2 filled by MainActivitySwitchAdapter and linked
 * to a TabLayout whose custom tab views swap between colored and grey icons by position. onCreate
 * sets up insets, back handling, auto-matching, messaging and RTC start-up, and the pager and
 * tabs. It then routes to the page named in the launching intent and offers update, check-in and
 * VIP reward dialogs based on the user data held by AdminUser. onNewIntent and onResume re-route
 * when the activity is reused, and onResume also pushes the notification-permission state to the
 * server. An EventBus handler draws the unread badge on the message tab.
 */
package com.chat.cora.main.activity;

import ai.datatower.analytics.DTAnalytics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.chat.cora.R;
import com.chat.cora.base.activity.BaseActivity;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.AppsFlyersUtil;
import com.chat.cora.base.utils.DataTowerUtil;
import com.chat.cora.base.utils.GooglePayUtil;
import com.chat.cora.base.utils.LogUtils;
import com.chat.cora.base.utils.PermissionUtil;
import com.chat.cora.base.utils.RongCloudUtils;
import com.chat.cora.base.utils.RtcEngineUtil;
import com.chat.cora.base.utils.SharedPreferenceUtils;
import com.chat.cora.databinding.ActivityMainBinding;
import com.chat.cora.event.JumpFirstFragementEvent;
import com.chat.cora.event.UnReadCountEvent;
import com.chat.cora.login.bean.BodyUpdateInfo;
import com.chat.cora.login.bean.DataUser;
import com.chat.cora.login.model.UpdateInfoModel;
import com.chat.cora.main.adapter.MainActivitySwitchAdapter;
import com.chat.cora.main.dialog.UpdateDialog;
import com.chat.cora.main.dialog.VipSignRewardDialog;
import com.chat.cora.match.dialog.MatchCardDialog;
import com.chat.cora.match.utils.MatchUtils;
import com.chat.cora.personal.dialog.CheckInBonusDialog;
import com.chat.cora.personal.dialog.LogOutDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.disposables.Disposable;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    private ActivityMainBinding binding;
    private MainActivitySwitchAdapter adapter;
    /**
     * Page key read from the current intent: one of the constants below, or null when the intent
     * carries none.
     */
    private String tag;

    /**
     * Keys accepted by showTarget. DISCOVER has no tab of its own; it lands on page 0 and then
     * switches that page's inner view.
     */
    public static final String HOME = "HOME";
    public static final String MATCH = "MATCH";
    public static final String MESSAGE = "MESSAGE";
    public static final String DISCOVER = "DISCOVER";
    public static final String USER = "USER";
    /**
     * Both arrays are indexed by tab position, so they need one entry per page, in the same order
     * as the adapter's pages. The tab listener and the mediator both index into them.
     */
    public int[] selectTabList = new int[]{R.drawable.video, R.drawable.match, R.drawable.message, R.drawable.personal_center};
    public int[] unselectTabList = new int[]{R.drawable.video_grey, R.drawable.match_grey, R.drawable.message_grey, R.drawable.personal_center_grey};

    /**
     * Stores the page key under "target_fragment". onCreate reads this extra first, and
     * onNewIntent reads only this one.
     */
    public static void start(Context context, String target_fragment) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("target_fragment", target_fragment);
        context.startActivity(intent);
    }

    /**
     * Stores the key under "fragment" and finishes the calling activity. onCreate uses this extra
     * only when "target_fragment" is absent, and onNewIntent never reads it, so a reused instance
     * keeps its page.
     */
    public static void start(AppCompatActivity activity,String target,boolean isFirst) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("fragment",target);
        intent.putExtra("first",isFirst);
        activity.startActivity(intent);
        activity.finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Edge-to-edge lets the layout draw under the system bars. The insets listener below pads
        // the root view by the bar sizes so content stays clear of them, and it returns the insets
        // unconsumed.
        EdgeToEdge.enable(this);
        binding = ActivityMainBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main1),
                (v, windowInsets) -> {
                    Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                    v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                    return windowInsets;
                });

        // Back never finishes the activity directly. If match_times plus call_card_times is above
        // 0, a MatchCardDialog opens; for example, 0 + 2 gives 2, so it opens. Otherwise, or with
        // no user data, LogOutDialog opens and finishes the activity from its click callback.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (AdminUser.getInstance().getDataUser() != null && AdminUser.getInstance().getDataUser().config.match_times+AdminUser.getInstance().getDataUser().config.call_card_times  > 0) {
                    new MatchCardDialog(MainActivity.this).show();
                } else {
                    new LogOutDialog(MainActivity.this, view -> MainActivity.this.finish()).show();
                }
            }
        });

        // Tags crash reports with the current user id.
        FirebaseCrashlytics.getInstance().setCustomKey("user", AdminUser.getInstance().getUserId());


        if (AdminUser.getInstance().getDataUser() != null) {
            LogUtils.d("match", "自动匹配开关 = " + AdminUser.getInstance().getDataUser().config.auto_match);
            // Auto-matching starts only when the auto_match switch is on and the two use counts
            // sum above 0. For example, 0 + 0 skips matching even with the switch on.
            if (AdminUser.getInstance().getDataUser().config.match_times+AdminUser.getInstance().getDataUser().config.call_card_times > 0 && AdminUser.getInstance().getDataUser().config.auto_match) {
                LogUtils.d("match", "开始自动匹配");
                MatchUtils.getInstance().startMatch(this);
            }
        }
        RongCloudUtils.getInstance().init(getApplication());
        // The RTC engine is created on a plain background thread so onCreate does not block on it,
        // and nothing here waits for it to finish.
        new Thread(() -> RtcEngineUtil.getInstance().createRtcEngine()).start();
        getIntent();
        adapter = new MainActivitySwitchAdapter(this);
        binding.viewpagerMain.setAdapter(adapter);
        // Keeps up to 3 pages on each side of the current one alive. With swiping disabled, only
        // tab taps and showTarget change the page.
        binding.viewpagerMain.setOffscreenPageLimit(3);
        binding.viewpagerMain.setUserInputEnabled(false);
        // The two false flags turn off automatic tab rebuilding and smooth scrolling. Each tab
        // gets its own item_main_tab view, and only position 0 is drawn colored because the pager
        // starts on page 0.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewpagerMain, false, false, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
                if (position == 0) {
                    @SuppressLint("InflateParams") View inflate = inflater.inflate(R.layout.item_main_tab, null);
                    ImageView imageView = inflate.findViewById(R.id.iv_tab);
                    imageView.setImageResource(selectTabList[position]);
                    tab.setCustomView(inflate);
                }else {
                    View inflate = inflater.inflate(R.layout.item_main_tab, null);
                    ImageView imageView = inflate.findViewById(R.id.iv_tab);
                    imageView.setImageResource(unselectTabList[position]);
                    tab.setCustomView(inflate);
                }
            }
        });

        tabLayoutMediator.attach();
        // Registered after attach, so every later selection change swaps the icon by position.
        // Selecting tab 1 or tab 2 also sends a tracking event.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    ImageView imageView = tab.getCustomView().findViewById(R.id.iv_tab);
                    imageView.setImageResource(selectTabList[tab.getPosition()]);
                }
                if(tab.getPosition() == 1){
                    DTAnalytics.track("bottomMatch");
                }else if (tab.getPosition() == 2){
                    DTAnalytics.track("bottomMessage");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    ImageView imageView = tab.getCustomView().findViewById(R.id.iv_tab);
                    imageView.setImageResource(unselectTabList[tab.getPosition()]);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // If neither extra is present, tag stays null and showTarget leaves the pager on page 0.
        tag = getIntent().getStringExtra("target_fragment");
        if (tag == null) {
            tag = getIntent().getStringExtra("fragment");
        }
        showTarget(tag);

        //检查更新
        update();
        if (AdminUser.getInstance().getDataUser() != null) {
            // DataTower is initialised with the AppsFlyer id and the app id and server URL from
            // the user's config. This runs only when user data exists because it dereferences
            // config.
            DataTowerUtil.getInstance().init(AppsFlyersUtil.af_id, this, AdminUser.getInstance().getDataUser().config.dt_app_id, AdminUser.getInstance().getDataUser().config.dt_server_url);
            getVipCheck();
        }

        //VIP打卡任务奖励弹窗
        if (AdminUser.getInstance().getIsVip()&&!isConfirm()) {
            // The reward dialog is shown to VIP users until a confirmation time on today's
            // calendar date is stored under VIP_SIGN_CONFIRM_TIME. This class only reads that key.
            new VipSignRewardDialog(this).show();
        }
    }

    public void jump(){

    }

    /**
     * Moves to a pager index without animation. A null key or an unrecognised key leaves the
     * current page as it is.
     */
    private void showTarget(String tag) {
        if (tag == null) {
            return;
        }
        if (tag.equals(HOME)) {
            binding.viewpagerMain.setCurrentItem(0, false);
        } else if (tag.equals(MATCH)) {
            binding.viewpagerMain.setCurrentItem(1, false);
        } else if (tag.equals(MESSAGE)) {
            binding.viewpagerMain.setCurrentItem(2, false);
        } else if (tag.equals(USER)) {
            binding.viewpagerMain.setCurrentItem(3, false);
        } else if (tag.equals(DISCOVER)) {
            binding.viewpagerMain.setCurrentItem(0, false);
            //切换到推荐板块，且发现这一板块
            adapter.jumpToFindFragment();
        }
    }

    /**
     * Returns true only when the stored timestamp falls on the same calendar day as now in the
     * default time zone, and a stored 0 means never confirmed. For example, a confirmation at
     * 23:50 checked at 00:10 the next day compares different days and returns false, even though
     * only 20 minutes have passed.
     */
    public static boolean isConfirm() {
        long lastConfirmTime = SharedPreferenceUtils.getInstance().getLong("VIP_SIGN_CONFIRM_TIME", 0L);
        if (lastConfirmTime == 0L) {
            return false;
        } else {
            //当前时间
            Calendar currentCalendar = Calendar.getInstance();
            currentCalendar.setTimeInMillis(System.currentTimeMillis());
            int currentYear = currentCalendar.get(Calendar.YEAR);
            int currentMonth = currentCalendar.get(Calendar.MONTH);
            int currentDay = currentCalendar.get(Calendar.DAY_OF_MONTH);
            //上次打卡时间
            currentCalendar.setTimeInMillis(lastConfirmTime);
            int lastCheckYear = currentCalendar.get(Calendar.YEAR);
            int lastCheckMonth = currentCalendar.get(Calendar.MONTH);
            int lastCheckDay = currentCalendar.get(Calendar.DAY_OF_MONTH);
            return currentYear == lastCheckYear && currentMonth == lastCheckMonth && currentDay == lastCheckDay;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls, including the loadSecondFragment check in
        // onResume, see the new intent rather than the original one.
        setIntent(intent);
        tag = getIntent().getStringExtra("target_fragment");
        showTarget(tag);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        // The flag is removed after use so that later resumes with the same intent do not jump
        // back to page 0 and post the event again.
        boolean loadSecondFragment = intent.getBooleanExtra("loadSecondFragment", false);
        if (loadSecondFragment) {
            binding.viewpagerMain.setCurrentItem(0, false);
            intent.removeExtra("loadSecondFragment");
            EventBus.getDefault().post(new JumpFirstFragementEvent());
        }
        if (AdminUser.getInstance().getDataUser() != null && AdminUser.getInstance().getDataUser().user!=null) {
            // The server is told only when its enable_notify differs from the system permission,
            // for example after the user turns notifications on in settings. On success the
            // returned user replaces AdminUser's data. Errors are ignored, so the next resume
            // compares again and resends.
            if (AdminUser.getInstance().getDataUser().user.enable_notify!=PermissionUtil.checkNotificationPermission(this)) {
                BodyUpdateInfo bodyUpdateInfo = new BodyUpdateInfo();
                bodyUpdateInfo.enable_notify = PermissionUtil.checkNotificationPermission(MainActivity.this);
                bodyUpdateInfo.updateType = 2;
                UpdateInfoModel.getInstance().request(new ResponseCallback<DataUser>() {
                    @Override
                    public void onSuccess(DataUser data) {
                        AdminUser.getInstance().setDataUser(data);
                    }

                    @Override
                    public void onError(int index, Throwable e, String msg) {

                    }

                    @Override
                    public void onRequestStart(Disposable d) {

                    }

                    @Override
                    public void onResponseFinish() {

                    }
                }, this, bodyUpdateInfo);
            }
        }
        // Purchases are queried on a new background thread on every resume.
        new Thread(GooglePayUtil::queryPurchases).start();

    }

    private void getVipCheck() {
        // This assumes user data is present. The caller checks only the data, so the user field is checked here.
        if (AdminUser.getInstance().getDataUser().user != null && AdminUser.getInstance().getDataUser().user.avail_sign) {
            new CheckInBonusDialog(this).show();
        }
    }

    public void update() {


            // An update dialog appears only for update_type 1 or 2. Any other value, a missing
            // config or missing user data shows nothing.
            if (AdminUser.getInstance().getDataUser()!=null&&AdminUser.getInstance().getDataUser().config!=null&&(AdminUser.getInstance().getDataUser().config.update_type==1||AdminUser.getInstance().getDataUser().config.update_type==2)) {
                    new UpdateDialog(this, AdminUser.getInstance().getDataUser()).show();

            }


    }

    /**
     * Runs on the main thread because it changes views, and tab 2 holds the badge. A count of 150
     * shows "99+", 0 hides the badge, and any other value, such as 5, shows as is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(UnReadCountEvent event) {
        if(event != null){
            View customView = binding.tabLayout.getTabAt(2).getCustomView();
            if(customView != null){
                RelativeLayout rl_unreadMessage = customView.findViewById(R.id.rl_conversation_unread);
                TextView tv_count = customView.findViewById(R.id.tv_unread_count);
                if(event.count > 99){
                    rl_unreadMessage.setVisibility(View.VISIBLE);
                    tv_count.setText("99+");
                }else if (event.count == 0){
                    rl_unreadMessage.setVisibility(View.GONE);
                }else {
                    rl_unreadMessage.setVisibility(View.VISIBLE);
                    tv_count.setText(event.count + "");
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disconnects the messaging client that onCreate initialised.
        RongCloudUtils.getInstance().disconnect();

    }
}
