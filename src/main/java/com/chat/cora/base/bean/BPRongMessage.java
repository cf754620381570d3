/*
 * Plain data holder for a message with push text, the called user, an icon, diamond and coin
 * costs, and a call id.
 */
package com.chat.cora.base.bean;

import com.chat.cora.login.bean.DataUser;

public class BPRongMessage<T> {
   public String id;
   public String showName;// push展示的消息内容
   public DataUser.User user; // 被叫主播的信息
   public String icon;
   public int diamond; // 消耗钻石
   public int coin; // 消耗金币
   public String call_id;// 通话id
}
