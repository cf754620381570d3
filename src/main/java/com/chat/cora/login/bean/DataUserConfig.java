/*
 * Three upload settings: two int intervals and a float finish rate.
 */
package com.chat.cora.login.bean;

public class DataUserConfig {
    public int video_show_upload_interval;
    public int chat_page_upload_interval;
    public float video_show_upload_finish_rate;
}
