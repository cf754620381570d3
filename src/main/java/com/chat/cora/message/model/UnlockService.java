/*
 * Declares the Retrofit POST that unlocks an album entry, taking query parameters from a map, the
 * token as the Authorization header, and an UnlockMsg body.
 */
package com.chat.cora.message.model;

import com.chat.cora.base.bean.BPResponse;
import com.chat.cora.message.bean.body.UnlockMsg;

import io.reactivex.Single;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface UnlockService {
    @POST("/api/v1/user/album/unlock")
    Single<BPResponse<String>> getRequest(@QueryMap HashMap<String, Object> hashMap, @Header("Authorization") String token, @Body UnlockMsg unlockMsg);
}
