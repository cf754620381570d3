/*
 * Singleton that posts a BodyDataTower report. Before sending, request tries to write the install
 * referrer, serialised to JSON by Gson, into the body's google_referer field. The post then runs
 * on the IO scheduler with the common query map and access token, and the empty result comes back
 * on the main thread. The caller's body object is modified in place.
 */
package com.chat.cora.login.model;

import android.content.Context;

import com.chat.cora.base.model.HttpUtil;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.InstallReferrerUtils;
import com.chat.cora.login.bean.BodyDataTower;
import com.chat.cora.login.bean.DataEmpty;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class DataTowerReportModel {

    private DataTowerReportModel() {
    }

    private static class DataTowerReportModelHolder {
        private static final DataTowerReportModel sInstance = new DataTowerReportModel();
    }

    public static DataTowerReportModel getInstance() {
        return DataTowerReportModel.DataTowerReportModelHolder.sInstance;
    }

    public void request(BodyDataTower bodyDataTower, ResponseCallback<DataEmpty> responseCallback, Context ctx) {
        LoginResourceService loginService = HttpUtil.getOnlineCookieRetrofit(ctx).create(LoginResourceService.class);
        HashMap<String, Object> map = HttpUtil.getCommonQueryMap();
        Gson gson = new Gson();
        try {
            // The referrer is looked up twice: once for the null check and once for serialising.
            // If it is null, google_referer keeps whatever value the caller set. Any exception is
            // printed and the report is still sent.
            if (InstallReferrerUtils.getInstallRef(ctx).getInstallReferrer() != null) {
                bodyDataTower.google_referer = gson.toJson(InstallReferrerUtils.getInstallRef(ctx).getInstallReferrer());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        loginService.reportDataTower(map, AdminUser.getInstance().getAccessToken(), bodyDataTower).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpUtil.getSingleObserver(responseCallback, ctx));
    }


}
