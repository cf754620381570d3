/*
 * Carries a peer id and three call type codes as ints.
 */
package com.chat.cora.match.bean;

public class BodyCreateCall {

    public int peer_id;
    public int call_type;
    public int call_sub_type;
    public int chat_type;
}
