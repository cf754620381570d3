// Stand-in for the DataTower analytics SDK (ai.datatower.analytics): initialising keeps the device's id for
// DTAnalytics; events are only logged, no network.
package ai.datatower.analytics;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

public class DT {
    static String dataTowerId;

    public static void initSDK(Context context, String appId, String serverUrl, String channel, boolean isDebug,
                               int logLevel, boolean manualEnableUpload) {
        dataTowerId = "dt-" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.i(DTAnalytics.TAG, "init app " + appId + " channel " + channel);
    }
}
