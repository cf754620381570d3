/*
 * Shows an incoming-call waiting screen for a host and sends the user's answer, hang-up, timeout
 * and follow actions on to the right next step. One of two static launchers packs Intent extras,
 * and onCreate reads them back. It takes call and discount prices from the match data when
 * call_type is 7, or else from the host's level, and passes them to a WaitingHostDialog whose
 * listener holds all the branching. Answering first goes through a video permission check;
 * call_type then chooses whether to open LiveActivity directly, show a recharge dialog, ask the
 * server to create a call, or start a cloud call. Hanging up, timing out and a denied permission
 * each report a refusal through refuseAiv, and any dismissal of the dialog finishes the activity.
 */
package com.chat.cora.match.activity;

import ai.datatower.analytics.DTAnalytics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.chat.cora.base.activity.BaseActivity;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.ActivityManagerUtils;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.LogUtils;
import com.chat.cora.base.utils.PermissionUtil;
import com.chat.cora.base.utils.VideoCallUtils;
import com.chat.cora.databinding.ActivityWaitingBinding;
import com.chat.cora.match.bean.BodyRefuseVideo;
import com.chat.cora.match.bean.DataCreateCall;
import com.chat.cora.match.bean.DataHostDetail;
import com.chat.cora.match.bean.DataMatchHost;
import com.chat.cora.match.dialog.WaitingHostDialog;
import com.chat.cora.match.model.CreateCallModel;
import com.chat.cora.personal.dialog.RechargeDialogUtils;

import io.reactivex.disposables.Disposable;

public class WaitingActivity extends BaseActivity {
    ActivityWaitingBinding binding;

    /**
     * 是否正在请求创建通话，用于防止重复点击接听后导致请求创建多次
     */
    private boolean creating = false;
    /**
     * Built in onCreate; its dismiss listener finishes this activity, so dismissing it from any
     * branch also ends the screen.
     */
    public WaitingHostDialog waitingHostDialog;
    /**
     * Read from the DATA_HOST_DETAIL extra; for cloud launches it is the anchor taken from the
     * match data, so the host id parsing in the listener works for both launchers.
     */
    private DataHostDetail hostDetail;
    /**
     * Only startWithCloud puts this extra, so for launches through startWithVideo it is null after
     * getParcelableExtra.
     */
    private DataMatchHost dataMatchHost;

    /**
     * 跳转视频呼叫等待界面
     */
    public static void startWithVideo(Context context, int type,
                                      String videoUrl,
                                      DataHostDetail dataHostDetail,
                                      int recordId,
                                      int mediaId,
                                      int duration,
                                      boolean openVoice,
                                      int callSubType
    ) {
        LogUtils.d("LiveActivity测试", "WaitingActivity startWithVideo");
        // The extra keys written here must match the keys read in onCreate; type becomes call_type
        // there and drives every branch, while callSubType is only sent to the create-call request
        // for call_type 3.
        Intent intent = new Intent(context, WaitingActivity.class);
        intent.putExtra("VIDEO_URL", videoUrl);
        intent.putExtra("RECORD_ID", recordId);
        intent.putExtra("OPEN_VOICE", openVoice);
        intent.putExtra("DATA_HOST_DETAIL", dataHostDetail);
        intent.putExtra("MEDIA_ID", mediaId);
        intent.putExtra("DURATION", duration);
        intent.putExtra("call_sub_type", callSubType);
        intent.putExtra("call_type", type);
        context.startActivity(intent);
    }

