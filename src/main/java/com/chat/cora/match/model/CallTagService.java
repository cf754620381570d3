/*
 * Retrofit endpoint that GETs the call tag list, sending the shared query map and the
 * Authorization header and returning the list wrapped in a BPResponse.
 */
package com.chat.cora.match.model;

import com.chat.cora.base.bean.BPResponse;
import com.chat.cora.match.bean.CallTag;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;

public interface CallTagService {

    @GET("/api/v1/user/call/tag_list")
    Single<BPResponse<List<CallTag>>> getRequest(
            @QueryMap HashMap<String, Object> map, @Header("Authorization") String token);
}
