/*
 * Current VIP state: level, flag, next-level time, VIP records and a title.
 */
package com.chat.cora.personal.bean;

import java.util.List;

public class DataVipUsing {

    public
    int vip_level; // vip等级

    public
    boolean has_vip;//是否是vip等级

    public
    long vip_next_time;//到下级的时间

    public
    List<VipRecordBean> vip_list;

    public
    String vip_title; //vip 标题
}
