/*
 * Five string fields for a request body: the four of BodyReportAF plus dt_id.
 */
package com.chat.cora.login.bean;

public class BodyDataTower {
    public String af_id;
    public String af_params_json;
    public String dt_id;
    public String google_referer;
    public String callback_param;
}
