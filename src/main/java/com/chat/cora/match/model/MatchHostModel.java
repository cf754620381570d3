/*
 * Singleton that asks the server for a match. It GETs the match endpoint with call_type fixed at 5
 * and the caller's call_group_id on the IO scheduler, then delivers DataMatchHost to the callback
 * on the main thread.
 */
package com.chat.cora.match.model;

import android.content.Context;

import com.chat.cora.base.model.HttpUtil;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.match.bean.DataMatchHost;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class MatchHostModel {

    private static class MatchHostModelHolder {
        private static final MatchHostModel sInstance = new MatchHostModel();
    }

    private MatchHostModel() {
    }

    //线程安保的懒汉式单例实例化
    public static MatchHostModel getInstance() {
        return MatchHostModelHolder.sInstance;
    }

    /**
     * Unlike the other models here, this method takes the context before the callback, so watch
     * the argument order when calling it.
     */
    public void request(int call_group_id, Context context, ResponseCallback<DataMatchHost> callback) {
        MatchHostService service = HttpUtil.getOnlineCookieRetrofit(context)
                .create(MatchHostService.class);

        HashMap<String, Object> map = HttpUtil.getCommonQueryMap();
        map.put("call_type", 5);
        map.put("call_group_id", call_group_id);

        service.getRequest(map, AdminUser.getInstance().getAccessToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpUtil.getSingleObserver(callback, context));
    }

    public void cancel() {
    }
}
