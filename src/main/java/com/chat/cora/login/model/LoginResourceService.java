/*
 * Retrofit interface for resource calls: translations, avatars, gift resources and the data-tower
 * report. Each call returns a Single of BPResponse, so it emits one wrapped result or one error.
 */
package com.chat.cora.login.model;

import com.chat.cora.base.bean.BPResponse;
import com.chat.cora.login.bean.BodyDataTower;
import com.chat.cora.login.bean.DataAvatarList;
import com.chat.cora.login.bean.DataEmpty;
import com.chat.cora.login.bean.DataGiftResource;
import com.chat.cora.login.bean.DataTranslate;

import io.reactivex.Single;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface LoginResourceService {
    /**
     * getTranslate takes no Authorization header. TranslateModel sends md5 and uid only through
     * the query map.
     */
    @GET("/api/v1/common/lang/info")
    Single<BPResponse<DataTranslate>> getTranslate(@QueryMap HashMap<String, Object> map);

    @GET("/api/v1/common/avatar/list")
    Single<BPResponse<DataAvatarList>> getAvatar(@QueryMap HashMap<String, Object> map, @Header("Authorization") String authorization);

    @GET("/api/v1/common/resource/list")
    Single<BPResponse<DataGiftResource>> getGiftResource(@QueryMap HashMap<String, Object> map, @Header("Authorization") String authorization);

    @POST("/api/v1/user/report/data_tower")
    Single<BPResponse<DataEmpty>> reportDataTower(@QueryMap HashMap<String, Object> map, @Header("Authorization") String authorization, @Body BodyDataTower dataTower);

}
