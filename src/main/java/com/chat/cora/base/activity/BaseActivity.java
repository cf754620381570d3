/*
 * Adds creation logging and a liveness check on top of BaseContentActivity.
 */
package com.chat.cora.base.activity;

import android.os.Bundle;

import com.chat.cora.base.utils.LogUtils;

public class BaseActivity extends BaseContentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.d("sjc", this+" onCreate");
    }

    /**
     * Returns false as soon as finishing has begun or the activity is destroyed.
     */
    public boolean isActivityLive(){
        if (isFinishing() || isDestroyed()) {
            return false;
        }else {
            return true;
        }
    }
}
