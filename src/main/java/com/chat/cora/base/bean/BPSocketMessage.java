/*
 * Socket message holder: command, sequence, token, owner id and an extend string.
 */
package com.chat.cora.base.bean;

public class BPSocketMessage {
   public String cmd;
   public String seq;
   public String token;
   public int owner;
   public String extend;
}
