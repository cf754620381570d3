package com.chat.cora.personal.bean;

/**
 * Field names mix camelCase with out_order_id, so serialized keys follow each field's own
 * spelling.
 */
public class BodyCheckOrder {
    //支付类型
    public int payType;
    //sku
    public String sku;
    //支付成功凭证
    public String receiptData;
    //原支付成功凭证
    public String jsonPurchaseInfo;
    //外部id
    public String out_order_id;
    //订单id
    public String payOrderId;

}
