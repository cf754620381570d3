/*
 * Sends one gift to an anchor, optionally tied to a call, and returns a GiftSendSuccessBean
 * through the callback. Each call builds a BodySendGift from the ids and posts it with the common
 * query map and the access token on an IO thread. The result is observed on the main thread.
 */
package com.chat.cora.message.model;

import android.content.Context;
import android.text.TextUtils;

import com.chat.cora.base.model.HttpUtil;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.message.bean.GiftSendSuccessBean;
import com.chat.cora.message.bean.body.BodySendGift;

import java.util.HashMap;

import retrofit2.Retrofit;

public class SendGiftModel {
    private SendGiftModel() {
    }

    public static SendGiftModel getInstance() {
        return SendGiftModelHolder.sInstance;
    }

    private static class SendGiftModelHolder {
        private static final SendGiftModel sInstance
                = new SendGiftModel();
    }

    public void request(Context context, int gift_id, int anchor_id, String call_id, ResponseCallback<GiftSendSuccessBean> callback) {
        Retrofit client = HttpUtil.getOnlineCookieRetrofit(context);
        SendGiftService city = client.create(SendGiftService.class);
        HashMap<String, Object> hashMap=HttpUtil.getCommonQueryMap();
        BodySendGift body=new BodySendGift();
        body.anchor_id=anchor_id;
        body.gift_id=gift_id;
        // A null or "" call_id skips this block and leaves call_id as BodySendGift initializes it,
        // while any non-empty string, such as one for the current call, is copied in.
        if (!TextUtils.isEmpty(call_id)) {
            body.call_id=call_id;
        }
        city.getRequest(hashMap,AdminUser.getInstance().getAccessToken(), body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(HttpUtil.getSingleObserver(callback, context));
    }

}
