/*
 * Sends the logout request through UserService.logOut with the common query map and the current
 * access token. The call runs on the io scheduler and the callback fires on the main thread. This
 * class does not clear the token or any local state; that is left to whoever handles the callback.
 */
package com.chat.cora.personal.model;

import android.content.Context;

import com.chat.cora.base.bean.BPResponse;
import com.chat.cora.base.model.HttpUtil;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.personal.bean.DataLogout;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LogoutModel {

    private LogoutModel(){}
    public static LogoutModel getInstance(){
        return LogoutModel.LogoutModelHolder.sInstance;
    }

    private static class LogoutModelHolder {
        private static final LogoutModel sInstance = new LogoutModel();
    }

    /**
     * The token is read when request runs, so calling it after the token has been cleared sends
     * whatever AdminUser returns at that moment.
     */
    public void request(ResponseCallback<DataLogout> responseCallback, Context context) {
        UserService service = HttpUtil.getOnlineCookieRetrofit(context).create(UserService.class);
        Single<BPResponse<DataLogout>> single = service.logOut(HttpUtil.getCommonQueryMap(), AdminUser.getInstance().getAccessToken());
        single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(HttpUtil.getSingleObserver(responseCallback, context));
    }
}
