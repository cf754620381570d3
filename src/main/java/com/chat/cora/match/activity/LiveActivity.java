/*
 * Runs one call screen in four modes, chosen by the EXTRA_TYPE extra: a video played from a URL
 * over a local camera preview, a matched call that can fall back to that video, an outgoing call,
 * and a matched call joined by channel name. The static start helpers pack each mode's extras, and
 * onCreate reads them into fields, shows a WaitingHostDialog, and then either schedules playback
 * or joins an RTC channel. RTC callbacks drive the rest: a host joining dismisses the dialog and
 * starts updateTimeRunnable, which counts seconds, polls the balance, and decides when to prompt,
 * stop or end. Exits go through leave, reportHangUp and settle, and finish undoes the player,
 * engine, timers and shared static flags. State changes, joins, errors and hang-ups are also sent
 * as JSON frames over WebSocketManager.
 */
package com.chat.cora.match.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chat.cora.R;
import com.chat.cora.base.activity.BaseActivity;
import com.chat.cora.base.application.BaseApplication;
import com.chat.cora.base.bean.BPSocketMessage;
import com.chat.cora.base.model.CallBack;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.model.WebSocketManager;
import com.chat.cora.base.rongCloud.conversation.message.ClaimGiftMessage;
import com.chat.cora.base.utils.ActivityManagerUtils;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.DownLoadUtil;
import com.chat.cora.base.utils.GlideUtils;
import com.chat.cora.base.utils.LogUtils;
import com.chat.cora.base.utils.RtcEngineUtil;
import com.chat.cora.base.utils.VideoCallUtils;
import com.chat.cora.databinding.ActivityLiveBinding;
import com.chat.cora.event.CallEvent;
import com.chat.cora.event.FollowEvent;
import com.chat.cora.login.bean.DataUser;
import com.chat.cora.match.adapter.MessageAdapter;
import com.chat.cora.match.bean.BodyCloudPlayer;
import com.chat.cora.match.bean.CallTag;
import com.chat.cora.match.bean.DataAvailableTime;
import com.chat.cora.match.bean.DataCreateCall;
import com.chat.cora.match.bean.DataHostDetail;
import com.chat.cora.match.bean.DataMatchHost;
import com.chat.cora.match.bean.Tag;
import com.chat.cora.match.dialog.ClaimGiftDialog;
import com.chat.cora.match.dialog.FollowDialog;
import com.chat.cora.match.dialog.KeepTalkingDialog;
import com.chat.cora.match.dialog.UnmuteDialog;
import com.chat.cora.match.dialog.WaitingHostDialog;
import com.chat.cora.match.model.CallCloudPlayerModel;
import com.chat.cora.match.model.CallTagModel;
import com.chat.cora.match.model.GetAvailableTimeModel;
import com.chat.cora.match.model.MatchHostModel;
import com.chat.cora.match.utils.MatchUtils;
import com.chat.cora.message.dialog.GiftSendingDialog;
import com.chat.cora.message.dialog.InCallReportDialog;
import com.chat.cora.message.model.RelationOptionModel;
import com.chat.cora.personal.dialog.CallRetentionDialog;
import com.chat.cora.personal.dialog.FreeCallExitDialog;
import com.chat.cora.personal.dialog.LogOutDialog;
import com.chat.cora.personal.dialog.RechargeDialogUtils;
import com.chat.cora.personal.model.UserInfoModel;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.Gson;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.Constants;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;
import io.reactivex.disposables.Disposable;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.HistoryMessageOption;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveActivity extends BaseActivity {

    private ActivityLiveBinding binding;

    /**
     * The four EXTRA_TYPE values select the launch mode; onCreate, settle, finish, the timer and
     * most click handlers branch on which one videoType holds.
     */
    public static final String TYPE_VIDEO_CALL = "TYPE_VIDEO_CALL";//视频通话
    public static final String TYPE_VIDEO = "TYPE_VIDEO";//视频等待
    public static final String TYPE_COMBINE = "TYPE_COMBINE";
    public static final String TYPE_CLOUD = "TYPE_CLOUD";

    public static final String DATA_HOST_DETAIL = "DATA_HOST_DETAIL";
    public static final String DATA_CREATE_CALL = "DATA_CREATE_CALL";
    public static final String VIDEO_URL = "VIDEO_URL";
    public static final String MEDIA_ID = "MEDIA_ID";
    public static final String RECORD_ID = "RECORD_ID";
    public static final String DURATION = "DURATION";

    public static final String DATA_MATCH_HOST = "DATA_MATCH_HOST";
    public static final String EXTRA_TYPE = "EXTRA_TYPE";
    /**
     * Static, so it is shared by every instance and replaced by each onCreate from the launch
     * intent; the methods below call equals on it directly, so they rely on the screen having been
     * opened through one of the start helpers.
     */
    public static String videoType = "";
    public static final String CALL_TYPE = "CALL_TYPE";

    public static final String OPEN_VOICE = "OPEN_VOICE";
    public static final String DISPATCH_TYPE = "DISPATCH_TYPE";
    public static final String MATCH_TYPE = "MATCH_TYPE";

    private HistoryMessageOption historyMessageOption;
    private boolean isSilent = false;//静音设置
    /**
     * Starts at 1 and is raised by matchHost each time another host is requested; it is passed as
     * the step argument of reportUploadAim.
     */
    private int step = 1;
    /**
     * Playback length in seconds for video mode, taken from the DURATION extra; the timer turns 0
     * into 30 and treats totalSeconds reaching it as the end of the video.
     */
    private int duration = 0;
    private MessageAdapter adapter;
    private boolean isFrontCamera = true;//当前默认前摄像头
    /**
     * Becomes true once a low-balance countdown starts, so repeated balance polls don't start a
     * second CountDownTimer; it is cleared when the balance is enough again.
     */
    private boolean isCountDown = false;
    String TAG = "LiveActivity测试";
    /**
     * Maps a remote RTC uid to the container that shows its video. onUserJoined checks it and
     * posted runnables update it. An empty map means no remote user has joined, which
     * hostDisconnect uses to hang up.
     */
    private final Map<Integer, ViewGroup> remoteViews = new ConcurrentHashMap<>();
    public RtcEngine engine;
    private ListenableFuture<ProcessCameraProvider> processCameraProviderListenableFuture;//相机提供商
    /**
     * Built by the first joinChannel; while it is non-null, later joins (the next matched host)
     * skip the local view and engine setup and reuse these options.
     */
    public ChannelMediaOptions option;
    /**
     * showSeconds and showMinutes drive the mm:ss counter, and showSeconds wraps at 60;
     * totalSeconds never wraps and is the value reported to the server and compared with duration.
     */
    private int showSeconds = 0;
    private int totalSeconds = 0;
    private int showMinutes = 0;
    private int callType = -1;
    private long totalDuration = 0;
    private boolean isUiVisible = true;
    /**
     * Created during field setup on the main thread, so the timer, the timeouts and the view work
     * posted from RTC callbacks all run there; finish clears every callback on it.
     */
    private final Handler timeHandler = new Handler();
    private CountDownTimer countDownTimer;
    private ExoPlayer player;
    /**
     * Guards onEvent2 so the answer or reject for a call is handled once; waitingMatch clears it
     * when the next host's call starts.
     */
    private boolean progress = false;
    /**
     * Set when any remote user joins; settle uses it to tell a call that actually connected from
     * one that never did.
     */
    private boolean isCalling = false;
    private boolean playVideo;//是否播放的视频
    private String videoURl;
    private DataMatchHost matchHost;
    private DataHostDetail hostDetail;
    private DataCreateCall createCall;
    private boolean following;
    private int dispatchType;
    private int matchType;
    private int media_id;
    private int recordId;
    private WaitingHostDialog waitingHostDialog;
    /**
     * Set by the report dialog's callback; once true, the report button does nothing and settle
     * skips the settlements that are not shown as a dialog.
     */
    private boolean isReport = false;
    private boolean openVoice = false;
    /**
     * Makes reportFinishVideo send at most one report, because the timer, finish and onDestroy can
     * all reach it.
     */
    private boolean aivFinish = false;
    /**
     * Filled lazily on the first report tap and kept for later taps; only tag groups scored 3 or
     * lower are added.
     */
    private ArrayList<Tag> badTagList = new ArrayList<>();
    private CallRetentionDialog callRetentionDialog;

    /**
     * Opens the matched-call mode; the match data carries the host, the call info used as the
     * channel, the group retry count and an optional video URL to fall back on.
     */
    public static void startWithCombine(Context context, DataMatchHost dataMatchHost, DataHostDetail dataHostDetail, int matchType) {
        LogUtils.d("LiveActivity测试","startWithCombine");
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra(DATA_MATCH_HOST, dataMatchHost);
        intent.putExtra(DATA_HOST_DETAIL, dataHostDetail);
        intent.putExtra(EXTRA_TYPE, TYPE_COMBINE);
        intent.putExtra(MATCH_TYPE, matchType);
        context.startActivity(intent);
    }
    /**
     * Opens an outgoing call whose call was already created; onCreate joins the channel named by
     * its callID at once.
     */
    public static void startWithVideoCall(Context context, DataCreateCall dataCreateCall, DataHostDetail dataHostDetail, int callType) {
        LogUtils.d("LiveActivity测试","startWithVideoCall");
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra(DATA_CREATE_CALL, dataCreateCall);
        intent.putExtra(DATA_HOST_DETAIL, dataHostDetail);
        intent.putExtra(CALL_TYPE, callType);
        intent.putExtra(EXTRA_TYPE, TYPE_VIDEO_CALL);
        context.startActivity(intent);
    }
    /**
     * Opens video mode: no channel is joined, and after a 5-second waiting dialog the video at
     * videoURl plays while the local camera previews.
     */
    public static void startWithVideo(Context context, String videoURl, DataHostDetail dataHostDetail, boolean openVoice, int dispatchType, int recordId, int mediaId, int duration, int matchType) {
        LogUtils.d("LiveActivity测试","startWithVideo");
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra(VIDEO_URL, videoURl);
        intent.putExtra(RECORD_ID, recordId);
        intent.putExtra(OPEN_VOICE, openVoice);
        intent.putExtra(DISPATCH_TYPE, dispatchType);
        intent.putExtra(DATA_HOST_DETAIL, dataHostDetail);
        intent.putExtra(EXTRA_TYPE, TYPE_VIDEO);
        intent.putExtra(MEDIA_ID, mediaId);
        intent.putExtra(DURATION, duration);
        intent.putExtra(MATCH_TYPE, matchType);
        context.startActivity(intent);
    }
    /**
     * Opens the mode that joins the channel named in the match's call_info; recordId, not callID,
     * identifies the session in its reports.
     */
    public static void startWithCloud(Context context, DataMatchHost dataMatchHost, int recordId, int callType, int matchType, int dispatchType) {
        LogUtils.d("LiveActivity测试","startWithCloud");
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra(DATA_MATCH_HOST, dataMatchHost);
        intent.putExtra(RECORD_ID, recordId);
        intent.putExtra(EXTRA_TYPE, TYPE_CLOUD);
        intent.putExtra(MATCH_TYPE, matchType);
        intent.putExtra(CALL_TYPE, callType);
        intent.putExtra(DISPATCH_TYPE, dispatchType);
        context.startActivity(intent);
    }

    @SuppressLint("SetTextI18n")
    private void anchorOffline() {
        finish();
        Toast.makeText(LiveActivity.this, AdminUser.getInstance().getTranslateValue("Anchor_Offline"), Toast.LENGTH_SHORT).show();
    }

    public void showRechargeDialog() {
        // Shows the quick-recharge dialog only if none is up. In both cases it then replaces the
        // dialog's dismiss listener, so dismissing it closes this screen, resumes matching and
        // settles with reason "1". The source tag is "aiv" while a video plays and "call"
        // otherwise.
        if (isActivityLive()) {
            if (RechargeDialogUtils.getInstance().getQuickRechargeDialog() == null || !RechargeDialogUtils.getInstance().getQuickRechargeDialog().isShowing()) {
                RechargeDialogUtils.getInstance().showQuickRechargeDialog(LiveActivity.this, playVideo ? "aiv" : "call", Integer.parseInt(hostDetail.id));
            }
            RechargeDialogUtils.getInstance().getQuickRechargeDialog().setOnDismissListener(dialog -> {
                finish();
                continueMatch();
                settle("1");
            });
        }
    }

    /**
     * 继续匹配
     */
    public void continueMatch() {
        // Refreshes the user from the server before deciding anything. For matchType 2 it opens
        // MatchActivity; for matchType 1 it restarts matching on the activity now in front; any
        // other type does nothing. onError is empty, so a failed refresh resumes nothing.
        LogUtils.d(TAG, "continueMatch");
        UserInfoModel.getInstance().request(new ResponseCallback<>() {
            @Override
            public void onRequestStart(Disposable d) {

            }

            @Override
            public void onSuccess(DataUser dataUser) {
                AdminUser.getInstance().setDataUser(dataUser);
                if (matchType == 2) {
                    // Opens MatchActivity unless every source is used up. Example: match_times 0,
                    // call_card_times 0, balance "50", VIP match price 60: 50 < 60, so it returns;
                    // a balance of "60" would open MatchActivity.
                    if (dataUser.config.match_times <= 0 && dataUser.config.call_card_times <= 0 &&
                            Integer.parseInt(dataUser.user.balance) < (dataUser.user.user_vip.is_vip ?
                                    dataUser.config.vip_match_price :
                                    dataUser.config.match_price)) {
                        return;
                    }
                    LiveActivity.this.startActivity(new Intent(LiveActivity.this, MatchActivity.class));
                } else if (matchType == 1) {
                    // For this type only free match times and call cards count, not balance; with
                    // neither left, matching is stopped with -1.
                    if (dataUser.config.match_times <= 0 && dataUser.config.call_card_times <= 0) {
                        MatchUtils.getInstance().stopMatch(-1);
                        return;
                    }
                    // The matching flag is cleared before startMatch so the new match is not seen
                    // as already running. This screen has finished by now, so matching runs on the
                    // current foreground activity.
                    MatchUtils.getInstance().matching.setValue(false);
                    MatchUtils.getInstance().startMatch((FragmentActivity) ActivityManagerUtils.getInstance().getCurrentActivity());
                }
            }

            @Override
            public void onError(int errorCode, Throwable error, String message) {

            }

            @Override
            public void onResponseFinish() {

            }

        }, LiveActivity.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the shared matching flag as soon as any call screen opens.
        MatchUtils.getInstance().matching.setValue(false);
        // FLAG_SECURE keeps the call out of screenshots, screen recordings and the recent-apps
        // preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        EdgeToEdge.enable(LiveActivity.this);
        binding = ActivityLiveBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //键盘弹出以及收起事件动画效果
        try {
            // WindowInsetsAnimation exists only from API 30; the catch also covers devices where
            // loading the class fails, and they simply keep the static margin.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                getWindow().getDecorView().setWindowInsetsAnimationCallback(
                        new WindowInsetsAnimation.Callback(WindowInsetsAnimation.Callback.DISPATCH_MODE_STOP) {
                            @Override
                            public WindowInsets onProgress(WindowInsets insets, List<WindowInsetsAnimation> runningAnimations) {
                            // 手势栏高度：底部导航条
                            int gestureBarHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
                            int keyboardHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
                            int bottomMargin; // 输入框的margin
                            // The root view is already padded by the navigation bar (see the
                            // insets listener below), so only the part of the keyboard above the
                            // bar becomes margin. Example: keyboard 900 px and bar 48 px give 852;
                            // a keyboard shorter than the bar gives 0, not a negative margin.
                            boolean showNavigation = insets.isVisible(WindowInsetsCompat.Type.navigationBars()) && insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom > 0;
                            if (showNavigation) {
                                // 有手势栏,必须判断默认键盘高度大于手势栏高度，否则会有部分bug
                                bottomMargin = Math.max(keyboardHeight - gestureBarHeight, 0);
                            } else {
                                // 沉浸式由于状态栏需要占位，所以下端距离已经出现了，不需要margin
                                bottomMargin = keyboardHeight;
                            }
                            // The layout change is posted rather than applied inside the animation
                            // callback; it runs on each progress frame, so the input bar follows
                            // the keyboard.
                            binding.llBottomInput.post(()->{
                                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.llBottomInput.getLayoutParams();
                                layoutParams.bottomMargin = bottomMargin;
                                binding.llBottomInput.setLayoutParams(layoutParams);
                            });
                            return insets;
                            }
                        });
            }
        }catch (java.lang.NoClassDefFoundError ex) {
            LogUtils.d(TAG,"NoClassDefFoundError: "+ ex);
        }
        // Left, right and bottom are padded by the system bars but not the top; the top inset
        // becomes the info panel's top margin instead, so the video can extend under the status
        // bar.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.clLiveInfo.getLayoutParams();
            params.setMargins(0, systemBars.top, 0, 0);
            binding.clLiveInfo.setLayoutParams(params);
            return insets;
        });

        // Static flag read outside this screen to know a call is up; finish sets it back to false.
        VideoCallUtils.duringCall = true;
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // An enabled callback with an empty body swallows the back gesture, so the screen can only
        // be left through its own close controls, dialogs and call events.
        getOnBackPressedDispatcher().addCallback(LiveActivity.this, new OnBackPressedCallback(true) {

            @Override
            public void handleOnBackPressed() {
            }
        });
        // 获取启动 Intent 后再判断视频类型
        Intent intent = getIntent();
        // 初始化视频类型
        videoType = intent.getStringExtra(EXTRA_TYPE);

        // A null engine is not fatal here: the channel branches skip joining, and initCamera tries
        // to create one again for video playback.
        engine = RtcEngineUtil.getInstance().createRtcEngine();
        if (!TextUtils.isEmpty(videoType)) {
            LogUtils.d(TAG, "通话类型 = " + videoType);
            if (videoType.equals(TYPE_VIDEO)) {//匹配视频成功,并且有视频
                // Video mode takes everything from the intent; recordId and media_id default to 0
                // when missing, and reportCloudPlayerProcess skips a recordId of 0.
                videoURl = intent.getStringExtra(VIDEO_URL);
                hostDetail = intent.getParcelableExtra(DATA_HOST_DETAIL);
                recordId = intent.getIntExtra(RECORD_ID, 0);//通话的id
                media_id = intent.getIntExtra(MEDIA_ID, 0);//视频的id
                duration = intent.getIntExtra(DURATION, 0);//对方时长
                dispatchType = intent.getIntExtra(DISPATCH_TYPE, 0);
                matchType = intent.getIntExtra(MATCH_TYPE, 0);
                openVoice = intent.getBooleanExtra(OPEN_VOICE, false);
                // With voice off, the player is muted (volume 0) and the mute icon opens the
                // recharge dialog with the unlock_voice source instead of unmuting.
                if (openVoice) {
                    binding.ivUnmuteRemote.setVisibility(View.GONE);
                } else {
                    binding.ivUnmuteRemote.setVisibility(View.VISIBLE);
                    binding.ivUnmuteRemote.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RechargeDialogUtils.getInstance().showQuickRechargeDialog(LiveActivity.this, "unlock_voice", Integer.parseInt(hostDetail.id));
                        }
                    });
                }
                waitingHostDialog = new WaitingHostDialog(true, false, false, this, hostDetail, null, new VideoCallUtils.VideoCallListener() {
                    @Override
                    public void onHangUp() {
                        LiveActivity.this.finish();
                    }

                    @Override
                    public void onFollow(boolean isFollow) {
                        LiveActivity.this.switchFollowState(isFollow);
                    }

                    @Override
                    public void onAnswer(DataHostDetail hostDetail) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                });
                //有视频 再显示通话等待框
                waitingHostDialog.show();
                // After 5 seconds the waiting dialog gives way to playback. isActivityLive keeps
                // this from running on a closed screen, and because this is a separate Handler,
                // finish does not cancel it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isActivityLive()) {
                            waitingHostDialog.dismiss();
                            playVideo = true;
                            startVideo();
                        }
                    }
                }, 5000);
                //假视频流
                initFakeVideoCall(openVoice);
            } else if (videoType.equals(TYPE_COMBINE)) {
                //匹配成功准备进入
                matchHost = intent.getParcelableExtra(DATA_MATCH_HOST);
                matchType = intent.getIntExtra(MATCH_TYPE, 0);
                if (matchHost != null) {//创建通话
                    hostDetail = matchHost.anchor;//主播信息
                    videoURl = matchHost.url;
                    // Starts downloading the match's video URL while the call is tried; matchHost
                    // falls back to playing that URL when no host answers.
                    VideoCallUtils.getInstance().downloadVideo(matchHost.url,this);
                    // waitingMatch must run before the dialog is built, because it sets createCall
                    // from call_info and the dialog reads wait_reward from it.
                    waitingMatch(matchHost);
                    waitingHostDialog = new WaitingHostDialog(matchHost.free, createCall != null && createCall.wait_reward, this, matchHost, new VideoCallUtils.VideoCallListener() {
                        @Override
                        public void onHangUp() {
                            LiveActivity.this.finish();
                        }

                        @Override
                        public void onFollow(boolean isFollow) {
                            LiveActivity.this.switchFollowState(isFollow);
                        }

                        @Override
                        public void onAnswer(DataHostDetail hostDetail) {

                        }

                        @Override
                        public void onTimeOut() {

                        }
                    });
                    waitingHostDialog.show();
                    // With a URL, the player and preview are readied up front with voice on;
                    // playback starts only if matchHost falls back to startVideo.
                    if (!TextUtils.isEmpty(videoURl)) {
                        initFakeVideoCall(true);
                    }
                }
            } else if (videoType.equals(TYPE_VIDEO_CALL)) {
                //主动通话
                hostDetail = intent.getParcelableExtra(DATA_HOST_DETAIL);
                createCall = intent.getParcelableExtra(DATA_CREATE_CALL);
                waitingHostDialog = new WaitingHostDialog(false, false, createCall != null && createCall.wait_reward, this, hostDetail, createCall, new VideoCallUtils.VideoCallListener() {
                    @Override
                    public void onAnswer(DataHostDetail hostDetail) {
                        Log.e("小林", "这是onAnswer" + hostDetail.showRelation);
                    }

                    @Override
                    public void onHangUp() {
                        LiveActivity.this.finish();
                    }

                    @Override
                    public void onTimeOut() {
                        LiveActivity.this.finish();
                    }

                    @Override
                    public void onFollow(boolean isFollow) {
                        Log.e("小林", "这是onFollow" + isFollow);
                        // Mirrors the choice into showRelation, because initView derives following
                        // from it once the host joins and would otherwise show the old state.
                        if (isFollow){
                            hostDetail.showRelation = "1";
                        }else {
                            hostDetail.showRelation = "0";
                        }
                        LiveActivity.this.switchFollowState(isFollow);
                    }
                });
                waitingHostDialog.show();
                // Joins using createCall from the intent, its callID as the channel name; the
                // remote-join and timeout callbacks take over from here.
                callType = intent.getIntExtra(CALL_TYPE, -1);
                if (engine != null) {
                    joinChannel(String.valueOf(createCall.callID), createCall.rtcToken);
                }
            } else if (videoType.equals(TYPE_CLOUD)) {//匹配视频成功,并且有视频
                matchHost = intent.getParcelableExtra(DATA_MATCH_HOST);
                matchType = intent.getIntExtra(MATCH_TYPE, 0);
                recordId = intent.getIntExtra(RECORD_ID, 0);
                dispatchType = intent.getIntExtra(DISPATCH_TYPE, 0);
                if (matchHost != null) {//创建通话
                    // The match's call_info becomes createCall, so the shared code below and the
                    // callbacks treat it like any other call.
                    createCall = matchHost.call_info;
                    hostDetail = matchHost.anchor;//主播信息
                    waitingHostDialog = new WaitingHostDialog(matchHost.free, createCall != null && createCall.wait_reward, this, matchHost, new VideoCallUtils.VideoCallListener() {
                        @Override
                        public void onHangUp() {
                            LiveActivity.this.finish();
                        }

                        @Override
                        public void onFollow(boolean isFollow) {
                            LiveActivity.this.switchFollowState(isFollow);
                        }

                        @Override
                        public void onAnswer(DataHostDetail hostDetail) {

                        }

                        @Override
                        public void onTimeOut() {

                        }
                    });
                    waitingHostDialog.show();
                }
                // Unlike the other channel modes, this one joins by channelName rather than by
                // callID.
                callType = intent.getIntExtra(CALL_TYPE, -1);
                if (engine != null) {
                    joinChannel(createCall.channelName, createCall.rtcToken);
                }
            }
            // Setup shared by every channel mode: local and remote frames shown, remote-mute icon
            // hidden, and callID stored in WebSocketManager.callID, which showReportDialog reads
            // and finish resets to 0.
            if (!videoType.equals(TYPE_VIDEO)) {
                playVideo = false;
                binding.ivUnmuteRemote.setVisibility(View.GONE);
                binding.flLocal.setVisibility(View.VISIBLE);
                // An empty listener makes the frame clickable, so taps on it are consumed instead
                // of reaching the views beneath it.
                binding.flLocal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                binding.flRemote.setVisibility(View.VISIBLE);
                if (createCall != null) {
                    WebSocketManager.callID = createCall.callID;
                }
                binding.ivUnmuteLocal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the microphone with enableLocalAudio and swaps the icon; isSilent
                        // is the only record of the current state.
                        isSilent = !isSilent;
                        if (isSilent) {
                            engine.enableLocalAudio(false);
                            binding.ivUnmuteLocal.setImageResource(R.drawable.vector_unmute);
                        } else {
                            engine.enableLocalAudio(true);
                            binding.ivUnmuteLocal.setImageResource(R.drawable.vector_audio);
                        }
                    }
                });
            }
        }
        // Each tap flips isUiVisible before applying it, so the first tap hides the controls and
        // the next shows them.
        binding.clLiveInfo.setOnClickListener(v->setViewShowOrHide(isUiVisible = !isUiVisible));
    }

    /**
     * Shows or hides every overlay control together. Hiding also closes the keyboard so it doesn't
     * stay over a hidden input. The remote-mute icon comes back only in video mode without voice,
     * the same rule onCreate uses.
     */
    private void setViewShowOrHide(boolean isVisible) {
        //  如果isUiVisible为true 就显示不为true就隐藏
        if (isVisible) {
            binding.clTitle.setVisibility(View.VISIBLE);//标题栏
            binding.ivClose.setVisibility(View.VISIBLE); //关闭直播
            binding.ivReport.setVisibility(View.VISIBLE); //直播举报
            binding.llCoin.setVisibility(View.VISIBLE); //充值
            binding.linTime.setVisibility(View.VISIBLE); //通话计时
            binding.rvMessage.setVisibility(View.VISIBLE); //消息列表
            binding.llInput.setVisibility(View.VISIBLE);  //底部输入框
            binding.ivCameraSwitch.setVisibility(View.VISIBLE); //切换摄像头
            binding.ivUnmuteLocal.setVisibility(View.VISIBLE); //麦克风
            binding.ivGift.setVisibility(View.VISIBLE); //礼物
            if (videoType.equals(TYPE_VIDEO) && !openVoice) {
                binding.ivUnmuteRemote.setVisibility(View.VISIBLE); //右上角Mute
            }
        } else {
            hideSoftKeyboard();
            binding.clTitle.setVisibility(View.GONE);//标题栏
            binding.ivClose.setVisibility(View.GONE); //关闭直播
            binding.ivReport.setVisibility(View.GONE); //直播举报
            binding.llCoin.setVisibility(View.GONE); //充值
            binding.linTime.setVisibility(View.GONE); //通话计时
            binding.rvMessage.setVisibility(View.GONE); //消息列表
            binding.llInput.setVisibility(View.GONE);  //底部输入框
            binding.ivCameraSwitch.setVisibility(View.GONE); //切换摄像头
            binding.ivUnmuteLocal.setVisibility(View.GONE); //麦克风
            binding.ivGift.setVisibility(View.GONE); //礼物
            binding.ivUnmuteRemote.setVisibility(View.GONE); //右上角Mute
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so message, call and follow events
        // arrive only while the screen is visible; sticky CallEvent and FollowEvent posted
        // meanwhile are delivered on the next registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reports state "2" when the screen comes back, pairing with the "1" that onStop sends.
        reportState("2");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the input bar margin in case the screen was left with the keyboard open, because
        // the insets animation callback runs again only on the next animation.
        hideSoftKeyboard();
        binding.llBottomInput.post(()->{
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)binding.llBottomInput.getLayoutParams();
            layoutParams.bottomMargin = 0;
            binding.llBottomInput.setLayoutParams(layoutParams);
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Reports state "1" whenever the screen stops being visible, including when it is
        // finishing.
        reportState("1");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only reports if finish has not already done so, since reportFinishVideo checks
        // aivFinish.
        if (playVideo) {
            reportFinishVideo();
        }
    }

    private void hideSoftKeyboard() {
        // Falls back to the decor view so there is still a window token to hide the keyboard from
        // when nothing has focus.
        View view = getCurrentFocus();
        // 如果没有焦点控件，使用根视图作为备用
        if (view == null) {
            view = getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            // 尝试从窗口隐藏软键盘
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Order matters: playVideo builds and binds the player, initCamera starts the local preview,
     * and initView fills the overlay from hostDetail. An empty URL closes the screen instead and,
     * for matched sessions (matchType not 0), resumes matching.
     */
    private void initFakeVideoCall(boolean openVoice) {
        LogUtils.d(TAG, "通话类型 = " + videoType);
        if (TextUtils.isEmpty(videoURl)) {
            LogUtils.d(TAG, "视频地址为空");
            finish();
            if (matchType != 0) {
                continueMatch();
            }
            return;
        }
        playVideo(openVoice);
        initCamera();
        initView();
    }

    //上报状态
    private void reportState(String state) {
        // Sends a call_stating_update frame whose extend holds statType and, except in cloud mode,
        // a callID ("0" before a call exists). Example: an outgoing call 123 stopping sends callID
        // "123" and statType "1".
        Gson gson = new Gson();
        BPSocketMessage bpSocketMessage = WebSocketManager.getInstance().getCommonBpSocketMessage();
        bpSocketMessage.cmd = "call_stating_update";
        Map<String, String> map = new HashMap<>();
        if (!videoType.equals(TYPE_CLOUD)) {
            if (createCall != null) {
                map.put("callID", String.valueOf(createCall.callID));
            } else {
                map.put("callID","0");
            }
        }
        map.put("statType", state);
        bpSocketMessage.extend = gson.toJson(map);
        String json = gson.toJson(bpSocketMessage);
        WebSocketManager.getInstance().sendMessage(json);
    }

    /**
     * Called after the waiting dialog in video mode, or from matchHost when no host answered and a
     * URL exists. It builds the player if needed, plays, starts the one-second timer that ends
     * playback, and reports the play with the match's ids in combined mode or the intent's ids
     * otherwise.
     */
    public void startVideo() {
        playVideo = true;
        if (player == null) {
            playVideo(openVoice);
        }
        player.play();
        timeHandler.post(updateTimeRunnable);
        if (videoType.equals(TYPE_COMBINE)) {
            VideoCallUtils.getInstance().reportPlayVideo(matchHost.media_id, 1, matchHost.record_id, matchHost.anchor_id);
        } else {
            VideoCallUtils.getInstance().reportPlayVideo(media_id, dispatchType, recordId, Integer.parseInt(hostDetail.id));
        }
    }

    /**
     * Builds an ExoPlayer whose data goes through CacheDataSource over the app's download cache,
     * so cached bytes are read before the network. The player is prepared but paused, muted unless
     * openVoice, and the remote frame is hidden because the video takes its place.
     */
    public void playVideo(boolean openVoice) {
        LogUtils.d(TAG, "playVideo openVoice = " + openVoice);
        playVideo = true;
        if (TextUtils.isEmpty(videoURl)) {
            LogUtils.d(TAG, "视频地址为空");
            finish();
        } else {

            if (videoType.equals(TYPE_COMBINE)) {
                // Combined mode reports with the match's record and group ids; other modes send
                // recordId and group 0.
                VideoCallUtils.getInstance().reportUploadAim(matchHost.record_id, step, matchHost.call_group_id);
            } else {
                VideoCallUtils.getInstance().reportUploadAim(recordId, step, 0);
                // aiv 呼叫
            }
            binding.flLocal.setVisibility(View.VISIBLE);
            binding.flLocal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            binding.flRemote.setVisibility(View.GONE);
            binding.playerView.setVisibility(View.VISIBLE);
            binding.ivUnmuteLocal.setVisibility(View.VISIBLE);
            CacheDataSource.Factory cache = new CacheDataSource.Factory()
                    .setCache(DownLoadUtil.getVirtualDownloadCache(this))
                    .setUpstreamDataSourceFactory(DownLoadUtil.getHttpDataSourceFactory(this));
            //创建播放器并设置为binding
            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(LiveActivity.this)
                    .setEnableDecoderFallback(true);
            player = new ExoPlayer.Builder(this)
                    .setMediaSourceFactory(new DefaultMediaSourceFactory(this).setDataSourceFactory(cache))
                    .setRenderersFactory(renderersFactory)
                    .build();
            Uri uri = Uri.parse(videoURl);
            MediaItem mediaItem = MediaItem.fromUri(uri);
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(cache).createMediaSource(mediaItem);
            player.seekTo(1L);
            player.setMediaSource(mediaSource);
            player.prepare();
            // Left paused so the first frame can load behind the waiting dialog; startVideo calls
            // play.
            player.setPlayWhenReady(false);
            binding.playerView.setPlayer(player);

            if (!openVoice) {
                player.setVolume(0f);
            }
            player.addListener(new Player.Listener() {
                // Only an ENDED that follows a READY counts, so a source that ends without ever
                // becoming ready does not trigger the balance check.
                private boolean isStarted = false;

                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    Player.Listener.super.onPlaybackStateChanged(playbackState);
                    LogUtils.d(TAG, "playbackState = " + playbackState);
                    if (playbackState == Player.STATE_READY) {
                        isStarted = true;
                    } else if (playbackState == Player.STATE_ENDED && isStarted) {
                        isStarted = false;
                        LogUtils.d(TAG, "视频总播放时长（含缓冲）: " + (totalDuration / 1000) + " 秒");
                        // At the end of the video, checkVideoBalance decides between the offline
                        // notice and the recharge dialog.
                        checkVideoBalance();
                    }
                }

                @Override
                public void onPlayerError(@NonNull PlaybackException error) {
                    Player.Listener.super.onPlayerError(error);
                    LogUtils.d(TAG, "视频播放失败，错误码:" + error.errorCode);
                }

                @Override
                public void onIsLoadingChanged(boolean isLoading) {
                    // Logs the download cache's current size each time loading starts.
                    if (isLoading) {
                        Cache cacheInstance = DownLoadUtil.getVirtualDownloadCache(getApplicationContext());
                        long cacheSize = cacheInstance.getCacheSpace();
                        LogUtils.d(TAG, "当前缓存大小: " + (cacheSize / 1024) + " KB");
                    }
                }
            });
        }
    }

    public void reportFinishVideo() {
        // Reports recordId with the timer's totalSeconds once; later calls return at the aivFinish
        // check.
        if (aivFinish) return;
        aivFinish = true;
        VideoCallUtils.getInstance().reportVideoResult(recordId, totalSeconds, this);
    }

    public void initView() {
        // Fills the overlay from hostDetail and wires its buttons. It runs from initFakeVideoCall
        // in video modes and from onUserJoined when the host joins a call, so hostDetail must
        // already be set.
        binding.ivGift.setDragAdsorption(true);
        binding.ivGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cloud sessions are identified by recordId, other calls by callID, and an empty
                // string is used before a call exists.
                String chatID = videoType.equals(TYPE_CLOUD) ? String.valueOf(recordId) : (createCall != null ? String.valueOf(createCall.callID) : "");
                GiftSendingDialog giftSendingDialog = new GiftSendingDialog(LiveActivity.this, chatID, Integer.parseInt(hostDetail.id), "call_send_gift");
                giftSendingDialog.show();
            }
        });
        GlideUtils.with().load(hostDetail.avatar)
                .transform(new CircleCrop()).into(binding.ivAvatar);
        binding.tvNickname.setText(hostDetail.nickname);
        GlideUtils.with().load(hostDetail.country.icon)
                .transform(new CircleCrop()).into(binding.imgCountry);
        binding.tvAge.setText(String.valueOf(hostDetail.age));
        binding.tvArea.setText(hostDetail.country.title);
        // Observed with this screen as owner; finish also removes the observer explicitly.
        AdminUser.getInstance().getBalanceLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String str) {
                binding.tvCoin.setText(str);
            }
        });
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isActivityLive()) return;
                // Video playback and free matches get FreeCallExitDialog; paid calls get the
                // retention or log-out dialog, depending on the seconds shown.
                if (playVideo || (matchHost != null && matchHost.free)) {
                    // The first button's text is change_another when dispatchType is 1 and
                    // keep_chating otherwise. Only with dispatchType 1 does its listener close the
                    // screen and resume matching.
                    String translateValue = AdminUser.getInstance().getTranslateValue(dispatchType == 1 ? "change_another" : "keep_chating");
                    new FreeCallExitDialog(LiveActivity.this, translateValue, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (dispatchType == 1) {
                                LiveActivity.this.finish();
                                continueMatch();
                            }
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A video ends by settling with "0"; a free call hangs up through
                            // leave with "1".
                            if (playVideo) {
                                LiveActivity.this.finish();
                                settle("0");
                            } else {
                                leave("1");
                            }
                        }
                    }).show();
                } else {//视频通话中
                    // showSeconds wraps every minute, so the check applies within each minute.
                    // Example: at 00:15 the retention dialog counts from 60 - 15 = 45, and at
                    // 01:10 it is shown again from 50; from 00:40 to 00:59 the log-out dialog
                    // appears instead.
                    if (showSeconds < 40) {//小于40S显示挽留弹框
                        // Returns while one is already showing so repeated taps don't stack
                        // dialogs; the timer keeps its seconds current and closes it at the minute
                        // mark.
                        if (callRetentionDialog != null && callRetentionDialog.isShowing()) {
                            return;
                        }
                        callRetentionDialog = new CallRetentionDialog(LiveActivity.this, 60 - showSeconds, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LiveActivity.this.finish();
                                settle("1");
                            }
                        });
                        callRetentionDialog.show();
                    } else {
                        //超过40s显示退出弹框
                        new LogOutDialog(LiveActivity.this, view -> {
                            if (playVideo) {
                                finish();
                                settle("0");
                            } else {
                                leave("1");
                            }
                        }).show();
                    }
                }

            }
        });
        binding.llCoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RechargeDialogUtils.getInstance().showQuickRechargeDialog(LiveActivity.this, playVideo ? "aiv" : "call", Integer.parseInt(hostDetail.id));
            }
        });
        binding.ivReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once a report has gone through, the button does nothing for the rest of this
                // screen.
                if (isReport) {
                    return;
                }
                // The first tap fetches the tags and opens the dialog from the fetch callback;
                // later taps reuse the cache.
                if (badTagList.isEmpty()) {
                    getTagList();
                } else {
                    showReportDialog();
                }

            }
        });
        // A showRelation of "1" or "3" counts as following.
        following = hostDetail.showRelation.equals("1") || hostDetail.showRelation.equals("3");
        switchFollowState(following);
        binding.llFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button flips before the server replies; onError in operateFollowing sets it
                // back to the state before the tap.
                operateFollowing(following ? "cancel_follow" : "follow");
                following = !following;
                switchFollowState(following);
            }
        });
        initLocalCamera();
        initMessage();
    }

    private void showReportDialog() {
        // Video and cloud sessions are reported by recordId with the flag true; other calls by
        // WebSocketManager.callID with false. The callback marks isReport so no second report
        // opens.
        CallBack callBack = new CallBack() {
            @Override
            public void onCallBack() {
                isReport = true;
            }
        };
        InCallReportDialog inCallReportDialog;
        if (playVideo || videoType.equals(TYPE_CLOUD)) {
            inCallReportDialog = new InCallReportDialog(recordId, LiveActivity.this, badTagList, true,callBack);
        } else {
            inCallReportDialog = new InCallReportDialog(WebSocketManager.callID, LiveActivity.this, badTagList, false,callBack);
        }
        inCallReportDialog.show();
    }

    public void getTagList() {
        // Adds every tag group scored 3 or lower to badTagList, then opens the dialog. onError is
        // empty, so a failed fetch leaves the cache empty and the next tap fetches again.
        CallTagModel.getInstance().request(new ResponseCallback<>() {
            @Override
            public void onRequestStart(Disposable d) {

            }

            @Override
            public void onSuccess(List<CallTag> list) {
                for (CallTag tag : list) {
                    if (tag.score <= 3) {
                        badTagList.addAll(tag.list);
                    }
                }
                showReportDialog();
            }

            @Override
            public void onError(int errorCode, Throwable error, String message) {

            }

            @Override
            public void onResponseFinish() {

            }

        }, LiveActivity.this);
    }

    public void reportCloudPlayerProcess(int type) {
        // Sends a progress type with totalSeconds and recordId, and skips it when recordId is 0.
        // The types used in this screen: 1 on the join timeout, 2 when a remote user joins, 3 at
        // set seconds of the timer, 4 on finish; the reply is not used.
        if (recordId == 0) {
            return;
        }
        BodyCloudPlayer bodyCloudPlayer = new BodyCloudPlayer();
        bodyCloudPlayer.type = type;
        bodyCloudPlayer.duration = totalSeconds;
        bodyCloudPlayer.record_id = recordId;
        CallCloudPlayerModel.getInstance().request(bodyCloudPlayer, new ResponseCallback<DataAvailableTime>() {
            @Override
            public void onRequestStart(Disposable d) {

            }

            @Override
            public void onSuccess(DataAvailableTime data) {

            }

            @Override
            public void onError(int errorCode, Throwable error, String message) {

            }

            @Override
            public void onResponseFinish() {

            }
        }, this);
    }

    /**
     * Switching cameras is for VIP users only; others get the recharge dialog with the
     * unlock_switch_camera source.
     */
    public void initLocalCamera() {
        //切换摄像头
        binding.ivCameraSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AdminUser.getInstance().getIsVip()) {
                    if (engine != null) {
                        engine.switchCamera();
                    }
                } else {
                    RechargeDialogUtils.getInstance().showQuickRechargeDialog(LiveActivity.this, "unlock_switch_camera", Integer.parseInt(hostDetail.id));
                }
            }
        });
    }

    public void initMessage() {
        // Sets up the chat list for the private conversation with the host and the send button.
        // The list starts with an empty message list and grows from successful sends and from the
        // messages onEvent accepts.
        Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
        String targetId = hostDetail.id;
        historyMessageOption = new HistoryMessageOption();
        historyMessageOption.setDataTime(System.currentTimeMillis());
        historyMessageOption.setOrder(HistoryMessageOption.PullOrder.DESCEND);
        historyMessageOption.setCount(20);
        LiveActivity liveActivity = new WeakReference<>(LiveActivity.this).get();
        binding.rvMessage.setLayoutManager(new LinearLayoutManager(liveActivity));
        adapter = new MessageAdapter(liveActivity, hostDetail.nickname);
        ArrayList<Message> messages = new ArrayList<>();
        adapter = new MessageAdapter(liveActivity, messages, hostDetail.nickname);
        binding.rvMessage.setAdapter(adapter);
        RongCoreClient.getInstance().getMessages(conversationType, targetId, historyMessageOption, new IRongCoreCallback.IGetMessageCallback() {
            @Override
            public void onComplete(List<Message> list, IRongCoreEnum.CoreErrorCode coreErrorCode) {
            }
        });
        binding.ivSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores blank or whitespace-only input and sends the text trimmed.
                if (TextUtils.isEmpty(binding.etSend.getText().toString().trim())) {
                    return;
                }
                TextMessage content = TextMessage.obtain(binding.etSend.getText().toString().trim());
                Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, content);

                RongCoreClient.getInstance().sendMessage(message, null, null, new IRongCoreCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {

                    }

                    @Override
                    public void onSuccess(Message message1) {
                        // A message is added only after the send succeeds, and the list then
                        // scrolls to the newest item.
                        adapter.addMessage(message1);
                        binding.rvMessage.scrollToPosition(adapter.getItemCount() - 1);
                    }

                    @Override
                    public void onError(Message message, IRongCoreEnum.CoreErrorCode coreErrorCode) {

                    }

                });
                // The field is cleared right away, without waiting for the send result.
                binding.etSend.setText("");
            }
        });
    }


    /**
     * 开启摄像头
     */

    private void initCamera() {

        // Used by the video modes only: a fixed-portrait 720p, 30 fps encoder and a local preview
        // without joining any channel. The engine is created again here if onCreate got none.
        if (engine == null) {
            engine = RtcEngineUtil.getInstance().createRtcEngine();
        }
        engine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                VideoEncoderConfiguration.VD_1280x720,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30,
                0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));

        engine.enableVideo();
        engine.enableLocalVideo(true);
        engine.enableAudio();

        SurfaceView localViewMy = new SurfaceView(this);
        // Drawn on top of the window so the preview stays visible over the video player.
        localViewMy.setZOrderOnTop(true);
        binding.flLocal.addView(localViewMy);
        // The canvas and the view's tag both use the current user's id parsed as an int.
        engine.setupLocalVideo(new VideoCanvas(localViewMy, Constants.RENDER_MODE_HIDDEN,
                Integer.parseInt(AdminUser.getInstance().getDataUser().user.id)));
        localViewMy.setTag(Integer.parseInt(AdminUser.getInstance().getDataUser().user.id));
        engine.startPreview();

    }

    public void operateFollowing(String attention) {
        // On success it posts a sticky FollowEvent for other screens and sets the button from the
        // action sent, not from the following flag; this screen also receives the event through
        // onFollowEvent, which removes the sticky copy. On error, following goes back to its value
        // before the tap.
        RelationOptionModel.getInstance().request(attention, new ResponseCallback<DataUser>() {

                    @Override
                    public void onRequestStart(Disposable d) {

                    }

                    @Override
                    public void onSuccess(DataUser data) {
                        //传入关注则为关注状态，传入取消关注则为未关注状态
                        boolean isFollow = false;
                        if (attention.equals("follow")) {
                            isFollow = true;
                        } else if (attention.equals("cancel_follow")) {
                            isFollow = false;
                        }
                        if (hostDetail!=null){
                            Log.e("小林", "发送关注事件"+hostDetail.id + "状态"+isFollow);
                            EventBus.getDefault().postSticky(new FollowEvent( hostDetail.id,isFollow));
                            switchFollowState(isFollow);
                        }
                    }

                    @Override
                    public void onError(int errorCode, Throwable error, String message) {
                        following = attention.equals("cancel_follow");
                        switchFollowState(following);
                    }

                    @Override
                    public void onResponseFinish() {

                    }
                }
                , Integer.parseInt(hostDetail.id)
                , LiveActivity.this);
    }

    /**
     * 添加关注或者取消关注操作的UI
     */
    public void switchFollowState(boolean isVis) {
        // Only changes the button's background, icon and text; it neither calls the server nor
        // updates following.
        Log.e("小林", "这是页面设置数据的时候"+isVis);
        binding.llFollow.setBackgroundResource(isVis ? R.drawable.vector_following : R.drawable.background_follow_purple);
        binding.ivFollow.setVisibility(isVis ? View.GONE : View.VISIBLE);
        binding.tvFollow.setText(isVis ? AdminUser.getInstance().getTranslateValue("following") : AdminUser.getInstance().getTranslateValue("follow"));
    }

    public void callPrivate(boolean isPrivate, String callId) {
        // Sends the private-call choice for callId; only a true choice passes the reply to
        // updateAvailableTime.
        GetAvailableTimeModel.getInstance().callPrivate(isPrivate, callId, new ResponseCallback<DataAvailableTime>() {
                    @Override
                    public void onRequestStart(Disposable d) {

                    }

                    @Override
                    public void onSuccess(DataAvailableTime data) {
                        if (isPrivate) {
                            updateAvailableTime(data);
                        }
                    }

                    @Override
                    public void onError(int errorCode, Throwable error, String message) {

                    }

                    @Override
                    public void onResponseFinish() {

                    }
                }
                , this);
    }

    public void getAvailableTime(String callId) {
        // Polled by the timer every 5 seconds, and once when the host joins for callType 1 or 3;
        // every reply goes to updateAvailableTime.
        GetAvailableTimeModel.getInstance().callPrivate(callId, new ResponseCallback<DataAvailableTime>() {
                    @Override
                    public void onRequestStart(Disposable d) {

                    }

                    @Override
                    public void onSuccess(DataAvailableTime data) {
                        updateAvailableTime(data);
                    }

                    @Override
                    public void onError(int errorCode, Throwable error, String message) {

                    }

                    @Override
                    public void onResponseFinish() {

                    }
                }
                , this);
    }

    private void updateAvailableTime(DataAvailableTime availableTime) {
        // While the balance is short, at most one countdown starts; once it is enough again the
        // countdown is cancelled and hidden, which lets a later shortage start a new one.
        if (availableTime.is_balance_not_enough) {
            if (!isCountDown) {
                binding.tvCountDown.setVisibility(View.VISIBLE);
                if (availableTime.surplus_duration != 0) {
                    // surplus_duration is in seconds and ticks once a second. Example: 25 gives a
                    // 25000 ms timer that ends in showCoinLackDialog.
                    countDownTimer = new CountDownTimer(availableTime.surplus_duration * 1000, 1000) {
                        @SuppressLint("DefaultLocale")
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Only the seconds part is shown: 25000 ms left gives 25000 % 60000 /
                            // 1000 = 25, "25s"; 75000 ms would show "15s".
                            String countDownFormattedString = String.format(Locale.getDefault(), "%02ds", millisUntilFinished % 60000 / 1000);
                            binding.tvCountDown.setText(countDownFormattedString);
                        }

                        @Override
                        public void onFinish() {
                            showCoinLackDialog();
                        }

                    }.start();

                } else {
                    // With no time left the countdown is skipped: "00" is shown and the recharge
                    // flow starts at once.
                    binding.tvCountDown.setText("00");
                    showCoinLackDialog();
                }
                isCountDown = true;
            }
        } else {
            isCountDown = false;
            binding.tvCountDown.setVisibility(View.GONE);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }

    public void showCoinLackDialog() {
        // Opens the recharge dialog, stops the countdown and the timer, leaves the channel and
        // reports hang-up "1". reportHangUp settles now, and the recharge dialog's dismiss
        // listener later closes the screen and settles too.
        LogUtils.d(TAG, "showCoinLackDialog");
        if (isActivityLive()) {
            showRechargeDialog();
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            timeHandler.removeCallbacks(updateTimeRunnable);
            leaveChannel();
            reportHangUp("1");
        }
    }

    private void reportHangUp(String hangUpType) {
        // Removes this screen from the activity tracker, sends call_hang_up with callID and
        // reasonType for non-cloud calls that have a createCall, and settles with the same reason
        // in every case.
        ActivityManagerUtils.getInstance().removeActivity(this);
        if (!videoType.equals(TYPE_CLOUD) && createCall != null) {
            Gson gson = new Gson();
            BPSocketMessage bpSocketMessage = WebSocketManager.getInstance().getCommonBpSocketMessage();
            bpSocketMessage.cmd = "call_hang_up";
            Map<String, String> map = new HashMap<>();
            map.put("callID", String.valueOf( createCall.callID));
            map.put("reasonType", hangUpType);
            bpSocketMessage.extend = gson.toJson(map);
            String json = gson.toJson(bpSocketMessage);
            WebSocketManager.getInstance().sendMessage(json);
        }
        settle(hangUpType);
        LogUtils.i(TAG, "挂断类型 reasonType: " + hangUpType);
    }

    private void settle(String hangUpType) {
        // Video sessions, and cloud with dispatchType 1, settle by recordId without a dialog and
        // are skipped after a report. Other calls show the settlement dialog when a remote user
        // joined and either callType is 1 or 3 or more than 30 seconds passed; otherwise a call
        // that ran at least one second settles silently by callID.
        LogUtils.d(TAG, "settle");

        if (playVideo || (videoType.equals(TYPE_CLOUD) && dispatchType == 1)) {
            LogUtils.d(TAG, "playVideo");
            if (isReport) {
                return;
            }
            VideoCallUtils.getInstance().settle(recordId, hangUpType, hostDetail, false, false, true);
        } else {
            LogUtils.d(TAG, "call");
            // Example: callType 2 with a remote user joined: at totalSeconds 31 the dialog shows;
            // at 20 the call settles silently; at 0 nothing is sent.
            if (isCalling && (callType == 1 || callType == 3 || totalSeconds > 30)) {   //视频通话且时长大于30秒显示结算弹窗
                LogUtils.d(TAG, "show settle");
                // Cloud with dispatchType 2 settles by recordId with the last flag true; every
                // other call uses createCall.callID.
                int callId = videoType.equals(TYPE_CLOUD) && dispatchType == 2 ? recordId : createCall.callID;
                VideoCallUtils.getInstance().settle(callId, hangUpType, hostDetail, true, isReport, (videoType.equals(TYPE_CLOUD) && dispatchType == 2));
            } else {//不满足条件时不显示结算弹框
                if (isReport) {
                    return;
                }
                if (totalSeconds > 0) {
                    VideoCallUtils.getInstance().settle(createCall.callID, hangUpType, hostDetail, false, false, false);
                }
            }
        }
    }

    public void leave(String hangUpType) {
        // Leaves the channel, reports and settles the hang-up, stops the countdown and the timer,
        // and finishes.
        LogUtils.d(TAG, "leave reason = " + hangUpType);
        leaveChannel();
        reportHangUp(hangUpType);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        timeHandler.removeCallbacks(updateTimeRunnable);
        finish();
    }

    @Override
    public void finish() {
        LogUtils.d(TAG, "finish");
        if (videoType.equals(TYPE_CLOUD)) {
            reportCloudPlayerProcess(4);
        }
        super.finish();
        if (playVideo) {
            reportFinishVideo();
        }
        // Resets flags shared with matching and incoming-call code so the next call starts clean:
        // matching false, and below, isRealCallFinished true, duringCall false and
        // isShowingSystemCall false.
        MatchUtils.getInstance().matching.setValue(false);
        ActivityManagerUtils.getInstance().removeActivity(LiveActivity.this);
        binding.flLocal.getVideoReport().removeAllViews();
        binding.flRemote.removeAllViews();
        // Stops RtcEngineUtil from passing this channel's callbacks to this screen.
        RtcEngineUtil.getInstance().unRegisterListener();
        WebSocketManager.callID = 0;
        if (svLocal != null) {
            svLocal.getHolder().getSurface().release();
            svLocal = null;
        }
        if (svRemote != null) {
            svRemote.getHolder().getSurface().release();
            svRemote = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (timeHandler != null) {
            // Drops every pending runnable on timeHandler, including the timer, loopMatch,
            // hostDisconnect and waitJoinChannel, so none of them fires after the screen closes.
            timeHandler.removeCallbacksAndMessages(null);
        }
        VideoCallUtils.isRealCallFinished = true;
        VideoCallUtils.duringCall = false;
        WaitingHostDialog.isShowingSystemCall = false;
        if (player != null) {
            player.stop();
            player.release();
        }
        if (engine != null) {
            engine.stopPreview();
            leaveChannel();
        }
        AdminUser.getInstance().getBalanceLiveData().removeObservers(LiveActivity.this);
    }

    public void showKeepTalking() {
        // Shown at 00:25 of the first minute for callType 2 and combined matches. Declining closes
        // the screen, sends a false private choice outside video mode and, with dispatchType 1,
        // resumes matching; accepting sends true outside video and cloud modes, whose reply feeds
        // the balance countdown.
        LogUtils.d(TAG, "showKeepTalking");
        KeepTalkingDialog dialog = new KeepTalkingDialog(this, hostDetail, v -> {
            finish();
            if (!playVideo) {
                callPrivate(false, String.valueOf( createCall.callID));
                if (dispatchType == 1) {
                    continueMatch();
                }
            }
        }, v -> {
            if (!playVideo && !videoType.equals(TYPE_CLOUD)) {
                callPrivate(true, String.valueOf(createCall.callID));
            }
        });
        dialog.show();
    }

    public void checkVideoBalance() {
        // Runs when the video ends or totalSeconds reaches duration. The host's VIP or normal
        // price is divided by 100 before being compared with the balance. Example: call_price 6000
        // gives 60, so a balance of 60 shows the offline notice and may resume matching, while 59
        // opens recharge.
        LogUtils.d(TAG, "checkVideoBalance");
        if (player != null) {
            player.stop();
        }
        if (Integer.parseInt(AdminUser.getInstance().getBalance()) >= (AdminUser.getInstance().getIsVip() ? hostDetail.anchor_level.discount_price : hostDetail.anchor_level.call_price) / 100) {
            LogUtils.d(TAG, "余额足够,显示主播离线");
            anchorOffline();
            if (matchType != 0) {
                continueMatch();
            }
        } else {
            LogUtils.d(TAG, "余额不足,显示充值");
            showCoinLackDialog();
        }
    }

    private void guideFollow() {
        // Shown at exactly 02:00 of a call when the user isn't following; accepting follows by the
        // same path as the follow button.
        LogUtils.w(TAG, "引导关注anchorId is --->" + Integer.parseInt(hostDetail.id));
        if (!following) {
            new FollowDialog(this, hostDetail, v -> {
                operateFollowing("follow");
                following = true;
                switchFollowState(true);
            }).show();
        }
    }

    /**
     * One-second tick on timeHandler that posts itself again at the end of each run. It stops once
     * the screen is no longer live, or when a video reaches its duration. Each extra post starts
     * another chain of ticks.
     */
    private final Runnable updateTimeRunnable = new Runnable() {
        @SuppressLint("SetTextI18n")
        @Override
        public void run() {
            if (isActivityLive()) {
                LogUtils.d(TAG, "totalSeconds = " + totalSeconds);
                showSeconds++;
                totalSeconds++;
                // Example: showSeconds 59 becomes 60, resets to 0 and showMinutes goes from 0 to
                // 1, which also closes the retention dialog; below 60 the dialog shows 60 minus
                // the seconds.
                if (showSeconds >= 60) {
                    showSeconds = 0; // 重置秒数
                    showMinutes++; // 增加分钟数
                    if (callRetentionDialog != null && callRetentionDialog.isShowing()) {
                        callRetentionDialog.dismiss();
                    }
                } else {
                    if (callRetentionDialog != null && callRetentionDialog.isShowing()) {
                        callRetentionDialog.setSecond(60 - showSeconds);
                    }
                }

                // The keep-talking prompt fires once, at 00:25 of the first minute.
                if (showSeconds == 25 && showMinutes == 0 && (callType == 2 || videoType.equals(TYPE_COMBINE))) {
                    showKeepTalking();
                }

                // A duration of 0 becomes 30 seconds for video, callType 2 and combined matches.
                if ((playVideo || callType == 2 || videoType.equals(TYPE_COMBINE)) && duration == 0) {
                    duration = 30;
                }
                if (videoType.equals(TYPE_CLOUD)) {
                    // Cloud with dispatchType 1 reports progress type 3 at seconds 2 and 32 and,
                    // in the first minute, closes at 00:30 and resumes matching; dispatchType 2
                    // reports only at second 2.
                    if (dispatchType == 1) {
                        if (showSeconds == 2 || showSeconds == 32) {
                            reportCloudPlayerProcess(3);
                        }
                        if (showSeconds >= 30 && showMinutes == 0) {
                            finish();
                            continueMatch();
                        }
                    } else if (dispatchType == 2) {
                        if (showSeconds == 2) {
                            reportCloudPlayerProcess(3);
                        }
                    }
                }
                if (playVideo) {
                    // A video is held at 00:30 of the first minute: the player stops and
                    // showSeconds is set back to 30 on each tick while totalSeconds keeps
                    // counting. Example: duration 45 stops the picture at 00:30 and ends the
                    // session when totalSeconds reaches 45.
                    if (showSeconds >= 30 && showMinutes == 0) {
                        if (player != null) {
                            player.stop();
                        }
                        showMinutes = 0;
                        showSeconds = 30;
                    }
                    LogUtils.d(TAG, "duration = " + duration);
                    if (totalSeconds == duration) {
                        reportFinishVideo();
                        checkVideoBalance();
                        // Returning here skips the repost at the end, so the tick loop stops.
                        return;
                    }
                } else {
                    if (showMinutes == 2 && showSeconds == 0) {
                        guideFollow();
                    }
                    if (!videoType.equals(TYPE_CLOUD)) {
                        // Balance is polled every 5 seconds, including second 0 of each minute:
                        // from the start for callType 1 and 3, and only from 00:30 on for the
                        // other types. Example: callType 1 polls at 00:05, 00:10, ...; callType 2
                        // first polls at 00:30.
                        if (callType == 1 || callType == 3) {
                            if (showSeconds % 5 == 0) {
                                getAvailableTime(String.valueOf(createCall.callID));
                            }
                        } else if ((showSeconds >= 30 && showMinutes == 0) || showMinutes > 0) {
                            if (showSeconds % 5 == 0) {
                                getAvailableTime(String.valueOf(createCall.callID));
                            }
                        }
                    }
                }
                // Formats the counter as two-digit minutes and seconds, e.g. 1 and 5 give "01:05".
                binding.counter.setText(String.format(Locale.getDefault(), "%02d:%02d", showMinutes, showSeconds));
                timeHandler.postDelayed(this, 1000); // 1秒后再次执行
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void onEvent(Message message) {
        LogUtils.d(TAG, "通话页收到消息 message = " + message.toString());
        if (!message.getTargetId().equals(hostDetail.id)) {
            LogUtils.d(TAG, "不是当前主播");
            return;
        }
        if (message.getContent() instanceof TextMessage) {
            adapter.addMessage(message);
            binding.rvMessage.scrollToPosition(adapter.getItemCount() - 1);
        } else if (message.getContent() instanceof ClaimGiftMessage) {
            String callId = createCall != null ? String.valueOf(createCall.callID) : "";
            new ClaimGiftDialog(this, hostDetail, callId, (ClaimGiftMessage) message.getContent()).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public synchronized void onEvent2(CallEvent event) {
        LogUtils.d(TAG, "通话id = " + event.call_id + " 接听 " + event.reply);
        if (createCall == null) return;
        LogUtils.d(TAG, "当前通话id = " + createCall.callID);
        if (event.call_id != createCall.callID) return;
        if (progress) {
            EventBus.getDefault().removeStickyEvent(event);
            return;
        }
        progress = true;
        if (!event.reply) {
            LogUtils.d(TAG, "type = " + videoType);
            if (videoType.equals(TYPE_COMBINE)) {
                matchHost();
            } else if (videoType.equals(TYPE_VIDEO_CALL)) {
                if (engine != null) {
                    leaveChannel();
                }
                VideoCallUtils.isRealCallFinished = true;
                WaitingHostDialog.isShowingSystemCall = false;
                VideoCallUtils.remoteHangUp = true;
                if (waitingHostDialog.isShowing()) {
                    Toast.makeText(LiveActivity.this, AdminUser.getInstance().getTranslateValue("anchor_refuse"), Toast.LENGTH_SHORT).show();
                    waitingHostDialog.dismiss();
                    LogUtils.d(TAG, "对方拒绝通话");
                    finish();
                }
            }
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys are taken over only while a muted video plays for a non-VIP user; they open
        // UnmuteDialog, and the volume does not change.
        if (playVideo && !openVoice && !AdminUser.getInstance().getIsVip() &&
                (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)) {
            new UnmuteDialog(LiveActivity.this).show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Kept as fields so finish can release their surfaces.
     */
    private SurfaceView svLocal;
    private SurfaceView svRemote;
    /**
     * Registered with RtcEngineUtil by joinChannel and removed in finish. Callbacks that touch
     * views or timers hand the work to timeHandler or runOnUiThread.
     */
    private RtcEngineUtil.EventStateListener listener = new RtcEngineUtil.EventStateListener() {
        @Override
        public void onError(int err) {
            // The codes logged as token_invalid (110) and token_expired (109) also leave the
            // channel; every error, these included, is then reported as a calling_exception frame.
            if (err == 110 || err == 109) { // token无效或过期
                leaveChannel();
                if (110 == err) {
                    LogUtils.e(TAG, "token_invalid");
                }
                if (109 == err) {

                    LogUtils.e(TAG, "token_expired");
                }
            }
            Gson gson = new Gson();
            BPSocketMessage commonBpSocketMessage = WebSocketManager.getInstance().getCommonBpSocketMessage();
            commonBpSocketMessage.cmd = "calling_exception";
            Map<String, String> map = new HashMap<>();
            // Cloud sessions send the channel name in the callID field, other calls the numeric
            // callID, and "0" before a call exists.
            if (videoType.equals(TYPE_CLOUD)) {
                map.put("callID", createCall != null ? createCall.channelName : "0");
            } else {
                map.put("callID", createCall != null ? String.valueOf(createCall.callID) : "0");
            }
            map.put("errMsg", "声网连接中断,10s未恢复");
            commonBpSocketMessage.extend = gson.toJson(map);
            String json = gson.toJson(commonBpSocketMessage);
            WebSocketManager.getInstance().sendMessage(json);
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            // Joining in time cancels the join timeout and starts a wait for the host: combined
            // matches move to the next host after wait_duration seconds, while outgoing and cloud
            // calls hang up with "7" unless a remote user has joined by then.
            timeHandler.removeCallbacks(waitJoinChannel);
            timeHandler.post(new Runnable() {
                @Override
                public void run() {
                    reportJoinChannel();
                    binding.flLocal.getVideoReport().setReportUid(uid);
                }
            });
            if (videoType.equals(TYPE_COMBINE)) {
                LogUtils.i(TAG, "超时匹配下一个");
                timeHandler.postDelayed(loopMatch, createCall.wait_duration * 1000L);
            } else if (videoType.equals(TYPE_VIDEO_CALL)) {
                //加入时间间隔
                int delayTime = 30 * 1000;
                // Example: a config value of 45 gives a 45000 ms wait; 0 keeps the 30000 ms
                // default.
                int durationTime = AdminUser.getInstance().getDataUser().config.user_call_timeout_cancel_duration;
                if (durationTime != 0) {

                    delayTime = delayTime = durationTime * 1000;
                }
                timeHandler.postDelayed(hostDisconnect, delayTime);
            } else if (videoType.equals(TYPE_CLOUD)) {
                int delayTime = 30 * 1000;
                int durationTime = AdminUser.getInstance().getDataUser().config.user_call_timeout_cancel_duration;
                if (durationTime != 0) {
                    delayTime = durationTime * 1000;
                }
                timeHandler.postDelayed(hostDisconnect, delayTime);
            }
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            LogUtils.d(TAG, "有人加入 uid = " + uid);
            // A uid already in remoteViews is treated as a failed connection, and only a toast is
            // shown.
            if (!remoteViews.containsKey(uid)) {
                isCalling = true;
                // The first join after a finished call clears isRealCallFinished. If a hang-up was
                // already flagged the flags are put back; otherwise the next-host loop is
                // cancelled and the waiting dialog closed.
                if (VideoCallUtils.isRealCallFinished) {
                    VideoCallUtils.isRealCallFinished = false;
                    if (VideoCallUtils.hangUp) {
                        VideoCallUtils.isRealCallFinished = true;
                        WaitingHostDialog.isShowingSystemCall = false;
                    } else {
                        timeHandler.removeCallbacks(loopMatch);
                        if (waitingHostDialog.isShowing()) {
                            waitingHostDialog.dismiss();
                        }
                    }
                }
                if (videoType.equals(TYPE_CLOUD)) {
                    reportCloudPlayerProcess(2);
                }
                timeHandler.post(() -> {
                    WeakReference<LiveActivity> activityReference = new WeakReference<>(LiveActivity.this);
                    LiveActivity activity = activityReference.get();
                    if (activity != null) {
                        svRemote = new SurfaceView(activity);
                        svRemote.setZOrderMediaOverlay(false);
                        binding.flRemote.setReportUid(uid);
                        // The uid enters remoteViews only when this posted work runs, and until
                        // then hostDisconnect still sees the map as empty.
                        remoteViews.put(uid, binding.flRemote);
                        binding.flRemote.addView(svRemote, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                        engine.setupRemoteVideo(new VideoCanvas(svRemote, Constants.RENDER_MODE_HIDDEN, uid));
                        //需要判断唯一ID的正确性
                        if (String.valueOf(uid).equals(hostDetail.id) || videoType.equals(TYPE_CLOUD)) {

                            if (waitingHostDialog.isShowing()) {
                                waitingHostDialog.dismiss();
                            }

                            timeHandler.post(updateTimeRunnable);
                            initView();
                            if (callType == 1 || callType == 3) {
                                if (!videoType.equals(TYPE_CLOUD)) {
                                    getAvailableTime(String.valueOf( createCall.callID));
                                }
                            }
                        }
                    }
                });
            } else {
                runOnUiThread(() -> Toast.makeText(LiveActivity.this, "connect failed", Toast.LENGTH_SHORT).show());
            }
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            LogUtils.d(TAG, "onUserOffline uid = " + uid + " reason = " + reason);
            // Remote view cleanup is posted to the main thread, and leave() below is posted after
            // it.
            timeHandler.post(new Runnable() {
                @Override
                public void run() {
                    //设置主播离线 结束通话 结束view 听不了主播的信息
                    ViewGroup viewGroup = remoteViews.get(uid);
                    if (viewGroup != null) {
                        // 移除ViewGroup中的所有视图
                        viewGroup.removeAllViews();
                        // 从remoteViews中移除这个条目
                        remoteViews.remove(uid);
                        // 清除远程视频
                        engine.setupRemoteVideo(new VideoCanvas(null, Constants.RENDER_MODE_HIDDEN, uid));
                    }
                }
            });
            // When the uid that went offline is the current user's own, the hang-up reason is "1";
            // any other uid, the host's included, gives "-1".
            runOnUiThread(() -> {
                if (uid == Integer.parseInt(AdminUser.getInstance().getUserId())) {
                    leave("1");
                } else {
                    leave("-1");
                }
            });
        }

        @Override
        public void onConnectionLost() {
        }


        @Override
        public void onConnectionStateChanged(int state, int reason) {
            // A ban by the server ends the call, reported as "-1" when the connection state is
            // failed and as "3" otherwise; finish runs before reportHangUp in both cases.
            if (state == Constants.CONNECTION_STATE_FAILED && reason == Constants.CONNECTION_CHANGED_BANNED_BY_SERVER) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        leaveChannel();
                        finish();
                        reportHangUp("-1");
                    }
                });
            } else {
                // 判断取消通话
                if (reason == Constants.CONNECTION_CHANGED_BANNED_BY_SERVER) {
                    runOnUiThread(() -> {
                        finish();
                        reportHangUp("3");
                    });
                }
            }
        }
    };

    public void joinChannel(String channelName, String rtcToken) {
        // The first call sets up the local SurfaceView, speakerphone, broadcaster role, audio and
        // video, the encoder from global settings, and options that publish camera and mic and
        // subscribe to both; later calls reuse them. The current user id is the RTC uid. A
        // non-zero result finishes the screen; zero starts the join_channel_wait_time timeout.
        LogUtils.d(TAG, "joinChannel channelId = " + channelName);
        if (engine == null) {
            finish();
            return;
        }
        if (option == null) {
            WeakReference<LiveActivity> activityReference = new WeakReference<>(this);
            svLocal = new SurfaceView(activityReference.get());
            if (binding.flLocal.getVideoReport().getChildCount() > 0) {
                binding.flLocal.getVideoReport().removeAllViews();
            }
            svLocal.setZOrderMediaOverlay(true);
            binding.flLocal.getVideoReport().addView(svLocal, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            engine.setupLocalVideo(new VideoCanvas(svLocal, Constants.RENDER_MODE_HIDDEN, Integer.parseInt(AdminUser.getInstance().getDataUser().user.id)));

            // Set audio route to speaker
            engine.setDefaultAudioRoutetoSpeakerphone(true);
            engine.setClientRole(io.agora.rtc2.Constants.CLIENT_ROLE_BROADCASTER);
            engine.enableVideo();
            engine.enableLocalAudio(true);
            engine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                    ((BaseApplication) ActivityManagerUtils.getInstance().getApplicationContext()).getGlobalSettings().getVideoEncodingDimensionObject(),
                    VideoEncoderConfiguration.FRAME_RATE.valueOf(((BaseApplication) ActivityManagerUtils.getInstance().getApplicationContext()).getGlobalSettings().getVideoEncodingFrameRate()),
                    0,
                    VideoEncoderConfiguration.ORIENTATION_MODE.valueOf(((BaseApplication) ActivityManagerUtils.getInstance().getApplicationContext()).getGlobalSettings().getVideoEncodingOrientation())
            ));
            option = new ChannelMediaOptions();
            option.autoSubscribeAudio = true;
            option.autoSubscribeVideo = true;
            option.publishMicrophoneTrack = true;
            option.publishCameraTrack = true;
        }
        int res = engine.joinChannel(rtcToken, channelName, Integer.parseInt(AdminUser.getInstance().getUserId()), option);
        // The listener is registered after the join call, so RtcEngineUtil only forwards callbacks
        // to this screen from this point on.
        RtcEngineUtil.getInstance().registerListener(listener);
        if (res != 0) {
            LogUtils.d(TAG, "加入房间失败 res=" + res);
            finish();
        } else {
            LogUtils.d(TAG, "加入成功，开始等待计时");
            timeHandler.postDelayed(waitJoinChannel, createCall.join_channel_wait_time * 1000L);
        }

    }

    private void leaveChannel() {
        // Leaves the current channel on the shared engine; the screen's own timers are stopped
        // separately by the callers.
        LogUtils.d(TAG, "leaveChannel");
        engine.leaveChannel();
    }

    public void reportJoinChannel() {
        // Sends call_join_room with the same callID rules as the error report.
        Gson gson = new Gson();
        BPSocketMessage commonBpSocketMessage = WebSocketManager.getInstance().getCommonBpSocketMessage();
        commonBpSocketMessage.cmd = "call_join_room";
        Map<String, String> map = new HashMap<>();
        if (videoType.equals(TYPE_CLOUD)) {
            map.put("callID", createCall != null ? createCall.channelName : "0");
        } else {
            map.put("callID", createCall != null ? String.valueOf( createCall.callID) : "0");
        }
        commonBpSocketMessage.extend = gson.toJson(map);
        String json = gson.toJson(commonBpSocketMessage);
        WebSocketManager.getInstance().sendMessage(json);
    }

    /**
     * Runs when the wait for the host ends; with no remote user joined it hangs up with reason
     * "7", otherwise it does nothing.
     */
    private final Runnable hostDisconnect = new Runnable() {
        @SuppressLint("SetTextI18n")
        @Override
        public void run() {
            if (remoteViews.isEmpty()) {
                leave("7");
            }
        }
    };

    public void matchHost() {
        // Hangs up the current attempt with "7", then, while call_group_times remains, requests
        // the next host in the group and joins it on a type 3 reply. Other types or a null reply
        // do nothing more. A 404, or no attempts left, falls back to the video URL if there is
        // one, else finishes and, for matched sessions, resumes matching.
        LogUtils.i(TAG, "matchHost");
        timeHandler.removeCallbacks(loopMatch);
        leaveChannel();
        reportHangUp("7");
        LogUtils.i(TAG, "剩余次数 = " + matchHost.call_group_times);
        if (matchHost.call_group_times > 0) {
            // Counts this attempt for the next reportUploadAim.
            step++;
            MatchHostModel.getInstance().request(matchHost.call_group_id, LiveActivity.this,
                    new ResponseCallback<DataMatchHost>() {

                        @Override
                        public void onRequestStart(Disposable d) {

                        }

                        @Override
                        public void onSuccess(DataMatchHost data) {
                            if (data != null) {
                                if (data.type == 3) {
                                    matchHost = data;
                                    hostDetail = matchHost.anchor;
                                    waitingMatch(matchHost);
                                }
                            }
                        }

                        @Override
                        public void onError(int errorCode, Throwable error, String message) {
                            if (errorCode == 404) {
                                //匹配不到
                                waitingHostDialog.dismiss();
                                if (!TextUtils.isEmpty(videoURl)) {
                                    startVideo();
                                } else {
                                    finish();
                                    if (matchType != 0) {
                                        continueMatch();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onResponseFinish() {

                        }

                    });
        } else {
            waitingHostDialog.dismiss();
            if (!TextUtils.isEmpty(videoURl)) {
                startVideo();
            } else {
                finish();
                if (matchType != 0) {
                    continueMatch();
                }
            }
        }
    }

    /**
     * Posted by onJoinChannelSuccess in combined mode and removed when a remote user joins, so it
     * fires only when the host did not answer in time.
     */
    private final Runnable loopMatch = new Runnable() {
        @Override
        public void run() {
            LogUtils.d(TAG, "loopMatch");
            matchHost();
        }
    };
    /**
     * Runs when onJoinChannelSuccess did not arrive within join_channel_wait_time seconds; it
     * hangs up with "9" and, in cloud mode, reports progress type 1.
     */
    private final Runnable waitJoinChannel = new Runnable() {
        @Override
        public void run() {
            leave("9");
            if (videoType.equals(TYPE_CLOUD)) {
                reportCloudPlayerProcess(1);
            }
        }
    };

    private void waitingMatch(DataMatchHost dataMatchHost) {
        // Takes the new call from the match and clears progress so the next CallEvent for this
        // call is handled, then joins the channel named by its callID, or finishes without an
        // engine.
        createCall = dataMatchHost.call_info;
        progress = false;
        if (engine != null) {
            joinChannel(String.valueOf( createCall.callID), createCall.rtcToken);
        } else {
            finish();
        }
    }

    /**
     * 接收关注状态变化事件
     *
     * @param followEvent
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowEvent followEvent) {
        // Takes the sticky follow event off the bus, then updates the button only when the event
        // is about the current host.
        if (followEvent != null) {
            Log.e("小林", "收到关注得eventbus" + followEvent.toString()  );
            EventBus.getDefault().removeStickyEvent(followEvent);

            if (followEvent.getAnchor_id().equals(hostDetail.id)) {
                switchFollowState(followEvent.isFollow());
            }
        }
    }
}
