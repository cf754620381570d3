/*
 * Declares two GETs: the gold goods list, filtered by whatever product_type and country_id the
 * caller puts in the map, and the VIP recharge check, which takes only the common keys and the
 * Authorization header.
 */
package com.chat.cora.personal.model;

import com.chat.cora.base.bean.BPResponse;
import com.chat.cora.personal.bean.DataRecharge;
import com.chat.cora.personal.bean.DataVipUsing;

import io.reactivex.Single;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;

public interface RechargeService {
    @GET("/api/v1/user/goods/gold/list")
    Single<BPResponse<DataRecharge>> getRequest(@QueryMap HashMap<String, Object> map, @Header("Authorization") String token);

    @GET("/api/v1/p/user/vip-recharge-check")
    Single<BPResponse<DataVipUsing>> check(@QueryMap HashMap<String, Object> map, @Header("Authorization") String token);
}
