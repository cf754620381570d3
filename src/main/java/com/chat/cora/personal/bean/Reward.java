package com.chat.cora.personal.bean;

/**
 * A task reward. gold_num is in hundredths of a coin, so callers divide it by 100.
 */
public class Reward {
    public int gold_num;
}
