/*
 * Declares the Retrofit POST for sending a gift, with the common query parameters, the token as
 * the Authorization header, and a BodySendGift body written by the configured converter.
 */
package com.chat.cora.message.model;

import com.chat.cora.base.bean.BPResponse;
import com.chat.cora.message.bean.GiftSendSuccessBean;
import com.chat.cora.message.bean.body.BodySendGift;

import io.reactivex.Single;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface SendGiftService {
    @POST("/api/v1/user/gift/send")
    Single<BPResponse<GiftSendSuccessBean>> getRequest(@QueryMap HashMap<String, Object> hashMap, @Header("Authorization") String token, @Body BodySendGift body);
}
