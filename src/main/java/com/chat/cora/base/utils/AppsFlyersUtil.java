/*
 * Starts AppsFlyer attribution, publishes conversion data as JSON through af_params_json, and
 * reports it to the backend with the AppsFlyer id and any deep-link value. init must run first. It
 * registers the conversion listener, sets the customer user id to the Android ID, stores the SDK's
 * id in af_id and starts the SDK. When conversion data arrives, the listener fills callback_param
 * for first-launch non-organic installs and then calls reportAF, which reads af_id and
 * callback_param from the static fields.
 */
package com.chat.cora.base.utils;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.login.bean.BodyReportAF;
import com.chat.cora.login.bean.DataEmpty;
import com.chat.cora.login.model.ReportAFModel;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.Objects;

/**
 * @Description: AppsFlyer工具类
 */
public class AppsFlyersUtil {

    public static final String dev_key = "YOUR_APPSFLYER_DEV_KEY";
    public static final String TAG = "AppsFlyerManager";
    /**
     * Set by init; null before that, and sent as-is by reportAF.
     */
    public static String af_id;


    /**
     * AF的参数json字符串
     */
    public static MutableLiveData<String> af_params_json = new MutableLiveData<>();

    /**
     * Stays "" unless a qualifying deep link was seen; reportAF and DataTowerUtil both read it
     * when building their reports.
     */
    public static String callback_param = "";

    public static void init(Context context) {
        AppsFlyerLib.getInstance().init(dev_key, new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {
                // The JSON is built before the deep-link check, so a deep_link_value added below
                // appears in neither the posted nor the reported JSON. A missing af_status or
                // is_first_launch makes requireNonNull throw before reportAF runs.
                String json = new Gson().toJson(conversionData);
                af_params_json.postValue(json);

                // 首次启动且非自然安装
                if (Objects.requireNonNull(conversionData.get("af_status")).toString().equals("Non-organic") &&
                        Objects.requireNonNull(conversionData.get("is_first_launch")).toString().equals("true")) {
                    //深度链接
                    if (conversionData.containsKey("fruit_name")) {

                        // reportAF below is called after this point. That report
                        // therefore carries this deep_link_value as callback_param.
                        if (conversionData.containsKey("deep_link_value")) {
                            // A value that is not a String makes this cast throw
                            // ClassCastException.
                            callback_param = (String) conversionData.get("deep_link_value");
                        } else {
                            // Copies fruit_name into the map as deep_link_value and uses it as
                            // callback_param.
                            conversionData.put("deep_link_value", conversionData.get("fruit_name"));
                            String fruitName = (String) conversionData.get("fruit_name");
                            callback_param = fruitName;
                        }
                    }
                }
                // Runs for every successful conversion callback, organic or not, first launch or
                // not.
                reportAF(json, context);

            }

            @Override
            public void onConversionDataFail(String errorMessage) {
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> attributionData) {
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
            }
        }, context);
        // The customer user id is the device's Android ID taken from the application context.
        AppsFlyerLib.getInstance().setCustomerUserId(PermissionUtil.getInstance().getAndroidID(ActivityManagerUtils.getInstance().getApplicationContext()));
        af_id = AppsFlyerLib.getInstance().getAppsFlyerUID(context);
        AppsFlyerLib.getInstance().setDebugLog(true);
        AppsFlyerLib.getInstance().start(context);
        AppsFlyerLib.getInstance().getAttributionId(context);
    }

    public static void reportAF(String af_params_json, Context context) {
        // Null JSON sends nothing; the response callbacks are empty, so success and failure are
        // both ignored.
        if (af_params_json != null) {
            BodyReportAF bodyReportAF = new BodyReportAF();
            bodyReportAF.af_id = af_id;
            bodyReportAF.af_params_json = af_params_json;
            bodyReportAF.callback_param = callback_param;
            ReportAFModel.getInstance().request(bodyReportAF, new ResponseCallback<DataEmpty>() {
                @Override
                public void onRequestStart(Disposable disposable) {
                }

                @Override
                public void onSuccess(DataEmpty model) {

                }

                @Override
                public void onError(int errorCode, Throwable e, String error) {

                }

                @Override
                public void onResponseFinish() {
                }
            }, context);
        }
    }
}
