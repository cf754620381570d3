/*
 * Carries a call id, a reason type and a force-settle flag.
 */
package com.chat.cora.match.bean;

public class BodySettle {
    public boolean force_settle;
    public int callId;
    public int reasonType;

}
