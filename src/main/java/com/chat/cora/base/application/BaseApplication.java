/*
 * Runs process-wide setup when the app starts and keeps a simple foreground flag for the rest of
 * the app. attachBaseContext runs first: it installs MultiDex and, on API 28+, gives WebView a
 * data directory suffix based on the process name. onCreate then sets up file logging and the
 * RongCore connection listener, reports the Google referrer and uses the result to decide on
 * AppsFlyersUtil.init, and starts Firebase with Crashlytics collection enabled. It also sets
 * default pull-to-refresh header and footer views. Lifecycle callbacks count started activities in
 * a static counter and flip BaseContentActivity's static isBack and is_avail_popup flags when the
 * count moves between zero and above zero.
 */
package com.chat.cora.base.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;

import com.chat.cora.R;
import com.chat.cora.base.activity.BaseContentActivity;
import com.chat.cora.base.model.GlobalSettings;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AppsFlyersUtil;
import com.chat.cora.base.utils.InstallReferrerUtils;
import com.chat.cora.base.utils.LogToFile;
import com.chat.cora.base.utils.LogUtils;
import com.chat.cora.base.view.loading.Loading;
import com.chat.cora.login.bean.DataGoogleReferer;
import com.chat.cora.login.model.ReportGoogleRefererModel;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

import io.reactivex.disposables.Disposable;
import io.rong.imlib.IRongCoreListener;
import io.rong.imlib.RongCoreClient;

import java.io.IOException;
import java.util.Locale;

public class BaseApplication extends Application {

   /**
    * Tag for the lifecycle log lines written by the callbacks in onCreate.
    */
   private static final String TAG = BaseApplication.class.getSimpleName();
   private static Activity currentActivity;
   /**
    * Number of activities between onStart and onStop, across the whole process. For example, A
    * starts (1), B starts (2) and A stops (1), so the app still counts as foreground. When B then
    * stops (0), isBack becomes true. It is public static, so any code can change it.
    */
   public static int activity_count;

   /**
    * Created on the first call to getGlobalSettings and reused after that.
    */
   private GlobalSettings globalSettings;


   /**
    * Kept in a field so the same instance is passed to RongCoreClient in setIMStatusListener. It
    * only logs each status change.
    */
   private final IRongCoreListener.ConnectionStatusListener connectionStatusListener = status -> {
      LogUtils.d("融云连接状态status = " + status);
   };

   @Override
   public void onCreate() {
      super.onCreate();
      // If LogToFile.init throws IOException, the trace is printed and startup continues, possibly
      // without file logging.
      try {
         LogToFile.init(this);
      } catch (IOException e) {
         e.printStackTrace();
      }
      // getProcessName exists only from API 28, so older devices skip this log line.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
         LogUtils.d("processName = " + getProcessName());
      }
      LogUtils.d("application create");

         setIMStatusListener();
         // Sets the Loading helper's defaults with three false flags before any activity has been
         // created.
         Loading.get().setDefaultParams(false, false, false);
         // 上报google referer
         ReportGoogleRefererModel.getInstance().request(new ResponseCallback<DataGoogleReferer>() {
            @Override
            public void onSuccess(DataGoogleReferer response) {
               // AppsFlyersUtil.init runs on success only when is_ad is false, so a response with
               // is_ad true leaves it uninitialized.
               if (!response.is_ad) {
                  AppsFlyersUtil.init(BaseApplication.this);
               }
            }

            @Override
            public void onError(int code, Throwable e, String res) {
               // On a failed referrer report AppsFlyersUtil is still initialized, so a network
               // error does not block it.
               AppsFlyersUtil.init(BaseApplication.this);
            }

            @Override
            public void onRequestStart(Disposable disposable) {

            }

            @Override
            public void onResponseFinish() {

            }
         }, this);
         InstallReferrerUtils.initInstallReferrerClient(this);

         // Crashlytics' getInstance relies on the default FirebaseApp, so initializeApp has to
         // come before it.
         FirebaseApp.initializeApp(this);
         FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

         LogUtils.i("cora", "test git ");

         // The creator is static and global: any SmartRefreshLayout without its own header gets a
         // MaterialHeader. It must be set before the first layout is inflated, which onCreate
         // guarantees.
         SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
               MaterialHeader header = new MaterialHeader(context);
               return header;
            }
         });
         // The default footer is a BallPulseFooter whose animation colour comes from
         // R.color.color_F73FF3, built with each layout's own context.
         SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
               BallPulseFooter ballPulseFooter = new BallPulseFooter(context);
               ballPulseFooter.setAnimatingColor(ContextCompat.getColor(context,R.color.color_F73FF3));
               ballPulseFooter.setScrollBarSize(15);
               return ballPulseFooter;
            }
         });
         registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
               LogUtils.d(TAG, activity + " create");
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
               // The count is raised before the check, so the first start (0 to 1) marks the app
               // as foreground and allows popups again.
               activity_count++;
               if (activity_count > 0){
                  BaseContentActivity.isBack = false;
                  BaseContentActivity.is_avail_popup = true;
               }
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
               LogUtils.d(TAG, activity + " resume");
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
               LogUtils.d(TAG, activity + " pause");
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
               LogUtils.d(TAG, activity + " stop");
               // Decrements on every stop. Once the count reaches zero or less, the app counts as
               // in the background and popups are turned off.
               activity_count--;
               if (activity_count <= 0) {
                  BaseContentActivity.isBack = true;
                  BaseContentActivity.is_avail_popup = false;
               }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
               LogUtils.d(TAG, activity + " destroy");
            }
         });
   }

   /**
    * Below API 28 processName stays null, so this returns false. Otherwise it matches any process
    * name containing ":ipc".
    */
   private boolean isIpcProcess() {
      String processName = null;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) processName = getProcessName();
      return processName != null && processName.contains(":ipc");
   }

   /**
    * Same check as isIpcProcess, but for a process name containing ":filedownloader". It returns
    * false below API 28.
    */
   private boolean isFileDownloaderProcess() {
      String processName = null;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) processName = getProcessName();
      return processName != null && processName.contains(":filedownloader");
   }

   /**
    * attachBaseContext runs before onCreate, so MultiDex is installed before code in secondary dex
    * files is loaded.
    */
   @Override
   protected void attachBaseContext(Context base) {
      super.attachBaseContext(base);
      initReflection(base);

      // From API 28, WebView cannot share one data directory between processes of the app. A
      // suffix per process name keeps each process separate, and it has to be set before WebView
      // is first used here.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
         String processName = getProcessName();
         if (processName != null) {
            WebView.setDataDirectorySuffix(processName);
         }
      }
   }


   /**
    * A null locale is ignored. Otherwise it sets the JVM default and updates the application
    * resources with a new Configuration carrying only this locale.
    */
   protected void setLanguage(Locale language) {
      if (language == null) return;
      Locale.setDefault(language);
      Configuration config = new Configuration();
      config.locale = language;
      getApplicationContext().getResources().updateConfiguration(config, null);
   }

   /**
    * Its only action is MultiDex.install on the given context.
    */
   public void initReflection(Context mContext) {
      MultiDex.install(mContext);
   }

   public void setIMStatusListener() {
      RongCoreClient.addConnectionStatusListener(connectionStatusListener);
   }

   /**
    * Returns the same GlobalSettings instance on every call after the first.
    */
   public GlobalSettings getGlobalSettings() {
      if (globalSettings == null) {
         globalSettings = new GlobalSettings();
      }
      return globalSettings;
   }


}
