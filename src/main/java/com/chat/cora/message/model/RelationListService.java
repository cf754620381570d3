/*
 * Declares the Retrofit GET for a relation list whose kind is chosen per call.
 */
package com.chat.cora.message.model;

import com.chat.cora.base.bean.BPResponse;
import com.chat.cora.personal.bean.DataRelation;

import io.reactivex.Single;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface RelationListService {
    /**
     * The amount argument replaces {name} and is URL-encoded by Retrofit, so a value v requests
     * /api/v1/user/relation/v/list.
     */
    @GET("/api/v1/user/relation/{name}/list")
    Single<BPResponse<DataRelation>> getRequest(@Path("name") String amount, @QueryMap HashMap<String, Object> hashMap, @Header("Authorization") String token);
}
