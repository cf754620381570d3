/*
 * Singleton with two requests about a call's available time. Both are keyed by call_id and both
 * are answered with DataAvailableTime. The form without a flag reads the time with a GET; the form
 * with enter_private posts a BodyCallPrivate to the private-call endpoint. Each attaches the
 * access token, runs on the IO scheduler and delivers on the main thread.
 */
package com.chat.cora.match.model;

import android.content.Context;

import com.chat.cora.base.model.HttpUtil;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.match.bean.BodyCallPrivate;
import com.chat.cora.match.bean.DataAvailableTime;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class GetAvailableTimeModel {

    private static class GetAvailableTimeModelHolder {
        private static final GetAvailableTimeModel sInstance = new GetAvailableTimeModel();
    }

    private GetAvailableTimeModel() {
    }

    //线程安保的懒汉式单例实例化
    public static GetAvailableTimeModel getInstance() {
        return GetAvailableTimeModelHolder.sInstance;
    }

    public void callPrivate(String call_id, ResponseCallback<DataAvailableTime> callback, Context context) {
        GetAvailableTimeService service = HttpUtil.getOnlineCookieRetrofit(context)
                .create(GetAvailableTimeService.class);

        HashMap<String, Object> map = HttpUtil.getCommonQueryMap();
        // Retrofit does not accept null query-map values, so call_id must be non-null.
        map.put("call_id", call_id);

        service.getRequest(map, AdminUser.getInstance().getAccessToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpUtil.getSingleObserver(callback, context));

    }

    public void callPrivate(boolean enter_private, String call_id, ResponseCallback<DataAvailableTime> callback, Context context) {
        GetAvailableTimeService service = HttpUtil.getOnlineCookieRetrofit(context)
                .create(GetAvailableTimeService.class);

        HashMap<String, Object> map = HttpUtil.getCommonQueryMap();
        // call_id goes into both the query string and the body below.
        map.put("call_id", call_id);

        BodyCallPrivate body = new BodyCallPrivate();
        // The flag is sent as given; for example callPrivate(true, "c1", ...) posts enter_private
        // true with call_id c1.
        body.enter_private = enter_private;
        body.call_id = call_id;

        service.callPrivate(map, AdminUser.getInstance().getAccessToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpUtil.getSingleObserver(callback, context));
    }
}
