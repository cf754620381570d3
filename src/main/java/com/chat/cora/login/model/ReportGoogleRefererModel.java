/*
 * Singleton that reports the install referrer. request builds a map body holding the referrer as
 * JSON under "google_referer", then posts it with the user id in the query and the access token as
 * Authorization. The call runs on the IO scheduler, and the DataGoogleReferer result is observed
 * on the main thread.
 */
package com.chat.cora.login.model;

import android.content.Context;

import com.chat.cora.base.model.HttpUtil;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.InstallReferrerUtils;
import com.chat.cora.login.bean.DataGoogleReferer;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class ReportGoogleRefererModel {

    private ReportGoogleRefererModel() {
    }

    private static class ReportGoogleRefererModelHolder {
        private static final ReportGoogleRefererModel sInstance = new ReportGoogleRefererModel();
    }

    public static ReportGoogleRefererModel getInstance() {
        return ReportGoogleRefererModelHolder.sInstance;
    }

    public void request(ResponseCallback<DataGoogleReferer> responseCallback,Context context) {
        // The body map is filled from getCommonQueryMap, so it carries the common parameters, with
        // google_referer added below when a referrer is available.
        HashMap<String,Object> google_referer = HttpUtil.getCommonQueryMap();
        Gson gson = new Gson();
        try {
            if (InstallReferrerUtils.getInstallRef(context).getInstallReferrer() != null) {
                google_referer.put("google_referer",gson.toJson(InstallReferrerUtils.getInstallRef(context).getInstallReferrer()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        LoginService loginService = HttpUtil.getOnlineCookieRetrofit(context).create(LoginService.class);
        HashMap<String, Object> map = HttpUtil.getCommonQueryMap();
        map.put("uid", AdminUser.getInstance().getUserId());
        loginService.reportGoogleReferer(map, AdminUser.getInstance().getAccessToken(),google_referer).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpUtil.getSingleObserver(responseCallback, context));
    }

}
