/*
 * Base for delayed actions on a loading dialog: the fragment binds fragment, tag and delay through
 * initilize and then posts the task. run calls onTimeout only while the task is bound and then
 * unbinds it, so it fires at most once per binding.
 */
package com.chat.cora.base.view.loading.base;

public abstract class LoadingTimeoutTask implements Runnable {
    LoadingFragment loading;
    String tag;
    long duration;

    void initilize(LoadingFragment fragment, String tag, long duration) {
        this.loading = fragment;
        this.tag = tag;
        this.duration = duration;
    }

    @Override
    public void run() {
        if (loading != null) {
            onTimeout(loading, tag);
        }
        destory();
    }

    public void destory() {
        loading = null;
    }

    public abstract void onTimeout(LoadingFragment fragment, String tag);
}
