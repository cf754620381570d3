/*
 * Loads one page of the home feed for a given home page type. request adds the cursor, a fixed
 * page size of 10 and the type to the common query map, then sends it with the access token. The
 * response reaches the callback on the main thread.
 */
package com.chat.cora.main.model;

import android.content.Context;
import android.text.TextUtils;

import com.chat.cora.base.model.HttpUtil;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.main.bean.DataHomePage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class HomePageModel {

    private static class HomePageModelHolder {
        private static final HomePageModel sInstance = new HomePageModel();
    }

    private HomePageModel() {
    }

    public static HomePageModel getInstance() {
        return HomePageModel.HomePageModelHolder.sInstance;
    }

    public void request(int homePageType, ResponseCallback<DataHomePage> callback, Context context, String cursor) {
        // The service and map are built before the cursor check, so they are made even when no
        // request follows.
        HomePageService homePageService = HttpUtil.getOnlineCookieRetrofit(context)
                .create(HomePageService.class);
        HashMap<String, Object> map = HttpUtil.getCommonQueryMap();
        // A cursor of "finish" marks the end of paging: the method returns without a request, and
        // the callback is never called. A null or empty cursor passes this check and goes into the
        // map unchanged.
        if (!TextUtils.isEmpty(cursor) && cursor.equals("finish")) {
            return;
        }
        map.put("cursor", cursor);
        map.put("size", 10);
        map.put("home_page_type", homePageType);
        homePageService.getRequest(map, AdminUser.getInstance().getAccessToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpUtil.getSingleObserver(callback, context));
    }
}
