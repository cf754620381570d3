/*
 * Coordinates the app's video calls through one shared instance. It creates outgoing calls on the
 * server and opens LiveActivity, shows or refuses incoming dispatched calls through a
 * WaitingHostDialog, and pre-caches videos with ExoPlayer. It also opens chat conversations,
 * reports playback events, and shows one settlement or rating dialog per finished call. State is
 * shared across all callers: the registered context, the current dialogs, the list of settled call
 * ids and the static creating and hangUp flags. An activity should be registered first, because
 * toasts, request contexts and the finishing of MatchActivity all go through it; outgoing calls
 * flow createCall, then call, then startVideoCall.
 */
package com.chat.cora.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

import com.chat.cora.base.bean.Extend;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.match.activity.LiveActivity;
import com.chat.cora.match.activity.MatchActivity;
import com.chat.cora.match.bean.BodyPlayVideo;
import com.chat.cora.match.bean.BodyRecordVideo;
import com.chat.cora.match.bean.BodyRefuseVideo;
import com.chat.cora.match.bean.BodyUploadAim;
import com.chat.cora.match.bean.DataCreateCall;
import com.chat.cora.match.bean.DataHostDetail;
import com.chat.cora.match.bean.DataMatchHost;
import com.chat.cora.match.bean.DataPlayVideo;
import com.chat.cora.match.dialog.RatingAnchorDialog;
import com.chat.cora.match.dialog.SettlementDialog;
import com.chat.cora.match.dialog.WaitingHostDialog;
import com.chat.cora.match.model.CreateCallModel;
import com.chat.cora.match.model.HostDetailModel;
import com.chat.cora.match.model.RecordVideoModel;
import com.chat.cora.match.model.RefuseVideoModel;
import com.chat.cora.match.model.StartVideoModel;
import com.chat.cora.message.activity.ConversationActivity;
import com.chat.cora.personal.dialog.RechargeDialogUtils;

import io.reactivex.disposables.Disposable;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Every instance field is shared by all callers, because the private constructor and the holder
 * class leave getInstance as the only source of an instance.
 */
public class VideoCallUtils {
    public static final String TAG = "VIDEO_CALL";

    public static boolean duringCall = false;

    /**
     * Set when a create-call request starts and cleared when its response finishes, so createCall
     * drops any new request while one is pending.
     */
    public static boolean creating = false;

    public static boolean isRealCallFinished = true;

    public static boolean remoteHangUp = false;

    /**
     * Set only by hangUp() and reset by every createCall call, including one that is then dropped
     * because a request is pending.
     */
    public static boolean hangUp = false;

    /**
     * Last create-call result handed to startVideoCall; it is stored before that method's checks,
     * so it can hold null.
     */
    private DataCreateCall createCall;

    /**
     * Registered context; used for error toasts and as the request context, and finished by
     * startVideoCall and startVideo when it is a MatchActivity.
     */
    private Context context;

    /**
     * Ids of calls for which settle has already shown a dialog; nothing here removes ids, so each
     * id gets at most one dialog while this instance lives.
     */
    public List<Integer> callList = new ArrayList<>();

    /**
     * Current incoming-call dialog; showAivCall and showComingVideoCall check it so two never
     * stack, and startVideoCall, startVideo and waitingHostDialogDismiss dismiss it.
     */
    public WaitingHostDialog waitingHostDialog;

    /**
     * settle refuses to open anything while this rating dialog is showing.
     */
    public RatingAnchorDialog ratingAnchorDialog;

    public String seq;

    /**
     * settle refuses to open anything while this settlement dialog is showing.
     */
    public SettlementDialog settlementDialog;

    /**
     * The holder class is loaded on the first call, and the JVM creates INSTANCE exactly once at
     * that point.
     */
    public static VideoCallUtils getInstance() {
        return ConnectUtilsHolder.INSTANCE;
    }

    /**
     * Replaces any earlier context; a later unregister with the older context then leaves this one
     * in place.
     */
    public void register(Context context) {
        this.context = context;
    }

