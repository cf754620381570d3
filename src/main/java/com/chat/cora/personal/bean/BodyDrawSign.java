/*
 * Request body carrying one int value, the record_id of a sign record.
 */
package com.chat.cora.personal.bean;

public class BodyDrawSign {
    public int record_id;
}
