/*
 * Singleton that fetches the gift resource list with the common query map and access token. The
 * call runs on the IO scheduler, and the DataGiftResource result reaches the callback on the main
 * thread through HttpUtil's observer.
 */
package com.chat.cora.login.model;

import android.content.Context;

import com.chat.cora.base.model.HttpUtil;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.login.bean.DataGiftResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class GiftResourceModel {

    private GiftResourceModel() {
    }

    /**
     * The holder class creates the single instance lazily, on the first getInstance call.
     */
    private static class GiftListModelHolder {
        private static final GiftResourceModel sInstance = new GiftResourceModel();
    }

    public static GiftResourceModel getInstance() {
        return GiftListModelHolder.sInstance;
    }

    public void request(ResponseCallback<DataGiftResource> responseCallback, Context ctx) {
        LoginResourceService loginService = HttpUtil.getOnlineCookieRetrofit(ctx).create(LoginResourceService.class);
        HashMap<String, Object> map = HttpUtil.getCommonQueryMap();
        loginService.getGiftResource(map, AdminUser.getInstance().getAccessToken()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpUtil.getSingleObserver(responseCallback, ctx));
    }


}
