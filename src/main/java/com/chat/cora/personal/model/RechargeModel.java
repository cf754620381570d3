/*
 * Loads the list of rechargeable products and checks the user's VIP recharge state through
 * RechargeService. Both methods start from HttpUtil's common query map and send the access token
 * as Authorization. They run the call on the io scheduler and report on the main thread via
 * HttpUtil.getSingleObserver.
 */
package com.chat.cora.personal.model;

import android.content.Context;

import com.chat.cora.base.bean.BPResponse;
import com.chat.cora.base.model.HttpUtil;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.personal.bean.DataRecharge;
import com.chat.cora.personal.bean.DataVipUsing;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class RechargeModel {

    private RechargeModel(){}
    public static RechargeModel getInstance(){
        return RechargeModelHolder.sInstance;
    }

    private static class RechargeModelHolder {
        private static final RechargeModel sInstance = new RechargeModel();
    }

    /**
     * product_type is always sent, but country_id only when it is not -1. For example, request(1,
     * -1, …) sends only product_type=1, while request(1, 86, …) also sends country_id=86.
     */
    public void request(int product_type, int country_id, ResponseCallback<DataRecharge> responseCallback, Context context) {
        RechargeService service = HttpUtil.getOnlineCookieRetrofit(context).create(RechargeService.class);
        HashMap<String, Object> map = HttpUtil.getCommonQueryMap();
        map.put("product_type" , product_type);
        if(country_id != -1){
            map.put("country_id" , country_id);
        }
        Single<BPResponse<DataRecharge>> single = service.getRequest(map, AdminUser.getInstance().getAccessToken());
        single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(HttpUtil.getSingleObserver(responseCallback, context));
    }

    /**
     * Has no arguments of its own; only the common keys and the token go out.
     */
    public void check(ResponseCallback<DataVipUsing> responseCallback, Context context) {
        RechargeService service = HttpUtil.getOnlineCookieRetrofit(context).create(RechargeService.class);
        Single<BPResponse<DataVipUsing>> single = service.check(HttpUtil.getCommonQueryMap(), AdminUser.getInstance().getAccessToken());
        single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(HttpUtil.getSingleObserver(responseCallback, context));
    }
}
