/*
 * Bundles runtime-permission requests, system settings shortcuts and location lookup behind a
 * lazily created singleton, with a few static helpers. Camera, microphone and location requests go
 * through PermissionX, which shows PermissionExplainDialog or PermissionLocationRequestDialog and
 * reports to an OnPermissionListener. The location path runs getLocationPermission, then
 * getLocation, which tries the cached network fix, the cached GPS fix and then Google Play
 * services, and also requests one fresh fix. Every coordinate found goes to setLo, which stores it
 * in HttpUtil and uploads it while the user's config says no location was uploaded.
 */
package com.chat.cora.base.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.chat.cora.base.bean.BodyLocation;
import com.chat.cora.base.dialog.PermissionExplainDialog;
import com.chat.cora.base.dialog.PermissionLocationRequestDialog;
import com.chat.cora.base.model.HttpUtil;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.personal.model.CustomerServiceModel;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.permissionx.guolindev.PermissionX;

import io.reactivex.disposables.Disposable;

/**
 * 权限工具
 */
public class PermissionUtil {
    /**
     * Holder idiom: the instance is built when PermissionUtilHolder is first initialised on the
     * first getInstance call, which the JVM does once under its own lock.
     */
    public static PermissionUtil getInstance() {
        return PermissionUtilHolder.INSTANCE;
    }


