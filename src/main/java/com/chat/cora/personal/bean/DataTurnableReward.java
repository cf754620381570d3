/*
 * Wheel reward history: a top-level draw_number plus rewards, each with a string id, a count, an
 * int type, a name and a long get_time.
 */
package com.chat.cora.personal.bean;

import java.util.List;

public class DataTurnableReward {

    /**
     * list : [{"reward_id":"4567799","reward_number":20,"reward_type":1,"reward_name":"1折拍照","get_time":1610524610},{"reward_id":"","reward_number":20,"reward_type":1,"reward_name":"1折音视频","get_time":1610524610},{"reward_id":"4567799","reward_number":20,"reward_type":2,"reward_name":"弹幕2天VIP会员","get_time":1610524610},{"reward_id":"12341","reward_number":20,"reward_type":3,"reward_name":"100钻石","get_time":1610524610},{"reward_id":"","reward_number":20,"reward_type":1,"reward_name":"1折拍照","get_time":1610524610}]
     * draw_number : 100
     */

    public int draw_number;
    public List<RewardList> list;

    public class RewardList {
        /**
         * reward_id : 4567799
         * reward_number : 20
         * reward_type : 1
         * reward_name : 1折拍照
         * get_time : 1610524610
         */

        public String reward_id;
        /**
         * reward_number is an int, but reward_id is text, so compare ids with equals, not ==.
         */
        public int reward_number;
        /**
         * reward_type is a plain int, and this file defines no constants for it.
         */
        public int reward_type;
        public String reward_name;
        public long get_time;
    }
}
