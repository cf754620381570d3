/*
 * Pages through recharge records and fetches VIP activation records. The first request overload
 * pages by cursor: the caller passes the cursor from the previous page, and the string finish
 * marks the end. At that point no request is made and the callback is never invoked. The second
 * overload uses VipActiveRecordService with only the common query keys. Both run the call on the
 * io scheduler and deliver results on the main thread.
 */
package com.chat.cora.personal.model;

import android.content.Context;
import android.text.TextUtils;

import com.chat.cora.base.bean.BPResponse;
import com.chat.cora.base.model.HttpUtil;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.personal.bean.DataRechargeRecord;
import com.chat.cora.personal.bean.VipRecordBean;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class RechargeRecordModel {

    private RechargeRecordModel(){}
    public static RechargeRecordModel getInstance(){
        return RechargeRecordModel.RechargeRecordModelHolder.sInstance;
    }

    private static class RechargeRecordModelHolder {
        private static final RechargeRecordModel sInstance = new RechargeRecordModel();
    }

    public void request(String product_type, ResponseCallback<DataRechargeRecord> responseCallback, Context context, String cursor) {
        RechargeRecordService service = HttpUtil.getOnlineCookieRetrofit(context).create(RechargeRecordService.class);
        HashMap<String, Object> map = HttpUtil.getCommonQueryMap();
        // Returns before any callback fires, so a caller waiting for onResponseFinish to end a
        // loading state must handle the finish case itself. An empty cursor passes this check and
        // is sent as is.
        if(!TextUtils.isEmpty(cursor) && cursor.equals("finish")){
            return;
        }
        map.put("cursor" , cursor);
        // Requests pages of 20 records, filtered by product_type.
        map.put("size" , 20);
        map.put("product_type", product_type);
        Single<BPResponse<DataRechargeRecord>> single = service.getRequest(map, AdminUser.getInstance().getAccessToken());
        single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(HttpUtil.getSingleObserver(responseCallback, context));
    }

    public void request(ResponseCallback<List<VipRecordBean>> responseCallback, Context context) {
        VipActiveRecordService service = HttpUtil.getOnlineCookieRetrofit(context).create(VipActiveRecordService.class);
        Single<BPResponse<List<VipRecordBean>>> single = service.getRequest(HttpUtil.getCommonQueryMap(), AdminUser.getInstance().getAccessToken());
        single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(HttpUtil.getSingleObserver(responseCallback, context));
    }
}
