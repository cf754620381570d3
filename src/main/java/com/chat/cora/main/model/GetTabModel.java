/*
 * Fetches the tab data for the main screen. getInstance hands out one shared GetTabModel, and
 * request builds a HomePageService from HttpUtil's Retrofit for the given context, then sends the
 * common query map with the current access token.
 */
package com.chat.cora.main.model;

import android.content.Context;

import com.chat.cora.base.model.HttpUtil;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.main.bean.DataTab;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GetTabModel {

    /**
     * The holder class is loaded only on the first getInstance call, so the single instance is
     * created lazily by class initialization.
     */
    private static class GetTabModelHolder {
        private static final GetTabModel sInstance = new GetTabModel();
    }

    /**
     * 私有构造函数
     */
    private GetTabModel() {
    }

    /**
     * 获取单例
     */
    public static GetTabModel getInstance() {
        return GetTabModel.GetTabModelHolder.sInstance;
    }

    public void request(ResponseCallback<DataTab> callback, Context context) {
        // The call runs on the io scheduler, and the observer from getSingleObserver, and so the
        // callback, runs on the main thread.
        HttpUtil.getOnlineCookieRetrofit(context)
                .create(HomePageService.class)
                .getTab(HttpUtil.getCommonQueryMap(), AdminUser.getInstance().getAccessToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpUtil.getSingleObserver(callback, context));
    }
}
