/*
 * Declares the Retrofit GET for the report list; the response wraps an ArrayList of ReportList in
 * BPResponse, and the token is sent as the Authorization header.
 */
package com.chat.cora.message.model;

import com.chat.cora.base.bean.BPResponse;
import com.chat.cora.message.bean.ReportList;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;

public interface ReportListService {
    @GET("/api/v1/user/report/list")
    Single<BPResponse<ArrayList<ReportList>>> getRequest(@QueryMap HashMap<String, Object> hashMap, @Header("Authorization") String token);
}
