/*
 * Singleton that loads one anchor's detail. It adds anchor_id and from to the common query map and
 * GETs anchor/detail on the IO scheduler, then passes the DataHostDetail reply to the callback on
 * the main thread.
 */
package com.chat.cora.match.model;

import android.content.Context;

import com.chat.cora.base.model.HttpUtil;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.match.bean.DataHostDetail;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class HostDetailModel {

    private static class HostDetailModelHolder {
        private static final HostDetailModel sInstance = new HostDetailModel();
    }

    private HostDetailModel() {
    }

    //线程安保的懒汉式单例实例化
    public static HostDetailModel getInstance() {
        return HostDetailModelHolder.sInstance;
    }

    public void request(int anchor_id, String from_type, ResponseCallback<DataHostDetail> callback, Context context) {
        HostDetailService service = HttpUtil.getOnlineCookieRetrofit(context)
                .create(HostDetailService.class);

        HashMap<String, Object> map = HttpUtil.getCommonQueryMap();
        map.put("anchor_id", anchor_id);
        // from_type is sent under the key from and must be non-null, because Retrofit rejects null
        // query-map values; any int anchor_id, zero included, is sent as given.
        map.put("from", from_type);

        service.getRequest(map, AdminUser.getInstance().getAccessToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpUtil.getSingleObserver(callback, context));
    }
}
