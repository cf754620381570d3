/*
 * Loads one page of a named relation list, ten items per page, using a cursor from the previous
 * page. The relation name becomes a path segment of the URL, while cursor and size join the common
 * query map. The request runs on an IO thread, and the DataRelation result is observed on the main
 * thread.
 */
package com.chat.cora.message.model;

import android.content.Context;
import android.text.TextUtils;

import com.chat.cora.base.model.HttpUtil;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.personal.bean.DataRelation;

import java.util.HashMap;

import retrofit2.Retrofit;

public class RelationListModel {
    private RelationListModel() {
    }

    public static RelationListModel getInstance() {
        return RelationListModelHolder.sInstance;
    }

    private static class RelationListModelHolder {
        private static final RelationListModel sInstance
                = new RelationListModel();
    }

    public void request(String relation_name, ResponseCallback<DataRelation> callback, Context context, String cursor) {
        Retrofit client = HttpUtil.getOnlineCookieRetrofit(context);
        RelationListService city = client.create(RelationListService.class);
        HashMap<String, Object> hashMap=HttpUtil.getCommonQueryMap();
        // a cursor of "finish" means there are no more pages to load
        if(!TextUtils.isEmpty(cursor)&&cursor.equals("finish"))return;
        hashMap.put("cursor",cursor);
        hashMap.put("size",10);
        city.getRequest(relation_name,hashMap,AdminUser.getInstance().getAccessToken())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(HttpUtil.getSingleObserver(callback, context));
    }

}
