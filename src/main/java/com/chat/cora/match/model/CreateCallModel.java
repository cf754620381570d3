/*
 * Singleton that starts an outgoing call. It first stops any running match, then posts a
 * BodyCreateCall built from the peer and call type to call/create. The request runs on the IO
 * scheduler, and the DataCreateCall reply reaches the callback on the main thread.
 */
package com.chat.cora.match.model;

import android.content.Context;

import com.chat.cora.base.model.HttpUtil;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.LogUtils;
import com.chat.cora.match.bean.BodyCreateCall;
import com.chat.cora.match.bean.DataCreateCall;
import com.chat.cora.match.utils.MatchUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class CreateCallModel {

    private static class CreateCallModelHolder {
        private static final CreateCallModel sInstance = new CreateCallModel();
    }

    private CreateCallModel() {
    }

    //线程安保的懒汉式单例实例化
    public static CreateCallModel getInstance() {
        return CreateCallModelHolder.sInstance;
    }

    public void request(int peerId, int callType, ResponseCallback<DataCreateCall> callback, Context context) {
        // Shortcut that sends call_sub_type 0.
        request(peerId, callType, 0, callback, context);
    }

    public void request(int peer_id, int call_type, int call_sub_type, ResponseCallback<DataCreateCall> callback, Context context) {
        LogUtils.d("主动呼叫，暂停匹配");
        // Matching is stopped synchronously, before the request is sent, and it is not resumed
        // here if the request fails.
        MatchUtils.getInstance().stopMatch(3);
        CreateCallService service = HttpUtil.getOnlineCookieRetrofit(context)
                .create(CreateCallService.class);

        HashMap<String, Object> map = HttpUtil.getCommonQueryMap();
        BodyCreateCall body = new BodyCreateCall();
        body.peer_id = peer_id;
        // chat_type is always the fixed value 2; only the peer, the type and the sub-type come
        // from the caller.
        body.chat_type = 2;
        body.call_type = call_type;
        body.call_sub_type = call_sub_type;
        service.getRequest(map, AdminUser.getInstance().getAccessToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpUtil.getSingleObserver(callback, context));
    }
}
