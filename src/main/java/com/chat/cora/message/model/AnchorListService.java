/*
 * Declares the Retrofit POST for the anchor list, with query parameters from a map, the token as
 * Authorization header, and a BodyAnchorList body.
 */
package com.chat.cora.message.model;

import com.chat.cora.base.bean.BPResponse;
import com.chat.cora.main.bean.DataHomePage;
import com.chat.cora.message.bean.body.BodyAnchorList;

import io.reactivex.Single;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface AnchorListService {
    /**
     * The leading slash makes Retrofit resolve this path against the host root of the base URL.
     */
    @POST("/api/v1/user/anchor/list")
    Single<BPResponse<DataHomePage>> getRequest(@QueryMap HashMap<String, Object> hashMap, @Header("Authorization") String token, @Body BodyAnchorList body);

}