    public void unregister(Context context) {
        // Identity check: only the context currently registered can clear it, so a late teardown
        // of an older activity cannot wipe a newer registration.
        if (context != null && this.context == context) {
            this.context = null;
        }
        // The dialog reference is dropped whether or not the context matched, and the dialog is
        // not dismissed here.
        waitingHostDialog = null;
    }

    /**
     * Passed straight into WaitingHostDialog, which decides when each callback fires.
     */
    public interface VideoCallListener {
        void onHangUp();

        void onTimeOut();

        void onAnswer(DataHostDetail dataHostDetail);

        void onFollow(boolean follow);
    }

    public interface RemoteStateListener {

        void onAccept();

        void onReject();
    }

    /**
     * Entry point for outgoing calls: clears the hang-up flag, drops the call while another create
     * request is pending, and ignores a null host detail.
     */
    public void createCall(Activity activity, DataHostDetail dataHostDetail, int videoCallId, int callType) {
        hangUp = false;
        if (creating) {
            return;
        }
        if (dataHostDetail != null) {
            call(activity, dataHostDetail, videoCallId, callType);
        }
    }

    /**
     * Sends the create-call request; on success control passes to startVideoCall with the same
     * activity, callType and host detail.
     */
    private void call(Activity activity, DataHostDetail dataHostDetail, int videoCallId, int callType) {
        // dataHostDetail.anchor_level must be non-null here, because toString is called on it for
        // the log.
        LogUtils.d(TAG, "创建通话" + dataHostDetail.anchor_level.toString());
        CreateCallModel.getInstance().request(
                videoCallId,
                callType,
                new ResponseCallback<DataCreateCall>() {
                    @Override
                    public void onRequestStart(Disposable disposable) {
                        // Marks the request as pending so createCall ignores repeat taps until
                        // onResponseFinish.
                        creating = true;
                    }

                    @Override
                    public void onResponseFinish() {
                        // Cleared once the response finishes, whether it succeeded or failed, so
                        // the next createCall can proceed.
                        creating = false;
                    }

                    @Override
                    public void onSuccess(DataCreateCall dataCreateCall) {
                        LogUtils.d(TAG, "创建通话，回调成功");
                        VideoCallUtils.getInstance().startVideoCall(dataCreateCall, activity, callType, dataHostDetail);
                    }

                    @Override
                    public void onError(int code, Throwable e, String errorMsg) {
                        // With no registered context, every error is ignored, including the
                        // recharge prompt.
                        if (VideoCallUtils.this.context != null) {
                            // 1021 shows the translated "host_offline" text and 1004 shows
                            // "host_is_on_call"; 1008 opens the quick recharge dialog; other codes
                            // show nothing.
                            if (code == 1021) {
                                Toast.makeText(VideoCallUtils.this.context, AdminUser.getInstance().getTranslateValue("host_offline"), Toast.LENGTH_SHORT).show();
                            } else if (code == 1004) {
                                Toast.makeText(VideoCallUtils.this.context, AdminUser.getInstance().getTranslateValue("host_is_on_call"), Toast.LENGTH_SHORT).show();
                            } else if (code == 1008) {
                                // The source label follows callType: 1 gives "create_call", 2
                                // gives "create_match", 3 gives "real_aib"; any other type sends
                                // an empty string.
                                String from = "";
                                if (callType == 1) {
                                    from = "create_call";
                                } else if (callType == 2) {
                                    from = "create_match";
                                } else if (callType == 3) {
                                    from = "real_aib";
                                }
                                // The recharge dialog needs a live window, so it is skipped once
                                // the activity is finishing or destroyed.
                                if (!activity.isFinishing() && !activity.isDestroyed()) {
                                    RechargeDialogUtils.getInstance().showQuickRechargeDialog(activity, from,
                                            videoCallId);
                                }
                            }
                        }

                    }
                }, context
        );
    }

