/*
 * Groups a call id, a gift id and an anchor id in one object.
 */
package com.chat.cora.message.bean.body;

public class BodySendGift {
    public String call_id;
    public int gift_id;
    public int anchor_id;
}
