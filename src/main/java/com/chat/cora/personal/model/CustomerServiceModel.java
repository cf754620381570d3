/*
 * Singleton with two requests built the same way: one fetches the customer service question list,
 * the other uploads a BodyLocation. Both create ApiService from HttpUtil.getOnlineCookieRetrofit
 * and add the common query map and access token. Both run on the io scheduler and report to the
 * callback on the main thread.
 */
package com.chat.cora.personal.model;

import android.content.Context;

import com.chat.cora.base.bean.BodyLocation;
import com.chat.cora.base.model.HttpUtil;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.personal.bean.DataCustomerService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class CustomerServiceModel {

    private CustomerServiceModel() {
    }

    public static CustomerServiceModel getInstance() {
        return CustomerServiceModelHolder.sInstance;
    }

    private static class CustomerServiceModelHolder {
        private static final CustomerServiceModel sInstance = new CustomerServiceModel();
    }

    /**
     * The question list request sends no body, and its result is typed as DataCustomerService.
     */
    public void request(ResponseCallback<DataCustomerService> callback, Context context) {
        ApiService apiService = HttpUtil.getOnlineCookieRetrofit(context)
                .create(ApiService.class);
        HashMap<String, Object> commonQueryMap = HttpUtil.getCommonQueryMap();
        apiService.customerQuestion(commonQueryMap,
                        AdminUser.getInstance().getAccessToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpUtil.getSingleObserver(callback, context));
    }

    /**
     * This overload differs from the first by its parameter order, with Context first. It posts
     * the location to upload-location-info, and the String payload of the response goes to the
     * callback.
     */
    public void request(Context context, ResponseCallback<String> callback, BodyLocation location) {
        ApiService apiService = HttpUtil.getOnlineCookieRetrofit(context)
                .create(ApiService.class);
        HashMap<String, Object> commonQueryMap = HttpUtil.getCommonQueryMap();
        apiService.uploadLocation(commonQueryMap,
                        AdminUser.getInstance().getAccessToken(), location)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpUtil.getSingleObserver(callback, context));
    }

}
