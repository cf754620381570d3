/*
 * Pairs a tab's integer type with its display text content.
 */
package com.chat.cora.main.bean;

public class Tab {
    public int type;
    public String content;
}
