/*
 * Describes a tab's lock state, unlock conditions and jump target key.
 */
package com.chat.cora.main.bean;

import java.util.List;

public class TabInfo {
    public boolean lock;
    public String content;
    public int type;
    public List<String> open_conditions;
    public String jump_url;
}
