/*
 * Holds an access token with its expiry and refresh timing, the user profile and the server Config
 * in one object. User nests the country, a list of permissions with key-value entries, VIP state
 * and level config. All fields are public and hold data only.
 */
package com.chat.cora.login.bean;

import com.chat.cora.match.bean.Country;
import com.chat.cora.personal.bean.LevelConfig;

import java.util.List;

public class DataUser {
    public String accessToken;
    public User user;
    public Config config;
    public int accessExpire;
    public int refreshAfter;

    /**
     * Several count-like fields, such as balance, followCount, fansCount and gender, are Strings
     * here and must be parsed before arithmetic; gender is an int in the request bodies.
     */
    public static class User {
        public String id;                //用户id
        public String nickname;          //用户昵称
        public String avatar;            //用户头像
        public String isRead;
        public String showAvatar;
        public String showRelation;
        public String signature;
        /**
         * UserVip has its own is_vip; the two are separate fields, and nothing here keeps them in
         * step.
         */
        public boolean is_vip;
        public String gender;
        public String birthdayAt;   //'生日'
        public String balance;       //余额
        public String followCount;          //'关注'
        public String fansCount;          //'粉丝'
        public String interactionsAt;
        public int age;      //'年龄'
        public String registerAt; //注册时间
        public int loginTimes;

        public Country userCountry;

        public String userLanguages;
        public String app_id;
        public int country_code;
        public List<Permissions> permissions;
        public int discountRate;
        public boolean avail_sign;
        public UserVip user_vip;
        public int level;
        public LevelConfig level_config;

        public String rongcloudAppID;
        public String rongcloudToken;
        public String firebaseToken;
        public String firstNoteContent;
        public int register_update;
        public boolean enable_notify;
        public boolean bind_google;
        public long dnd_expire;
    }

    /**
     * Static nested, so it can be created without a DataUser instance, unlike Config.AgoraConfig.
     */
    public static class UserVip {
        public long expire_at;
        public int uid;
        public int level;
        public int vip_level;
        public boolean is_vip;
    }

    public static class Permissions {
        public String title;
        public String sub_title;
        public String permission;
        public List<Kvs> kvs;
    }

    /**
     * Keeps value as text beside the int fields cal_value and level.
     */
    public static class Kvs {
        public String key;
        public String value;
        public int cal_value;
        public int level;
    }
}
