/*
 * Holds the options for one loading display: a cancelable flag, a dismiss listener and a map from
 * timeout value to task. The constructor copies the shared defaults from Loading, so calling
 * Loading.get().setDefaultParams first changes what new instances start with. The fluent setters
 * then adjust those values.
 */
package com.chat.cora.base.view.loading;

import android.content.DialogInterface;

import com.chat.cora.base.view.loading.base.LoadingCancelableTask;
import com.chat.cora.base.view.loading.base.LoadingDismissTask;
import com.chat.cora.base.view.loading.base.LoadingTimeoutTask;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Des: loading 参数
 *
 */
public class LoadingParams {

    public static final long DEFAULT_TIMEOUT = 5 * 1000;
    /**
     * 是否可中断
     */
    public boolean cancelable = false;
    /**
     * 超时清除任务
     */
    public HashMap<Long, LoadingTimeoutTask> timeoutMap;
    /**
     * dismiss回调
     */
    public DialogInterface.OnDismissListener onDismissListener;

    /**
     * With both default timeout flags on, the cancelable task is put at key 5000 and then the
     * dismiss task replaces it, because keys are timeout values; the map ends with one dismiss
     * task.
     */
    public LoadingParams() {
        //初始化默认参数
        cancelable = Loading.get().defaultCancelable;
        if (Loading.get().defaultTimeoutCancelable) {
            setTimeoutCancelable();
        }
        if (Loading.get().defaultTimeoutDismiss) {
            setTimeoutDismiss();
        }
    }

    /**
     * 是否可中断
     */
    public LoadingParams setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * 是否超时dimiss，超时时间默认
     */
    public LoadingParams setTimeoutDismiss() {
        return setTimeoutDismiss(DEFAULT_TIMEOUT);
    }

    /**
     * 是否超时dimiss
     * @param time 超时时间
     */
    public LoadingParams setTimeoutDismiss(long time) {
        // Non-positive times are ignored and leave the map as it was.
        if(time <= 0) {
            return this;
        }
        if (timeoutMap != null) {
            // Removes only the first dismiss task found, then breaks. Ending the for-each right
            // after the removal keeps the key set iterator from throwing a
            // ConcurrentModificationException.
            for (Long timeout :timeoutMap.keySet()) {
                LoadingTimeoutTask timeoutTask = timeoutMap.get(timeout);
                if (timeoutTask != null && timeoutTask instanceof LoadingDismissTask) {
                    timeoutMap.remove(timeout);
                    break;
                }
            }
        }
        else {
            timeoutMap = new HashMap<>();
        }
        // Any task of another kind already stored at this same time is replaced.
        timeoutMap.put(time, new LoadingDismissTask());
        return this;
    }

    /**
     * 是否超时可中断，超时时间默认
     */
    public LoadingParams setTimeoutCancelable() {
        return setTimeoutCancelable(DEFAULT_TIMEOUT);
    }

    /**
     * 是否超时可中断
     * @param time 超时时间
     */
    public LoadingParams setTimeoutCancelable(long time) {
        if(time <= 0) {
            return this;
        }
        if (timeoutMap != null) {
            // Same single-removal pattern as setTimeoutDismiss, applied to cancelable tasks.
            for (Long timeout :timeoutMap.keySet()) {
                LoadingTimeoutTask timeoutTask = timeoutMap.get(timeout);
                if (timeoutTask != null && timeoutTask instanceof LoadingCancelableTask) {
                    timeoutMap.remove(timeout);
                    break;
                }
            }
        }
        else {
            timeoutMap = new HashMap<>();
        }
        timeoutMap.put(time, new LoadingCancelableTask());
        return this;
    }

    /**
     * 移除超时可中断
     */
    public void removeTimeoutCancelable() {
        if (timeoutMap != null) {
            // iterator.remove lets every cancelable task be dropped in one pass, not just the
            // first.
            Iterator<Long> iterator = timeoutMap.keySet().iterator();
            while (iterator.hasNext()) {
                LoadingTimeoutTask timeoutTask = timeoutMap.get(iterator.next());
                if (timeoutTask instanceof LoadingCancelableTask) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 自定义超时任务
     * @param time 超时时间
     * @param loadingTimeoutTask 超时任务
     */
    public LoadingParams addTimeoutCustom(long time, LoadingTimeoutTask loadingTimeoutTask) {
        if (time > 0 && loadingTimeoutTask != null) {
            if (timeoutMap == null) {
                timeoutMap = new HashMap<>();
            }
            // Custom tasks share the time-keyed map, so one added at an existing time replaces
            // that task, for example a dismiss task at 5000.
            timeoutMap.put(time, loadingTimeoutTask);
        }
        return this;
    }

    /**
     * 回调
     */
    public LoadingParams setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        // A null listener is ignored, so a listener once set cannot be cleared through this
        // method.
        if(onDismissListener != null) {
            this.onDismissListener = onDismissListener;
        }
        return this;
    }
}
