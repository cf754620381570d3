/*
 * Recharge page data: gold products, VIP privileges, a level config and VIP reward schedules keyed
 * by level.
 */
package com.chat.cora.personal.bean;

import com.chat.cora.login.bean.DataUser;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DataRecharge {
    public List<GoldGoods> goldGoods;
    public List<DataUser.Permissions> vip_privileges;
    public LevelConfig level_config;
    public VipSchedule vip_reward_schedule;

    /**
     * Returns the first item, in list order, with at least one whole second left before expire.
     * 999 ms left divides to 0 and is skipped; 1500 ms gives 1 and is returned. Returns null if
     * none qualifies.
     */
    public GoldGoods getFirstGood() {
        for (GoldGoods goldGoods : goldGoods) {
            long distance = (goldGoods.expire - System.currentTimeMillis()) / 1000L;
            if (distance > 0)
                return goldGoods;
        }
        return null;
    }

    public class VipSchedule implements Serializable {
        /**
         * Gson maps the JSON keys "11", "12" and "13" to these fields.
         */
        @SerializedName("11")
        public DataVipSign vip_lv11;
        @SerializedName("12")
        public DataVipSign vip_lv12;
        @SerializedName("13")
        public DataVipSign vip_lv13;
    }
}
