/*
 * Posts an operation for a named relation on one peer and returns a DataUser through the callback.
 * The relation name fills the URL path and the peer id goes in a BodyFollow body. The common query
 * map and the access token are sent with it, and the call runs on an IO thread with the result
 * observed on the main thread.
 */
package com.chat.cora.message.model;

import android.content.Context;

import com.chat.cora.base.model.HttpUtil;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.login.bean.DataUser;
import com.chat.cora.message.bean.body.BodyFollow;

import java.util.HashMap;

import retrofit2.Retrofit;

public class RelationOptionModel {
    private RelationOptionModel() {
    }

    public static RelationOptionModel getInstance() {
        return RelationOptionModelHolder.sInstance;
    }

    private static class RelationOptionModelHolder {
        private static final RelationOptionModel sInstance
                = new RelationOptionModel();
    }

    public void request(String relation_name, ResponseCallback<DataUser> callback, int follow_id, Context context) {
        Retrofit client = HttpUtil.getOnlineCookieRetrofit(context);
        RelationOptionService city = client.create(RelationOptionService.class);
        HashMap<String, Object> hashMap=HttpUtil.getCommonQueryMap();
        BodyFollow bodyFollow=new BodyFollow();
        // follow_id is copied into peerId with no check, so zero or a negative id is sent as
        // given.
        bodyFollow.peerId=follow_id;
        city.getRequest(relation_name,hashMap,AdminUser.getInstance().getAccessToken(), bodyFollow)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(HttpUtil.getSingleObserver(callback, context));
    }

}
