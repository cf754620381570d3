package com.chat.cora.personal.bean;

/**
 * One day of the VIP check-in. coin is in hundredths of a coin. date_format is the day as
 * yyyyMMdd. stat 1 can be claimed, 2 was claimed and 3 was missed.
 */
public class VipSign {
    public int day_num;
    public int date_format;
    public int coin;
    public int stat;
}
