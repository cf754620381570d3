/*
 * Wraps five TurnableService calls: list rewards, list tasks, draw a reward, and page through
 * reward records and task records. Each method builds the service from HttpUtil's cookie-aware
 * Retrofit, adds any extra keys to the common query map and sends the access token as
 * Authorization. It subscribes on the io scheduler and fires callbacks on the main thread. The
 * record methods page by page number, unlike the cursor paging in RechargeRecordModel.
 */
package com.chat.cora.personal.model;

import android.content.Context;

import com.chat.cora.base.bean.BPResponse;
import com.chat.cora.base.model.HttpUtil;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.personal.bean.DataTurnableRecord;
import com.chat.cora.personal.bean.DataTurnableReward;
import com.chat.cora.personal.bean.DataTurnableTask;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class TurnableModel {

    private TurnableModel(){}

    public static TurnableModel getInstance(){
        return TurnableModelHolder.sInstance;
    }

    private static class TurnableModelHolder {
        private static final TurnableModel sInstance = new TurnableModel();
    }

    /**
     * Needs no extra parameters; only the common keys and the token are sent.
     */
    public void getRewardList(ResponseCallback<DataTurnableReward> responseCallback, Context context){
        TurnableService service = HttpUtil.getOnlineCookieRetrofit(context).create(TurnableService.class);
        Single<BPResponse<DataTurnableReward>> single = service.getRewardList(HttpUtil.getCommonQueryMap(), AdminUser.getInstance().getAccessToken());
        single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(HttpUtil.getSingleObserver(responseCallback, context));
    }

    public void getTaskList(ResponseCallback<DataTurnableTask> responseCallback, Context context){
        TurnableService service = HttpUtil.getOnlineCookieRetrofit(context).create(TurnableService.class);
        Single<BPResponse<DataTurnableTask>> single = service.getTaskList(HttpUtil.getCommonQueryMap(), AdminUser.getInstance().getAccessToken());
        single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(HttpUtil.getSingleObserver(responseCallback, context));
    }

    /**
     * The id argument is sent under the query key number, not id; for example, drawReward(3, …)
     * adds number=3. The result is parsed as DataTurnableReward, the same type as the reward list.
     */
    public void drawReward(int id, ResponseCallback<DataTurnableReward> responseCallback, Context context){
        TurnableService service = HttpUtil.getOnlineCookieRetrofit(context).create(TurnableService.class);
        HashMap<String, Object> map = HttpUtil.getCommonQueryMap();
        map.put("number" , id);
        Single<BPResponse<DataTurnableReward>> single = service.drawReward(map, AdminUser.getInstance().getAccessToken());
        single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(HttpUtil.getSingleObserver(responseCallback, context));
    }

    /**
     * Asks for 10 items per page. page is passed through unchecked, so the caller must track which
     * page comes next; for example, page 2 with size 10 requests the second block of ten.
     */
    public void getRecordReward(int page, ResponseCallback<DataTurnableReward> responseCallback, Context context){
        TurnableService service = HttpUtil.getOnlineCookieRetrofit(context).create(TurnableService.class);
        HashMap<String, Object> map = HttpUtil.getCommonQueryMap();
        map.put("size" , 10);
        map.put("page" , page);
        Single<BPResponse<DataTurnableReward>> single = service.getRecordReward(map, AdminUser.getInstance().getAccessToken());
        single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(HttpUtil.getSingleObserver(responseCallback, context));
    }

    /**
     * Uses the same page and size scheme as getRecordReward, but calls the task record endpoint
     * and parses the result as DataTurnableRecord.
     */
    public void getRecordTask(int page, ResponseCallback<DataTurnableRecord> responseCallback, Context context){
        TurnableService service = HttpUtil.getOnlineCookieRetrofit(context).create(TurnableService.class);
        HashMap<String, Object> map = HttpUtil.getCommonQueryMap();
        map.put("size" , 10);
        map.put("page" , page);
        Single<BPResponse<DataTurnableRecord>> single = service.getRecordTask(map, AdminUser.getInstance().getAccessToken());
        single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(HttpUtil.getSingleObserver(responseCallback, context));
    }

}
