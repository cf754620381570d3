/*
 * Sign list data read by VipSignAdapter: the current date format, the list and the fallback list.
 */
package com.chat.cora.personal.bean;

import java.util.List;

public class DataVipSignList {

    public int current_date_format;
    public List<VipSign> list;
    public List<VipSign> default_list;
}
