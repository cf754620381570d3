/*
 * Singleton that posts a BodyCreateOrder through PayService.createOrder with the common query map
 * and access token. The call runs on the io scheduler, and the DataCreateOrder result goes to the
 * callback on the main thread.
 */
package com.chat.cora.personal.model;

import android.content.Context;

import com.chat.cora.base.model.HttpUtil;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.personal.bean.BodyCreateOrder;
import com.chat.cora.personal.bean.DataCreateOrder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CreateOrderModel {

    private CreateOrderModel() {
    }

    /**
     * The instance comes from LogoutModelHolder, a nested holder that creates it on first access
     * through class loading.
     */
    public static CreateOrderModel getInstance() {
        return LogoutModelHolder.sInstance;
    }

    private static class LogoutModelHolder {
        private static final CreateOrderModel sInstance = new CreateOrderModel();
    }

    /**
     * Returns at once; the outcome arrives only through the callback, wrapped by
     * HttpUtil.getSingleObserver.
     */
    public void request(BodyCreateOrder bodyCreateOrder, ResponseCallback<DataCreateOrder> callback, Context context) {
        HttpUtil.getOnlineCookieRetrofit(context)
                .create(PayService.class).createOrder(HttpUtil.getCommonQueryMap(),
                        AdminUser.getInstance().getAccessToken(), bodyCreateOrder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpUtil.getSingleObserver(callback, context));
    }

}
