/*
 * Carries a play duration as a long and a record id.
 */
package com.chat.cora.match.bean;

public class BodyRecordVideo {


    public long play_duration;
    public int record_id;
}
