/*
 * Timeout task that, once its delay passes, releases its own tag on the loading dialog, closing it
 * if no other tag remains.
 */
package com.chat.cora.base.view.loading.base;

public class LoadingDismissTask extends LoadingTimeoutTask {
    @Override
    public void onTimeout(LoadingFragment fragment, String tag) {
        if (fragment != null) {
            try {
                fragment.hide(tag);
            } catch (Exception e) {
            }
        }
    }
}
