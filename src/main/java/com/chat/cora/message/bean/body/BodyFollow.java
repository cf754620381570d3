/*
 * Carries one peer id as its only public field.
 */
package com.chat.cora.message.bean.body;

public class BodyFollow {
    public int peerId;
}
