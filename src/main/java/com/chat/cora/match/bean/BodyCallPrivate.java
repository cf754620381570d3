/*
 * Carries a call id and an enter_private flag as plain public fields.
 */
package com.chat.cora.match.bean;

public class BodyCallPrivate {
    public String call_id;
    public boolean enter_private;

}
