/*
 * Request body with product type, sku, receipt data and outer order id.
 */
package com.chat.cora.personal.bean;

public class BodyFixOrder {
    public String product_type;
    public String sku;
    public String receipt_data;
    public String out_order_id;
}
