/*
 * Retrofit declarations for the find endpoints. Every method takes the query map and an
 * Authorization header value and returns a Single of a BPResponse wrapper. upload is the only POST
 * and sends BodyDispatchUpload as its body, while greeting and get carry all their input in the
 * query string.
 */
package com.chat.cora.personal.model;

import com.chat.cora.base.bean.BPResponse;
import com.chat.cora.base.bean.BodyDispatchUpload;
import com.chat.cora.personal.bean.DataCheckOrder;
import com.chat.cora.personal.bean.DataFindVideo;

import io.reactivex.Single;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface FindService {

    @POST("/api/v1/p/user/upload-dispatch-info")
    Single<BPResponse<DataCheckOrder>> upload(@QueryMap HashMap<String, Object> map, @Header("Authorization") String token, @Body BodyDispatchUpload body);

    @GET("/api/v1/user/say/hello")
    Single<BPResponse<DataCheckOrder>> greeting(@QueryMap HashMap<String, Object> map, @Header("Authorization") String token);

    @GET("/api/v1/user/video/show")
    Single<BPResponse<DataFindVideo>> get(@QueryMap HashMap<String, Object> map, @Header("Authorization") String token);
}
