/*
 * Gives Glide requests tied to the application context, so they outlive any single screen.
 */
package com.chat.cora.base.utils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class GlideUtils {
    public static RequestManager with() {
        return Glide.with(ActivityManagerUtils.getInstance().getApplicationContext());

    }
}
