/*
 * Singleton that submits a call score. It posts the given BodyCallScore to the mark_score endpoint
 * of Call and hands the DataCallTag reply to the callback on the main thread, with the network
 * work on the IO scheduler.
 */
package com.chat.cora.match.model;

import android.content.Context;

import com.chat.cora.base.model.HttpUtil;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.match.bean.BodyCallScore;
import com.chat.cora.match.bean.DataCallTag;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CallScoreModel {

    private static class CallTagModelHolder {
        private static final CallScoreModel sInstance = new CallScoreModel();
    }

    private CallScoreModel() {
    }

    //线程安保的懒汉式单例实例化
    public static CallScoreModel getInstance() {
        return CallTagModelHolder.sInstance;
    }

    /**
     * Returns at once; the outcome arrives only through callback, and no handle is returned for
     * cancelling the request.
     */
    public void request(BodyCallScore body, ResponseCallback<DataCallTag> callback, Context context) {
        HttpUtil.getOnlineCookieRetrofit(context)
                .create(Call.class)
                .getCallTag(HttpUtil.getCommonQueryMap(), AdminUser.getInstance().getAccessToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpUtil.getSingleObserver(callback, context));
    }
}
