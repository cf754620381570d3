/*
 * Wraps a list of ReportList entries in its one public field.
 */
package com.chat.cora.message.bean.data;

import com.chat.cora.message.bean.ReportList;

import java.util.ArrayList;

public class DataReportList {
    public ArrayList<ReportList> list;
}
