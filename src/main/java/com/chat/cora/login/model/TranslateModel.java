/*
 * Singleton that requests the translation data. request sends the last saved md5 value and the
 * user id as query parameters with no Authorization header. The call runs on the IO scheduler, and
 * the DataTranslate result reaches the callback on the main thread.
 */
package com.chat.cora.login.model;

import android.content.Context;

import com.chat.cora.base.model.HttpUtil;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.SharedPreferenceUtils;
import com.chat.cora.login.bean.DataTranslate;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class TranslateModel {

    private TranslateModel() {
    }

    private static class TranslateModelHolder {
        private static final TranslateModel sInstance = new TranslateModel();
    }

    public static TranslateModel getInstance() {
        return TranslateModel.TranslateModelHolder.sInstance;
    }

    public void request(ResponseCallback<DataTranslate> responseCallback, Context context) {
        LoginResourceService loginService = HttpUtil.getOnlineCookieRetrofit(context).create(LoginResourceService.class);
        HashMap<String, Object> map = HttpUtil.getCommonQueryMap();
        // When no md5 has been saved, the string "0" is sent. This method only reads the md5 key
        // and never writes it.
        map.put("md5", SharedPreferenceUtils.getInstance().getString("md5", "0"));
        map.put("uid", AdminUser.getInstance().getUserId());
        loginService.getTranslate(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpUtil.getSingleObserver(responseCallback, context));
    }

}
