/*
 * Carries the resource_id of a sent gift, which GiftDialog uses to pick the cached animation file.
 */
package com.chat.cora.message.bean;

public class GiftSendSuccessBean {
    public int resource_id;
}
