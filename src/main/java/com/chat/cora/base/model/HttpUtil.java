package com.chat.cora.base.model;

import android.content.Context;
import android.text.TextUtils;

import com.chat.cora.BuildConfig;
import com.chat.cora.base.bean.BPResponse;
import com.chat.cora.base.utils.ActivityManagerUtils;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.DeviceUtil;
import com.chat.cora.base.utils.LogUtils;
import com.chat.cora.base.utils.PermissionUtil;
import com.chat.cora.base.utils.SharedPreferenceUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Shared Retrofit set-up, the common query values sent with every request, and the observer that
 * unwraps BPResponse into a ResponseCallback.
 */
public class HttpUtil {
    private static final String TAG = "HttpUtil";
    /**
     * Business code of a successful reply.
     */
    public static final int SUCCESS = 200;

    /**
     * Written by PermissionUtil.setLo once a location is known; empty until then.
     */
    public static String latitude = "";
    public static String longitude = "";

    private static OkHttpClient client;
    private static Retrofit retrofit;

    /**
     * The stored ENV address when set (SetUpActivity's Online/Beta switch), else BuildConfig.url.
     * Always ends with "/", so paths can be appended.
     */
    public static String getUrl() {
        String url = SharedPreferenceUtils.getInstance().getString("ENV", "");
        if (TextUtils.isEmpty(url)) {
            url = BuildConfig.url;
        }
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        return url;
    }

    /**
     * Rebuilt only when getUrl() changes. context is not needed and may be null.
     */
    public static synchronized Retrofit getOnlineCookieRetrofit(Context context) {
        String url = getUrl();
        if (retrofit == null || !retrofit.baseUrl().toString().equals(url)) {
            if (client == null) {
                client = new OkHttpClient.Builder()
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .writeTimeout(30, TimeUnit.SECONDS)
                        .build();
            }
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * A new map on each call, so callers can add their own keys. Same device and user values as
     * the websocket query (WebSocketManager.connect), plus the location once known.
     */
    public static HashMap<String, Object> getCommonQueryMap() {
        HashMap<String, Object> map = new HashMap<>();
        String deviceID = PermissionUtil.getInstance().getAndroidID(ActivityManagerUtils.getInstance().getApplicationContext());
        map.put("osType", "1");
        map.put("deviceID", TextUtils.isEmpty(deviceID) ? "" : deviceID);
        map.put("deviceModel", DeviceUtil.getDeviceName());
        map.put("osVersion", BuildConfig.VERSION_NAME);
        map.put("packageName", BuildConfig.APPLICATION_ID);
        map.put("version", String.valueOf(BuildConfig.VERSION_CODE));
        map.put("lang", Locale.getDefault().getLanguage());
        map.put("uid", AdminUser.getInstance().getUserId());
        map.put("appID", AdminUser.getInstance().getAppId());
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            map.put("latitude", latitude);
            map.put("longitude", longitude);
        }
        return map;
    }

    /**
     * onRequestStart on subscribe; then onSuccess with the data for code 200, or onError with the
     * business code and message, or with the HTTP code (-1 without one) for a failed request;
     * onResponseFinish last in every case.
     */
    public static <T> SingleObserver<BPResponse<T>> getSingleObserver(ResponseCallback<T> callback, Context context) {
        return new SingleObserver<BPResponse<T>>() {
            @Override
            public void onSubscribe(Disposable d) {
                callback.onRequestStart(d);
            }

            @Override
            public void onSuccess(BPResponse<T> response) {
                if (response.getCode() == SUCCESS) {
                    callback.onSuccess(response.getData());
                } else {
                    LogUtils.e(TAG, "code " + response.getCode() + " " + response.getMsg());
                    callback.onError(response.getCode(), new Exception(response.getMsg()), response.getMsg());
                }
                callback.onResponseFinish();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(TAG, "request failed " + e);
                int code = e instanceof HttpException ? ((HttpException) e).code() : -1;
                callback.onError(code, e, e.getMessage());
                callback.onResponseFinish();
            }
        };
    }
}
