/*
 * Fetches the current user's profile and configuration from UserService. Both methods follow the
 * same chain: build the service from HttpUtil's Retrofit, pass the common query map and
 * AdminUser's access token, subscribe on the io scheduler and observe on the main thread, so
 * callbacks reach the UI thread. The two requests are independent and can be issued in any order.
 */
package com.chat.cora.personal.model;

import android.content.Context;

import com.chat.cora.base.model.HttpUtil;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.login.bean.DataUser;
import com.chat.cora.login.bean.DataUserConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserInfoModel {
    private UserInfoModel() {
    }

    public static UserInfoModel getInstance() {
        return UserInfoModel.UserInfoModelHolder.sInstance;
    }

    public void request(ResponseCallback<DataUser> callback, Context context) {
        HttpUtil.getOnlineCookieRetrofit(context)
                .create(UserService.class)
                .getUserInfo(HttpUtil.getCommonQueryMap(), AdminUser.getInstance().getAccessToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpUtil.getSingleObserver(callback,context));
    }

    /**
     * Same chain as request, but it hits the user config endpoint and yields DataUserConfig.
     */
    public void requestConfig(ResponseCallback<DataUserConfig> callback, Context context) {
        HttpUtil.getOnlineCookieRetrofit(context)
                .create(UserService.class)
                .getUserConfig(HttpUtil.getCommonQueryMap(), AdminUser.getInstance().getAccessToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpUtil.getSingleObserver(callback,context));
    }

    private static class UserInfoModelHolder {
        private static final UserInfoModel sInstance = new UserInfoModel();
    }
}
