/*
 * Retrofit endpoints for a call's available time: a GET that reads it from query parameters and a
 * POST to call/private that carries a BodyCallPrivate. Both send the Authorization header and
 * return DataAvailableTime wrapped in a BPResponse.
 */
package com.chat.cora.match.model;

import com.chat.cora.base.bean.BPResponse;
import com.chat.cora.match.bean.BodyCallPrivate;
import com.chat.cora.match.bean.DataAvailableTime;

import io.reactivex.Single;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface GetAvailableTimeService {

    @GET("/api/v1/user/call/available_time")
    Single<BPResponse<DataAvailableTime>> getRequest(
            @QueryMap HashMap<String, Object> map,
            @Header("Authorization") String token);

    @POST("/api/v1/user/call/private")
    Single<BPResponse<DataAvailableTime>> callPrivate(
            @QueryMap HashMap<String, Object> map,
            @Header("Authorization") String token,
            @Body BodyCallPrivate body);

}
