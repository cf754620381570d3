/*
 * Request body for creating an order. The instance fields carry product_id, path, anchor_id,
 * channel, country_id and pay_type, and the static constants are plain strings naming app entry
 * points. Most constants hold their own field name as their value. Only free_msg, HELLO and
 * LOTTERY_TASK differ, so match server strings by value, not by name.
 */
package com.chat.cora.personal.bean;

public class BodyCreateOrder {
    /// im发送图片
    public final static String im_send_image = "im_send_image";
    /// im配图赠送
    public final static String im_send_gift = "im_send_gift";
    /// im语音
    public final static String im_send_voice = "im_send_voice";
    /// call 弹窗换触发入口
    public final static String call = "call";
    /// call 配图赠送
    public final static String call_send_gift = "call_send_gift";
    /// 兑换币记录
    public final static String coin_history = "coin_history";
    /// 发起call
    public final static String create_call = "create_call";
    /// 和match页访问有关
    public final static String create_match = "create_match";
    /// 跳转aiv计费页入口
    public final static String aiv = "aiv";
    /// 跳转aib计费页入口
    public final static String fake_aib = "fake_aib";
    /// 跳转真实入口
    public final static String real_aib = "real_aib";
    /// im 弹窗触发引导
    public final static String im = "im";
    /// homepage不处于panel状态下的弹窗触发引导（homepage指整个页面）
    public final static String homepage = "homepage";
    /// 主播匹配页-点击语音到视频匹配
    public final static String match_aiv = "match_aiv";
    /**
     * Like most constants here, its value is its own name.
     */
    public final static String match_call_X = "match_call_X";
    /// 主播匹配页
    public final static String match_page = "match_page";
    public final static String level = "level";
    public final static String unlock = "unlock";
    public final static String unlock_new = "unlock_new";
    public final static String unlock_album = "unlock_album";
    /// call切换镜头
    public final static String unlock_switch_camera = "unlock_switch_camera";
    /// im 点击语音图标
    public final static String unlock_voice = "unlock_voice";
    public final static String unlock_who_see_me = "unlock_who_see_me";
    public final static String user_center = "user_center";
    public final static String pay_for_video = "pay_for_video";
    public final static String pay_for_photo = "pay_for_photo";
    public final static String sign = "sign";
    public final static String sign_level = "sign_level";
    public final static String sign_vip = "sign_vip";
    public final static String free_call = "free_call";
    /**
     * The value is free_message, not the field name free_msg.
     */
    public final static String free_msg = "free_message";
    public final static String recharge_for_anchor_call = "recharge_for_anchor_call";
    public final static String recharge_for_anchor_chat = "recharge_for_anchor_chat";
    /// whatsapp流程引导，代入主播信息
    public final static String recharge_for_anchor_whatsapp = "recharge_for_anchor_whatsapp";
    public final static String recharge_for_anchor_info ="recharge_for_anchor_info";
    /**
     * The value is im_say_hi, which differs from the constant name.
     */
    public final static String HELLO = "im_say_hi";
    /// wheel_task
    public final static String LOTTERY_TASK = "wheel_task";
    /// 浮窗触发
    public final static String floating = "floating";
    /// 向任务的action id 传输
    public final static String task = "task";
    /// 向系统的action id 传输
    public final static String system = "system";

    /**
     * The int fields stay 0 on a new instance until they are assigned.
     */
    public int product_id;
    public String path;
    public int anchor_id;
    /**
     * channel is text, while pay_type beside it is an int.
     */
    public String channel;
    public int country_id;
    public int pay_type;
}
