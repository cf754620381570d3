/*
 * Holds one report text with its language key, both as strings.
 */
package com.chat.cora.message.bean.data;

public class DataReport {
    public String content;
    public String langKey;
}
