/*
 * Sends the account-deletion POST from UserService with the common query map and the current
 * access token, running the call on the io scheduler and delivering the DataDeleteUser result to
 * the callback on the main thread through HttpUtil's observer.
 */
package com.chat.cora.personal.model;

import android.content.Context;

import com.chat.cora.base.model.HttpUtil;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.personal.bean.DataDeleteUser;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserDeleteModel {
    private UserDeleteModel() {
    }

    public static UserDeleteModel getInstance() {
        return UserDeleteModel.UserDeleteModelHolder.sInstance;
    }

    public void request(ResponseCallback<DataDeleteUser> callback, Context context) {
        // A fresh UserService proxy is built from the context's Retrofit on every call; the
        // instance keeps no state.
        HttpUtil.getOnlineCookieRetrofit(context)
                .create(UserService.class)
                .deleteAccount(HttpUtil.getCommonQueryMap(), AdminUser.getInstance().getAccessToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpUtil.getSingleObserver(callback,context));
    }

    private static class UserDeleteModelHolder {
        private static final UserDeleteModel sInstance = new UserDeleteModel();
    }
}
