/*
 * Retrofit interface for the profile update call. It posts a BodyUpdateInfo as JSON with query
 * parameters and an Authorization header, and emits a single BPResponse holding the DataUser.
 */
package com.chat.cora.login.model;

import com.chat.cora.base.bean.BPResponse;
import com.chat.cora.login.bean.BodyUpdateInfo;
import com.chat.cora.login.bean.DataUser;

import io.reactivex.Single;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface UpdateInformationService {
    @POST("/api/v1/user/update/info")
    Single<BPResponse<DataUser>> postRequest(@QueryMap HashMap<String, Object> map, @Header("Authorization") String authorization,@Body BodyUpdateInfo bodyUpdateInfo);
}
