/*
 * Listener base whose onPostMessage does nothing unless a subclass overrides it.
 */
package com.chat.cora.base.utils;

public class OnEventListener {

    public void onPostMessage() {
    }
}
