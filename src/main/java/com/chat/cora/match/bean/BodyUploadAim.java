/*
 * Carries a step number, record id and call group id as ints.
 */
package com.chat.cora.match.bean;

public class BodyUploadAim {
    public int step;
    public int record_id;
    public int call_group_id;
}
