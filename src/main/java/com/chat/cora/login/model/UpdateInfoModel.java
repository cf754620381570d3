/*
 * Singleton that posts a BodyUpdateInfo to the update-info endpoint with the common query map and
 * access token. The call runs on the IO scheduler, and the returned DataUser reaches the callback
 * on the main thread. Note the argument order: the callback comes first and the body last.
 */
package com.chat.cora.login.model;

import android.content.Context;

import com.chat.cora.base.model.HttpUtil;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.login.bean.BodyUpdateInfo;
import com.chat.cora.login.bean.DataUser;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class UpdateInfoModel {

    private UpdateInfoModel() {
    }

    private static class UpdateInfoModelHolder {
        private static final UpdateInfoModel sInstance = new UpdateInfoModel();
    }

    public static UpdateInfoModel getInstance() {
        return UpdateInfoModelHolder.sInstance;
    }

    public void request(ResponseCallback<DataUser> responseCallback,Context context,BodyUpdateInfo bodyUpdateInfo) {
        UpdateInformationService loginService = HttpUtil.getOnlineCookieRetrofit(context).create(UpdateInformationService.class);
        HashMap<String, Object> map = HttpUtil.getCommonQueryMap();
        // A fixed empty cursor and a size of 10 are added to the query on every update call.
        map.put("cursor", "");
        map.put("size", 10);
        loginService.postRequest(map, AdminUser.getInstance().getAccessToken(),bodyUpdateInfo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpUtil.getSingleObserver(responseCallback, context));
    }

}
