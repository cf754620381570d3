package com.chat.cora.base.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.chat.cora.base.bean.BPSocketMessage;
import com.chat.cora.base.bean.Extend;
import com.chat.cora.base.utils.ActivityManagerUtils;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.GlideUtils;
import com.chat.cora.base.utils.LogUtils;
import com.chat.cora.base.utils.SharedPreferenceUtils;
import com.chat.cora.base.utils.VideoCallUtils;
import com.chat.cora.event.AivEvent;
import com.chat.cora.event.ChoujiangTimesEvent;
import com.chat.cora.main.activity.HostDetailActivity;
import com.chat.cora.main.activity.MainActivity;
import com.chat.cora.main.dialog.RatingAppDialog;
import com.chat.cora.main.service.GlobalWebSocketService;
import com.chat.cora.match.activity.LiveActivity;
import com.chat.cora.match.activity.MatchActivity;
import com.chat.cora.match.activity.WaitingActivity;
import com.chat.cora.match.bean.BodyRefuseVideo;
import com.chat.cora.match.utils.MatchUtils;
import com.chat.cora.message.activity.ConversationActivity;
import com.chat.cora.personal.activity.PaymentActivity;
import com.chat.cora.personal.activity.RechargeCoinActivity;
import com.chat.cora.personal.activity.VipActivity;
import com.chat.cora.personal.activity.WebActivity;
import com.chat.cora.personal.dialog.GetCoinDialog;
import com.chat.cora.personal.dialog.RechargeDialogUtils;
import com.chat.cora.personal.dialog.TaskAccomplishedDialog;
import com.chat.cora.turnable.activity.TurnableActivity;
import com.chat.cora.turnable.dialog.ChoujiangDialog;
import com.chat.cora.turnable.upload.FindTimer;
import com.chat.cora.turnable.upload.MessageTimer;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared base for the app's screens: on create it locks portrait, goes full screen and immersive,
 * keeps the screen on and registers the activity with ActivityManagerUtils, which finish and
 * onDestroy undo. Between onStart and onStop (onDestroy for LiveActivity) it is subscribed to
 * EventBus and reacts to socket commands, incoming call invites and Choujiang count events by
 * showing dialogs or opening WaitingActivity. Whether an event is acted on depends on the concrete
 * subclass, the matching state in MatchUtils and whether a recharge dialog is showing.
 * isHostDetail is static and shared by all instances, set on resume and cleared on pause.
 */
public class BaseContentActivity extends AppCompatActivity {
    public static boolean is_avail_popup = true;
    public static boolean isNeedRefresh = true;
    /**
     * True only while a HostDetailActivity is resumed; any instance's onPause clears it.
     */
    public static boolean isHostDetail = false;
    /**
     * Refers to this same activity; it is what gets added to and removed from the
     * ActivityManagerUtils registry.
     */
    private final WeakReference<AppCompatActivity> activity = new WeakReference<>(this);
    /**
     * Created during construction on the main thread, so it posts to the main looper; onPause
     * drops its pending posts, cancelling a Choujiang dialog still inside its one-second delay.
     */
    private Handler choujiangHandler = new Handler();
    public static boolean isBack = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is forced for every subclass before the subclass sets any layout.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//限制竖屏显示
        //全屏并去除系统标题栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //避免应用界面在启用刘海屏显示时会左右留有黑边
        WindowManager.LayoutParams lp = getWindow().getAttributes();

