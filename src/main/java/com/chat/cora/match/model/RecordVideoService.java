/*
 * Retrofit endpoints for the aiv video flow. Start, refuse and record each POST their own body
 * type under /api/v1/user/aiv, and uploadAim posts a BodyUploadAim. All four send the shared query
 * map and the Authorization header and return the same DataPlayVideo wrapper, so callers can tell
 * replies apart only by which method they called.
 */
package com.chat.cora.match.model;

import com.chat.cora.base.bean.BPResponse;
import com.chat.cora.match.bean.BodyPlayVideo;
import com.chat.cora.match.bean.BodyRecordVideo;
import com.chat.cora.match.bean.BodyRefuseVideo;
import com.chat.cora.match.bean.BodyUploadAim;
import com.chat.cora.match.bean.DataPlayVideo;

import io.reactivex.Single;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface RecordVideoService {

    @POST("/api/v1/user/aiv/start")
    Single<BPResponse<DataPlayVideo>> start(
            @QueryMap HashMap<String, Object> map,
            @Header("Authorization") String token,
            @Body BodyPlayVideo body);

    @POST("/api/v1/user/aiv/refuse")
    Single<BPResponse<DataPlayVideo>> refuse(
            @QueryMap HashMap<String, Object> map,
            @Header("Authorization") String token,
            @Body BodyRefuseVideo body);

    /**
     * Bound to record although the method is named finish; RecordVideoModel calls it.
     */
    @POST("/api/v1/user/aiv/record")
    Single<BPResponse<DataPlayVideo>> finish(
            @QueryMap HashMap<String, Object> map,
            @Header("Authorization") String token,
            @Body BodyRecordVideo body);

    @POST("api/v1/p/user-call/upload-aim-info")
    Single<BPResponse<DataPlayVideo>> uploadAim(
            @QueryMap HashMap<String, Object> map,
            @Header("Authorization") String token,
            @Body BodyUploadAim body);
}
