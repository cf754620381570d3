/*
 * Holds one page of host entries, tab details and a paging cursor.
 */
package com.chat.cora.main.bean;

import com.chat.cora.match.bean.DataHostDetail;

import java.util.List;

public class DataHomePage {
    public List<DataHostDetail> list;
    public TabInfo tab_info;
    public String cursor;
}
