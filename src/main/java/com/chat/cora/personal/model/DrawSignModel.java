/*
 * Singleton that posts a BodyDrawSign to /api/v1/user/sign/draw through the three-argument
 * DrawSignService.getRequest, with the common query map and access token. The DataDrawSign result
 * goes to the callback on the main thread.
 */
package com.chat.cora.personal.model;

import android.content.Context;

import com.chat.cora.base.model.HttpUtil;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.personal.bean.BodyDrawSign;
import com.chat.cora.personal.bean.DataDrawSign;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DrawSignModel {

    private DrawSignModel() {
    }

    public static DrawSignModel getInstance() {
        return DrawSignModelHolder.sInstance;
    }

    private static class DrawSignModelHolder {
        private static final DrawSignModel sInstance = new DrawSignModel();
    }

    /**
     * Passing the body is what selects this endpoint rather than the level variant used by
     * DrawLevelSignModel. Both return the same DataDrawSign type.
     */
    public void request(BodyDrawSign bodyDrawSign, ResponseCallback<DataDrawSign> callback, Context context) {
        DrawSignService drawLevelSign = HttpUtil.getOnlineCookieRetrofit(context)
                .create(DrawSignService.class);
        drawLevelSign.getRequest(HttpUtil.getCommonQueryMap(),
                        AdminUser.getInstance().getAccessToken(), bodyDrawSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpUtil.getSingleObserver(callback, context));
    }


}
