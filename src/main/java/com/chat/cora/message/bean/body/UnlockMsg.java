/*
 * Carries one message id, held as a string, in its only field.
 */
package com.chat.cora.message.bean.body;

public class UnlockMsg {
    public String msg_id;
}
