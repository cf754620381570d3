/*
 * Loads the VIP sign list and fetches the VIP sign detail through VipSignService. Both methods
 * build the service from HttpUtil's Retrofit, send the common query map with AdminUser's access
 * token, run on the io scheduler and deliver the result to the callback on the main thread. One
 * instance is created lazily by the holder class.
 */
package com.chat.cora.personal.model;

import android.content.Context;

import com.chat.cora.base.model.HttpUtil;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.personal.bean.DataVipSign;
import com.chat.cora.personal.bean.DataVipSignList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VipSignModel {
    private VipSignModel() {
    }

    public static VipSignModel getInstance() {
        return VipSignModel.VipSignModelHolder.sInstance;
    }

    public void request(ResponseCallback<DataVipSignList> callback, Context context) {
        HttpUtil.getOnlineCookieRetrofit(context)
                .create(VipSignService.class)
                .getRequest(HttpUtil.getCommonQueryMap(), AdminUser.getInstance().getAccessToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpUtil.getSingleObserver(callback,context));
    }
    /**
     * sign issues a GET to the vip sign detail endpoint and returns DataVipSign.
     */
    public void sign(ResponseCallback<DataVipSign> callback, Context context) {
        HttpUtil.getOnlineCookieRetrofit(context)
                .create(VipSignService.class)
                .sign(HttpUtil.getCommonQueryMap(), AdminUser.getInstance().getAccessToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpUtil.getSingleObserver(callback,context));
    }
    private static class VipSignModelHolder {
        private static final VipSignModel sInstance = new VipSignModel();
    }
}
