/*
 * Wraps three FindService calls: a greeting to an anchor, a fetch of video entries and a dispatch
 * report. Each method adds its own keys to HttpUtil's common query map and sends the access token
 * as Authorization. It runs on the io scheduler and delivers results on the main thread. upload
 * also keeps a small history in SharedPreferenceUtils, so each report carries both the current and
 * the previous dispatch type and anchor.
 */
package com.chat.cora.personal.model;

import android.content.Context;

import com.chat.cora.base.bean.BPResponse;
import com.chat.cora.base.bean.BodyDispatchUpload;
import com.chat.cora.base.model.HttpUtil;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.SharedPreferenceUtils;
import com.chat.cora.personal.bean.DataCheckOrder;
import com.chat.cora.personal.bean.DataFindVideo;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class FindModel {

    private FindModel() {
    }

    public static FindModel getInstance() {
        return FindModel.FindModelHolder.sInstance;
    }

    private static class FindModelHolder {
        private static final FindModel sInstance = new FindModel();
    }

    /**
     * anchor_id goes out as a query parameter of the GET, next to the common keys.
     */
    public void greeting(int anchor_id, ResponseCallback<DataCheckOrder> responseCallback, Context context) {
        FindService service = HttpUtil.getOnlineCookieRetrofit(context).create(FindService.class);
        HashMap<String, Object> map = HttpUtil.getCommonQueryMap();
        map.put("anchor_id", anchor_id);
        Single<BPResponse<DataCheckOrder>> single = service.greeting(map, AdminUser.getInstance().getAccessToken());
        single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(HttpUtil.getSingleObserver(responseCallback, context));
    }

    public void get(ResponseCallback<DataFindVideo> responseCallback, Context context) {
        FindService service = HttpUtil.getOnlineCookieRetrofit(context).create(FindService.class);
        HashMap<String, Object> map = HttpUtil.getCommonQueryMap();
        // Asks for five entries per call.
        map.put("size", 5);
        Single<BPResponse<DataFindVideo>> single = service.get(map, AdminUser.getInstance().getAccessToken());
        single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(HttpUtil.getSingleObserver(responseCallback, context));
    }

    /**
     * Reads the previous type and anchor before overwriting them with the current ones, so the
     * body pairs this dispatch with the one before it; with nothing stored yet, both last fields
     * fall back to 0. Example: upload(2, 7, …) after upload(1, 5, …) sends dispatch_type 2,
     * last_dispatch_type 1, anchor_id 7, last_anchor_id 5. synchronized stops two upload calls on
     * this singleton from interleaving that read-then-write. The history is saved before the
     * request goes out, whether or not it later succeeds.
     */
    public synchronized void upload(int type, int anchorId, int mediaId, int time, boolean is_finish, ResponseCallback<DataCheckOrder> responseCallback, Context context) {
        FindService service = HttpUtil.getOnlineCookieRetrofit(context).create(FindService.class);
        BodyDispatchUpload bodyDispatchUpload = new BodyDispatchUpload();
        bodyDispatchUpload.dispatch_type = type;
        bodyDispatchUpload.last_dispatch_type = SharedPreferenceUtils.getInstance().getInt("last_upload_type" , 0);
        bodyDispatchUpload.anchor_id = anchorId;
        bodyDispatchUpload.last_anchor_id = SharedPreferenceUtils.getInstance().getInt("last_upload_anchor" , 0);
        bodyDispatchUpload.media_id = mediaId;
        bodyDispatchUpload.duration = time;
        bodyDispatchUpload.is_finish = is_finish;
        SharedPreferenceUtils.getInstance().putInt("last_upload_type" , type);
        SharedPreferenceUtils.getInstance().putInt("last_upload_anchor" , anchorId);
        Single<BPResponse<DataCheckOrder>> single = service.upload(HttpUtil.getCommonQueryMap(), AdminUser.getInstance().getAccessToken(), bodyDispatchUpload);
        single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(HttpUtil.getSingleObserver(responseCallback, context));
    }

}
