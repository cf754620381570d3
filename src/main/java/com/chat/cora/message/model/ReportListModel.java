/*
 * Fetches the report entries as an ArrayList of ReportList, sending only the common query
 * parameters and the current access token. A single shared instance creates a ReportListService
 * proxy per call. The request runs on an IO thread, and the result goes on the main thread to the
 * observer that HttpUtil builds from the callback and context.
 */
package com.chat.cora.message.model;

import android.content.Context;

import com.chat.cora.base.model.HttpUtil;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.message.bean.ReportList;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Retrofit;

public class ReportListModel {
    private ReportListModel() {
    }

    public static ReportListModel getInstance() {
        return RelationOptionModelHolder.sInstance;
    }

    private static class RelationOptionModelHolder {
        private static final ReportListModel sInstance
                = new ReportListModel();
    }

    public void request(ResponseCallback<ArrayList<ReportList>> callback,Context context) {
        Retrofit client = HttpUtil.getOnlineCookieRetrofit(context);
        ReportListService city = client.create(ReportListService.class);
        HashMap<String, Object> hashMap=HttpUtil.getCommonQueryMap();
        city.getRequest(hashMap,AdminUser.getInstance().getAccessToken())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(HttpUtil.getSingleObserver(callback, context));
    }

}
