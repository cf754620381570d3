/*
 * Singleton that fetches the list of call tags. It GETs tag_list with the common query map and the
 * access token on the IO scheduler, and the List<CallTag> reply reaches the callback on the main
 * thread.
 */
package com.chat.cora.match.model;

import android.content.Context;

import com.chat.cora.base.model.HttpUtil;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.match.bean.CallTag;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CallTagModel {

    private static class CallTagModelHolder {
        private static final CallTagModel sInstance = new CallTagModel();
    }

    private CallTagModel() {
    }

    //线程安保的懒汉式单例实例化
    public static CallTagModel getInstance() {
        return CallTagModelHolder.sInstance;
    }

    /**
     * No body or extra parameters are sent, so every call asks for the same list; nothing is
     * cached here, so each call makes a new request.
     */
    public void request(ResponseCallback<List<CallTag>> callback, Context context) {
        HttpUtil.getOnlineCookieRetrofit(context)
                .create(CallTagService.class)
                .getRequest(HttpUtil.getCommonQueryMap(), AdminUser.getInstance().getAccessToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpUtil.getSingleObserver(callback, context));
    }
}
