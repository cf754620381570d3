/*
 * Holds only the record id of a video to play.
 */
package com.chat.cora.match.bean;

public class DataPlayVideo {

    public int record_id;
}
