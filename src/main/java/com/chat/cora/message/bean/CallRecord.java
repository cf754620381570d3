/*
 * Holds one call-history entry as plain public fields that are read directly, and DataCallRecord
 * carries a list of these entries.
 */
package com.chat.cora.message.bean;

public class CallRecord {
    public String callId;
    public int call_stat;
    public boolean is_score;
    public int call_source;
    public String connectAt;
    public int callDurationSecond;
    public int anchor_id;
    public String anchorNickName;
    private String status;
    public int userId;
    public String anchor_avatar;
}
