/*
 * Declares the Retrofit POST that adds a report, sending a BodyReport body with the common query
 * parameters and the token as the Authorization header.
 */
package com.chat.cora.message.model;

import com.chat.cora.base.bean.BPResponse;
import com.chat.cora.message.bean.body.BodyReport;
import com.chat.cora.message.bean.data.DataReport;

import io.reactivex.Single;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ReportService {
    @POST("/api/v1/user/report/add")
    Single<BPResponse<DataReport>> getRequest(@QueryMap HashMap<String, Object> hashMap, @Header("Authorization") String token, @Body BodyReport bodyReport);
}
