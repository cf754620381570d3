/*
 * Requests upload details for a file extension through ApiService.getUploadUrlS3 and hands the
 * DataUploadS3 result to the callback on the main thread after running on the io scheduler. One
 * instance is created lazily by the holder class.
 */
package com.chat.cora.personal.model;

import android.content.Context;

import com.chat.cora.base.model.HttpUtil;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.personal.bean.DataUploadS3;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class UploadS3Model {
    private UploadS3Model() {
    }

    public static UploadS3Model getInstance() {
        return UploadS3Model.UploadS3ModelHolder.sInstance;
    }

    public void request(String ext, ResponseCallback<DataUploadS3> callback, Context context) {
        ApiService apiService = HttpUtil.getOnlineCookieRetrofit(context).create(ApiService.class);
        HashMap<String, Object> query = HttpUtil.getCommonQueryMap();
        query.put("ext", ext);
        // bizType is always sent as 0, and unlike the other models in this package no
        // Authorization token is passed.
        query.put("bizType", 0);
        apiService.getUploadUrlS3(query).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(HttpUtil.getSingleObserver(callback, context));
    }

    private static class UploadS3ModelHolder {
        private static final UploadS3Model sInstance = new UploadS3Model();
    }
}
