/*
 * Singleton that posts a BodyRecordVideo through RecordVideoService and passes the DataPlayVideo
 * reply to the callback on the main thread; the request itself runs on the IO scheduler.
 */
package com.chat.cora.match.model;

import android.content.Context;

import com.chat.cora.base.model.HttpUtil;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.match.bean.BodyRecordVideo;
import com.chat.cora.match.bean.DataPlayVideo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RecordVideoModel {

    private static class RecordVideoModelHolder {
        private static final RecordVideoModel sInstance = new RecordVideoModel();
    }

    private RecordVideoModel() {
    }

    //线程安保的懒汉式单例实例化
    public static RecordVideoModel getInstance() {
        return RecordVideoModelHolder.sInstance;
    }

    public void request(BodyRecordVideo body, ResponseCallback<DataPlayVideo> callback, Context context) {
        // The service method named finish is the one bound to the aiv/record path, so this request
        // goes to record, not to start or refuse.
        HttpUtil.getOnlineCookieRetrofit(context)
                .create(RecordVideoService.class)
                .finish(HttpUtil.getCommonQueryMap(), AdminUser.getInstance().getAccessToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpUtil.getSingleObserver(callback, context));
    }
}
