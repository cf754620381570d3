/*
 * Holds a reply flag and a call id, both publicly writable.
 */
package com.chat.cora.event;

public class CallEvent {

    public boolean reply;
    public int call_id;

    public CallEvent(boolean reply, int call_id) {

        this.reply = reply;
        this.call_id = call_id;
    }
}
