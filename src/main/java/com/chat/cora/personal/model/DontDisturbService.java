/*
 * Retrofit declaration for a single POST to /api/v1/user/update/dnd, which returns a Single
 * holding the DataDisturb result in a BPResponse.
 */
package com.chat.cora.personal.model;

import com.chat.cora.base.bean.BPResponse;
import com.chat.cora.personal.bean.BodyDontDisturb;
import com.chat.cora.personal.bean.DataDisturb;

import io.reactivex.Single;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface DontDisturbService {
    /**
     * This call takes the common query map, the Authorization token and a BodyDontDisturb body.
     */
    @POST("/api/v1/user/update/dnd")
    Single<BPResponse<DataDisturb>> getRequest(@QueryMap HashMap<String, Object> commonQueryMap,
                                               @Header("Authorization") String accessToken,
                                               @Body BodyDontDisturb body);
}
