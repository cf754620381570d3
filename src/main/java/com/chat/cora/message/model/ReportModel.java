/*
 * Posts a report against one peer, carrying the chosen language keys in a BodyReport body, and
 * returns a DataReport through the callback. Each call builds a ReportService proxy, fills the
 * body, and attaches the common query map and the access token. It runs on an IO thread, and the
 * result is observed on the main thread.
 */
package com.chat.cora.message.model;

import android.content.Context;

import com.chat.cora.base.model.HttpUtil;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.message.bean.body.BodyReport;
import com.chat.cora.message.bean.data.DataReport;

import java.util.HashMap;
import java.util.List;

import retrofit2.Retrofit;

public class ReportModel {
    private ReportModel() {
    }

    public static ReportModel getInstance() {
        return ReportModelHolder.sInstance;
    }

    private static class ReportModelHolder {
        private static final ReportModel sInstance
                = new ReportModel();
    }

    public void request(List<String> lang_keys, int peer_id, ResponseCallback<DataReport> callback, Context context) {
        Retrofit client = HttpUtil.getOnlineCookieRetrofit(context);
        ReportService city = client.create(ReportService.class);
        HashMap<String, Object> hashMap=HttpUtil.getCommonQueryMap();
        BodyReport bodyReport=new BodyReport();
        bodyReport.peer_id=peer_id;
        // lang_keys is assigned without a copy or a check, so an empty list is sent as given.
        bodyReport.lang_keys=lang_keys;
        city.getRequest(hashMap,AdminUser.getInstance().getAccessToken(), bodyReport)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(HttpUtil.getSingleObserver(callback, context));
    }

}
