/*
 * Retrofit declarations for two sign draw endpoints that share the method name getRequest and the
 * DataDrawSign result. Java overloading picks the endpoint by whether a BodyDrawSign is passed.
 */
package com.chat.cora.personal.model;

import com.chat.cora.base.bean.BPResponse;
import com.chat.cora.personal.bean.BodyDrawSign;
import com.chat.cora.personal.bean.DataDrawSign;

import io.reactivex.Single;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface DrawSignService {
    /**
     * Variant without a body, posting to the level sign path; DrawLevelSignModel uses it.
     */
    @POST("/api/v1/user/level/sign/draw")
    Single<BPResponse<DataDrawSign>> getRequest(@QueryMap HashMap<String, Object> commonQueryMap,
                                                @Header("Authorization") String accessToken);

    /**
     * Variant with a body, posting to the plain sign path; DrawSignModel uses it.
     */
    @POST("/api/v1/user/sign/draw")
    Single<BPResponse<DataDrawSign>> getRequest(@QueryMap HashMap<String, Object> commonQueryMap,
                                                @Header("Authorization") String accessToken,
                                                @Body BodyDrawSign sign);
}