    public static final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };

    /**
     * The audio and video checks below request both entries of this array.
     */
    public final static String[] VIDEO_CALL_PERMISSIONS = new String[]{
            android.Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO

    };

    public final static String[] CAMERA_sv2 = new String[]{
            android.Manifest.permission.READ_MEDIA_AUDIO
    };
    public final static String[] CAMERA_old = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
    };

    /**
     * 获取手机androidID
     */
    public String getAndroidID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
    }

    /**
     * 权限申请
     */
    public void requestPermission(Context context, String[] permissions) {
        // The context must be an Activity or the cast throws ClassCastException; the result
        // arrives in that Activity's onRequestPermissionsResult with request code 1.
        ActivityCompat.requestPermissions((Activity) context, permissions, 1);
    }

    /**
     * 打开通知设置界面，让用户设置通知权限
     */
    public void openNotificationSettings(Context context) {
        // Opens this app's notification settings; when the launch throws, a short toast is shown
        // instead.
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "无法跳转到通知设置页面", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 打开当前APP 权限设置
     */
    public void openSpecificPermissionSettings(Context context) {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

            // The package URI selects this app's details page in system settings; failures are
            // only printed.
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);

            intent.setData(uri);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 提前检查麦克风权限
     */
    public void checkAudioPermission(FragmentActivity activity, OnPermissionListener listener) {
        // Only RECORD_AUDIO decides whether a request is made. When it is not granted, both camera
        // and microphone are requested; when it is held, the listener is told granted at once.
        int audioPermission = ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.RECORD_AUDIO);
        if (audioPermission != PackageManager.PERMISSION_GRANTED) {

            // 请求权限
            PermissionX.init(activity)
                    .permissions(VIDEO_CALL_PERMISSIONS)
                    .onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                        // The explain dialog lets the user retry after a denial that may be asked
                        // again. The forward dialog offers system settings for permissions that
                        // can no longer be requested.
                        scope.showRequestReasonDialog(new PermissionExplainDialog(activity));
                    })
                    .onForwardToSettings((scope, deniedList) -> {
                        scope.showForwardToSettingsDialog(new PermissionExplainDialog(activity));
                    })
                    .request(((allGranted, grantedList, deniedList) -> {
                        // A partial grant counts as denial, and a null listener is skipped.
                        if (allGranted) {
                            if (listener != null) {
                                listener.onPermissionGranted();
                            }
                        } else {
                            if (listener != null) {
                                listener.onPermissionDenied();
                            }
                        }
                    }));
        } else {
            listener.onPermissionGranted();
        }
    }

    /**
     * 权限申请
     */
    public void checkVideoPermission(FragmentActivity activity, OnPermissionListener listener) {
        // Posting to the main looper lets callers use this from any thread. If the activity is
        // finishing or destroyed by the time the task runs, nothing is requested and the listener
        // is never called.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(() -> {
                    if (activity.isFinishing() || activity.isDestroyed()) return;
                    PermissionX.init(activity)
                            .permissions(VIDEO_CALL_PERMISSIONS)
                            .onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                                scope.showRequestReasonDialog(new PermissionExplainDialog(activity));
                            })
                            .onForwardToSettings((scope, deniedList) -> {
                                scope.showForwardToSettingsDialog(new PermissionExplainDialog(activity));
                            })
                            .request(((allGranted, grantedList, deniedList) -> {
                                if (allGranted) {
                                    LogUtils.d("权限全部通过");
                                    if (listener != null) {
                                        listener.onPermissionGranted();
                                    }
                                } else {
                                    // A partial grant logs both lists and still reports denial.
                                    LogUtils.d("权限通过 : " + grantedList);
                                    LogUtils.d("权限未通过 : " + deniedList);
                                    if (listener != null) {
                                        listener.onPermissionDenied();
                                    }
                                }
                            }));
                }
        );
    }

    /**
     * 监听权限状态
     */
    public interface OnPermissionListener {
        /**
         * Each completed request calls exactly one of these; checkVideoPermission calls neither
         * when its activity is gone.
         */
        public void onPermissionGranted();

        public void onPermissionDenied();
    }

    //粗略权限申请
    public void getLocationPermission(FragmentActivity context) {
        // Asks for coarse location only; on grant it reads the location right away, and a denial
        // is only logged.
        PermissionX.init(context)
                .permissions(Manifest.permission.ACCESS_COARSE_LOCATION)
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                    scope.showRequestReasonDialog(new PermissionLocationRequestDialog(context));
                })
                .onForwardToSettings((scope, deniedList) -> {
                    scope.showForwardToSettingsDialog(new PermissionLocationRequestDialog(context));
                })
                .request(((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        LogUtils.d("位置权限已通过");
                        getLocation(context);
                    } else {
                        LogUtils.d("位置权限已拒绝");
                    }
                }));
    }

    /**
     * 获取定位权限
     *
     * @return true：已开启              false：未开启
     */
    public boolean isOpenLocationPer(Context context) {
        // Checks coarse location only, the same permission getLocationPermission requests.
        int per = ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        return per == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 检查用户是否已经打开位置服务
     *
     * @return true:已经打开位置服务 false:未打开GPS和WIFI定位
     */
    public boolean checkLocationService(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either the GPS or the network provider being enabled counts as location service on.
        boolean gps_net = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network_net = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps_net || network_net;
    }

    /**
     * 跳转GPS设置界面
     */
    public void openLocationSettings(Context context) {
        // Falls back to the general settings screen when no activity handles location settings; a
        // failure of that second launch is not caught.
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            intent = new Intent(Settings.ACTION_SETTINGS);
            context.startActivity(intent);
        }
    }

    /**
     * 通知权限检查
     */
    public static boolean checkNotificationPermission(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 跳转应用通知权限页面
     */
    public static void tryJumpNotifyPage(Context context) {
        // One Intent is reused, so the package extra stays on it when the fallback switches to the
        // app details action and package URI. The fallback launch is not caught.
        Intent intent = new Intent();
        //先尝试跳转到推送设置页面
        try {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);

            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            context.startActivity(intent);
        } catch (Exception e) {
            //跳转应用页面
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

            Uri uri = Uri.fromParts("package", context.getPackageName(), null);

            intent.setData(uri);
            context.startActivity(intent);
        }
    }


    //获取经纬度，依次尝试NETWORK、GPS和Google服务
    @SuppressLint("MissingPermission")
    public static void getLocation(FragmentActivity activity) {
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // Without coarse permission nothing happens. The cached network fix wins over the cached
        // GPS fix, and Google Play services is asked only when both are null. Example: a null
        // network fix and a GPS fix sends the GPS coordinates to setLo.
        if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            Location locationNetwork = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (locationNetwork != null) {
                LogUtils.d("根据NETWORK_PROVIDER获取位置");
                double latitude = locationNetwork.getLatitude();
                double longitude = locationNetwork.getLongitude();
                setLo(activity, String.valueOf(latitude), String.valueOf(longitude));
            } else {
                Location locationGPS = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (locationGPS != null) {
                    LogUtils.d("根据GPS_PROVIDER获取位置");
                    double latitude = locationGPS.getLatitude();
                    double longitude = locationGPS.getLongitude();
                    setLo(activity, String.valueOf(latitude), String.valueOf(longitude));
                } else {
                    LogUtils.d("NETWORK和GPS均不可用");
                    getLocationByGoogleService(activity);
                }
            }
            // 定位监听器 位置更新时
            LocationListener locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(@NonNull Location location) {
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();
                    setLo(activity, String.valueOf(latitude), String.valueOf(longitude));
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(@NonNull String provider) {
                }

                @Override
                public void onProviderDisabled(@NonNull String provider) {
                }
            };

            // 判断NETWORK可用否
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                // Network is preferred and GPS is asked only when network is disabled; with both
                // disabled no update is requested. Callbacks arrive on the main thread.
                locationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, locationListener, Looper.getMainLooper());
            }
            // 判断GPS可用否
            else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, locationListener, Looper.getMainLooper());
            }
        }
    }

    //NETWORK和GPS均无缓存位置时，使用Google服务获取经纬度
    @SuppressLint("MissingPermission")
    public static void getLocationByGoogleService(FragmentActivity activity) {
        LogUtils.d("使用Google Play 服务");
        // getLastLocation can complete with null, in which case nothing is reported; a failed task
        // has no listener and is ignored.
        FusedLocationProviderClient mFusedLocationClient = LocationServices.getFusedLocationProviderClient(activity);
        Task<Location> locationTask = mFusedLocationClient.getLastLocation();
        locationTask.addOnSuccessListener(new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                if (location != null) {
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();
                    setLo(activity, String.valueOf(latitude), String.valueOf(longitude));
                }
            }
        });
    }

    /**
     * Guards against overlapping uploads: it is set before the request and reset only by onError,
     * so after a success it stays true for the rest of the process.
     */
    private static boolean sLocationUploading = false;

    /**
     * Always stores the coordinates in HttpUtil. It uploads them only when is_upload_location is
     * false and no upload is in progress. If an upload fails, a later call here uploads again.
     */
    public static void setLo(Context context, String latitude, String longitude) {
        LogUtils.d("setLo lat = " + latitude + " lon = " + longitude);
        if (!AdminUser.getInstance().getDataUser().config.is_upload_location) {
            if (!sLocationUploading) {
                sLocationUploading = true;
                // The coordinates travel as strings in a BodyLocation sent through
                // CustomerServiceModel.
                BodyLocation body = new BodyLocation();
                body.latitude = latitude;
                body.longitude = longitude;
                CustomerServiceModel.getInstance().request(context, new ResponseCallback<String>() {
                    @Override
                    public void onRequestStart(Disposable d) {

                    }

                    @Override
                    public void onSuccess(String data) {
                        // Setting the config flag makes later calls skip the upload branch, while
                        // they still update HttpUtil.
                        AdminUser.getInstance().getDataUser().config.is_upload_location = true;
                    }

                    @Override
                    public void onError(int code, Throwable t, String errorMessage) {
                        sLocationUploading = false;
                    }

                    @Override
                    public void onResponseFinish() {

                    }
                }, body);
            }
        }
        // Always keep the latest coordinates.
        HttpUtil.latitude = latitude;
        HttpUtil.longitude = longitude;
    }

    public static class PermissionUtilHolder {
        private static final PermissionUtil INSTANCE = new PermissionUtil();
    }
}
