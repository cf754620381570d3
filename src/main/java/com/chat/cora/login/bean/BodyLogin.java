/*
 * Login request body: auth id, type and token, plus gender and country id.
 */
package com.chat.cora.login.bean;

public class BodyLogin {
    public String auth_id;
    public int auth_type;
    public String auth_token;
    public int gender;
    public int country_id;
}
