/*
 * Carries record, anchor and media ids plus a dispatch type.
 */
package com.chat.cora.match.bean;

public class BodyPlayVideo {
    public int record_id;
    public int anchor_id;
    public int media_id;
    public int dispatch_type;
}
