/*
 * Runs an automatic match loop on one Handler. startMatch sets matching to true, checks video
 * permission and, whether it is granted or denied, schedules matchHost five seconds later.
 * matchHost asks MatchHostModel for a host; a host of type 1 to 4 starts a call, video, combine or
 * cloud flow and ends the loop. An empty result, a request error or a second permission denial
 * reports a refusal where the code builds one and schedules another attempt five seconds later.
 * stopMatch clears matching and removes pending tasks, and the callbacks check matching so
 * responses that arrive after a stop are dropped.
 */
package com.chat.cora.match.utils;

import android.os.Handler;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.ActivityManagerUtils;
import com.chat.cora.base.utils.LogUtils;
import com.chat.cora.base.utils.PermissionUtil;
import com.chat.cora.base.utils.VideoCallUtils;
import com.chat.cora.match.bean.BodyRefuseVideo;
import com.chat.cora.match.bean.DataMatchHost;
import com.chat.cora.match.model.MatchHostModel;

import io.reactivex.disposables.Disposable;

public class MatchUtils {

    private static MatchUtils instance;

    /**
     * The no-argument Handler binds to the looper of the thread that first calls getInstance, and
     * every delayed task below runs on that thread.
     */
    private final Handler handler = new Handler();

    /**
     * Each reschedule overwrites this field, so stopMatch can only remove the most recently posted
     * attempt.
     */
    private Runnable matchTask;

    private Runnable playVideoTask;

    /**
     * Public LiveData so screens can observe the match state; setValue here has to be called from
     * the main thread, as LiveData requires.
     */
    public MutableLiveData<Boolean> matching;

    private MatchUtils() {
        matching = new MutableLiveData<>();
        matching.setValue(false);
    }

    public static synchronized MatchUtils getInstance() {
        if (instance == null) {
            instance = new MatchUtils();
        }
        return instance;
    }

    public void startMatch(FragmentActivity activity) {
        LogUtils.d("match", "开始自动匹配");
        // A null value counts as not matching, so a second start while true is ignored and no
        // duplicate loop is created.
        if (matching.getValue() != null && matching.getValue()) {
            LogUtils.d("match", "已经在匹配中");
            return;
        }
        matching.setValue(true);

        // Both branches schedule the same attempt; a denial does not stop the loop, because
        // permission is checked again in matchHost before any flow starts.
        PermissionUtil.getInstance().checkVideoPermission(activity, new PermissionUtil.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                LogUtils.d("match", "权限请求通过");
                matchTask = ()-> matchHost(activity);
                handler.postDelayed(matchTask, 5000);
            }

            @Override
            public void onPermissionDenied() {
                LogUtils.d("match", "权限拒绝");
                matchTask = ()-> matchHost(activity);
                handler.postDelayed(matchTask, 5000);
            }
        });
    }

    public void stopMatch(int reason_type) {
        LogUtils.d("match", "自动匹配停止 reason = " + reason_type);
        // Reason -1 stops silently; any other reason sends one refusal report, and only while
        // matching is true, so calling stopMatch twice reports once.
        if (reason_type != -1 && Boolean.TRUE.equals(matching.getValue())) {
            BodyRefuseVideo body = new BodyRefuseVideo();
            body.dispatch_type = 4;
            body.media_id = 0;
            body.anchor_id = 0;
            body.record_id = 0;
            body.reason_type = reason_type;
            VideoCallUtils.getInstance().virtualRefuse(body, ActivityManagerUtils.getInstance().getCurrentActivity());
        }
        // Clearing the flag first also covers a request already in flight: its callback sees false
        // at the checks below and returns without rescheduling.
        matching.setValue(false);
        if (matchTask != null) {
            handler.removeCallbacks(matchTask);
        }
        if (playVideoTask != null) {
            handler.removeCallbacks(playVideoTask);
        }
    }

    private void matchHost(FragmentActivity activity) {
        MatchHostModel.getInstance().request(0, activity, new ResponseCallback<DataMatchHost>() {
            @Override
            public void onRequestStart(Disposable disposable) {

            }

            @Override
            public void onResponseFinish() {

            }

            @Override
            public void onSuccess(DataMatchHost dataMatchHost) {
                // FALSE.equals lets a null value continue; only an explicit false aborts.
                if (Boolean.FALSE.equals(MatchUtils.getInstance().matching.getValue())) {
                    LogUtils.d("match", "匹配已经中断");
                    return;
                }
                if (dataMatchHost != null) {
                    PermissionUtil.getInstance().checkVideoPermission(activity, new PermissionUtil.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            LogUtils.d("match", "权限二次通过");
                            // A type outside 1 to 4 starts no flow and schedules no retry, so the
                            // loop ends while matching stays true.
                            if (dataMatchHost.type == 1) {
                                VideoCallUtils.getInstance().createCall(activity, dataMatchHost.anchor, dataMatchHost.anchor_id, 2);

                            } else if (dataMatchHost.type == 2) {
                                VideoCallUtils.getInstance().downloadVideo(dataMatchHost.url,
                                        ActivityManagerUtils.getInstance().getApplicationContext());
                                // Kept in a field so stopMatch can remove it; handler.post runs it
                                // on a later pass of the looper, after downloadVideo has returned.
                                playVideoTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        VideoCallUtils.getInstance().playVideoDelay(dataMatchHost, activity, 1);
                                    }
                                };
                                handler.post(playVideoTask);

                            } else if (dataMatchHost.type == 3) {
                                VideoCallUtils.getInstance().startCombine(dataMatchHost,
                                        activity, dataMatchHost.anchor, 1);

                            }

                            //startCloud
                            else if (dataMatchHost.type == 4) {
                                VideoCallUtils.getInstance().startCloud(dataMatchHost, activity,1,1);

                            }
                        }

                        @Override
                        public void onPermissionDenied() {
                            LogUtils.d("match", "权限仍拒绝");
                            // Refusal for a found host carries that host's media, anchor and
                            // record ids with reason 9, unlike the empty-result case below, which
                            // sends zeros with reason 8.
                            BodyRefuseVideo body = new BodyRefuseVideo();
                            body.dispatch_type = 4;
                            body.media_id = dataMatchHost.media_id;
                            body.anchor_id = dataMatchHost.anchor_id;
                            body.record_id = dataMatchHost.record_id;
                            body.reason_type = 9;
                            VideoCallUtils.getInstance().virtualRefuse(body, activity);
                            matchTask = ()-> matchHost(activity);
                            handler.postDelayed(matchTask, 5000);
                        }
                    });
                } else {
                    // The retry is posted before the refusal report is sent, so the report cannot
                    // delay the next attempt.
                    matchTask = ()-> matchHost(activity);
                    handler.postDelayed(matchTask, 5000);
                    BodyRefuseVideo body = new BodyRefuseVideo();
                    body.dispatch_type = 4;
                    body.media_id = 0;
                    body.anchor_id = 0;
                    body.record_id = 0;
                    body.reason_type = 8;
                    VideoCallUtils.getInstance().virtualRefuse(body, ActivityManagerUtils.getInstance().getCurrentActivity());
                }
            }

            @Override
            public void onError(int code, Throwable throwable, String msg) {
                if (Boolean.FALSE.equals(MatchUtils.getInstance().matching.getValue())) {
                    LogUtils.d("match", "匹配已经中断");
                    return;
                }
                // Request errors retry every five seconds with no limit until stopMatch clears the
                // flag.
                matchTask = ()-> matchHost(activity);
                handler.postDelayed(matchTask, 5000);
            }
        });
    }

}
