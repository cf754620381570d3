/*
 * Carries a call's score, two flags and chosen tag ids as fields.
 */
package com.chat.cora.match.bean;

import java.util.List;

public class BodyCallScore {
    public String callId;
    public boolean call_in;
    public int score;
    public boolean virtual;
    public List<Integer> tag_ids;
}
