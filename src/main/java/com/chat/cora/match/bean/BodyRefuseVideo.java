/*
 * Carries record, anchor and media ids with reason and dispatch types.
 */
package com.chat.cora.match.bean;

public class BodyRefuseVideo {
    public int record_id;
    public int anchor_id;
    public int reason_type;
    public int media_id;
    public int dispatch_type;
}
