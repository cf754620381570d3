/*
 * Configuration values as public fields with no logic: a cdn string, image size parameters,
 * prices, limits, durations and feature flags. It arrives nested in DataUser.config. Every numeric
 * field is an int except match_recover_duration, which is a long. Booleans such as auto_match,
 * isCheck, is_upload_location and open_location default to false when not set.
 */
package com.chat.cora.login.bean;

public class Config {
    public String update_url;
    public String cdn;
    public int userRegisterReward;
    public int update_type;
    public int call_card_times;
    public int message_card_times;
    public int aiv_wait_duration;
    public AgoraConfig agoraConfig;
    public String update_tips;
    public int videoCallPriceMaxLimit;
    public int videoCallPriceMinLimit;
    public boolean auto_match;
    public int anchor_match_coin;
    public String dt_app_id;
    public String dt_server_url;
    public String thumb_param;
    public String detail_photo_param;
    public String list_param;
    public int send_message_price;
    public int match_price;
    public int diamondExchangeRate;
    public boolean isCheck;
    public int withdrawMinCoin;
    public int anonymousTellExpense;
    public int recharge_coins_step;
    public boolean is_upload_location;
    public int anchor_cycle_times;
    public int anchor_match_times_step;
    public int match_times;
    public long match_recover_duration;
    public int anchor_profile_photo_max_count;
    public int anchor_profile_video_max_count;
    public int anchor_secret_photo_max_count;
    public int anchor_secret_video_max_count;
    public int anchor_reply_msg_reward_coin;
    public int anchor_reply_msg_reward_minute;
    public int user_wait_reward;
    public int user_wait_second;
    public int user_reply_msg_reward_total_times;
    public int user_reply_msg_reward_user_times;
    public int whats_app_recharge_min_coins;
    public int user_call_timeout_cancel_duration;
    public int user_call_timeout_refuse_duration;
    public int vip_match_price;
    public boolean open_location;

    /**
     * AgoraConfig is a non-static inner class, so each instance belongs to an enclosing Config
     * object, and creating one outside Config requires such an object.
     */
    public class AgoraConfig {
        public String appID;
    }
}
