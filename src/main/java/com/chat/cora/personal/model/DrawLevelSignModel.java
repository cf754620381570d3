/*
 * Singleton that posts to /api/v1/user/level/sign/draw through the two-argument
 * DrawSignService.getRequest, sending no body. The DataDrawSign result reaches the callback on the
 * main thread.
 */
package com.chat.cora.personal.model;

import android.content.Context;

import com.chat.cora.base.model.HttpUtil;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.personal.bean.DataDrawSign;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DrawLevelSignModel {

    private DrawLevelSignModel() {
    }

    public static DrawLevelSignModel getInstance() {
        return DrawSignModelHolder.sInstance;
    }

    private static class DrawSignModelHolder {
        private static final DrawLevelSignModel sInstance = new DrawLevelSignModel();
    }

    /**
     * Passing only the query map and token selects the overload without a body. Adding a body
     * would switch to /api/v1/user/sign/draw, which DrawSignModel uses.
     */
    public void request(ResponseCallback<DataDrawSign> callback, Context context) {
        DrawSignService drawLevelSign = HttpUtil.getOnlineCookieRetrofit(context)
                .create(DrawSignService.class);
        drawLevelSign.getRequest(HttpUtil.getCommonQueryMap(),
                        AdminUser.getInstance().getAccessToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpUtil.getSingleObserver(callback, context));
    }

}
