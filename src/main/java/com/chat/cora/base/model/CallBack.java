package com.chat.cora.base.model;

/**
 * Tells the caller that an action finished, so it can reload.
 */
public interface CallBack {
    void onCallBack();
}
