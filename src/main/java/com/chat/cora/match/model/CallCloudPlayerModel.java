/*
 * Singleton client for two call endpoints. One POSTs a prepared body and yields DataAvailableTime;
 * the other GETs DataMatchHost, using query flags built from its arguments. Both build the
 * Retrofit service on each call and attach the access token from AdminUser. Both run the request
 * on the RxJava IO scheduler and deliver the outcome on the Android main thread through the
 * observer from HttpUtil.
 */
package com.chat.cora.match.model;

import android.content.Context;

import com.chat.cora.base.model.HttpUtil;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.match.bean.BodyCloudPlayer;
import com.chat.cora.match.bean.DataAvailableTime;
import com.chat.cora.match.bean.DataMatchHost;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class CallCloudPlayerModel {

    private static class CallTagModelHolder {
        private static final CallCloudPlayerModel sInstance = new CallCloudPlayerModel();
    }

    private CallCloudPlayerModel() {
    }

    //线程安保的懒汉式单例实例化
    public static CallCloudPlayerModel getInstance() {
        return CallTagModelHolder.sInstance;
    }

    /**
     * Sends the caller's body unchanged with only the common query parameters; passing a body
     * selects the POST overload of getRequest.
     */
    public void request(BodyCloudPlayer body, ResponseCallback<DataAvailableTime> callback, Context
            context) {
        HttpUtil.getOnlineCookieRetrofit(context)
                .create(CallCloudPlayerService.class)
                .getRequest(HttpUtil.getCommonQueryMap(), AdminUser.getInstance().getAccessToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpUtil.getSingleObserver(callback, context));
    }

    public void request(boolean isMatch, int anchorId, int callSubType, ResponseCallback<DataMatchHost> callback, Context context) {
        CallCloudPlayerService service = HttpUtil.getOnlineCookieRetrofit(context)
                .create(CallCloudPlayerService.class);

        HashMap<String, Object> map = HttpUtil.getCommonQueryMap();
        map.put("use_true_anchor", isMatch);
        map.put("call_sub_type", callSubType);
        // An anchorId of zero means no anchor is named, so anchor_id is left out of the query; for
        // example request(true, 0, 1, ...) sends only use_true_anchor=true and call_sub_type=1 on
        // top of the common parameters.
        if (anchorId != 0) {
            map.put("anchor_id", anchorId);
        }

        service.getRequest(map, AdminUser.getInstance().getAccessToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpUtil.getSingleObserver(callback, context));
    }
}
