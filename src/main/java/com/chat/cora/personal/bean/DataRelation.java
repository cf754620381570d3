/*
 * A string cursor, a list of host details and a total held as a string.
 */
package com.chat.cora.personal.bean;

import com.chat.cora.match.bean.DataHostDetail;

import java.util.List;

public class DataRelation {

    public String cursor;
    public List<DataHostDetail> list;
    public String total;
}
