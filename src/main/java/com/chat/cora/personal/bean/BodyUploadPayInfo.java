/*
 * Request body with two values: a path string and an int product id.
 */
package com.chat.cora.personal.bean;

public class BodyUploadPayInfo {
    public String path; //埋点入口
    public int product_id; //产品id
}
