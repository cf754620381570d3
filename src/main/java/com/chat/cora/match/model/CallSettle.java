/*
 * Singleton that reports a finished call to the server through one of two settlement endpoints of
 * Call. Both take a BodySettle and yield DataSettle. Each request adds the access token and the
 * common query map, runs on the IO scheduler and reports back on the main thread.
 */
package com.chat.cora.match.model;

import android.content.Context;

import com.chat.cora.base.model.HttpUtil;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.match.bean.BodySettle;
import com.chat.cora.match.bean.DataSettle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CallSettle {

    private static class CallSettleModelHolder {
        private static final CallSettle sInstance = new CallSettle();
    }

    private CallSettle() {
    }

    //线程安保的懒汉式单例实例化
    public static CallSettle getInstance() {
        return CallSettleModelHolder.sInstance;
    }

    /**
     * Posts to the call/settle path; requestCloud differs only in posting to cmp/settle, so
     * callers choose the server path by choosing the method.
     */
    public void request(BodySettle body, ResponseCallback<DataSettle> callback, Context context) {
        HttpUtil.getOnlineCookieRetrofit(context)
                .create(Call.class)
                .settle(HttpUtil.getCommonQueryMap(), AdminUser.getInstance().getAccessToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpUtil.getSingleObserver(callback, context));
    }

    public void requestCloud(BodySettle body, ResponseCallback<DataSettle> callback, Context context) {
        HttpUtil.getOnlineCookieRetrofit(context)
                .create(Call.class)
                .settleCloud(HttpUtil.getCommonQueryMap(), AdminUser.getInstance().getAccessToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpUtil.getSingleObserver(callback, context));
    }
}
