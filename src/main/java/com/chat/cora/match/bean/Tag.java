/*
 * A selectable label with an id, a title and a chosen flag.
 */
package com.chat.cora.match.bean;

public class Tag {

    public int id;

    public String title;

    /**
     * 是否选中
     */
    public boolean isChoose;
}
