/*
 * Location request body carrying latitude and longitude, both kept as strings.
 */
package com.chat.cora.base.bean;

public class BodyLocation {

    public String latitude; // 纬度
    public String longitude; // 经度

}
