// Stand-in for the DataTower analytics SDK (ai.datatower.analytics): events and ids are logged
// (android.util.Log), no network; the DataTower id (made from the device by DT.initSDK) comes on the main thread.
package ai.datatower.analytics;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class DTAnalytics {
    static final String TAG = "DTAnalytics";

    public static void track(String eventName) {
        Log.i(TAG, "track " + eventName);
    }

    public static void setAccountId(String accountId) {
        Log.i(TAG, "account id " + accountId);
    }

    public static void setAppsFlyerId(String appsFlyerId) {
        Log.i(TAG, "appsflyer id " + appsFlyerId);
    }

    public static void getDataTowerId(OnDataTowerIdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataTowerIdCompleted(DT.dataTowerId));
    }
}
