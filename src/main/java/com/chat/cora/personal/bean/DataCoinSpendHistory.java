/*
 * A list of coin-spend entries together with a string cursor.
 */
package com.chat.cora.personal.bean;

import java.util.List;

public class DataCoinSpendHistory {
    public List<CoinSpendHistory> list;
    public String cursor;
}
