/*
 * Requests the gift list with only the common query parameters and the access token. The
 * DataGiftList response goes to HttpUtil's observer for the callback. The network call runs on an
 * IO thread, and the result is observed on the Android main thread.
 */
package com.chat.cora.message.model;

import android.content.Context;

import com.chat.cora.base.model.HttpUtil;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.message.bean.data.DataGiftList;

import retrofit2.Retrofit;

public class GiftListModel {
    private GiftListModel() {
    }

    public static GiftListModel getInstance() {
        return GiftListModelHolder.sInstance;
    }

    /**
     * Built once, when the JVM first initializes this holder from getInstance.
     */
    private static class GiftListModelHolder {
        private static final GiftListModel sInstance
                = new GiftListModel();
    }

    public void request(ResponseCallback<DataGiftList> callback, Context context) {
        Retrofit client = HttpUtil.getOnlineCookieRetrofit(context);
        client.create(GiftListService.class)
                .getRequest(HttpUtil.getCommonQueryMap(),AdminUser.getInstance().getAccessToken())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(HttpUtil.getSingleObserver(callback, context));
    }
}
