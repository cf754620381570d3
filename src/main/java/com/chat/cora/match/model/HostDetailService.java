/*
 * Retrofit endpoint that GETs anchor detail, taking the anchor and its source from the query map
 * and returning DataHostDetail in a BPResponse.
 */
package com.chat.cora.match.model;

import com.chat.cora.base.bean.BPResponse;
import com.chat.cora.match.bean.DataHostDetail;

import io.reactivex.Single;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;

public interface HostDetailService {

    @GET("/api/v1/user/anchor/detail")
    Single<BPResponse<DataHostDetail>> getRequest(
            @QueryMap HashMap<String, Object> map,
            @Header("Authorization") String token);
}
