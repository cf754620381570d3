/*
 * Two Retrofit endpoints that share one method name: a GET that returns match host data and a POST
 * with a body that returns available-time data; Java picks the overload by whether a body argument
 * is passed.
 */
package com.chat.cora.match.model;

import com.chat.cora.base.bean.BPResponse;
import com.chat.cora.match.bean.BodyCloudPlayer;
import com.chat.cora.match.bean.DataAvailableTime;
import com.chat.cora.match.bean.DataMatchHost;

import io.reactivex.Single;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface CallCloudPlayerService {

    @GET("/api/v1/user/call/aib-mix-build")
    Single<BPResponse<DataMatchHost>> getRequest(
            @QueryMap HashMap<String, Object> map,
            @Header("Authorization") String token);

    @POST("/api/v1/user/call/vc-process")
    Single<BPResponse<DataAvailableTime>> getRequest(
            @QueryMap HashMap<String, Object> map,
            @Header("Authorization") String token,
            @Body BodyCloudPlayer body);
}
