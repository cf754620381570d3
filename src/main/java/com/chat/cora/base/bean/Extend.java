/*
 * Flat data holder whose fields cover several message kinds at once. They include call setup (call
 * ids, RTC token, peer uid, caller name and avatar), task and draw results with gold before and
 * after, match and dispatch results with anchor and media ids, and jump, expiry and app store
 * links. Any field not set keeps Java defaults: null, 0 or false. The callID field here is an int,
 * while ExtendCallStat and HeartbeatExtend hold callID as a String.
 */
package com.chat.cora.base.bean;

import java.util.List;

public class Extend {
   public String title;


   public int callID;
   public String url;
   public boolean open_voice;
   public int duration;
   public int task_id;
   public String task_title;
   public long match_recover_duration;
   public int callIdOther;

   public String errMsg;

   public int beforeGold;
   public int behindGold;
   public int draw_number;
   public String reward;
   public String status;
   public int record_id;

   public List<String> updateList;

   public String connection;
   public String callerNickname;
   public String reasonType;
   public String reason;
   public String callerUid;
   public String callerAvatar;

   public String peerUID;
   public String rtcToken;
   public String statType;

   public int times;
   public String nickname;
   public String anchor_count;
   public int type;
   public String anchor_avatar;
   // 撮合成功
   public int call_type;
   public int call_sub_type;
   // 女性端被叫结束后接口
   public String jump_url;
   public String jump_type;
   public long expire_at;
   // 发起撮合结束后接口
   public int anchor_id; // 主播id，连接对端uid使用
   public int media_id; // 媒体id，连接对端uid使用
   public String appstore_url;
}
