/*
 * Retrofit declarations for the VIP sign feature: one GET returns the sign list and the other
 * returns the sign detail, each taking the query map and the Authorization header value.
 */
package com.chat.cora.personal.model;

import com.chat.cora.base.bean.BPResponse;
import com.chat.cora.personal.bean.DataVipSign;
import com.chat.cora.personal.bean.DataVipSignList;

import io.reactivex.Single;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;

public interface VipSignService {
    @GET("/api/v1/user/sign/vip/list")
    Single<BPResponse<DataVipSignList>> getRequest(@QueryMap HashMap<String, Object> map,
                                                             @Header("Authorization") String token);



    /**
     * This is the endpoint that VipSignModel.sign calls.
     */
    @GET("/api/v1/user/vip/sign/detail")
    Single<BPResponse<DataVipSign>> sign(@QueryMap HashMap<String, Object> map,
                                        @Header("Authorization") String token);
}
