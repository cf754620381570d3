/*
 * Singleton that posts an order check through PayService.checkOrder, adding the common query map
 * and access token. The network call runs on the io scheduler. The result is delivered on the main
 * thread through the observer that HttpUtil builds around the callback.
 */
package com.chat.cora.personal.model;

import android.content.Context;

import com.chat.cora.base.model.HttpUtil;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.personal.bean.BodyCheckOrder;
import com.chat.cora.personal.bean.DataCheckOrder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CheckOrderModel {

    private CheckOrderModel() {
    }

    /**
     * The holder class is loaded on the first call, which creates the single instance lazily
     * without explicit locking.
     */
    public static CheckOrderModel getInstance() {
        return CheckOrderModelHolder.sInstance;
    }

    private static class CheckOrderModelHolder {
        private static final CheckOrderModel sInstance = new CheckOrderModel();
    }

    public void request(BodyCheckOrder checkOrder, ResponseCallback<DataCheckOrder> callback, Context context) {
        HttpUtil.getOnlineCookieRetrofit(context)
                .create(PayService.class).checkOrder(HttpUtil.getCommonQueryMap(),
                        AdminUser.getInstance().getAccessToken(), checkOrder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpUtil.getSingleObserver(callback, context));
    }
}
