/*
 * Gift resource record: ids, two long timestamps, a url and an int type code.
 */
package com.chat.cora.login.bean;

public class GiftResource {
    public int id;
    public int app_id;
    public long create_at;
    public long update_at;
    public String url;

    public int resource_type;
}
