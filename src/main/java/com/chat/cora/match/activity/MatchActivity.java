/*
 * Runs the matching screen. It shows a looping animation, asks the server for a match host and
 * hands the result to VideoCallUtils by its type. The first request fires 3 seconds after onCreate
 * through matchTask on the handler, and a 404 reschedules it. Back press and the close button both
 * confirm through QuitMatchDialog before leaving. finish and onDestroy set closing and remove
 * pending handler tasks, so later responses and retries are dropped. duringMatch is true from
 * onCreate until finish.
 */
package com.chat.cora.match.activity;

import ai.datatower.analytics.DTAnalytics;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.airbnb.lottie.LottieDrawable;
import com.chat.cora.R;
import com.chat.cora.base.activity.BaseActivity;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.ActivityManagerUtils;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.VideoCallUtils;
import com.chat.cora.databinding.ActivityMatchBinding;
import com.chat.cora.match.bean.BodyRefuseVideo;
import com.chat.cora.match.bean.DataMatchHost;
import com.chat.cora.match.dialog.QuitMatchDialog;
import com.chat.cora.match.model.MatchHostModel;
import com.chat.cora.match.utils.MatchUtils;

import io.reactivex.disposables.Disposable;

public class MatchActivity extends BaseActivity {
    /**
     * Static flag other classes can read. It is set true in onCreate and reset only in finish.
     */
    public static boolean duringMatch = false;
    private ActivityMatchBinding binding;
    /**
     * Set in finish and onDestroy so that a 404 arriving after the screen is closing does not
     * schedule another match attempt.
     */
    private boolean closing = false;
    /**
     * Created while the activity is constructed on the main thread, so posted tasks and retries
     * run on the main thread.
     */
    private final Handler handler = new Handler();
    /**
     * Kept as one instance so finish can cancel a pending attempt with removeCallbacks.
     */
    private final Runnable matchTask = new Runnable() {
        @Override
        public void run() {
            matchHost();
        }
    };
    /**
     * Set only for type 2 results, and kept so finish can cancel it if it has not run yet.
     */
    private Runnable playVideoTask;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = ActivityMatchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        MatchActivity.duringMatch = true;
        binding.tvMatching.setText(AdminUser.getInstance().getTranslateValue("matching_caps"));
        binding.ivMatchBackground.setAnimation("matching.json");
        binding.ivMatchBackground.playAnimation();
        binding.ivMatchBackground.setRepeatCount(LottieDrawable.INFINITE);
        // Registered as enabled, so system back never closes the screen directly; it only shows
        // the quit dialog.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                QuitMatchDialog quitMatchDialog = new QuitMatchDialog(MatchActivity.this);
                quitMatchDialog.setQuitOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // finish runs first, so closing is set and pending tasks are removed
                        // before the refuse request and stopMatch. This screen is also removed
                        // from ActivityManagerUtils before getCurrentActivity is read.
                        finish();
                        BodyRefuseVideo bodyRefuseVideo = new BodyRefuseVideo();
                        bodyRefuseVideo.dispatch_type = 4;
                        bodyRefuseVideo.media_id = 0;
                        bodyRefuseVideo.anchor_id = 0;
                        bodyRefuseVideo.record_id = 0;
                        bodyRefuseVideo.reason_type = 0;
                        VideoCallUtils.getInstance().virtualRefuse(bodyRefuseVideo, ActivityManagerUtils.getInstance().getCurrentActivity());
                        MatchUtils.getInstance().stopMatch(0);
                    }
                });
                quitMatchDialog.show();
                // The cancel event is tracked when the dialog opens, whether or not the user then
                // confirms quitting.
                DTAnalytics.track("matchCancel");
            }
        });
        // Same confirm-and-quit flow as the back callback.
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QuitMatchDialog quitMatchDialog = new QuitMatchDialog(MatchActivity.this);
                quitMatchDialog.setQuitOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                        BodyRefuseVideo bodyRefuseVideo = new BodyRefuseVideo();
                        bodyRefuseVideo.dispatch_type = 4;
                        bodyRefuseVideo.media_id = 0;
                        bodyRefuseVideo.anchor_id = 0;
                        bodyRefuseVideo.record_id = 0;
                        bodyRefuseVideo.reason_type = 0;
                        VideoCallUtils.getInstance().virtualRefuse(bodyRefuseVideo, ActivityManagerUtils.getInstance().getCurrentActivity());
                        MatchUtils.getInstance().stopMatch(0);
                    }
                });
                quitMatchDialog.show();
                DTAnalytics.track("matchCancel");
            }
        });
        // The matching unregister call is in onDestroy.
        VideoCallUtils.getInstance().register(this);
        // The first attempt comes after 3000 ms. If every response is a 404, each retry follows
        // 1000 ms later, so attempts run at about 3 s, 4 s, 5 s and so on after creation.
        handler.postDelayed(matchTask, 3000);
    }

    /**
     * Sends one match request. onSuccess starts a call flow by result type, and onError may
     * schedule this method again through matchTask.
     */
    public void matchHost() {
        MatchHostModel.getInstance().request(0, this, new ResponseCallback<DataMatchHost>() {
            @Override
            public void onSuccess(DataMatchHost dataMatchHost) {
                // A null body is ignored, and so is any result that arrives after finish or
                // onDestroy.
                if (null == dataMatchHost || closing) {
                    return;
                }
                // Types 1 to 4 each pick a different VideoCallUtils entry point. Any other type
                // does nothing and schedules no further request, so the screen stays open without
                // matching.
                if (dataMatchHost.type == 1) {
                    VideoCallUtils.getInstance().createCall(MatchActivity.this, dataMatchHost.anchor, dataMatchHost.anchor_id, 2);
                } else if (dataMatchHost.type == 2) {
                    // The download starts first. Playback and finish are posted rather than run
                    // inline, so they happen on a later pass of the main loop, and finish can
                    // still cancel them.
                    VideoCallUtils.getInstance().downloadVideo(dataMatchHost.url, MatchActivity.this);
                    playVideoTask = new Runnable() {
                        @Override
                        public void run() {
                            VideoCallUtils.getInstance().playVideoDelay(dataMatchHost, MatchActivity.this, 2);
                            // Only type 2 closes the screen from here; the other types leave it
                            // open.
                            finish();
                        }
                    };
                    handler.post(playVideoTask);
                } else if (dataMatchHost.type == 3) {
                    VideoCallUtils.getInstance().startCombine(dataMatchHost, MatchActivity.this, dataMatchHost.anchor, 2);
                } else if (dataMatchHost.type == 4) {
                    VideoCallUtils.getInstance().startCloud(dataMatchHost, MatchActivity.this, 2, 1);
                }
            }

            @Override
            public void onError(int code, Throwable t, String msg) {
                // Only 404 is retried, once a second, until finish sets closing. Any other error
                // ends matching while the screen stays open.
                if (code == 404 && !closing) {
                    handler.postDelayed(matchTask, 1000);
                }
            }

            @Override
            public void onRequestStart(Disposable d) {

            }

            @Override
            public void onResponseFinish() {

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // closing is set here as well, because the activity can be destroyed without finish being
        // called. removeCallbacksAndMessages(null) drops every pending task, retries and playback
        // included.
        super.onDestroy();
        VideoCallUtils.getInstance().unregister(this);
        closing = true;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void finish() {
        // Pending tasks are cancelled and closing is set, so a response already in flight is
        // ignored and no retry is scheduled.
        super.finish();
        ActivityManagerUtils.getInstance().removeActivity(this);
        handler.removeCallbacks(matchTask);
        if (playVideoTask != null) {
            handler.removeCallbacks(playVideoTask);
        }
        closing = true;
        MatchActivity.duringMatch = false;
    }
}
