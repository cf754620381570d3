/*
 * Unlocks an album item by its message id and returns the server's String payload through the
 * callback. Each call wraps msg_id in an UnlockMsg body and posts it with the common query map and
 * the current access token on an IO thread. The result is observed on the main thread.
 */
package com.chat.cora.message.model;

import android.content.Context;

import com.chat.cora.base.model.HttpUtil;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.message.bean.body.UnlockMsg;

import java.util.HashMap;

import retrofit2.Retrofit;

public class UnlockModel {
    private UnlockModel() {
    }

    public static UnlockModel getInstance() {
        return UnlockModelHolder.sInstance;
    }

    private static class UnlockModelHolder {
        private static final UnlockModel sInstance
                = new UnlockModel();
    }

    public void request(Context context, String msg_id, ResponseCallback<String> callback) {
        Retrofit client = HttpUtil.getOnlineCookieRetrofit(context);
        UnlockService city = client.create(UnlockService.class);
        HashMap<String, Object> hashMap=HttpUtil.getCommonQueryMap();
        UnlockMsg unlockMsg=new UnlockMsg();
        // msg_id is passed through unchecked, so a null or empty id is still sent in the body.
        unlockMsg.msg_id=msg_id;
        city.getRequest(hashMap,AdminUser.getInstance().getAccessToken(), unlockMsg)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(HttpUtil.getSingleObserver(callback, context));
    }

}
