package com.chat.cora.base.model;

import android.content.Context;

import com.chat.cora.personal.bean.DataUploadS3;
import com.chat.cora.personal.model.ApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * Asks the server for an S3 upload URL for the log file (LogToFile then PUTs the file there). The
 * request runs on io, and the callback runs on the main thread.
 */
public class LogUploadModel {
    private LogUploadModel() {
    }

    public static LogUploadModel getInstance() {
        return LogUploadModelHolder.sInstance;
    }

    public void request(ResponseCallback<DataUploadS3> callback, Context context) {
        ApiService apiService = HttpUtil.getOnlineCookieRetrofit(context).create(ApiService.class);
        HashMap<String, Object> query = HttpUtil.getCommonQueryMap();
        query.put("ext", ".log");
        query.put("bizType", 0);
        apiService.getUploadUrlS3(query).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(HttpUtil.getSingleObserver(callback, context));
    }

    private static class LogUploadModelHolder {
        private static final LogUploadModel sInstance = new LogUploadModel();
    }
}
