package com.chat.cora.match.model;

import com.chat.cora.base.bean.BPResponse;
import com.chat.cora.match.bean.BodyCreateCall;
import com.chat.cora.match.bean.DataCreateCall;

import io.reactivex.Single;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface CreateCallService {

    /**
     * Creates a call; the peer and call type fields go in the request body, not the query.
     */
    @POST("/api/v1/user/call/create")
    Single<BPResponse<DataCreateCall>> getRequest(
            @QueryMap HashMap<String, Object> map,
            @Header("Authorization") String token,
            @Body BodyCreateCall body);

}
