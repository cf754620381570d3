/*
 * Carries a type, record id and duration as plain public ints.
 */
package com.chat.cora.match.bean;

public class BodyCloudPlayer {
    public int type;
    public int record_id;
    public int duration;
}
