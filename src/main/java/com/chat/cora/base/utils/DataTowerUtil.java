/*
 * Initializes the DataTower analytics SDK and sends one report tying its id to the AppsFlyer id
 * and conversion data. init starts the SDK, sets the account id from AdminUser when one is stored,
 * and requests the DataTower id asynchronously. Once the id arrives, the activity observes
 * AppsFlyersUtil.af_params_json and sends the first value it receives through
 * DataTowerReportModel. clear resets the account id.
 */
package com.chat.cora.base.utils;

import ai.datatower.analytics.DT;
import ai.datatower.analytics.DTAnalytics;
import ai.datatower.analytics.OnDataTowerIdListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.login.bean.BodyDataTower;
import com.chat.cora.login.bean.DataEmpty;
import com.chat.cora.login.model.DataTowerReportModel;

import io.reactivex.disposables.Disposable;

public class DataTowerUtil {
    private static DataTowerUtil instance;
    private static final String channel = "";
    private static final boolean isDebug = true; // 是否为debug模式
    /**
     * Filled by the id callback; null until it fires.
     */
    public static String dt_id;
    /**
     * Non-null after the first report, which blocks any later report for the life of the
     * singleton; clear does not reset it.
     */
    private BodyDataTower bodyDataTower;

    /**
     * 单例模式，构造器私有
     */
    private DataTowerUtil() {
    }

    /**
     * 获取单例对象
     */
    public static DataTowerUtil getInstance() {
        if (instance == null) {
            instance = new DataTowerUtil();
        }
        return instance;
    }

    public void init(String af_id,AppCompatActivity context,String user_id, String token) {
        DT.initSDK(context, user_id,token, "gp", false, 3, false);
        //设置用户ID
        if(AdminUser.getInstance().getUserId()!=null){
            if(!AdminUser.getInstance().getUserId().isEmpty()){
                DTAnalytics.setAccountId(AdminUser.getInstance().getUserId());
            }
        }
        DTAnalytics.getDataTowerId(new OnDataTowerIdListener() {
            @Override
            public void onDataTowerIdCompleted(String dtId) {
                //dtId 在DataTowerId()的回调方法中获得。
                dt_id = dtId;

                // The observer is bound to the activity's lifecycle, so it only gets values while
                // the activity is active; LiveData also replays the latest JSON if one was already
                // posted.
                AppsFlyersUtil.af_params_json.observe(context, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        if(bodyDataTower==null){
                            bodyDataTower=new BodyDataTower();
                            bodyDataTower.dt_id=dt_id;
                            bodyDataTower.af_id=AppsFlyersUtil.af_id;
                            bodyDataTower.af_params_json=s;
                            bodyDataTower.callback_param=AppsFlyersUtil.callback_param;
                            DataTowerReportModel.getInstance().request(bodyDataTower, new ResponseCallback<DataEmpty>() {
                                @Override
                                public void onRequestStart(Disposable disposable) {

                                }

                                @Override
                                public void onSuccess(DataEmpty dataEmpty) {
                                    LogUtils.i("DataTowerUtil","onSuccess: ");
                                }

                                @Override
                                public void onError(int errorCode, Throwable e, String error) {
                                    LogUtils.i("DataTowerUtil","onSuccess: ");
                                }

                                @Override
                                public void onResponseFinish() {

                                }
                            }, context);
                        }
                    }
                });

            }
        });
        // 设置AppsFlyer ID
        DTAnalytics.setAppsFlyerId(af_id);
    }

    public void clear(){
        // Sets an empty account id; dt_id and bodyDataTower keep their values.
        DTAnalytics.setAccountId("");
    }
}
