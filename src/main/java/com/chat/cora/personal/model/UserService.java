/*
 * Retrofit declarations for the user endpoints: profile and config are read with GET, while logout
 * and account deletion are POSTs. Each takes the common query map and the Authorization header
 * value and returns a Single wrapping a BPResponse.
 */
package com.chat.cora.personal.model;

import com.chat.cora.base.bean.BPResponse;
import com.chat.cora.login.bean.DataUser;
import com.chat.cora.login.bean.DataUserConfig;
import com.chat.cora.personal.bean.DataDeleteUser;
import com.chat.cora.personal.bean.DataLogout;

import io.reactivex.Single;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface UserService {
    @GET("/api/v1/user/info")
    Single<BPResponse<DataUser>> getUserInfo(@QueryMap HashMap<String, Object> map,
                                                   @Header("Authorization") String token);

    @GET("/api/v1/user/config")
    Single<BPResponse<DataUserConfig>> getUserConfig(@QueryMap HashMap<String, Object> map,
                                             @Header("Authorization") String token);



    /**
     * Although it is a POST, logout sends its parameters as a query map rather than a body, and
     * account deletion below does the same.
     */
    @POST("/api/v1/user/logout")
    Single<BPResponse<DataLogout>> logOut(@QueryMap HashMap<String, Object> map,
                                               @Header("Authorization") String token);

    @POST("/api/v1/user/del")
    Single<BPResponse<DataDeleteUser>> deleteAccount(@QueryMap HashMap<String, Object> map,
                                                  @Header("Authorization") String token);
}
