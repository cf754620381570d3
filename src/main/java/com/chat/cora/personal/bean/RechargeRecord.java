/*
 * One recharge order record: ids, creation time, gold amount, prices as strings, payment status
 * and channel.
 */
package com.chat.cora.personal.bean;

public class RechargeRecord {

    public String orderId;
    public long createdAt;
    public int gold;
    public String desc;
    public int stat;//支付状态
    public String pay_channel;
    public String currency;
    public String real_price;
    public String initial_price;
    public int id;
    public String outOrderId; // 外部订单号
}