    /**
     * 跳转视频呼叫等待界面,用于Cloud
     */
    public static void startWithCloud(Context context, DataMatchHost dataMatchHost) {
        LogUtils.d("LiveActivity测试", "WaitingActivity startWithCloud");
        Intent intent = new Intent(context, WaitingActivity.class);
        intent.putExtra("DATA_MATCH_HOST", dataMatchHost);
        // The anchor is also sent as DATA_HOST_DETAIL so that onCreate can fill hostDetail the
        // same way for both launchers.
        intent.putExtra("DATA_HOST_DETAIL", dataMatchHost.anchor);
        intent.putExtra("VIDEO_URL", dataMatchHost.url);
        intent.putExtra("RECORD_ID", dataMatchHost.record_id);
        intent.putExtra("OPEN_VOICE", dataMatchHost.open_voice);
        intent.putExtra("MEDIA_ID", dataMatchHost.media_id);
        intent.putExtra("DURATION", dataMatchHost.duration);
        // A fixed call_type of 7 selects the cloud branches; no call_sub_type extra is put, so
        // onCreate reads the default 0.
        intent.putExtra("call_type", 7);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWaitingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        String videoURl = intent.getStringExtra("VIDEO_URL");
        hostDetail = intent.getParcelableExtra("DATA_HOST_DETAIL");
        // Missing int extras default to 0 and a missing OPEN_VOICE to false.
        final int recordId = intent.getIntExtra("RECORD_ID", 0);
        final int media_id = intent.getIntExtra("MEDIA_ID", 0);
        final int duration = intent.getIntExtra("DURATION", 0);
        final int call_type = intent.getIntExtra("call_type", 0);
        final boolean openVoice = intent.getBooleanExtra("OPEN_VOICE", false);
        final int call_sub_type = intent.getIntExtra("call_sub_type", 0);

        dataMatchHost = intent.getParcelableExtra("DATA_MATCH_HOST");
        LogUtils.d("create dataMatchHost : " + dataMatchHost);

        // Declared final, with one assignment in each branch, so the anonymous listener below can
        // capture them.
        final int call_price;
        final int discount_price;
        // Cloud launches price from the match data; all others read hostDetail.anchor_level, which
        // needs DATA_HOST_DETAIL to be present.
        if (call_type == 7) {
            call_price = dataMatchHost.call_price;
            discount_price = dataMatchHost.discount_price;
        } else {
            call_price = hostDetail.anchor_level.call_price;
            discount_price = hostDetail.anchor_level.discount_price;
        }

        // The first flag is true only when call_type is 1; the prices computed above are handed to
        // the dialog along with the listener.
        waitingHostDialog = new WaitingHostDialog(call_type == 1,
                true,
                false,
                call_price,
                discount_price,
                this,
                hostDetail,
                null,
                new VideoCallUtils.VideoCallListener() {
                    @Override
                    public void onAnswer(DataHostDetail hostDetail) {
                        LogUtils.d("aiv", "接听，检查权限");
                        //接听按钮的点击事件
                        PermissionUtil.getInstance().checkVideoPermission(WaitingActivity.this, new PermissionUtil.OnPermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                LogUtils.d("aiv", "call_type = " + call_type);
                                // Type 1 opens LiveActivity directly with the video data from the
                                // extras and creates no call on the server.
                                if (call_type == 1) {
                                    LiveActivity.startWithVideo(WaitingActivity.this,
                                            videoURl,
                                            hostDetail,
                                            openVoice,
                                            2,
                                            recordId,
                                            media_id,
                                            duration,
                                            0);
                                    waitingHostDialog.dismiss();
                                    finish();
                                } else if (call_type == 2) {
                                    // Type 2 reports playback with 3, then shows the recharge
                                    // dialog tagged "fake_aib" instead of connecting; closing that
                                    // dialog finishes the activity.
                                    VideoCallUtils.getInstance().reportPlayVideo(
                                            media_id,
                                            3,
                                            recordId,
                                            Integer.parseInt(hostDetail.id));
                                    RechargeDialogUtils.getInstance().showQuickRechargeDialog(WaitingActivity.this, "fake_aib", Integer.parseInt(hostDetail.id));
                                    RechargeDialogUtils.getInstance().getQuickRechargeDialog().setOnDismissListener(dialog -> finish());
                                    DTAnalytics.track("aibConnect");
                                } else if (call_type == 3) {
                                    //接听成功，上报播放，并请求创建通话
                                    VideoCallUtils.getInstance().reportPlayVideo(
                                            media_id,
                                            4,
                                            recordId,
                                            Integer.parseInt(hostDetail.id));
                                    // Drops repeated answer taps while a create-call request is
                                    // still running.
                                    if (creating) {
                                        return;
                                    }
                                    // Set before the request starts so that a second tap arriving
                                    // before onRequestStart is already blocked.
                                    creating = true;
                                    CreateCallModel.getInstance().request(Integer.parseInt(hostDetail.id),
                                            call_type,
                                            call_sub_type,
                                            new ResponseCallback<DataCreateCall>() {
                                                @Override
                                                public void onRequestStart(Disposable d) {
                                                    creating = true;
                                                }

                                                @Override
                                                public void onSuccess(DataCreateCall dataCreateCall) {
                                                    LogUtils.d("创建通话，回调成功");
                                                    // Starts LiveActivity from whatever activity
                                                    // ActivityManagerUtils reports as current, then
                                                    // closes the dialog and this screen.
                                                    LiveActivity.startWithVideoCall(ActivityManagerUtils.getInstance().getCurrentActivity(), dataCreateCall, hostDetail, call_type);
                                                    waitingHostDialog.dismiss();
                                                    finish();
                                                }

                                                @Override
                                                public void onError(int code, Throwable e, String msg) {
                                                    // On code 1008 the waiting dialog stays up and the
                                                    // recharge dialog tagged "real_aib" is shown; this
                                                    // activity finishes only when that dialog closes.
                                                    if (code == 1008) {
                                                        RechargeDialogUtils.getInstance().showQuickRechargeDialog(WaitingActivity.this, "real_aib", Integer.parseInt(hostDetail.id));
                                                        RechargeDialogUtils.getInstance().getQuickRechargeDialog().setOnDismissListener(dialog -> finish());
                                                    } else {
                                                        // Any other code dismisses and finishes; 1021 and
                                                        // 1004 first show the translated "host_offline" or
                                                        // "host_is_on_call" toast, and other codes close
                                                        // silently.
                                                        if (code == 1021) {
                                                            Toast.makeText(WaitingActivity.this, AdminUser.getInstance().getTranslateValue("host_offline"), Toast.LENGTH_SHORT).show();
                                                        } else if (code == 1004) {
                                                            Toast.makeText(WaitingActivity.this, AdminUser.getInstance().getTranslateValue("host_is_on_call"), Toast.LENGTH_SHORT).show();
                                                        }
                                                        waitingHostDialog.dismiss();
                                                        finish();
                                                    }
                                                }

                                                @Override
                                                public void onResponseFinish() {
                                                    // Clears the guard after the response so a later
                                                    // tap, for example after recharging, can send a new
                                                    // request.
                                                    creating = false;
                                                }
                                            }, WaitingActivity.this);
                                    DTAnalytics.track("aibConnect");
                                } else if (call_type == 7) {
                                    // For cloud calls the balance is checked on the client; when
                                    // it falls short, playback is reported with 7 and the recharge
                                    // dialog tagged "cloud_accept" opens for the match's
                                    // anchor_id, with no call started.
                                    if (checkBalance(call_price, discount_price)) {
                                        //余额不足
                                        VideoCallUtils.getInstance().reportPlayVideo(
                                                media_id,
                                                7,
                                                recordId,
                                                Integer.parseInt(hostDetail.id));
                                        RechargeDialogUtils.getInstance().showQuickRechargeDialog(WaitingActivity.this, "cloud_accept", dataMatchHost.anchor_id);
                                        RechargeDialogUtils.getInstance().getQuickRechargeDialog().setOnDismissListener(dialog -> finish());
                                        return;
                                    }
                                    // The cloud call starts only when match data is present, but
                                    // the activity finishes either way.
                                    if (dataMatchHost != null) VideoCallUtils.getInstance().startCloud(dataMatchHost, WaitingActivity.this, 0, 2);
                                    finish();
                                } else {
                                    // Every call_type not handled above, such as the default 0,
                                    // uses the same guarded flow but always requests type 3 with
                                    // sub type 2, while LiveActivity still receives the original
                                    // call_type.
                                    if (creating) {
                                        return;
                                    }
                                    creating = true;
                                    CreateCallModel.getInstance().request(Integer.parseInt(hostDetail.id),
                                            3,
                                            2,
                                            new ResponseCallback<DataCreateCall>() {
                                                @Override
                                                public void onRequestStart(Disposable d) {
                                                    creating = true;
                                                }

                                                @Override
                                                public void onSuccess(DataCreateCall dataCreateCall) {
                                                    LogUtils.d("创建通话，回调成功");
                                                    LiveActivity.startWithVideoCall(ActivityManagerUtils.getInstance().getCurrentActivity(), dataCreateCall, hostDetail, call_type);
                                                    waitingHostDialog.dismiss();
                                                    finish();
                                                }

                                                @Override
                                                public void onError(int code, Throwable e, String msg) {
                                                    if (code == 1008) {
                                                        RechargeDialogUtils.getInstance().showQuickRechargeDialog(WaitingActivity.this, "real_aib", Integer.parseInt(hostDetail.id));
                                                        RechargeDialogUtils.getInstance().getQuickRechargeDialog().setOnDismissListener(dialog -> finish());
                                                    } else {
                                                        if (code == 1021) {
                                                            Toast.makeText(WaitingActivity.this, AdminUser.getInstance().getTranslateValue("host_offline"), Toast.LENGTH_SHORT).show();
                                                        } else if (code == 1004) {
                                                            Toast.makeText(WaitingActivity.this, AdminUser.getInstance().getTranslateValue("host_is_on_call"), Toast.LENGTH_SHORT).show();
                                                        }
                                                        waitingHostDialog.dismiss();
                                                        finish();
                                                    }
                                                }

                                                @Override
                                                public void onResponseFinish() {
                                                    creating = false;
                                                }
                                            }, WaitingActivity.this);
                                }
                            }

                            @Override
                            public void onPermissionDenied() {
                                //拒绝权限，上报拒绝接听
                                refuseAiv(call_type, media_id, Integer.parseInt(hostDetail.id), recordId, 9);
                                waitingHostDialog.dismiss();
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onHangUp() {
                        //挂断按钮
                        refuseAiv(call_type, media_id, Integer.parseInt(hostDetail.id), recordId, 0);
                        finish();
                    }

                    @Override
                    public void onTimeOut() {
                        //超时逻辑
                        refuseAiv(call_type, media_id, Integer.parseInt(hostDetail.id), recordId, 1);
                        finish();
                    }

                    @Override
                    public void onFollow(boolean isFollowed) {
                        //关注按钮
                        if (call_type == 7) {
                            // The follow state is stored as "1" or "0"; cloud calls write it on
                            // the anchor inside the match data, and all other calls write it on
                            // hostDetail.
                            dataMatchHost.anchor.showRelation = isFollowed ? "1" : "0";
                        } else {
                            hostDetail.showRelation = isFollowed ? "1" : "0";
                        }
                    }
                }
        );

        // Registered before show() so that every way of closing the dialog also ends the activity.
        waitingHostDialog.setOnDismissListener(dialog -> finish());
        waitingHostDialog.show();
    }

    /**
     * 余额不足时返回true
     */
    private boolean checkBalance(int call_price, int discount_price) {
        // Returns true when the balance is too low, so callers treat true as "must recharge".
        boolean needPay = false;
        // VIP users are compared against discount_price and everyone else against call_price.
        if (AdminUser.getInstance().getIsVip()) {
            // vip价格
            if (Integer.parseInt(AdminUser.getInstance().getBalance()) < discount_price / 100) {
                needPay = true;
            }
        } else {
            // 原价
            if (Integer.parseInt(AdminUser.getInstance().getBalance()) < call_price / 100) {
                needPay = true;
            }
        }
        return needPay;
    }

    /**
     * Builds the refusal report sent for denial, hang-up and timeout; reason is the code chosen by
     * the caller.
     */
    private void refuseAiv(int type, int media_id, int host_id, int record_id, int reason) {
        BodyRefuseVideo body = new BodyRefuseVideo();
        // Call types 1, 2 and 3 map to dispatch types 2, 3 and 1; any other type, including 7,
        // leaves dispatch_type at the value BodyRefuseVideo starts with.
        if (type == 1) {
            body.dispatch_type = 2;
        } else if (type == 2) {
            body.dispatch_type = 3;
        } else if (type == 3) {
            body.dispatch_type = 1;
        }
        body.media_id = media_id;
        //主播id
        body.anchor_id = host_id;
        //记录id
        body.record_id = record_id;
        body.reason_type = reason;
        // The report goes through VideoCallUtils with this activity passed along; callers finish
        // the activity right after calling this method.
        VideoCallUtils.getInstance().virtualRefuse(body, this);
    }
}
