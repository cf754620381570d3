/*
 * Upload body for a call dispatch result: types, duration, media and anchor ids, finish flag, and
 * previous anchor.
 */
package com.chat.cora.base.bean;

public class BodyDispatchUpload {
   public int dispatch_type;
   public int duration;
   public int media_id;
   public int anchor_id;
   public boolean is_finish;
   public int last_anchor_id;//如果is_finish为true && 挂断类型 为 2：上一个被叫放弃，那last_anchor才有用，如果返回0，则代表从悬浮球界面或首页没有拨打过
   public int last_dispatch_type;//真实类型，1 从悬停窗没有链接上后，切换to首页链接 ，2从悬浮球链接成功,3悬浮窗拨打成功后主动挂断
}
