/*
 * Timeout task that makes the still-attached loading dialog cancelable when its delay passes,
 * ignoring any exception.
 */
package com.chat.cora.base.view.loading.base;

public class LoadingCancelableTask extends LoadingTimeoutTask {
    @Override
    public void onTimeout(LoadingFragment fragment, String tag) {
        if (fragment != null) {
            try {
                fragment.setCancelable(true);
            } catch (Exception e) {
            }
        }
    }
}
