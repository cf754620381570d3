/*
 * Holds a single boolean field, is_ad, and nothing else.
 */
package com.chat.cora.login.bean;

public class DataGoogleReferer {
    public boolean is_ad;
}
