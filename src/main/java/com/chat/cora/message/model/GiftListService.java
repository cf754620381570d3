/*
 * Declares the Retrofit GET for the gift list; each query map entry becomes a URL query parameter
 * and the token fills the Authorization header.
 */
package com.chat.cora.message.model;

import com.chat.cora.base.bean.BPResponse;
import com.chat.cora.message.bean.data.DataGiftList;

import io.reactivex.Single;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;

public interface GiftListService {
    @GET("/api/v1/user/gift/list")
    Single<BPResponse<DataGiftList>> getRequest(@QueryMap HashMap<String, Object> hashMap, @Header("Authorization") String token);
}
