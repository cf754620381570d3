/*
 * Declares the GET for level configs; it takes the shared query map and the Authorization header
 * and returns a Single emitting one wrapped DataLevel response.
 */
package com.chat.cora.personal.model;

import com.chat.cora.base.bean.BPResponse;
import com.chat.cora.personal.bean.DataLevel;

import io.reactivex.Single;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;

public interface LevelConfigService {
    @GET("/api/v1/user/level/configs")
    Single<BPResponse<DataLevel>> getRequest(@QueryMap HashMap<String, Object> map, @Header("Authorization") String token);
}
