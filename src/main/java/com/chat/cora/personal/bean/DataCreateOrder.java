package com.chat.cora.personal.bean;

/**
 * product_id is a long here, while DataDrawSign declares it as an int.
 */
public class DataCreateOrder {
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
    public long product_id;
    //支付类型
    public int pay_type;
}
