package com.chat.cora.personal.bean;

/**
 * One VIP activation record. created_at and expire_at are epoch milliseconds. stat 1 is in use
 * and 2 waiting; any other value is expired.
 */
public class VipRecordBean {
    public String order_id;
    public String desc;
    public int vip_level;
    public long created_at;
    public long expire_at;
    public int stat;
    public String stat_text;
}
