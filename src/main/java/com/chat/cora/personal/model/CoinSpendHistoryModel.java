/*
 * Singleton that fetches one page of coin spending records through ApiService.getCoinSpendHistory,
 * 20 records per page. Results reach the callback on the main thread.
 */
package com.chat.cora.personal.model;

import android.content.Context;
import android.text.TextUtils;

import com.chat.cora.base.model.HttpUtil;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.personal.bean.DataCoinSpendHistory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class CoinSpendHistoryModel {

    private CoinSpendHistoryModel() {
    }

    public static CoinSpendHistoryModel getInstance() {
        return CoinSpendHistoryModelHolder.sInstance;
    }

    private static class CoinSpendHistoryModelHolder {
        private static final CoinSpendHistoryModel sInstance = new CoinSpendHistoryModel();
    }

    /**
     * cousor is the paging cursor. The value "finish" ends paging: the method returns without
     * sending a request, so the callback is never called, not even onResponseFinish. A null or
     * empty cursor passes this check and is put into the map as it is.
     */
    public void request(ResponseCallback<DataCoinSpendHistory> callback, Context context, String cousor) {
        ApiService apiService = HttpUtil.getOnlineCookieRetrofit(context)
                .create(ApiService.class);
        HashMap<String, Object> commonQueryMap = HttpUtil.getCommonQueryMap();
        if (!TextUtils.isEmpty(cousor) && cousor.equals("finish"))
            return;
        commonQueryMap.put("cursor", cousor);
        // The page size is fixed at 20.
        commonQueryMap.put("size", 20);
        apiService.getCoinSpendHistory(commonQueryMap,
                        AdminUser.getInstance().getAccessToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpUtil.getSingleObserver(callback, context));
    }
}
