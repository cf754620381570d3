/*
 * Singleton that links a Google login to the signed-in account. request posts the BodyLogin with
 * the common query map and current access token, runs the call on the IO scheduler, and delivers
 * the DataUser result on the main thread to the callback.
 */
package com.chat.cora.login.model;

import android.content.Context;

import com.chat.cora.base.model.HttpUtil;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.login.bean.BodyLogin;
import com.chat.cora.login.bean.DataUser;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BindGoogleModel {

    private BindGoogleModel() {
    }

    private static class LoginModelHolder {
        private static final BindGoogleModel sInstance = new BindGoogleModel();
    }

    public static BindGoogleModel getInstance() {
        return LoginModelHolder.sInstance;
    }

    /**
     * Unlike LoginModel, this method takes the callback as its last argument.
     */
    public void request(BodyLogin bodyLogin, Context context,ResponseCallback<DataUser> responseCallback) {
        LoginService loginService = HttpUtil.getOnlineCookieRetrofit(context).create(LoginService.class);
        loginService.bindGoogle(HttpUtil.getCommonQueryMap(),AdminUser.getInstance().getAccessToken(),bodyLogin).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpUtil.getSingleObserver(responseCallback, context));
    }

}
