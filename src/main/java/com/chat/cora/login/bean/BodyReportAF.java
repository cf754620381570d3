/*
 * Request body of four strings: af_id, af_params_json, google_referer and callback_param.
 */
package com.chat.cora.login.bean;

public class BodyReportAF {
    public String af_id;
    public String af_params_json;
    public String google_referer;
    public String callback_param;
}