    /**
     * Fetches the host detail for extend.anchor_id, then shows a WaitingHostDialog for the
     * incoming call; if the activity is gone or the fetch fails, the call is refused instead.
     */
    public void showComingVideoCall(Activity activity, boolean isFav, boolean test, Extend extend, DataCreateCall dataCreateCall, VideoCallListener videoCallListener) {
        LogUtils.d("aiv", "showComingVideoCall");
        HostDetailModel.getInstance().request(
                extend.anchor_id,
                "AIB FROM SYSTEM",
                new ResponseCallback<DataHostDetail>() {
                    @Override
                    public void onRequestStart(Disposable disposable) {

                    }

                    @Override
                    public void onResponseFinish() {
                    }

                    @Override
                    public void onSuccess(DataHostDetail dataHostDetail) {
                        // The response can arrive after the activity has closed; in that case the
                        // server is told the call is refused with reason_type 2.
                        if (activity.isDestroyed()
                                || activity.isFinishing()) {
                            // Maps call_type to dispatch_type: 1 gives 2, 2 gives 3, 3 gives 1;
                            // call_type 7 is not mapped here, unlike in aivRefuse, and unmapped
                            // types keep the body's default.
                            BodyRefuseVideo body = new BodyRefuseVideo();
                            if (extend.call_type == 1) {
                                body.dispatch_type = 2;

                            } else if (extend.call_type == 2) {
                                body.dispatch_type = 3;
                            } else if (extend.call_type == 3) {
                                body.dispatch_type = 1;
                            }
                            body.media_id = extend.media_id;
                            body.anchor_id = extend.anchor_id;
                            body.record_id = extend.record_id;
                            body.reason_type = 2;
                            virtualRefuse(body, activity);
                            return;
                        }
                        // When a waiting dialog is already up, this call returns without a refusal
                        // request, unlike showAivCall, which refuses with reason 3.
                        if (waitingHostDialog != null
                                && waitingHostDialog.isShowing()
                                || activity.isFinishing()
                                || activity.isDestroyed()
                        ) {
                            waitingHostDialog.isShowingSystemCall = false;
                            return;
                        }
                        // The new dialog receives the caller's test flag and create-call data, and
                        // replaces the shared reference.
                        waitingHostDialog = new WaitingHostDialog(
                                isFav,
                                test,
                                false,
                                activity,
                                dataHostDetail,
                                dataCreateCall,
                                videoCallListener
                        );
                        waitingHostDialog.show();
                    }

                    // Any failure to load the host detail refuses the call with reason_type 8,
                    // using the same call_type mapping as above.
                    @Override
                    public void onError(int code, Throwable e, String errorMsg) {
                        //拉取主播详情错误，直接拒绝
                        BodyRefuseVideo body = new BodyRefuseVideo();
                        if (extend.call_type == 1) {
                            body.dispatch_type = 2;

                        } else if (extend.call_type == 2) {
                            body.dispatch_type = 3;
                        } else if (extend.call_type == 3) {
                            body.dispatch_type = 1;
                        }
                        body.media_id = extend.media_id;
                        body.anchor_id = extend.anchor_id;
                        body.record_id = extend.record_id;
                        body.reason_type = 8;
                        virtualRefuse(body, activity);
                    }
                },
                activity
        );
    }

    /**
     * Synchronous variant for calls whose host detail is already known: it refuses with reason 2
     * when the activity is gone and with reason 3 when a dialog is already showing; otherwise it
     * opens a dialog with test set to true and no create-call data.
     */
    public void showAivCall(Activity activity, boolean isFav, Extend extend, DataHostDetail hostDetail, VideoCallListener videoCallListener) {
        if (activity.isDestroyed()
                || activity.isFinishing()) {
            aivRefuse(extend, 2, activity);
            return;
        }
        if (waitingHostDialog != null
                && waitingHostDialog.isShowing()
        ) {
            // The flag on the dialog that is already showing is cleared before the new call is
            // refused.
            waitingHostDialog.isShowingSystemCall = false;
            aivRefuse(extend, 3, activity);

            return;
        }
        waitingHostDialog = new WaitingHostDialog(
                isFav,
                true,
                false,
                activity,
                hostDetail,
                null,
                videoCallListener
        );
        waitingHostDialog.show();
    }

