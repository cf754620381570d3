/*
 * Shows a full-screen dialog that cannot be cancelled while a video call waits to connect. It
 * covers three cases: after a match, an outgoing call to a host, and an incoming call the user can
 * answer. The constructors fill in the host picture, the per-minute price, the level and the
 * follow state. They also start a Handler loop that counts down the wait-reward banner, and the
 * call constructor starts a CountDownTimer that cancels the call when it runs out. Hang-up,
 * answer, timeout and follow report back through the VideoCallListener, and cancellations also go
 * out over the WebSocket as call_invite_cancel. show() and dismiss() set and clear the static
 * isShowingSystemCall flag, and for incoming calls they start and stop the ringtone and vibration.
 */
package com.chat.cora.match.dialog;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.media3.exoplayer.ExoPlayer;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chat.cora.R;
import com.chat.cora.base.bean.BPSocketMessage;
import com.chat.cora.base.dialog.BaseDialog;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.model.WebSocketManager;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.GlideUtils;
import com.chat.cora.base.utils.LogUtils;
import com.chat.cora.base.utils.VideoCallUtils;
import com.chat.cora.databinding.DialogWaitingBinding;
import com.chat.cora.event.FollowEvent;
import com.chat.cora.login.bean.DataUser;
import com.chat.cora.match.activity.LiveActivity;
import com.chat.cora.match.bean.DataCreateCall;
import com.chat.cora.match.bean.DataHostDetail;
import com.chat.cora.match.bean.DataMatchHost;
import com.chat.cora.message.model.RelationOptionModel;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WaitingHostDialog extends BaseDialog {


    private DialogWaitingBinding binding;

    private final Activity activity;
    private boolean following;
    /**
     * Decides whether show() and dismiss() handle the ringtone and vibration. The match
     * constructor always sets it to false.
     */
    private final boolean incoming;
    /**
     * Seconds left on the wait-reward banner. Both constructors overwrite the default of 10 from
     * config before the first tick.
     */
    private int handler_time = 10;
    /**
     * The Message.what value for a banner tick. removeMessages uses it to stop the loop.
     */
    private int CREATE_TIME = 102;
    private Handler handler;
    /**
     * Only the call constructor creates the timer, so it is null in the match dialog; dismiss()
     * and onStop() check for null for that reason.
     */
    private CountDownTimer timer;
    /**
     * Mirrors the last state passed to initFollowState. The answer button reads it when it hands
     * the host back to the listener.
     */
    private boolean dialogisFollow = false;
    private MediaPlayer mediaPlayer;
    private ExoPlayer player;


    /**
     * Only the call constructor assigns this listener; the match constructor leaves it at its
     * default.
     */
    private VideoCallUtils.VideoCallListener dialogvideoCallListener;

    /**
     * 用于匹配
     *
     * @param isFree
     * @param coinEnough
     * @param activity
     * @param dataMatchHost
     * @param videoCallListener
     */
    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
    public WaitingHostDialog(boolean isFree, boolean coinEnough, LiveActivity activity, DataMatchHost dataMatchHost,
                             VideoCallUtils.VideoCallListener videoCallListener) {
        super(activity, R.style.common_dialog);

        binding = DialogWaitingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            getWindow().setGravity(Gravity.CENTER);
        }
        incoming = false;
        this.activity = activity;
        binding.llCoin.setVisibility(View.GONE);

        // The match dialog shows the match's call_background image instead of an avatar.
        GlideUtils.with().load(dataMatchHost.call_background)
                .transform(new CenterCrop(), new RoundedCorners(45))
                .into(binding.ivPicture);

        GlideUtils.with().load(R.drawable.vector_common_main_background)
                .transform(new CenterCrop(), new RoundedCorners(45))
                .into(binding.ivBackground);


        binding.llAge.setVisibility(View.GONE);
        binding.llCountry.setVisibility(View.GONE);

        binding.waiting.playAnimation();
        binding.waiting.setRepeatCount(ValueAnimator.INFINITE);

        //设置等待文案
        if (coinEnough) {
            binding.conWait.setVisibility(View.VISIBLE);
            // The countdown only runs when this translation exists. Without it, conWait stays
            // visible but this code never sets its text.
            String time_offsets_remind = AdminUser.getInstance().getTranslateValue("time_offsets_remind");
            if (!TextUtils.isEmpty(time_offsets_remind)) {
                handler_time = AdminUser.getInstance().getDataUser().config.user_wait_second;
                // Handler(Callback) binds to the looper of the thread running the constructor.
                // Each tick lowers handler_time by one, then either hides the banner or redraws it
                // and schedules the next tick. With user_wait_second = 3, it shows 2s after one
                // second, 1s after two seconds, and hides at three seconds.
                handler = new Handler(new Handler.Callback() {
                    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
                    @Override
                    public boolean handleMessage(@NonNull Message msg) {
                        if (msg.what == CREATE_TIME) {
                            handler_time = handler_time - 1;
                            if (handler_time <= 0) {
                                handler.removeMessages(CREATE_TIME);
                                binding.conWait.setVisibility(View.GONE);

                            } else {
                                // Replaces the "Xs" placeholder with the colored seconds and "XX"
                                // with the reward. The reward uses integer division, so a
                                // user_wait_reward of 250 shows as "+2". Html.fromHtml renders the
                                // font colors.
                                String replace = time_offsets_remind.replace("Xs", "<font color='#FAFE0C'>" + handler_time + "s</font>");

                                binding.tvWaitGet.setText(Html.fromHtml(replace.replace("XX", "<font color='#FAFE0C'>+" + AdminUser.getInstance().getDataUser().config.user_wait_reward / 100 + "</font>")));
                                handler.sendEmptyMessageDelayed(CREATE_TIME, 1000);
                            }

                        }
                        return false;
                    }
                });
                // The first tick is delayed one second, so the banner text only appears after that
                // second has passed.
                handler.sendEmptyMessageDelayed(CREATE_TIME, 1000);
            }

        } else {
            binding.conWait.setVisibility(View.GONE);
        }

        // VIP users see the discount price and others the normal price. A nonzero value from the
        // match wins; zero falls back to the host's level price. Integer division by 100 turns
        // 1250 into "12 coins/min" and 99 into "0 coins/min".
        if (AdminUser.getInstance().getIsVip()) {
            //如果折扣值传过来了就不在使用获取的折扣
            if (dataMatchHost.discount_price != 0) {
                binding.tvSpend.setText(dataMatchHost.discount_price / 100 + " coins/min");

            } else {
                //储存的折扣值
                binding.tvSpend.setText(dataMatchHost.anchor.anchor_level.discount_price / 100 + " coins/min");
            }

        } else {
            //普通的折扣值如果传过来了就是传过来的折扣
            if (dataMatchHost.call_price != 0) {
                binding.tvSpend.setText(dataMatchHost.call_price / 100 + " coins/min");
            } else {
                //储存的普通值
                binding.tvSpend.setText(dataMatchHost.anchor.anchor_level.call_price / 100 + " coins/min");
            }

        }

        if (isFree) {
            binding.llFree.setVisibility(View.VISIBLE);
        }


        // The match dialog has no follow or answer control. The hang-up button is hidden here,
        // although it still gets a click handler.
        binding.llFollow.setVisibility(View.GONE);
        binding.ivAnswer.setVisibility(View.GONE);


        binding.ivHangUp.setVisibility(View.GONE);
        binding.ivHangUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends a cancel with reason "1" and hangs up only when the match carries a host.
                // The listener callback, the finished flag and the dismiss run either way.
                if (dataMatchHost.anchor != null) {
                    reportCancel("1", dataMatchHost.call_info, dataMatchHost.anchor);
                    VideoCallUtils.getInstance().hangUp();
                }
                dialogvideoCallListener.onHangUp();
                VideoCallUtils.isRealCallFinished = true;
                dismiss();
            }
        });
        // With both flags set, back presses and outside taps are ignored, so only the buttons or
        // the timeout close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);


    }

    /**
     * Fills a copy of the common socket message with cmd call_invite_cancel. The extend map is
     * serialized on its own and stored as a string, so the sent JSON carries extend as a nested
     * JSON string. peerUID is left out when the host id is empty. A non-numeric id throws
     * NumberFormatException from Integer.parseInt before anything is sent.
     */
    private void reportCancel(String reasonType, DataCreateCall dataCreateCall, DataHostDetail dataMatchHost) {
        Gson gson = new Gson();
        BPSocketMessage call_invite = WebSocketManager.getInstance().getCommonBpSocketMessage();
        call_invite.cmd = "call_invite_cancel";
        Map<String, Object> extend = new HashMap<>();
        // callID is sent as a string, while peerUID is sent as a number.
        extend.put("callID", String.valueOf(dataCreateCall.callID));
        if (!TextUtils.isEmpty(dataMatchHost.id)) {

            extend.put("peerUID", Integer.parseInt(dataMatchHost.id));
        }
        extend.put("reasonType", reasonType);
        String s1 = gson.toJson(extend);
        call_invite.extend = s1;
        String message = gson.toJson(call_invite);
        WebSocketManager.getInstance().sendMessage(message);
    }


    @Override
    public void dismiss() {
        // The window closes first and the cleanup runs after. The static flag goes back to false
        // even if another instance is still showing.
        super.dismiss();
        if (timer != null) {
            timer.cancel();

        }
        isShowingSystemCall = false;

        // The ringtone and vibration are stopped only for incoming dialogs, because show() only
        // starts them for those. A failure is logged so the rest of dismiss still runs.
        if (incoming) {
            try {
                stopVibrate();
                stopAudio();
            } catch (Exception e) {
                LogUtils.d("stop failed e = " + e);
            }
        }
        if (player!=null){
            player.stop();
            player.release();
        }
    }

    /**
     * Needs API 26 or later for VibrationEffect. A repeat index of 0 loops the waveform from its
     * first entry until stopVibrate() cancels it, so with the timings below one loop lasts 5000
     * ms.
     */
    public void vibrate() {
        // 检查是否有震动器
        if (activity != null) {
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null && vibrator.hasVibrator()) {
                // 创建震动效果：静止 1000ms，震动 1500ms，持续交替
                long[] timings = {1000, 1500, 1000, 1500};
                // Android amplitudes run from 1 to 255, so 100 is below half strength.
                int[] amplitudes = {0, 100, 0, 100};  // 0 为静止，100 为强度适中的振动
                int repeat = 0; // 重复模式从第零个索引开始
                VibrationEffect effect = VibrationEffect.createWaveform(timings, amplitudes, repeat);
                vibrator.vibrate(effect);
            }
        }
    }

    /**
     * Cancels the looping waveform started by vibrate(). It is called from dismiss() and from the
     * answer button.
     */
    public void stopVibrate() {
        if (activity != null) {
            if (activity.getSystemService(Context.VIBRATOR_SERVICE) != null) {
                Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.cancel();
            }
        }
    }

    /**
     * Each call creates a new MediaPlayer and overwrites the field. prepare() blocks the calling
     * thread until the raw ringtone resource is loaded, and the sound loops until stopAudio().
     */
    public void playAudio() {
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(activity, Uri.parse("android.resource://" + activity.getPackageName() + "/" + R.raw.ringtone));
            mediaPlayer.prepare();
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.e("waitingHost", "播放音乐出错");
        }
    }

    public void stopAudio() {
        // The stop is posted to the main looper 100 ms later. The player is stopped and
        // released.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                // Clearing the field makes a second delayed stop do nothing instead of touching a
                // released player.
                mediaPlayer = null;
            }
        }, 100);

    }

    /**
     * Cancels the timeout when the dialog stops, so onFinish does not report a cancel for a dialog
     * that is no longer active.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void show() {
        super.show();
        // Set after super.show(), so other code reading the flag sees true only once the window
        // has been shown.
        isShowingSystemCall = true;
        if (incoming) {
            vibrate();
            playAudio();
        }
    }

    /**
     * Static, so every instance shares it. The latest show() sets it to true and any dismiss()
     * sets it to false.
     */
    public static boolean isShowingSystemCall = false;

    /**
     * 呼叫主播或接听来电
     */
    public WaitingHostDialog(boolean isFree, boolean incoming, boolean coinEnough, int realCallPrice, int realCallPriceDiscount, Activity activity, DataHostDetail mHost, DataCreateCall dataCreateCall,
                             VideoCallUtils.VideoCallListener videoCallListener) {
        super(activity, R.style.common_dialog);
        // The listener is assigned before anything else because initFollowState, called later in
        // this constructor, already calls onFollow.
        this.dialogvideoCallListener = videoCallListener;
        binding = DialogWaitingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            getWindow().setGravity(Gravity.CENTER);
        }
        this.incoming = incoming;
        this.activity = activity;
        TextView personal_information = findViewById(R.id.personal_information);
        personal_information.setText(mHost.nickname);
        GlideUtils.with().load(mHost.avatar)
                .transform(new CenterCrop(), new RoundedCorners(45))
                .into(binding.ivPicture);
        // The call dialog hides cardView and shows the host's avatar, age and country instead.
        binding.cardView.setVisibility(View.GONE);
        if (coinEnough) {
            binding.conWait.setVisibility(View.VISIBLE);
            String time_offsets_remind = AdminUser.getInstance().getTranslateValue("time_offsets_remind");
            if (!TextUtils.isEmpty(time_offsets_remind)) {
                handler_time = AdminUser.getInstance().getDataUser().config.user_wait_second;
                handler = new Handler(new Handler.Callback() {
                    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
                    @Override
                    public boolean handleMessage(@NonNull Message msg) {
                        if (msg.what == CREATE_TIME) {
                            handler_time = handler_time - 1;
                            if (handler_time <= 0) {
                                handler.removeMessages(CREATE_TIME);
                                binding.conWait.setVisibility(View.GONE);

                            } else {
                                // "XX" must be replaced before "X"; replacing "X" first would also
                                // rewrite both letters of "XX". With 7 seconds left and a reward
                                // of 500, "Wait Xs, get XX" becomes "Wait 7s, get +5" with both
                                // numbers colored.
                                String replace = time_offsets_remind.replace("XX", "<font color='#FAFE0C'>+" + AdminUser.getInstance().getDataUser().config.user_wait_reward / 100 + "</font>")
                                        .replace("X", "<font color='#FAFE0C'>" + handler_time + "</font>");

                                binding.tvWaitGet.setText(Html.fromHtml(replace));
                                handler.sendEmptyMessageDelayed(CREATE_TIME, 1000);
                            }

                        }
                        return false;
                    }
                });
                handler.sendEmptyMessageDelayed(CREATE_TIME, 1000);
            }

        } else {
            binding.conWait.setVisibility(View.GONE);
        }


        GlideUtils.with().load(R.drawable.vector_common_main_background)
                .transform(new CenterCrop(), new RoundedCorners(45))
                .into(binding.ivBackground);

        // An icon path without "http" is treated as relative and prefixed with the config CDN
        // base. Anything containing "http" is loaded as it stands.
        if (!mHost.country.icon.contains("http")) {
            GlideUtils.with()
                    .load(AdminUser.getInstance().getDataUser().config.cdn + mHost.country.icon)
                    .transform(new CircleCrop())
                    .into(binding.imgCountry);
        } else {
            GlideUtils.with().load(mHost.country.icon).transform(new CircleCrop()).into(binding.imgCountry);
        }

        TextView textViewAge = findViewById(R.id.tv_age);
        textViewAge.setText(String.valueOf(mHost.age));
        TextView textViewArea = findViewById(R.id.tv_area);
        textViewArea.setText(mHost.country.title);
        binding.waiting.playAnimation();
        binding.waiting.setRepeatCount(ValueAnimator.INFINITE);
        Log.e("小明", "主播信息" + mHost.toString());
        if (AdminUser.getInstance().getIsVip()) {
            //如果折扣值传过来了就不在使用获取的折扣
            if (realCallPriceDiscount != 0) {
                binding.tvSpend.setText(realCallPriceDiscount / 100 + " coins/min");

            } else {
                //储存的折扣值
                binding.tvSpend.setText(mHost.anchor_level.discount_price / 100 + " coins/min");
            }

        } else {
            //普通的折扣值如果传过来了就是传过来的折扣
            if (realCallPrice != 0) {
                binding.tvSpend.setText(realCallPrice / 100 + " coins/min");
            } else {
                //储存的普通值
                binding.tvSpend.setText(mHost.anchor_level.call_price / 100 + " coins/min");
            }

        }

        if (isFree) {
            binding.llFree.setVisibility(View.VISIBLE);
        }
        // Maps the level title to a badge: C is LV2, B is LV3, A is LV4, S is LV5, and any other
        // title is LV1.
        switch (mHost.anchor_level.title) {
            case "C":
                binding.tvLevel.setText("LV2");
                binding.tvLevel.setBackgroundResource(R.drawable.anchor_lv_bg_2);
                binding.ivLevel.setImageResource(R.mipmap.icon_anchor_lv2);
                break;
            case "B":
                binding.tvLevel.setText("LV3");
                binding.tvLevel.setBackgroundResource(R.drawable.anchor_lv_bg_3);
                binding.ivLevel.setImageResource(R.mipmap.icon_anchor_lv3);
                break;
            case "A":
                binding.tvLevel.setText("LV4");
                binding.tvLevel.setBackgroundResource(R.drawable.anchor_lv_bg_4);
                binding.ivLevel.setImageResource(R.mipmap.icon_anchor_lv4);
                break;
            case "S":
                binding.tvLevel.setText("LV5");
                binding.tvLevel.setBackgroundResource(R.drawable.anchor_lv_bg_5);
                binding.ivLevel.setImageResource(R.mipmap.icon_anchor_lv5);
                break;
            default:
                binding.tvLevel.setText("LV1");
                binding.tvLevel.setBackgroundResource(R.drawable.anchor_lv_bg_1);
                binding.ivLevel.setImageResource(R.mipmap.icon_anchor_lv1);
                break;

        }

        // A showRelation of "1" or "3" counts as following; any other value counts as not
        // following.
        if (mHost.showRelation.equals("1") || mHost.showRelation.equals("3")) {
            following = true;
        } else {
            following = false;
        }


        // Draws the button and also reports the starting state to the listener through onFollow.
        initFollowState(following);

        binding.llFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button and the listener flip at once, without waiting for the request.
                // onError flips them back.
                following = !following;
                operateFollowing(following ? "follow" : "cancel_follow", mHost.id);
                initFollowState(following);
            }
        });
        // Incoming calls show the answer and hang-up buttons at once. Outgoing calls hide the
        // answer button.
        if (incoming) {
            binding.ivHangUp.setVisibility(View.VISIBLE);
            binding.ivAnswer.setVisibility(View.VISIBLE);
            binding.ivAnswer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancels the timeout so an answered call is not cancelled as timed out, then
                    // silences the ringtone and vibration.
                    timer.cancel();
                    try {
                        stopVibrate();
                        stopAudio();
                    } catch (Exception e) {
                        LogUtils.d("stop failed e = " + e);
                    }
                    // Writes the latest follow state, including taps made inside this dialog, back
                    // into the host, so onAnswer receives it.
                    if (dialogisFollow) {
                        mHost.showRelation = "1";
                    } else {
                        mHost.showRelation = "0";
                    }
                    dialogvideoCallListener.onAnswer(mHost);
                    // The dialog stays open after answering. Both buttons are hidden, and hang-up
                    // comes back after 5 seconds through the view's message queue.
                    binding.ivAnswer.setVisibility(View.GONE);
                    binding.ivHangUp.setVisibility(View.GONE);
                    binding.ivHangUp.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.ivHangUp.setVisibility(View.VISIBLE);
                        }
                    }, 5000);
                }
            });
        } else {
            binding.ivAnswer.setVisibility(View.GONE);
            // For outgoing calls, the hang-up button is made visible 5 seconds after construction.
            binding.ivHangUp.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.ivHangUp.setVisibility(View.VISIBLE);
                }
            }, 5000);


        }
        binding.ivHangUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends a cancel with reason "1" and hangs up only when a call was created. The
                // listener is told about the hang-up in every case.
                if (dataCreateCall != null) {
                    reportCancel("1", dataCreateCall, mHost);
                    VideoCallUtils.getInstance().hangUp();
                }
                dialogvideoCallListener.onHangUp();

                VideoCallUtils.isRealCallFinished = true;
                dismiss();
            }
        });
        // The config gives the timeout in seconds and 0 means the 20-second default. A setting of
        // 15 gives 15000 ms.
        int milliseconds;
        if (AdminUser.getInstance().getDataUser().config.user_call_timeout_refuse_duration == 0) {
            milliseconds = 20000;
        } else {
            milliseconds = AdminUser.getInstance().getDataUser().config.user_call_timeout_refuse_duration * 1000;
        }
        // The timer is started in the constructor, not in show(), so any time before the dialog
        // appears counts toward the timeout. onTick does nothing, so only onFinish matters.
        timer = new CountDownTimer(milliseconds, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // A timeout sends a cancel with reason "2", which tells it apart from a user
                // hang-up with reason "1".
                if (dataCreateCall != null) {
                    reportCancel("2", dataCreateCall, mHost);
                }

                dialogvideoCallListener.onTimeOut();
                // onTimeOut always runs. The dismiss runs only while the dialog is showing and its
                // activity is neither finishing nor destroyed.
                if (isShowing()) {
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        dismiss();
                    }

                }
            }
        };
        timer.start();
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /**
     * 使用主播等级中的默认价格
     *
     * @param isFree
     * @param incoming
     * @param coinEnough
     * @param activity
     * @param mHost
     * @param videoCallListener
     */
    public WaitingHostDialog(boolean isFree, boolean incoming, boolean coinEnough, Activity activity, DataHostDetail mHost, DataCreateCall dataCreateCall,
                             VideoCallUtils.VideoCallListener videoCallListener) {
        // Passes the host's level prices as both price arguments, so the main constructor shows
        // the level price.
        this(isFree, incoming, coinEnough, mHost.anchor_level.call_price, mHost.anchor_level.discount_price, activity, mHost, dataCreateCall, videoCallListener);
    }

    /**
     * uid must be numeric because Integer.parseInt throws otherwise. On success a sticky
     * FollowEvent is posted so later subscribers still receive it. A request error restores the
     * previous follow state.
     */
    public void operateFollowing(String relation, String uid) {
        // Sends the relation action for the numeric uid. The callback below receives the result.
        RelationOptionModel.getInstance().request(relation, new ResponseCallback<DataUser>() {
            @Override
            public void onRequestStart(Disposable disposable) {

            }

            @Override
            public void onResponseFinish() {

            }

            @Override
            public void onSuccess(DataUser dataUser) {
                // This local shadows the field and is only used for the event. A relation other
                // than the two known values gives false.
                boolean following = false;
                if (relation.equals("follow")) {
                    following = true;
                } else if (relation.equals("cancel_follow")) {
                    following = false;
                }
                Log.e("小明", "发送关注事件" + uid + "状态" + following);
                EventBus.getDefault().postSticky(new FollowEvent(uid, following));
            }

            @Override
            public void onError(int code, Throwable e, String errorMsg) {
                // Assigns the field, not a local. A failed "follow" sets it back to false, and a
                // failed "cancel_follow" sets it back to true.
                following = !relation.equals("follow");
                initFollowState(following);
            }
        }, Integer.parseInt(uid), getContext());
    }

    /**
     * The single place that changes the follow state. It tells the listener, records
     * dialogisFollow, and restyles the button. When following, the plus icon is hidden and the
     * "following" translation is shown.
     */
    public void initFollowState(boolean following) {
        dialogvideoCallListener.onFollow(following);
        dialogisFollow = following;
        binding.llFollow.setBackgroundResource(following ? R.drawable.background_live_coin : R.drawable.background_button_purple);
        binding.ivFollow.setVisibility(following ? View.GONE : View.VISIBLE);
        binding.tvFollow.setText(following ? AdminUser.getInstance().getTranslateValue("following") : AdminUser.getInstance().getTranslateValue("follow"));
    }
}
