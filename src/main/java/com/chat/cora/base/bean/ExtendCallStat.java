/*
 * Call statistics payload with a stat type and call id, both held as strings.
 */
package com.chat.cora.base.bean;

public class ExtendCallStat {
    // 上传通话数据
    public String statType;
    public String callID;
}
