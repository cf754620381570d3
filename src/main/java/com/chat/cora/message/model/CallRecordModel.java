/*
 * Fetches one page of call records, keyed by a cursor that the caller passes back from the
 * previous page. The single shared instance builds a CallRecordService proxy per call and adds
 * cursor and a size of 10 to the common query map. The request is sent with the access token on an
 * IO thread, and the result is observed on the main thread.
 */
package com.chat.cora.message.model;

import android.content.Context;
import android.text.TextUtils;

import com.chat.cora.base.model.HttpUtil;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.message.bean.data.DataCallRecord;

import java.util.HashMap;

import retrofit2.Retrofit;

public class CallRecordModel {
    private CallRecordModel() {
    }

    public static CallRecordModel getInstance() {
        return CallRecordModelHolder.sInstance;
    }

    private static class CallRecordModelHolder {
        private static final CallRecordModel sInstance
                = new CallRecordModel();
    }

    public void request(ResponseCallback<DataCallRecord> callback, Context context, String nextValue) {
        Retrofit client = HttpUtil.getOnlineCookieRetrofit(context);
        CallRecordService city = client.create(CallRecordService.class);
        HashMap<String, Object> hashMap=HttpUtil.getCommonQueryMap();
        // a cursor of "finish" means there are no more pages to load
        if(!TextUtils.isEmpty(nextValue)&&nextValue.equals("finish"))return;
        hashMap.put("cursor",nextValue);
        hashMap.put("size",10);
        city.getRequest(hashMap,AdminUser.getInstance().getAccessToken())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(HttpUtil.getSingleObserver(callback, context));
    }


}
