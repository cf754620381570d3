/*
 * Response holding one long value, dnd_expire.
 */
package com.chat.cora.personal.bean;

public class DataDisturb {
    public long dnd_expire; //到期的时间戳
}
