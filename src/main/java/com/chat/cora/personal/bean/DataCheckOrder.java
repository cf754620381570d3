/*
 * Response holding an int payment status for an order check.
 */
package com.chat.cora.personal.bean;

public class DataCheckOrder {
    //支付状态
    public int payStatus;
}
