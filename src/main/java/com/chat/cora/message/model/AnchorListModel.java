/*
 * Posts a BodyAnchorList to the anchor list endpoint and hands the DataHomePage result to the
 * observer that HttpUtil.getSingleObserver builds from the callback and context. One shared
 * instance creates an AnchorListService proxy per call and adds the common query map and the
 * current access token.
 */
package com.chat.cora.message.model;

import android.content.Context;

import com.chat.cora.base.model.HttpUtil;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.main.bean.DataHomePage;
import com.chat.cora.message.bean.body.BodyAnchorList;

import retrofit2.Retrofit;

public class AnchorListModel {
    private AnchorListModel() {
    }

    public static AnchorListModel getInstance() {
        return AnchorListModelHolder.sInstance;
    }

    /**
     * The JVM initializes this holder once, on the first getInstance call, so every caller gets
     * the same instance without locking.
     */
    private static class AnchorListModelHolder {
        private static final AnchorListModel sInstance
                = new AnchorListModel();
    }

    /**
     * The token is read from AdminUser on each call, so a request sent after the token changes
     * carries the new value.
     */
    public void request(BodyAnchorList body, ResponseCallback<DataHomePage> callback, Context context) {
        Retrofit client = HttpUtil.getOnlineCookieRetrofit(context);
        client.create(AnchorListService.class)
                .getRequest(HttpUtil.getCommonQueryMap(),AdminUser.getInstance().getAccessToken(), body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(HttpUtil.getSingleObserver(callback, context));
    }
}
