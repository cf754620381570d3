/*
 * Declares the Retrofit POST that applies the relation operation named in the path to the peer in
 * a BodyFollow body.
 */
package com.chat.cora.message.model;

import com.chat.cora.base.bean.BPResponse;
import com.chat.cora.login.bean.DataUser;
import com.chat.cora.message.bean.body.BodyFollow;

import io.reactivex.Single;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface RelationOptionService {
    /**
     * The amount argument fills {name}; bodyFollow is written by the configured converter as the
     * request body.
     */
    @POST("/api/v1/user/relation/{name}/op")
    Single<BPResponse<DataUser>> getRequest(@Path("name") String amount, @QueryMap HashMap<String, Object> hashMap, @Header("Authorization") String token, @Body BodyFollow bodyFollow);
}
