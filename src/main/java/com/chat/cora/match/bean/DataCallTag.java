/*
 * Wraps a list of CallTag groups, each one a score with its tags.
 */
package com.chat.cora.match.bean;

import java.util.List;

public class DataCallTag {
    public List<CallTag> list;
}
