/*
 * Holds a list of CallRecord entries together with a cursor string.
 */
package com.chat.cora.message.bean.data;

import com.chat.cora.message.bean.CallRecord;

import java.util.ArrayList;

public class DataCallRecord {
    public ArrayList<CallRecord> list;
    public String cursor;
}
