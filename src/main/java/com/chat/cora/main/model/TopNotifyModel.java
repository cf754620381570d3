/*
 * Requests the top notification info through HomePageService.topNotify with only the common query
 * map and the current access token. It delivers the result to the callback on the main thread. One
 * instance is shared through getInstance.
 */
package com.chat.cora.main.model;

import android.content.Context;

import com.chat.cora.base.model.HttpUtil;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.main.bean.DataTopNotify;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TopNotifyModel {

    /**
     * This nested holder is initialized on the first getInstance call, which creates the single
     * instance lazily.
     */
    private static class HomePageModelHolder {
        private static final com.chat.cora.main.model.TopNotifyModel sInstance = new com.chat.cora.main.model.TopNotifyModel();
    }

    private TopNotifyModel() {
    }

    public static com.chat.cora.main.model.TopNotifyModel getInstance() {
        return com.chat.cora.main.model.TopNotifyModel.HomePageModelHolder.sInstance;
    }

    public void request(ResponseCallback<DataTopNotify> callback, Context context) {
        HomePageService homePageService = HttpUtil.getOnlineCookieRetrofit(context)
                .create(HomePageService.class);
        // subscribeOn puts the network call on the io scheduler. observeOn moves the observer
        // returned by getSingleObserver to the main thread.
        homePageService.topNotify(HttpUtil.getCommonQueryMap(), AdminUser.getInstance().getAccessToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpUtil.getSingleObserver(callback, context));
    }
}
