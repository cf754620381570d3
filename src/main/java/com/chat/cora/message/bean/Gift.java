/*
 * Describes one gift as public fields, and GiftSendingDialog matches the chosen gift by its id
 * before sending it.
 */
package com.chat.cora.message.bean;

public class Gift {
    public int id;
    public String name;
    public String langKey;
    public int resource_id;
    public String call_id;
    public long created_at;
    public long updated_at;
    public int sort;
    public String icon;
    public boolean enable;
    public int diamond;
    public int coin;
    public int appId;
    public String color;

    public String showName;
}
