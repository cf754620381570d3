/*
 * A list of gift resources together with one md5 string for it.
 */
package com.chat.cora.login.bean;

import java.util.List;

public class DataGiftResource {
    public List<GiftResource> list;
    public String md5;
}
