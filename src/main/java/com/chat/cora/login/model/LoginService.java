/*
 * Retrofit interface for account calls: login, Google binding, and the two attribution reports.
 * Every method except customerLogin sends the access token in the Authorization header, and each
 * returns a single BPResponse.
 */
package com.chat.cora.login.model;

import com.chat.cora.base.bean.BPResponse;
import com.chat.cora.login.bean.BodyLogin;
import com.chat.cora.login.bean.BodyReportAF;
import com.chat.cora.login.bean.DataEmpty;
import com.chat.cora.login.bean.DataGoogleReferer;
import com.chat.cora.login.bean.DataUser;

import io.reactivex.Single;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface LoginService {

    @POST("/api/v1/user/login")
    Single<BPResponse<DataUser>> customerLogin(@QueryMap HashMap<String, Object> map, @Body BodyLogin body);

    @POST("/api/v1/user/bind/google")
    Single<BPResponse<DataUser>> bindGoogle(@QueryMap HashMap<String, Object> map, @Header("Authorization") String authorization, @Body BodyLogin body);

    @POST("/api/v1/common/report/af")
    Single<BPResponse<DataEmpty>> reportAF(@QueryMap HashMap<String, Object> map, @Header("Authorization") String authorization, @Body BodyReportAF bodyReportAF);

    /**
     * This endpoint takes a plain map as its JSON body instead of a bean. ReportGoogleRefererModel
     * builds that map.
     */
    @POST("/api/v1/common/report/referer")
    Single<BPResponse<DataGoogleReferer>> reportGoogleReferer(@QueryMap HashMap<String, Object> map, @Header("Authorization") String authorization, @Body HashMap<String,Object> googleReferer);

}
