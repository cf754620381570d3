/*
 * Heartbeat payload carrying only the call id, held as a string.
 */
package com.chat.cora.base.bean;

public class HeartbeatExtend {

    public String callID;
}
