package com.chat.cora.personal.bean;

/**
 * One day of a level range's weekly check-in bonus. coin is in hundredths of a coin.
 */
public class WeeklyBonus {
    public int day;
    public int coin;
}
