/*
 * Singleton that loads the country list, for example to fill CountryPickDialog, and returns it to
 * a ResponseCallback. The request goes out on the IO scheduler with the common query map and
 * access token, and the result is observed on the main thread.
 */
package com.chat.cora.login.model;

import android.content.Context;

import com.chat.cora.base.model.HttpUtil;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.login.bean.DataCountryList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class CountryListModel {

    private CountryListModel() {
    }

    private static class LoginModelHolder {
        private static final CountryListModel sInstance = new CountryListModel();
    }

    public static CountryListModel getInstance() {
        return LoginModelHolder.sInstance;
    }

    public void request(ResponseCallback<DataCountryList> responseCallback, Context context) {
        CountryListService loginService = HttpUtil.getOnlineCookieRetrofit(context).create(CountryListService.class);
        HashMap<String, Object> map = HttpUtil.getCommonQueryMap();
        // Every call sends the same fixed values: an empty cursor and a size of 10. Nothing here
        // advances the cursor between calls.
        map.put("cursor", "");
        map.put("size", 10);
        loginService.postRequest(map, AdminUser.getInstance().getAccessToken()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpUtil.getSingleObserver(responseCallback, context));
    }

}
