package com.chat.cora.personal.bean;

/**
 * Same shape as DataCreateOrder except that product_id is an int.
 */
public class DataDrawSign {
    //订单id
    public String outOrderId;
    //支付订单号
    public String payOrderId;
    //支付url
    public String url;
    //渠道
    public String channel;
    //是否外部支付
    public boolean external;
    //商品id
    public int product_id;
    //支付类型
    public int pay_type;
}
