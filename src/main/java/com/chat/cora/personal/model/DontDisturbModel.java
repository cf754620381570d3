/*
 * Singleton that posts a BodyDontDisturb to /api/v1/user/update/dnd through DontDisturbService,
 * with the common query map and access token. It subscribes on io and delivers the DataDisturb
 * result to the callback on the main thread.
 */
package com.chat.cora.personal.model;

import android.content.Context;

import com.chat.cora.base.model.HttpUtil;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.personal.bean.BodyDontDisturb;
import com.chat.cora.personal.bean.DataDisturb;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DontDisturbModel {

    private DontDisturbModel() {
    }

    /**
     * The nested holder, named LogoutModelHolder here, creates the instance the first time it is
     * touched.
     */
    public static DontDisturbModel getInstance() {
        return LogoutModelHolder.sInstance;
    }

    private static class LogoutModelHolder {
        private static final DontDisturbModel sInstance = new DontDisturbModel();
    }

    /**
     * Nothing is stored in this class; the response reaches the caller only through the callback.
     */
    public void request(BodyDontDisturb bodyDontDisturb, ResponseCallback<DataDisturb> callback, Context context) {
        HttpUtil.getOnlineCookieRetrofit(context)
                .create(DontDisturbService.class).getRequest(HttpUtil.getCommonQueryMap(),
                        AdminUser.getInstance().getAccessToken(), bodyDontDisturb)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpUtil.getSingleObserver(callback, context));
    }
}
