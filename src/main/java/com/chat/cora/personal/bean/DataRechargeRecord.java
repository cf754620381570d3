/*
 * A string cursor plus an ArrayList of recharge records.
 */
package com.chat.cora.personal.bean;

import java.util.ArrayList;

public class DataRechargeRecord {

    public String cursor;
    public ArrayList<RechargeRecord> list;

}
