/*
 * Retrofit endpoint that GETs a match result, with the call type and group in the query map,
 * returning DataMatchHost in a BPResponse.
 */
package com.chat.cora.match.model;

import com.chat.cora.base.bean.BPResponse;
import com.chat.cora.match.bean.DataMatchHost;

import io.reactivex.Single;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;

public interface MatchHostService {

    @GET("/api/v1/user/match")
    Single<BPResponse<DataMatchHost>> getRequest(
            @QueryMap HashMap<String, Object> map,
            @Header("Authorization") String token);
}