        // The cutout mode field only exists from Android P (API 28), so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        // The edited attributes are written back so the window applies the cutout mode.
        getWindow().setAttributes(lp);
        //隐藏底部虚拟导航栏（沉浸式）
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        //隐藏标题栏，保持屏幕常亮
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Paired with the removeActivity calls in finish and onDestroy.
        ActivityManagerUtils.getInstance().addActivity(activity.get());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Cleared here so that only a resumed HostDetailActivity leaves the flag true.
        isHostDetail = false;
        if(choujiangHandler!=null){
            // A pending Choujiang dialog is dropped; its sticky event stays posted, so it can be
            // delivered again when the activity re-registers in onStart.
            choujiangHandler.removeCallbacksAndMessages(null);
        }
    }
    //LiveActivity 在 onDestroy 中取消注册eventbus
    @Override
    protected void onStop() {
        super.onStop();
        // Every subclass except LiveActivity stops receiving events here, so screens in the
        // background do not show dialogs or start calls.
        if(!(this instanceof LiveActivity) && EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
            LogUtils.e("取消注册eventbus", getClass().getName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //离开页面，取消等待的通话邀请弹窗
        VideoCallUtils.getInstance().waitingHostDialogDismiss();
        // Drops this activity from VideoCallUtils' registrations.
        VideoCallUtils.getInstance().unregister(this);
        //LiveActivity 在这里取消注册eventbus
        if(this instanceof LiveActivity &&EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
            LogUtils.e("取消注册eventbus", getClass().getName());
        }
        // This runs after finish has already removed the activity when it finished normally, and
        // also covers destruction without finish.
        ActivityManagerUtils.getInstance().removeActivity(activity.get());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The isRegistered check keeps a second onStart from registering twice, which EventBus
        // rejects with an exception; registering also delivers any pending sticky AivEvent or
        // ChoujiangTimesEvent to the handlers below.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            LogUtils.e("注册eventbus", getClass().getName());
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Removes the activity from the registry as soon as finishing starts instead of waiting
        // for onDestroy.
        ActivityManagerUtils.getInstance().removeActivity(activity.get());
    }

    /**
     * activity失去焦点时，收起软键盘
     * @param hasFocus
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!hasFocus) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 应用在前台、长连接已断开且用户已登录时，重新启动长连接
        if (isAppInForeground() && !GlobalWebSocketService.isLive && AdminUser.getInstance().getDataUser()!=null) {
            // Runs on every resume, so returning to any screen restarts a dropped connection.
            GlobalWebSocketService.startService(this);
        }
        //跳转应用商店用的
        String url = SharedPreferenceUtils.getInstance().getString("APPSTORE_URL", "");
        // The stored URL is cleared after the dialog is shown so it appears once per stored value,
        // not on every resume.
        if (!TextUtils.isEmpty(url)) {
            RatingAppDialog dialog = new RatingAppDialog(this, url);
            dialog.show();
            SharedPreferenceUtils.getInstance().putString("APPSTORE_URL", "");
        }

        // Set on every resume, so moving to any other screen turns it off.
        isHostDetail = this instanceof HostDetailActivity;

        // MainActivity and the call, payment and recharge screens leave FindTimer running; every
        // other screen stops and resets it.
        if (!(this instanceof MainActivity) && !(this instanceof PaymentActivity)&&!(this instanceof VipActivity) &&!(this instanceof LiveActivity)&&!(this instanceof WaitingActivity) && !(this instanceof RechargeCoinActivity)) {
            FindTimer.getInstance().stopAndResetTimer();

            // ConversationActivity stops FindTimer but keeps MessageTimer running.
            if(!(this instanceof ConversationActivity)){
                MessageTimer.getInstance().stopAndResetTimer();
            }
        }
    }

    private boolean isAppInForeground() {
        // 判断应用是否在前台
        ActivityManager.RunningAppProcessInfo appProcInfo = new ActivityManager.RunningAppProcessInfo();
        // Fills the passed object with this process's state, so importance reflects the whole app,
        // not this activity.
        ActivityManager.getMyMemoryState(appProcInfo);
        // Only the foreground importance level counts; a visible process that is not foreground
        // reads as background.
        return appProcInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    public static boolean isScreenOff(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (powerManager == null) {
            // 如果获取不到 PowerManager，默认认为屏幕已关闭
            return true;
        }
        // isInteractive is true while the screen is on and usable, so its inverse means the screen
        // is off.
        return !powerManager.isInteractive();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BPSocketMessage message) {
        // cmd must be non-null; commands that match no branch are ignored.
        if(message.cmd.equals("heartbeat")){
            // 获取当前系统时间的毫秒数
            long currentTimeMillis = System.currentTimeMillis();
            // 创建 SimpleDateFormat 对象，用于格式化时间
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault());
            // extend carries a JSON string that each branch parses into Extend with Gson as
            // needed.
            LogUtils.i("websocket", "receive connection id is " + new Gson().fromJson(message.extend, Extend.class).connection);
            LogUtils.d("心跳包时间  " + sdf.format(currentTimeMillis));
        }else if(message.cmd.equals("remote_user_guide_evaluate")){//跳转应用商店
            Extend extend = new Gson().fromJson(message.extend, Extend.class);
            // While the waiting-host dialog is showing the rating request is dropped, not queued.
            if(VideoCallUtils.getInstance().waitingHostDialog!=null&&VideoCallUtils.getInstance().waitingHostDialog.isShowing()){

            }else {
                RatingAppDialog downloadDialog = new RatingAppDialog(this, extend.appstore_url);
                downloadDialog.show();
            }
        }else if(message.cmd.equals("remote_user_task_finish")){//任务完成
            Extend extend = new Gson().fromJson(message.extend, Extend.class);
            int task_id = extend.task_id;
            String title = extend.title;
            String reward = extend.reward;
            try {
                // reward is a JSON string whose coin value is divided by 100 with long division;
                // for {"coin":1550} the dialog shows 15.
                long coin = new JSONObject(reward).getLong("coin")/100;
                TaskAccomplishedDialog taskAccomplishedDialog = new TaskAccomplishedDialog(this, task_id, title, String.valueOf(coin));
                taskAccomplishedDialog.show();
            } catch (JSONException e) {
                LogUtils.d("解析错误e = "+e);
                // A malformed reward is logged and then rethrown unchecked out of the subscriber.
                throw new RuntimeException(e);
            }
        }else if(message.cmd.equals("remote_call_wait_reward")){
            // The dialog is skipped for an activity that is finishing or destroyed.
            if (isFinishing()||isDestroyed()) {
                return;
            }
            // The configured wait reward is divided by 100 before display, the same scale as task
            // rewards; the logged-in user must be non-null here.
            new GetCoinDialog(this, String.valueOf(AdminUser.getInstance().getDataUser().config.user_wait_reward / 100)).show();
        }
    }

    /**
     * Sticky so that an invite posted while no screen is subscribed reaches the next one that
     * registers; removing it at once keeps a second activity from handling the same invite.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public synchronized void onAivEvent(AivEvent event) {
        LogUtils.d("aiv", "收到aiv event");
        Extend extend = event.extend;
        EventBus.getDefault().removeStickyEvent(event);
        // The checks run in order: matching, call screens, payment screens, open recharge dialogs.
        // The first hit refuses with reason 3 or 5, and only when none hits does the call open
        // WaitingActivity.
        if (Boolean.TRUE.equals(MatchUtils.getInstance().matching.getValue())) {
            LogUtils.d("aiv", "自动匹配中，拒绝");
            refuseAiv(extend,3);
        }else if (this instanceof MatchActivity || this instanceof LiveActivity || this instanceof WaitingActivity) {
            LogUtils.d("aiv", "通话中，拒绝");
            refuseAiv(extend,3);
        } else if(this instanceof PaymentActivity || this instanceof WebActivity || this instanceof RechargeCoinActivity||this instanceof VipActivity){
            LogUtils.d("aiv", "支付中，拒绝");
            refuseAiv(extend,5);
        } else if((RechargeDialogUtils.getInstance().getQuickRechargeDialog() != null && RechargeDialogUtils.getInstance().getQuickRechargeDialog().isShowing())
                ||(RechargeDialogUtils.getInstance().getFirstRechargeDialog() != null && RechargeDialogUtils.getInstance().getFirstRechargeDialog().isShowing())) {
            LogUtils.d("aiv", "快充中，拒绝");
            refuseAiv(extend,5);
        }else {
            // Starts loading the host avatar before WaitingActivity opens.
            GlideUtils.with().load(extend.anchor_avatar).preload();
            // call_type 7 is split by true_man: true opens the video waiting page with type 3,
            // false opens the cloud variant with only the host data; every other call_type is
            // passed through unchanged.
            if(extend.call_type==7){
                if (event.dataMatchHost.true_man) {
                    WaitingActivity.startWithVideo(this, 3, extend.url, event.dataHostDetail, extend.record_id, extend.media_id, extend.duration,extend.open_voice,extend.call_sub_type);
                } else {
                    WaitingActivity.startWithCloud(this, event.dataMatchHost);//进入等待页
                }
            }else{
                WaitingActivity.startWithVideo(this, extend.call_type, extend.url, event.dataHostDetail, extend.record_id, extend.media_id, extend.duration,extend.open_voice,extend.call_sub_type);

            }
        }
    }

    //eventbus 用来监听大转盘
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onChoujiangTimesEvent(ChoujiangTimesEvent event) {
        // The dialog waits one second; onPause removes pending posts, so a screen left within that
        // second never shows it.
        choujiangHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showChoujiang(event);
            }
        }, 1000);
    }


    /**
     * Only the TurnableActivity branch and the final branch remove the sticky event; the skip
     * branches leave it posted, so a later screen that registers receives it again.
     */
    private void showChoujiang(ChoujiangTimesEvent event) {
        // Guards the delayed callback against an activity that finished during the delay.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // TurnableActivity refreshes itself instead of showing a dialog.
        if(this instanceof TurnableActivity){
            EventBus.getDefault().removeStickyEvent(event);
            ((TurnableActivity)this).refresh();
        }else if (this instanceof MatchActivity || this instanceof LiveActivity || this instanceof WaitingActivity) {
            LogUtils.d("大转盘", "通话中，不处理");
        } else if(this instanceof PaymentActivity || this instanceof WebActivity|| this instanceof RechargeCoinActivity||this instanceof VipActivity){
            LogUtils.d("大转盘", "支付中，不处理");
        }else if((RechargeDialogUtils.getInstance().getQuickRechargeDialog() != null && RechargeDialogUtils.getInstance().getQuickRechargeDialog().isShowing())
                ||(RechargeDialogUtils.getInstance().getFirstRechargeDialog() != null && RechargeDialogUtils.getInstance().getFirstRechargeDialog().isShowing())) {
            LogUtils.d("大转盘", "快充中，不处理");
        }else if (Boolean.TRUE.equals(MatchUtils.getInstance().matching.getValue())) {
            LogUtils.d("大转盘", "快速匹配中，不处理");
        }else {
            EventBus.getDefault().removeStickyEvent(event);
            new ChoujiangDialog(this, event.title, event.times).show();
        }
    }

    /**
     * Maps call_type 1, 2 and 3 to dispatch_type 2, 3 and 1; any other call_type, 7 included,
     * leaves dispatch_type unassigned here. For example an invite with call_type 3 is refused with
     * dispatch_type 1.
     */
    private void refuseAiv(Extend extend,int reason_type) {
        BodyRefuseVideo video = new BodyRefuseVideo();
        if(extend.call_type==1){
            video.dispatch_type = 2;
        }else if(extend.call_type==2){
            video.dispatch_type = 3;
        }else if(extend.call_type==3){
            video.dispatch_type = 1;
        }
        video.media_id = extend.media_id;
        video.anchor_id = extend.anchor_id;
        video.record_id = extend.record_id;
        video.reason_type = reason_type;
        VideoCallUtils.getInstance().virtualRefuse(video,this);
    }
}
