package com.chat.cora.base.bean;

/**
 * Envelope of every server reply and socket frame: a business code (200 is success), a message
 * and the payload.
 */
public class BPResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
