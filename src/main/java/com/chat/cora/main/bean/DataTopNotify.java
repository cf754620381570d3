package com.chat.cora.main.bean;

/**
 * The notice bar at the top of the home page: whether it shows, its text, where a tap leads and
 * whether the user may close it.
 */
public class DataTopNotify {
    private boolean show;
    private String content;
    private String jump_url;
    private boolean avail_close;

    public boolean isShow() {
        return show;
    }

    public String getContent() {
        return content;
    }

    public String getJump_url() {
        return jump_url;
    }

    public boolean isAvail_close() {
        return avail_close;
    }
}
