/*
 * Retrofit declarations for the lucky-wheel endpoints: listing tasks and rewards, drawing a
 * reward, and fetching task and reward records. Every call is a GET that takes a query map plus
 * the Authorization header value and returns an RxJava Single wrapping a BPResponse.
 */
package com.chat.cora.personal.model;

import com.chat.cora.base.bean.BPResponse;
import com.chat.cora.personal.bean.DataTurnableRecord;
import com.chat.cora.personal.bean.DataTurnableReward;
import com.chat.cora.personal.bean.DataTurnableTask;

import io.reactivex.Single;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;

public interface TurnableService {
    @GET("/api/v1/p/lucky-wheel/task-list")
    Single<BPResponse<DataTurnableTask>> getTaskList(@QueryMap HashMap<String, Object> map,
                                                          @Header("Authorization") String token);

    /**
     * Drawing uses GET like the read-only calls, and its body type is DataTurnableReward, the same
     * type as the reward list and the reward record.
     */
    @GET("/api/v1/p/lucky-wheel/draw")
    Single<BPResponse<DataTurnableReward>> drawReward(@QueryMap HashMap<String, Object> map,
                                                         @Header("Authorization") String token);

    @GET("/api/v1/p/lucky-wheel/reward-list")
    Single<BPResponse<DataTurnableReward>> getRewardList(@QueryMap HashMap<String, Object> map,
                                                   @Header("Authorization") String token);

    @GET("/api/v1/p/lucky-wheel/task-record")
    Single<BPResponse<DataTurnableRecord>> getRecordTask(@QueryMap HashMap<String, Object> map,
                                                        @Header("Authorization") String token);

    @GET("/api/v1/p/lucky-wheel/reward-record")
    Single<BPResponse<DataTurnableReward>> getRecordReward(@QueryMap HashMap<String, Object> map,
                                                   @Header("Authorization") String token);
}
