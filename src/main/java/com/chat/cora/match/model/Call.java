/*
 * Declares the Retrofit endpoints for scoring a call and for the two call settlement requests.
 * Each method takes the shared query map, the Authorization header value and a JSON body, and
 * returns an RxJava Single that emits one wrapped response.
 */
package com.chat.cora.match.model;

import com.chat.cora.base.bean.BPResponse;
import com.chat.cora.match.bean.BodyCallScore;
import com.chat.cora.match.bean.BodySettle;
import com.chat.cora.match.bean.DataCallTag;
import com.chat.cora.match.bean.DataSettle;

import io.reactivex.Single;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Within this package the simple name Call refers to this interface, not retrofit2.Call.
 */
public interface Call {

    //提交聊天评分
    @POST("/api/v1/user/call/mark_score")
    Single<BPResponse<DataCallTag>> getCallTag(
            @QueryMap HashMap<String, Object> map,
            @Header("Authorization") String token,
            @Body BodyCallScore body);

    //通话结束通知
    @POST("/api/v1/user/call/settle")
    Single<BPResponse<DataSettle>> settle(
            @QueryMap HashMap<String, Object> map,
            @Header("Authorization") String token,
            @Body BodySettle body);

    //通话结束通知
    @POST("/api/v1/user/cmp/settle")
    Single<BPResponse<DataSettle>> settleCloud(
            @QueryMap HashMap<String, Object> map,
            @Header("Authorization") String token,
            @Body BodySettle body);
}
