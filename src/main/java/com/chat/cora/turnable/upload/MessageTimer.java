/*
 * Keeps one shared timer that ticks every second and periodically uploads a chat-page record for
 * the current anchor. The interval is read from the user config on each tick, and a value of zero
 * or less stops uploads without stopping the ticks. The anchor is set separately through
 * setAnchor_id, and two anchor ids are skipped. stopTimer pauses the timer, stopAndResetTimer also
 * clears the anchor and count, and shutdown ends the worker thread.
 */
package com.chat.cora.turnable.upload;

import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.personal.bean.DataCheckOrder;
import com.chat.cora.personal.model.FindModel;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class MessageTimer {
    private static final String TAG = "Timer";

    private static MessageTimer instance;
    private ScheduledExecutorService executorService;
    private ScheduledFuture<?> timerFuture;

    private int currentTime = 0;
    private int anchor_id;


    private boolean isTimerRunning = false;

    private MessageTimer() {
        executorService = Executors.newSingleThreadScheduledExecutor();
    }

    public static synchronized MessageTimer getInstance() {
        if (instance == null) {
            instance = new MessageTimer();
        }
        return instance;
    }


    /**
     * Returns at once if already running, so repeated calls do not add schedules. The anchor is
     * not set here; it stays at whatever setAnchor_id last gave, which is 0 after a reset.
     */
    public void startTimer() {
        if (isTimerRunning) {
            return;
        }

        isTimerRunning = true;

        timerFuture = executorService.scheduleAtFixedRate(() -> {
            currentTime++;

            // Reading the config on every tick means an interval change takes effect on the next
            // tick. With interval 20, uploads happen at counts 20, 40 and so on.
            if (AdminUser.getInstance().getDataUserConfig().chat_page_upload_interval > 0 )
                if (currentTime % AdminUser.getInstance().getDataUserConfig().chat_page_upload_interval == 0) {
                    // Each upload sends the interval itself, not the running count, so every
                    // upload with interval 20 reports 20.
                    onTargetTimeReached(AdminUser.getInstance().getDataUserConfig().chat_page_upload_interval);
                }
        }, 0, 1, TimeUnit.SECONDS);
    }

    /**
     * 到达目标时间时触发的事件
     */
    private void onTargetTimeReached(int currentTime) {
        // Uploads for anchor ids 8888 and 10000 are skipped, while the ticking goes on.
        if (anchor_id == Integer.parseInt("8888") || anchor_id == Integer.parseInt("10000")) {
            return;
        }

        FindModel.getInstance().upload(2, anchor_id, 0, currentTime, false, new ResponseCallback<DataCheckOrder>() {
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
     * Only cancels the schedule; the count carries over if startTimer is called again without a
     * reset.
     */
    public void stopTimer() {
        if (timerFuture != null) {
            timerFuture.cancel(false);
            timerFuture = null;
        }
        isTimerRunning = false;
    }

    /**
     * 重置计时
     */
    private void resetTimer() {
        anchor_id = 0;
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
     * After this the singleton's executor cannot accept new schedules.
     */
    public void shutdown() {
        stopAndResetTimer();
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
