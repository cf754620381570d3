/*
 * Singleton that fetches the avatar list and passes it to a ResponseCallback. request builds a
 * Retrofit service, adds the user id to the common query map and sends the access token as
 * Authorization. The call runs on the IO scheduler and is observed on the Android main thread
 * through HttpUtil's observer.
 */
package com.chat.cora.login.model;

import android.content.Context;

import com.chat.cora.base.model.HttpUtil;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.login.bean.DataAvatarList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class AvatarListModel {

    private AvatarListModel() {
    }

    /**
     * The holder class is initialised only on the first getInstance call, which creates the
     * instance lazily and once, through JVM class initialisation.
     */
    private static class LoginModelHolder {
        private static final AvatarListModel sInstance = new AvatarListModel();
    }

    public static AvatarListModel getInstance() {
        return LoginModelHolder.sInstance;
    }

    public void request(ResponseCallback<DataAvatarList> responseCallback, Context context) {
        LoginResourceService loginService = HttpUtil.getOnlineCookieRetrofit(context).create(LoginResourceService.class);
        HashMap<String, Object> map = HttpUtil.getCommonQueryMap();
        map.put("uid", AdminUser.getInstance().getUserId());
        loginService.getAvatar(map, AdminUser.getInstance().getAccessToken()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpUtil.getSingleObserver(responseCallback, context));
    }

}
