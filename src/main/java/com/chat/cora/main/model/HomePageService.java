/*
 * Retrofit interface for three GET endpoints: home feed, tabs and top notification. Each takes its
 * query parameters from a map and sends the token as the Authorization header. Each yields a
 * Single wrapping the parsed BPResponse.
 */
package com.chat.cora.main.model;

import com.chat.cora.base.bean.BPResponse;
import com.chat.cora.main.bean.DataHomePage;
import com.chat.cora.main.bean.DataTab;
import com.chat.cora.main.bean.DataTopNotify;

import io.reactivex.Single;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;

public interface HomePageService {

    @GET("/api/v1/user/homepage")
    Single<BPResponse<DataHomePage>> getRequest(@QueryMap HashMap<String, Object> map, @Header("Authorization") String Authorization);

    @GET("/api/v1/user/tab")
    Single<BPResponse<DataTab>> getTab(@QueryMap HashMap<String, Object> map, @Header("Authorization") String Authorization);

    @GET("/api/v1/user/page/top_notify/info")
    Single<BPResponse<DataTopNotify>> topNotify(@QueryMap HashMap<String, Object> map, @Header("Authorization") String Authorization);

}
