/*
 * Retrofit declarations for reward tasks: a GET that lists tasks, and a POST that claims a task's
 * reward, sending a BodyDrawTask body and returning a Reward. Both take the shared query map and
 * the Authorization header.
 */
package com.chat.cora.personal.model;

import com.chat.cora.base.bean.BPResponse;
import com.chat.cora.personal.bean.BodyDrawTask;
import com.chat.cora.personal.bean.DataRewardTask;
import com.chat.cora.personal.bean.Reward;

import io.reactivex.Single;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface RewardTaskService {
    @GET("/api/v1/user/task/list")
    Single<BPResponse<DataRewardTask>> getRequest(@QueryMap HashMap<String, Object> map, @Header("Authorization") String token);

    @POST("/api/v1/user/task/draw")
    Single<BPResponse<Reward>> drawTaskReward(@QueryMap HashMap<String, Object> map, @Header("Authorization") String token, @Body BodyDrawTask body);
}
