/*
 * Singleton that sends a BodyLogin to the login endpoint and returns the resulting DataUser to the
 * callback on the main thread. Unlike the other calls in this package, customerLogin sends no
 * Authorization header, only the query map and the body.
 */
package com.chat.cora.login.model;

import android.content.Context;

import com.chat.cora.base.model.HttpUtil;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.login.bean.BodyLogin;
import com.chat.cora.login.bean.DataUser;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class LoginModel {

    private LoginModel() {
    }

    private static class LoginModelHolder {
        private static final LoginModel sInstance = new LoginModel();
    }

    public static LoginModel getInstance() {
        return LoginModelHolder.sInstance;
    }

    public void request(BodyLogin bodyLogin, ResponseCallback<DataUser> responseCallback, Context context) {
        LoginService loginService = HttpUtil.getOnlineCookieRetrofit(context).create(LoginService.class);
        HashMap<String, Object> map = HttpUtil.getCommonQueryMap();
        // A fixed empty cursor and a size of 10 are added to the query on every login call.
        map.put("cursor", "");
        map.put("size", 10);
        loginService.customerLogin(map, bodyLogin).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpUtil.getSingleObserver(responseCallback, context));
    }

}
