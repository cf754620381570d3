/*
 * Holds a call's settlement totals: call cost, duration, gift cost and settle status.
 */
package com.chat.cora.match.bean;

public class DataSettle {

    /**
     * 此次通话总费用
     */
    public int callCoin;

    /**
     * 通话时长
     */
    public int duration;

    /**
     * 送礼总费用
     */
    public int giftCoin;

    /**
     * 结算状态
     */
    public int settle_stat;
}
