/*
 * Retrofit declarations for the payment endpoints: create a top-up order, check one, upload a
 * generic user event and upload pay info. Each POST carries the shared query map, the
 * Authorization header and a JSON body bean, and returns a Single wrapping the result in
 * BPResponse. EventUploadModel uses the last two.
 */
package com.chat.cora.personal.model;

import com.chat.cora.base.bean.BPResponse;
import com.chat.cora.personal.bean.BodyCheckOrder;
import com.chat.cora.personal.bean.BodyCreateOrder;
import com.chat.cora.personal.bean.BodyPayUpload;
import com.chat.cora.personal.bean.BodyUploadPayInfo;
import com.chat.cora.personal.bean.DataCheckOrder;
import com.chat.cora.personal.bean.DataCreateOrder;

import io.reactivex.Single;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface PayService {

    @POST("/api/v1/pay/order/top_up/create")
    Single<BPResponse<DataCreateOrder>> createOrder(@QueryMap HashMap<String, Object> map, @Header("Authorization") String token, @Body BodyCreateOrder body);

    @POST("/api/v1/pay/order/top_up/check_v2")
    Single<BPResponse<DataCheckOrder>> checkOrder(@QueryMap HashMap<String, Object> map, @Header("Authorization") String token, @Body BodyCheckOrder body);

    /**
     * The body holds an event name plus a data field that is itself a JSON string.
     */
    @POST("/api/v1/user/event/upload")
    Single<BPResponse<DataCheckOrder>> eventUpload(@QueryMap HashMap<String, Object> map, @Header("Authorization") String token, @Body BodyPayUpload body);

    @POST("/api/v1/p/user/upload-pay-info")
    Single<BPResponse<DataCheckOrder>> uploadPayInfo(@QueryMap HashMap<String, Object> map, @Header("Authorization") String token, @Body BodyUploadPayInfo body);
}
