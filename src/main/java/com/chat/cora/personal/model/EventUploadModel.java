/*
 * Sends payment-related events to the server through Retrofit and RxJava. Each call builds a
 * PayService from HttpUtil's cookie-aware Retrofit and sends the common query map with AdminUser's
 * access token as Authorization. The network call runs on the io scheduler, and the result comes
 * back on the Android main thread through HttpUtil.getSingleObserver. payEventUpload wraps an
 * order id as JSON and passes it through request, while uploadPayInfo posts a product id and path
 * on its own; both drop the response, because their callbacks are empty.
 */
package com.chat.cora.personal.model;

import android.content.Context;

import com.chat.cora.base.bean.BPResponse;
import com.chat.cora.base.model.HttpUtil;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.personal.bean.BodyPayUpload;
import com.chat.cora.personal.bean.BodyUploadPayInfo;
import com.chat.cora.personal.bean.DataCheckOrder;
import com.chat.cora.personal.bean.OrderId;
import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class EventUploadModel {


    /**
     * Private, so the only instance is the one created by EventUploadModelHolder.
     */
    private EventUploadModel(){}
    public static EventUploadModel getInstance(){
        return EventUploadModel.EventUploadModelHolder.sInstance;
    }

    /**
     * The holder class is initialised, and the instance created, only on the first getInstance
     * call; JVM class initialisation makes that single creation thread-safe without explicit
     * locking.
     */
    private static class EventUploadModelHolder {
        private static final EventUploadModel sInstance = new EventUploadModel();
    }

    /**
     * Posts the body to the event upload endpoint. subscribeOn moves the call off the caller's
     * thread and observeOn brings the callbacks back to the main thread, so responseCallback can
     * touch views.
     */
    public void request(BodyPayUpload bodyEventUpload, ResponseCallback<DataCheckOrder> responseCallback, Context context) {
        PayService service = HttpUtil.getOnlineCookieRetrofit(context).create(PayService.class);
        Single<BPResponse<DataCheckOrder>> single = service.eventUpload(HttpUtil.getCommonQueryMap(), AdminUser.getInstance().getAccessToken(), bodyEventUpload);
        single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(HttpUtil.getSingleObserver(responseCallback, context));
    }

    /**
     * Tags the event as pay_pull and stores the order id as a JSON string in data. For example,
     * orderId "A1" gives data {"pay_order_id":"A1"}; with Gson's default settings a null orderId
     * gives "{}".
     */
    public void payEventUpload(String orderId, Context context) {
        BodyPayUpload bodyEventUpload = new BodyPayUpload();
        bodyEventUpload.event = "pay_pull";
        OrderId orderId1 = new OrderId();
        orderId1.pay_order_id = orderId;
        bodyEventUpload.data = new Gson().toJson(orderId1);
        // Every callback body is empty, so the caller learns nothing of success or failure, and
        // nothing is retried.
        getInstance().request(bodyEventUpload, new ResponseCallback<DataCheckOrder>() {
            @Override
            public void onRequestStart(Disposable d) {

            }

            @Override
            public void onSuccess(DataCheckOrder dataEventUpload) {

            }

            @Override
            public void onError(int code, Throwable e, String errorMessage) {

            }

            @Override
            public void onResponseFinish() {

            }
        }, context);
    }

    /**
     * Sends product_id and path to upload-pay-info directly rather than through request, with a
     * callback that ignores every outcome.
     */
    public void uploadPayInfo(int product_id, String path, Context context){
        BodyUploadPayInfo bodyUploadPayInfo = new BodyUploadPayInfo();
        bodyUploadPayInfo.product_id = product_id;
        bodyUploadPayInfo.path = path;
        PayService service = HttpUtil.getOnlineCookieRetrofit(context).create(PayService.class);
        Single<BPResponse<DataCheckOrder>> single = service.uploadPayInfo(HttpUtil.getCommonQueryMap(), AdminUser.getInstance().getAccessToken(), bodyUploadPayInfo);
        single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpUtil.getSingleObserver(new ResponseCallback<DataCheckOrder>() {
                    @Override
                    public void onRequestStart(Disposable d) {

                    }

                    @Override
                    public void onSuccess(DataCheckOrder dataUploadPayInfo) {

                    }

                    @Override
                    public void onError(int code, Throwable e, String errorMessage) {

                    }

                    @Override
                    public void onResponseFinish() {

                    }
                }, context));
    }
}
