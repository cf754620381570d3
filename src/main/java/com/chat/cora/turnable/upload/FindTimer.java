/*
 * Keeps one shared timer that reports how long a media item has been viewed. startTimer records
 * the anchor and media ids, sends a one-time first-view upload per media id, and schedules a tick
 * every second. Each tick raises a counter, and whenever the counter is a multiple of the
 * configured interval it uploads the elapsed count. stopTimer cancels the ticks but keeps the ids
 * and count, stopAndResetTimer also clears them, and shutdown ends the worker thread for good.
 */
package com.chat.cora.turnable.upload;

import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.LogUtils;
import com.chat.cora.personal.bean.DataCheckOrder;
import com.chat.cora.personal.model.FindModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class FindTimer {
    private static final String TAG = "Timer";

    /**
     * A lazily created single instance. getInstance is synchronized, so concurrent first calls
     * still create only one.
     */
    private static FindTimer instance;
    private ScheduledExecutorService executorService;
    private ScheduledFuture<?> timerFuture;

    /**
     * Written by the scheduler thread and not cleared by stopTimer or startTimer. After stopping
     * at 45 and restarting with interval 30, the next upload therefore comes at 60.
     */
    private int currentTime = 0;
    private int anchor_id;
    private int media_id;

    private boolean isTimerRunning = false;

    // 默认值（当读取不到配置时使用）
    private static final int DEFAULT_UPLOAD_INTERVAL = 30;
    /**
     * Holds the media ids whose first-view upload has been sent or is still pending. An id is
     * removed again only if its request fails.
     */
    private List<Integer> videoUpload = new ArrayList<>();
    private int uploadInterval = DEFAULT_UPLOAD_INTERVAL;

    private FindTimer() {
        executorService = Executors.newSingleThreadScheduledExecutor();
        updateUploadInterval();
    }

    public static synchronized FindTimer getInstance() {
        if (instance == null) {
            instance = new FindTimer();
        }
        return instance;
    }

    /**
     * 更新上传间隔配置
     */
    private void updateUploadInterval() {
        // A missing config, a value of zero or less, or any exception all fall back to 30 seconds.
        try {
            if (AdminUser.getInstance() != null &&
                    AdminUser.getInstance().getDataUserConfig() != null &&
                    AdminUser.getInstance().getDataUserConfig().video_show_upload_interval > 0) {
                uploadInterval = AdminUser.getInstance().getDataUserConfig().video_show_upload_interval;
            } else {
                uploadInterval = DEFAULT_UPLOAD_INTERVAL;
            }
        } catch (Exception e) {
            uploadInterval = DEFAULT_UPLOAD_INTERVAL;
        }
    }

    /**
     * 开始计时
     */
    public void startTimer(int anchor_id, int media_id) {
        LogUtils.d(TAG, "startTimer");
        // Unlike MessageTimer, a running timer is stopped and restarted with the new ids instead
        // of the call being ignored.
        if (isTimerRunning) {
            // 如果已经在运行，先停止
            stopTimer();
        }

        setAnchor_id(anchor_id);
        this.media_id = media_id;

        isTimerRunning = true;

        // 重新获取配置，确保使用最新值
        updateUploadInterval();

        // With an initial delay of 0, the first tick runs at once and makes the count 1. With
        // interval 30, uploads happen at counts 30, 60, 90 and so on.
        timerFuture = executorService.scheduleAtFixedRate(() -> {
            currentTime++;

            // 每隔uploadInterval秒触发一次
            if (uploadInterval > 0 && currentTime > 0 && currentTime % uploadInterval == 0) {
                onTargetTimeReached(currentTime);
            }
        }, 0, 1, TimeUnit.SECONDS);

        // The first-view upload runs on the calling thread, after the ticking has been scheduled.
        uploadFirstViewRecord();
    }

    private void uploadFirstViewRecord(){
        // The id is captured here so a failure removes the id of this request, even if media_id
        // has changed since.
        final int firstMediaId = media_id;
        if (!videoUpload.contains(media_id)){
            videoUpload.add(media_id);
            // It is sent with elapsed time 0 and the boolean true, while the periodic upload
            // passes the real count and false.
            FindModel.getInstance().upload(1, anchor_id, media_id, 0, true, new ResponseCallback<DataCheckOrder>() {
                @Override
                public void onRequestStart(Disposable d) {

                }

                @Override
                public void onSuccess(DataCheckOrder data) {

                }

                @Override
                public void onError(int httpCode, Throwable throwable, String msg) {
                    // Removing the id lets a later startTimer for the same media try the
                    // first-view upload again.
                    videoUpload.remove(Integer.valueOf(firstMediaId));
                }

                @Override
                public void onResponseFinish() {

                }
            }, null);
        }
    }

    /**
     * 到达目标时间时触发的事件
     */
    private void onTargetTimeReached(int currentTime) {
        LogUtils.d(TAG, "onTargetTimeReached");

        // The anchor and media ids are read when the tick fires, so changes made through
        // setAnchor_id apply to the next upload. Failures are ignored and not retried.
        FindModel.getInstance().upload(1, anchor_id, media_id, currentTime, false, new ResponseCallback<DataCheckOrder>() {
            @Override
            public void onRequestStart(Disposable d) {

            }

            @Override
            public void onSuccess(DataCheckOrder data) {

            }

            @Override
            public void onError(int httpCode, Throwable throwable, String msg) {

            }

            @Override
            public void onResponseFinish() {

            }
        }, null);
    }

    /**
     * 停止计时（不重置）
     */
    public void stopTimer() {
        LogUtils.d(TAG, "stopTimer");
        if (timerFuture != null) {
            // cancel(false) lets a tick that is already running finish, but no new ones start.
            timerFuture.cancel(false);
            timerFuture = null;
        }
        isTimerRunning = false;
    }

    /**
     * 重置计时
     */
    private void resetTimer() {
        LogUtils.d(TAG, "resetTimer");
        anchor_id = 0;
        media_id = 0;
        currentTime = 0;
    }

    public void setAnchor_id(int anchor_id) {
        this.anchor_id = anchor_id;
    }

    /**
     * 停止并重置计时
     */
    public void stopAndResetTimer() {
        stopTimer();
        resetTimer();
    }

    /**
     * 销毁，释放资源
     */
    public void shutdown() {
        stopAndResetTimer();
        // Waits up to 5 seconds for a running tick, then forces the stop. The executor is created
        // only in the constructor, so the singleton cannot schedule again after this.
        if (executorService != null && !executorService.isShutdown()) {
            executorService.shutdown();
            try {
                if (!executorService.awaitTermination(5, TimeUnit.SECONDS)) {
                    executorService.shutdownNow();
                }
            } catch (InterruptedException e) {
                executorService.shutdownNow();
                Thread.currentThread().interrupt();
            }
        }
    }
}
