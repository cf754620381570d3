/*
 * Retrofit interface for the country list endpoint. Despite its name, postRequest issues a GET:
 * the map becomes URL parameters and the token goes in the Authorization header.
 */
package com.chat.cora.login.model;

import com.chat.cora.base.bean.BPResponse;
import com.chat.cora.login.bean.DataCountryList;

import io.reactivex.Single;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;

public interface CountryListService {

    @GET("/api/v1/common/login/country/list")
    Single<BPResponse<DataCountryList>> postRequest(@QueryMap HashMap<String, Object> map, @Header("Authorization") String authorization);

}
