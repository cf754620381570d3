/*
 * Response holding a single payment order id string.
 */
package com.chat.cora.personal.bean;

public class OrderId {
    /**
     * 支付订单号
     */
    public String pay_order_id;
}
