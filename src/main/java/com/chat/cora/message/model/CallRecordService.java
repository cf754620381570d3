/*
 * Declares the Retrofit GET for the call record list, taking query parameters from a map and the
 * token as the Authorization header.
 */
package com.chat.cora.message.model;

import com.chat.cora.base.bean.BPResponse;
import com.chat.cora.message.bean.data.DataCallRecord;

import io.reactivex.Single;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;

public interface CallRecordService {
    @GET("/api/v1/user/call_record/list")
    Single<BPResponse<DataCallRecord>> getRequest(@QueryMap HashMap<String, Object> hashMap, @Header("Authorization") String token);
}
