/*
 * Profile update body; AvatarChooseAdapter writes its current avatar selection into the avatar
 * field of the caller's instance.
 */
package com.chat.cora.login.bean;

public class BodyUpdateInfo {
    public String nickname;
    public String avatar;
    public int country_id;
    public String birthday;
    public int gender;
    public int register_update;
    public String firebase_token;
    public boolean enable_notify;
    public int updateType;
}
