/*
 * Pairs an int score with a list of Tag entries.
 */
package com.chat.cora.match.bean;

import java.util.List;

public class CallTag {

    public int score;
    public List<Tag> list;
}
