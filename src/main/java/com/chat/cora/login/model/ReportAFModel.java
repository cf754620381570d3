/*
 * Singleton that posts a BodyReportAF attribution report. request first tries to put the install
 * referrer, serialised to JSON by Gson, into the body's google_referer field. It then sends the
 * body with the user id in the query and the access token as Authorization, on the IO scheduler,
 * and delivers the result on the main thread.
 */
package com.chat.cora.login.model;

import android.content.Context;

import com.chat.cora.base.model.HttpUtil;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.InstallReferrerUtils;
import com.chat.cora.login.bean.BodyReportAF;
import com.chat.cora.login.bean.DataEmpty;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class ReportAFModel {

    private ReportAFModel() {
    }

    private static class ReportAFModelHolder {
        private static final ReportAFModel sInstance = new ReportAFModel();
    }

    public static ReportAFModel getInstance() {
        return ReportAFModelHolder.sInstance;
    }

    public void request(BodyReportAF bodyReportAF, ResponseCallback<DataEmpty> responseCallback, Context context) {
        Gson gson = new Gson();
        try {
            // If the referrer is null, google_referer is left unchanged. If the lookup throws, the
            // exception is printed and the report is sent anyway.
            if (InstallReferrerUtils.getInstallRef(context).getInstallReferrer() != null) {
                bodyReportAF.google_referer = gson.toJson(InstallReferrerUtils.getInstallRef(context).getInstallReferrer());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LoginService loginService = HttpUtil.getOnlineCookieRetrofit(context).create(LoginService.class);
        HashMap<String, Object> map = HttpUtil.getCommonQueryMap();
        // The uid goes into the query map, not the body. The body is the caller's object, modified
        // in place above.
        map.put("uid", AdminUser.getInstance().getUserId());
        loginService.reportAF(map, AdminUser.getInstance().getAccessToken(), bodyReportAF).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpUtil.getSingleObserver(responseCallback, context));
    }

}