    /**
     * Builds a refusal body from the extend data and sends it; for example, call_type 3 with
     * reason 2 sends dispatch_type 1 and reason_type 2.
     */
    public void aivRefuse(Extend extend, int reason_type, Context context) {
        BodyRefuseVideo body = new BodyRefuseVideo();
        if (extend.call_type == 1) {
            body.dispatch_type = 2;

        } else if (extend.call_type == 2) {
            body.dispatch_type = 3;
        } else if (extend.call_type == 3) {
            body.dispatch_type = 1;
        } else if (extend.call_type == 7) {
            // Only this mapping passes 7 through unchanged; the other refusal paths leave type 7
            // at the body's default.
            body.dispatch_type = 7;
        }
        body.media_id = extend.media_id;
        body.anchor_id = extend.anchor_id;
        body.record_id = extend.record_id;
        body.reason_type = reason_type;
        // The context given here is used only as the request context.
        virtualRefuse(body, context);
    }

    /*拒绝分配的aiv*/
    public void virtualRefuse(BodyRefuseVideo body, Context context) {
        // Fire-and-forget: all callbacks are empty, so a failed refusal is neither retried nor
        // reported.
        RefuseVideoModel.getInstance().request(
                body,
                new ResponseCallback<DataPlayVideo>() {

                    @Override
                    public void onRequestStart(Disposable disposable) {}

                    @Override
                    public void onResponseFinish() {}

                    @Override
                    public void onSuccess(DataPlayVideo playVideo) {}

                    @Override
                    public void onError(int code, Throwable e, String errorMsg) {}
                },
                context
        );
    }

    /**
     * Opens LiveActivity at once with the match host's fields, with 1 in the fifth argument;
     * nothing here delays the launch.
     */
    public void playVideoDelay(DataMatchHost dataMatchHost, Activity activity, int dispatchType) {
        LogUtils.d("call", "playVideoDelay");
        LiveActivity.startWithVideo(activity, dataMatchHost.url, dataMatchHost.anchor,
                dataMatchHost.open_voice,
                1, dataMatchHost.record_id,
                dataMatchHost.media_id, dataMatchHost.duration, dispatchType);
    }

    /**
     * 缓存单个视频
     */
    public void downloadVideo(String videoUrl, Context context) {
        // The player is used only to pull bytes through the cache; it is never attached to a view
        // or played.
        ExoPlayer player = new ExoPlayer.Builder(context).build();
        Uri uri = Uri.parse(videoUrl);
        // Reads are served from the shared cache when present; otherwise they are fetched over
        // HTTP and written into the cache from ExoplayerUtil.getCache.
        CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory()
                .setCache(ExoplayerUtil.getCache(context))
                .setUpstreamDataSourceFactory(new DefaultHttpDataSource.Factory());
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(cacheDataSourceFactory)
                .createMediaSource(MediaItem.fromUri(uri));
        player.setMediaSource(mediaSource);
        // prepare starts loading, and playWhenReady false keeps the player silent while it
        // buffers.
        player.prepare();
        player.setPlayWhenReady(false);
        // The listener releases the player when loading stops or fails, so each call creates and
        // later frees one player.
        player.addListener(releaseWhenCached(player, videoUrl));
    }

