/*
 * Singleton that sends two Retrofit calls through RecordVideoService, one with a BodyPlayVideo and
 * one with a BodyUploadAim. Both pass the shared query map and the current access token, run the
 * network work on the RxJava IO scheduler, and hand a DataPlayVideo result to the caller's
 * callback on the Android main thread through HttpUtil's single observer.
 */
package com.chat.cora.match.model;

import android.content.Context;

import com.chat.cora.base.model.HttpUtil;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.match.bean.BodyPlayVideo;
import com.chat.cora.match.bean.BodyUploadAim;
import com.chat.cora.match.bean.DataPlayVideo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class StartVideoModel {
    private StartVideoModel() {
    }

    /**
     * Holder idiom: sInstance is built the first time getInstance touches this nested class, and
     * JVM class initialisation makes that creation happen once even across threads.
     */
    private static class StartVideoModelHolder {
        private static final StartVideoModel sInstance = new StartVideoModel();
    }

    public static StartVideoModel getInstance() {
        return StartVideoModelHolder.sInstance;
    }

    public void request(BodyPlayVideo body, ResponseCallback<DataPlayVideo> callback, Context context) {
        HttpUtil.getOnlineCookieRetrofit(context)
                .create(RecordVideoService.class)
                .start(HttpUtil.getCommonQueryMap(), AdminUser.getInstance().getAccessToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpUtil.getSingleObserver(callback, context));
    }

    /**
     * The overload is picked by the body type; it hits uploadAim instead of start but expects the
     * same DataPlayVideo response and follows the same threading.
     */
    public void request(BodyUploadAim body, ResponseCallback<DataPlayVideo> callback, Context context) {
        HttpUtil.getOnlineCookieRetrofit(context)
                .create(RecordVideoService.class)
                .uploadAim(HttpUtil.getCommonQueryMap(), AdminUser.getInstance().getAccessToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpUtil.getSingleObserver(callback, context));
    }
}
