/*
 * One coin-spend entry: id, coin amount, text, source type and time string.
 */
package com.chat.cora.personal.bean;

public class CoinSpendHistory {
    public String id;
    public int coin;
    public String text;
    public String sourceType;
    public String actionAt;
}
