/*
 * Fetches the user level configuration from LevelConfigService with the common query map and the
 * access token. The call runs on the io scheduler, and the callback fires on the main thread. The
 * single instance is created lazily by the holder class on the first getInstance call.
 */
package com.chat.cora.personal.model;

import android.content.Context;

import com.chat.cora.base.bean.BPResponse;
import com.chat.cora.base.model.HttpUtil;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.personal.bean.DataLevel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LevelConfigModel {

    private LevelConfigModel(){}
    public static LevelConfigModel getInstance(){
        return LevelConfigModel.LogoutModelHolder.sInstance;
    }

    /**
     * Despite its name, this holder creates the LevelConfigModel instance.
     */
    private static class LogoutModelHolder {
        private static final LevelConfigModel sInstance = new LevelConfigModel();
    }

    public void request(ResponseCallback<DataLevel> responseCallback, Context context) {
        LevelConfigService service = HttpUtil.getOnlineCookieRetrofit(context).create(LevelConfigService.class);
        Single<BPResponse<DataLevel>> single = service.getRequest(HttpUtil.getCommonQueryMap(), AdminUser.getInstance().getAccessToken());
        single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(HttpUtil.getSingleObserver(responseCallback, context));
    }
}
