/*
 * Retrofit declarations for personal-section endpoints. Each call returns an RxJava Single holding
 * a BPResponse wrapper. Model classes such as CustomerServiceModel and CoinSpendHistoryModel call
 * them and supply the common query map and access token.
 */
package com.chat.cora.personal.model;

import com.chat.cora.base.bean.BPResponse;
import com.chat.cora.base.bean.BodyLocation;
import com.chat.cora.personal.bean.DataCoinSpendHistory;
import com.chat.cora.personal.bean.DataCustomerService;
import com.chat.cora.personal.bean.DataUploadS3;

import io.reactivex.Single;

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {
    /**
     * The Authorization header carries the access token string exactly as passed; no prefix is
     * added here.
     */
    @POST("/api/v1/p/user/upload-location-info")
    Single<BPResponse<String>> uploadLocation(@QueryMap HashMap<String, Object> commonQueryMap,
                                              @Header("Authorization") String accessToken,
                                              @Body BodyLocation body);

    /**
     * Only the common query map is sent; no Authorization header is declared for this call.
     */
    @GET("/api/v1/common/aws/s3/upload_url")
    Single<BPResponse<DataUploadS3>> getUploadUrlS3(@QueryMap HashMap<String, Object> commonQueryMap);

    @PUT
    Single<BPResponse<DataUploadS3>> upLoadPicture(@Url String url, @Body RequestBody body);

    @GET("/api/v1/user/customer_service/question_list")
    Single<BPResponse<DataCustomerService>> customerQuestion(@QueryMap HashMap<String, Object> commonQueryMap,
                                                             @Header("Authorization") String accessToken);

    /**
     * The paging values cursor and size travel inside the query map, which CoinSpendHistoryModel
     * fills.
     */
    @GET("/api/v1/user/coin_record/list")
    Single<BPResponse<DataCoinSpendHistory>> getCoinSpendHistory(@QueryMap HashMap<String, Object> commonQueryMap,
                                                                 @Header("Authorization") String accessToken);
}
