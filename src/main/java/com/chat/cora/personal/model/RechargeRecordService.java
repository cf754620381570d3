/*
 * Declares the GET for the top-up record list; cursor, size and product_type all travel in the
 * query map, next to the common keys and the Authorization header.
 */
package com.chat.cora.personal.model;

import com.chat.cora.base.bean.BPResponse;
import com.chat.cora.personal.bean.DataRechargeRecord;

import io.reactivex.Single;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;

public interface RechargeRecordService {
    @GET("/api/v1/user/top_up/list")
    Single<BPResponse<DataRechargeRecord>> getRequest(@QueryMap HashMap<String, Object> map, @Header("Authorization") String token);
}