    /**
     * 缓存多个视频
     * @param videoUrls 视频URL列表
     */
    public void downloadVideos(List<String> videoUrls, Context context) {
        // 使用线程池来处理多个视频的缓存
        ExecutorService executor = Executors.newFixedThreadPool(3); // 设置最大并发数为3

        // Each pool task only posts a Runnable to the main looper, so every player is built and
        // called back on the main thread. The three threads limit how fast posts are queued, not
        // how many downloads run at once, and each future completes as soon as its post is queued.
        List<Future<?>> futures = new ArrayList<>();

        for (String videoUrl : videoUrls) {
            Future<?> future = executor.submit(() -> {
                // 使用 Handler 切回主线程执行缓存操作
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Only exceptions thrown while building and preparing the player are
                        // caught here; load failures arrive later through onPlayerError.
                        try {
                            cacheSingleVideo(videoUrl, context);
                            LogUtils.d("VideoCache", "缓存完成: " + videoUrl);
                        } catch (Exception e) {
                            LogUtils.e("VideoCache", "缓存失败: " + videoUrl + " e = " + e);
                        }
                    }
                });
            });
            futures.add(future);
        }

        // 关闭线程池，已提交的任务仍会执行
        executor.shutdown();

        // 等待所有任务完成
        try {
            for (Future<?> future : futures) {
                // get waits only for the post, so this loop ends quickly and the "all done" log
                // means every URL is queued, while the players keep loading afterward; an empty
                // list logs immediately.
                future.get(); // 阻塞等待每个任务完成
            }
            LogUtils.d("VideoCache", "所有视频缓存完成");
        } catch (Exception e) {
            LogUtils.e("VideoCache", "批量缓存过程中出现错误 e = " + e);
        }
    }

    /**
     * 缓存单个视频的内部方法
     */
    private void cacheSingleVideo(String videoUrl, Context context) {
        // Same steps as downloadVideo; it must run on a thread with a Looper, which the
        // main-thread post in downloadVideos provides.
        ExoPlayer player = new ExoPlayer.Builder(context).build();
        Uri uri = Uri.parse(videoUrl);

        CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory()
                .setCache(ExoplayerUtil.getCache(context))
                .setUpstreamDataSourceFactory(new DefaultHttpDataSource.Factory());

        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(cacheDataSourceFactory)
                .createMediaSource(MediaItem.fromUri(uri));

        player.setMediaSource(mediaSource);
        player.prepare();
        player.setPlayWhenReady(false);

        // 添加监听器，加载结束或出错时释放播放器
        player.addListener(releaseWhenCached(player, videoUrl));
    }

    /**
     * Releases the caching player once it stops loading, or on an error.
     */
    private Player.Listener releaseWhenCached(ExoPlayer player, String videoUrl) {
        // One listener per player, capturing that player and its URL for logging.
        return new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
            }

            @Override
            public void onIsLoadingChanged(boolean isLoading) {
                // With playback never started, the end of loading ends this caching pass; data
                // already fetched through the cache data source stays in the cache after release.
                if (!isLoading) {
                    releasePlayer(player);
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                // Errors also release the player, so a failing URL does not keep a player alive.
                LogUtils.e("VideoCache", "缓存错误: " + videoUrl + " error = " + error);
                releasePlayer(player);
            }
        };
    }

    /**
     * 释放播放器资源
     */
    private void releasePlayer(ExoPlayer player) {
        // The null guard tolerates callers that pass no player.
        if (player != null) {
            player.release();
        }
    }

    /**
     * Only sets the static flag; nothing here ends a call, and the next createCall resets the
     * flag.
     */
    public void hangUp() {
        VideoCallUtils.hangUp = true;
    }

    /**
     * Looks up the conversation only to learn whether it is pinned, then opens
     * ConversationActivity on both success and error. targetId must be non-null; "10000" selects
     * the SYSTEM type and any other id selects PRIVATE.
     */
    public void sendMessage(Context context, String targetId, String title, DataHostDetail hostDetail) {
            RongCoreClient.getInstance().getConversation(
                    targetId.equals("10000") ? Conversation.ConversationType.SYSTEM : Conversation.ConversationType.PRIVATE,
                    targetId, new IRongCoreCallback.ResultCallback<Conversation>() {
                        @Override
                        public void onSuccess(Conversation conversation) {
                            Intent intent = new Intent(context, ConversationActivity.class);
                            intent.putExtra("ConversationType", targetId.equals("10000") ? Conversation.ConversationType.SYSTEM : Conversation.ConversationType.PRIVATE);
                            intent.putExtra("targetId", targetId);
                            ConversationIdentifier conversationIdentifier = new ConversationIdentifier(
                                    targetId.equals("10000") ? Conversation.ConversationType.SYSTEM : Conversation.ConversationType.PRIVATE
                                    , targetId);
                            intent.putExtra("ConversationIdentifier", conversationIdentifier);
                            intent.putExtra("title", title);
                            // A successful lookup can return no conversation, in which case the
                            // pinned flag is sent as false.
                            if (conversation != null) {
                                intent.putExtra(ConversationActivity.IS_TOP, conversation.isTop());
                            } else {
                                intent.putExtra(ConversationActivity.IS_TOP, false);
                            }
                            if (hostDetail != null) {
                                intent.putExtra(ConversationActivity.HOST_DETAIL, hostDetail);
                            }
                            context.startActivity(intent);
                        }

                        @Override
                        public void onError(IRongCoreEnum.CoreErrorCode coreErrorCode) {
                            // The error path builds the same intent but omits the IS_TOP extra,
                            // leaving the receiver to use its own default.
                            Intent intent = new Intent(context, ConversationActivity.class);
                            intent.putExtra("ConversationType", targetId.equals("10000") ? Conversation.ConversationType.SYSTEM : Conversation.ConversationType.PRIVATE);
                            intent.putExtra("targetId", targetId);
                            ConversationIdentifier conversationIdentifier = new ConversationIdentifier(
                                    targetId.equals("10000") ? Conversation.ConversationType.SYSTEM : Conversation.ConversationType.PRIVATE
                                    , targetId);
                            intent.putExtra("ConversationIdentifier", conversationIdentifier);
                            intent.putExtra("title", title);
                            if (hostDetail != null) {
                                intent.putExtra(ConversationActivity.HOST_DETAIL, hostDetail);
                            }
                            context.startActivity(intent);
                        }
                    });
    }

    /**
     * sourceType 0 passes 3 as the fourth argument and any other value passes 2; for example,
     * sourceType 1 sends 2 along with sourceType 1.
     */
    public synchronized void startCloud(DataMatchHost hostDetail, Activity activity, int sourceType, int dispatchType) {
        LiveActivity.startWithCloud(activity, hostDetail, hostDetail.record_id,
                sourceType == 0 ? 3 : 2, sourceType, dispatchType);

        // Only a MatchActivity caller is finished; any other caller stays on the back stack under
        // LiveActivity.
        if (activity instanceof MatchActivity) {
            activity.finish();
        }
    }

    public synchronized void startCombine(DataMatchHost matchHost, Activity activity, DataHostDetail hostDetail, int dispatchType) {
        LiveActivity.startWithCombine(activity, matchHost, hostDetail, dispatchType);
        if (activity instanceof MatchActivity) {
            activity.finish();
        }
    }

    /**
     * Synchronized on the single instance, together with startCloud, startCombine and settle. It
     * returns early for a closed activity, null data or source type -1, dismisses any waiting
     * dialog, and then opens the call screen.
     */
    public synchronized void startVideoCall(DataCreateCall dataCreateCall, Activity activity, int finalSourceType, DataHostDetail hostDetail) {
        this.createCall = dataCreateCall;
        if (activity.isFinishing() || activity.isDestroyed() || createCall == null || finalSourceType == -1) {
            return;
        }
        if (waitingHostDialog != null
                && waitingHostDialog.isShowing()) {
            waitingHostDialog.dismiss();
        }

        LogUtils.d(TAG, "准备跳转通话页面");

        // Launched from the activity ActivityManagerUtils reports as current, which is not
        // necessarily the activity passed in.
        LiveActivity.startWithVideoCall(ActivityManagerUtils.getInstance().getCurrentActivity(), this.createCall, hostDetail, finalSourceType);

        // The registered context is finished here, not the activity passed in.
        if (context instanceof MatchActivity) {
            ((AppCompatActivity) context).finish();
        }
    }

    /**
     * Acts only while a waiting dialog is showing: it dismisses the dialog, launches LiveActivity
     * and finishes a registered MatchActivity. With no dialog showing, it does nothing.
     */
    public void startVideo(String url, int mediaId, int userId, int dispatchType,
                           boolean openVoice, DataHostDetail hostDetail, int duration, int
                                   sourceType) {
        LogUtils.d("aiv", "startVideo");
        if (waitingHostDialog != null
                && waitingHostDialog.isShowing()) {
            LogUtils.d("aiv", "显示中");
            waitingHostDialog.dismiss();

            // A launch failure is logged and swallowed, and the MatchActivity below is still
            // finished.
            try {
                LiveActivity.startWithVideo(
                        ActivityManagerUtils.getInstance().getCurrentActivity(),
                        url,
                        hostDetail,
                        openVoice,
                        userId,
                        dispatchType,
                        mediaId,
                        duration,
                        sourceType
                );
            } catch (Exception e) {
                LogUtils.d("aiv", "startWithVideo exception = " + e);
            }

            if (context instanceof MatchActivity) {
                ((AppCompatActivity) context).finish();
            }
        }
    }

    /**
     * Reports a step for a record; dispatchType is sent as call_group_id. Results and errors are
     * ignored.
     */
    public void reportUploadAim(int id, int step, int dispatchType) {
        BodyUploadAim bodyUploadAim = new BodyUploadAim();
        bodyUploadAim.record_id = id;
        bodyUploadAim.step = step;
        bodyUploadAim.call_group_id = dispatchType;
        StartVideoModel.getInstance().request(
                bodyUploadAim,
                new ResponseCallback<DataPlayVideo>() {
                    @Override
                    public void onRequestStart(Disposable disposable) {

                    }

                    @Override
                    public void onResponseFinish() {

                    }

                    @Override
                    public void onSuccess(DataPlayVideo dataPlayVideo) {

                    }

                    @Override
                    public void onError(int code, Throwable e, String errorMsg) {

                    }
                },
                context
        );
    }

    /**
     * Defaults to two retries, so at most three requests are sent.
     */
    public void reportPlayVideo(int mediaId, int dispatchType, int recordId, int anchorId) {
        reportPlayVideo(mediaId, dispatchType, recordId, anchorId, 2);
    }

    /**
     * Sends the play report; on error, it calls itself again with one fewer retry.
     */
    public void reportPlayVideo(int mediaId, int dispatchType, int recordId, int anchorId, int retryCount) {
        LogUtils.d(TAG, "上报aiv开始播放 retry = " + retryCount);
        BodyPlayVideo bodyPlayVideo = new BodyPlayVideo();
        bodyPlayVideo.anchor_id = anchorId;
        bodyPlayVideo.media_id = mediaId;
        bodyPlayVideo.dispatch_type = dispatchType;
        bodyPlayVideo.record_id = recordId;
        StartVideoModel.getInstance().request(
                bodyPlayVideo,
                new ResponseCallback<DataPlayVideo>() {
                    @Override
                    public void onRequestStart(Disposable disposable) {

                    }

                    @Override
                    public void onResponseFinish() {

                    }

                    @Override
                    public void onSuccess(DataPlayVideo dataPlayVideo) {

                    }

                    @Override
                    public void onError(int code, Throwable e, String errorMsg) {
                        // Traced from the default: retry 2 fails and resends with 1, which fails
                        // and resends with 0, which fails and stops. Retries are immediate and
                        // have no delay.
                        if (retryCount > 0) {
                            reportPlayVideo(mediaId, dispatchType, recordId, anchorId, (retryCount - 1));
                        }
                    }
                },
                context
        );
    }

    /**
     * Sends the watched duration for a record with the caller's context; every outcome is ignored.
     */
    public void reportVideoResult(int id, long duration, Context context) {
        BodyRecordVideo bodyRecordVideo = new BodyRecordVideo();
        bodyRecordVideo.play_duration = duration;
        bodyRecordVideo.record_id = id;
        RecordVideoModel.getInstance().request(
                bodyRecordVideo,
                new ResponseCallback<DataPlayVideo>() {
                    @Override
                    public void onRequestStart(Disposable disposable) {

                    }

                    @Override
                    public void onResponseFinish() {

                    }

                    @Override
                    public void onSuccess(DataPlayVideo dataPlayVideo) {

                    }

                    @Override
                    public void onError(int code, Throwable e, String errorMsg) {

                    }
                },
                context
        );
    }

    /**
     * Shows at most one post-call dialog per call id. isAppraise chooses the settlement dialog;
     * otherwise appraise false chooses the rating dialog, and appraise true shows nothing.
     */
    public synchronized void settle(int callId, String callTime, DataHostDetail hostDetail, boolean
            isAppraise, boolean appraise, boolean isFav) {
        LogUtils.d(TAG, "isAppraise = " + isAppraise);
        // The call id was already handled, so this call shows nothing.
        if (callList.contains(callId)) {
            LogUtils.d(TAG, "已评价");
            return;
        }

        // While either dialog is showing, the request is dropped, not queued, and the id is not
        // recorded, so a later settle for the same id can still show.
        if (ratingAnchorDialog != null
                && ratingAnchorDialog.isShowing()) {
            LogUtils.d(TAG, "上一通评价未结束");
            return;
        }

        if (settlementDialog != null
                && settlementDialog.isShowing()) {
            LogUtils.d(TAG, "上一通结算未结束");
            return;
        }


        if (isAppraise) { //结算
            Activity currentActivity = ActivityManagerUtils.getInstance().getCurrentActivity();
            LogUtils.d(TAG, "显示结算" + (currentActivity == null ? null : currentActivity.getClass().getName()));
            // With no usable foreground activity, or with LiveActivity in front, it returns before
            // recording the id, so a later call can still settle.
            if (ActivityManagerUtils.getInstance().getCurrentActivity() == null
                    || ActivityManagerUtils.getInstance().getCurrentActivity().isFinishing()
                    || ActivityManagerUtils.getInstance().getCurrentActivity().isDestroyed()
                    || ActivityManagerUtils.getInstance().getCurrentActivity() instanceof LiveActivity) {
                return;
            }
            // The id is recorded before the UI post, so a repeat settle arriving while the post is
            // pending returns at the contains check.
            callList.add(callId);
            ActivityManagerUtils.getInstance().getCurrentActivity().runOnUiThread(
                    () -> {
                // callTime must be a decimal integer string, such as "125" becoming 125; other
                // text makes parseInt throw inside the UI runnable. The current activity is read
                // again here and may differ from the one checked above.
                settlementDialog = new SettlementDialog(
                        ActivityManagerUtils.getInstance().getCurrentActivity(),
                        Integer.parseInt(callTime),
                        hostDetail,
                        callId,
                        appraise, isFav
                );

                settlementDialog.show();
            }
            );
        } else if (!appraise) { //评价
            // Same foreground checks as the settlement branch, and the id is recorded only after
            // they pass.
            if (ActivityManagerUtils.getInstance().getCurrentActivity() == null ||
                    ActivityManagerUtils.getInstance().getCurrentActivity().isFinishing()
                    || ActivityManagerUtils.getInstance().getCurrentActivity().isDestroyed()
                    || ActivityManagerUtils.getInstance().getCurrentActivity() instanceof LiveActivity) {
                return;
            }
            LogUtils.d(TAG, ActivityManagerUtils.getInstance().getCurrentActivity().toString());
            callList.add(callId);
            showRatingDialog(callId,  ActivityManagerUtils.getInstance().getCurrentActivity(), hostDetail,
                    isFav);
        } else { //已评价
            // isAppraise false with appraise true means the rating is already done, so nothing is
            // shown and the id stays unrecorded.
            LogUtils.d(TAG, "已评价");
        }
    }

    /**
     * Public and callable directly, which skips settle's id and busy-dialog checks; hostDetail
     * must be non-null for the avatar and nickname.
     */
    public void showRatingDialog(int callId, Activity context, DataHostDetail hostDetail,
                                 boolean isFav) {
        if (context.isDestroyed()
                || context.isFinishing()) {
            return;
        }
        ratingAnchorDialog = new RatingAnchorDialog(context,
                hostDetail.avatar, hostDetail.nickname, callId, false, isFav);
        ratingAnchorDialog.show();
    }

    /**
     * Holds the single instance, which the JVM creates when this class is first loaded by
     * getInstance.
     */
    private static class ConnectUtilsHolder {
        private static final VideoCallUtils INSTANCE = new VideoCallUtils();
    }

    private VideoCallUtils() {
        this.callList = new ArrayList<>();
    }

    /**
     * Dismisses the dialog but keeps the reference, unlike unregister, which drops it without
     * dismissing.
     */
    public void waitingHostDialogDismiss() {
        if (this.waitingHostDialog != null
                && this.waitingHostDialog.isShowing()) {
            this.waitingHostDialog.dismiss();
        }
    }
}
