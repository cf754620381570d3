/*
 * Retrofit declaration of one GET call that returns the user's VIP list as a List of
 * VipRecordBean, with the query map and Authorization header supplied by the caller.
 */
package com.chat.cora.personal.model;

import com.chat.cora.base.bean.BPResponse;
import com.chat.cora.personal.bean.VipRecordBean;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;

public interface VipActiveRecordService {
    @GET("/api/v1/p/user/get-vip-list")
    Single<BPResponse<List<VipRecordBean>>> getRequest(@QueryMap HashMap<String, Object> map,
                                                       @Header("Authorization") String token);

}
