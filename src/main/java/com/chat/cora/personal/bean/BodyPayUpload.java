/*
 * Request body pairing an event name with its string of reported data.
 */
package com.chat.cora.personal.bean;

public class BodyPayUpload {
    public String event; //事件
    public String data; //上报的数据
}
