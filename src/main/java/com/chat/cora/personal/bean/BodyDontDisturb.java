/*
 * Request body holding the boolean do-not-disturb flag to send.
 */
package com.chat.cora.personal.bean;

public class BodyDontDisturb {
    public boolean dnd;
}
