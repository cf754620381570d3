/*
 * Holds one report reason with its language key, and isSelected starts false so nothing begins
 * selected.
 */
package com.chat.cora.message.bean;

public class ReportList {
    public String content;
    public boolean isSelected = false;
    public String lang_key;
}
