/*
 * Splash screen that loads translations, decides where to send the user, and prefetches user
 * config and gift videos. onCreate starts the translation request and then autoGuide. A user with
 * no stored id goes to LoginActivity; otherwise the profile is fetched, and the user is routed
 * either to LoginInformationActivity (register_update 1) or to MainActivity, falling back to the
 * locally stored user on error. The config and gift-resource requests start in both cases, and
 * gift videos of resource type 1 that are missing from the cache are queued in FileDownloader and
 * renamed when they complete.
 */
package com.chat.cora.login.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.chat.cora.R;
import com.chat.cora.base.activity.LoginBaseActivity;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.LogUtils;
import com.chat.cora.base.utils.SharedPreferenceUtils;
import com.chat.cora.login.bean.DataGiftResource;
import com.chat.cora.login.bean.DataTranslate;
import com.chat.cora.login.bean.DataUser;
import com.chat.cora.login.bean.DataUserConfig;
import com.chat.cora.login.bean.GiftResource;
import com.chat.cora.login.model.GiftResourceModel;
import com.chat.cora.login.model.TranslateModel;
import com.chat.cora.main.activity.MainActivity;
import com.chat.cora.personal.model.UserInfoModel;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Locale;

public class WelcomeActivity extends LoginBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Drops the window's background drawable before the activity sets up its content, so only
        // the splash layout draws.
        getWindow().setBackgroundDrawable(null);

        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_splash);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        getTranslate();
        autoGuide();
    }

    public void getTranslate(){
        TranslateModel.getInstance().request(new ResponseCallback<DataTranslate>() {
            @Override
            public void onRequestStart(Disposable d) {

            }

            @Override
            public void onSuccess(DataTranslate data) {
                if(data != null){
                    // The default table is found in two steps: default_lang is looked up in
                    // mapping, and that value is then looked up in lang.
                    AdminUser.getInstance().setTranslateDefault(data.lang.get(data.mapping.get(data.default_lang)));
                    for (String s : data.mapping.keySet()) {
                        // Compares the device's language code, such as "en", with each mapping
                        // key; the first match sets the active table, and with no match only the
                        // default is set.
                        if(Locale.getDefault().getLanguage().equals(s)){
                            AdminUser.getInstance().setTranslate(data.lang.get(data.mapping.get(s)));
                            break;
                        }
                    }
                    // The md5 sent with the translations is kept in preferences under "md5".
                    SharedPreferenceUtils.getInstance().putString("md5",data.md5);
                }else{
                    AdminUser.getInstance().getTranslate();
                    AdminUser.getInstance().getTranslateDefault();
                }
            }

            @Override
            public void onError(int code, Throwable throwable, String desc) {

            }

            @Override
            public void onResponseFinish() {

            }
        },this);
    }

    public void autoGuide() {
        // With no stored user id the login screen opens and this activity finishes.
        if (AdminUser.getInstance().getUserId().isEmpty()){
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            getUserInfo();
        }
        // These two run on both branches, even after finish() has been called on the login branch.
        getUserConfig();
        getGiftResource();
    }

    public void getUserInfo(){
        UserInfoModel.getInstance().request(new ResponseCallback<DataUser>() {
            @Override
            public void onRequestStart(Disposable d) {

            }

            @Override
            public void onSuccess(DataUser data) {
                AdminUser.getInstance().setDataUser(data);
                // A register_update of 1 sends the user to complete the profile;
                // LoginInformationActivity submits 2, so later launches go to MainActivity.
                if (AdminUser.getInstance().getDataUser().user.register_update==1){
                    Intent intent = new Intent(WelcomeActivity.this, LoginInformationActivity.class);
                    startActivity(intent);
                    finish();
                }else {
                    MainActivity.start(WelcomeActivity.this,"HOME",false);
                }
            }

            @Override
            public void onError(int code, Throwable throwable, String desc) {
                //获取本地用户信息
                if (AdminUser.getInstance().getDataUser() != null){
                    if (AdminUser.getInstance().getDataUser().user.register_update==1){
                        Intent intent = new Intent(WelcomeActivity.this, LoginInformationActivity.class);
                        startActivity(intent);
                    }else {
                        MainActivity.start(WelcomeActivity.this,"HOME",false);
                    }
                    finish();
                }else {
                    Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onResponseFinish() {

            }
        },this);
    }

    public void getUserConfig(){
        UserInfoModel.getInstance().requestConfig(new ResponseCallback<DataUserConfig>() {
            @Override
            public void onRequestStart(Disposable d) {

            }

            @Override
            public void onSuccess(DataUserConfig data) {
                // Config is only stored on success; failures are ignored and leave any earlier
                // config unchanged.
                AdminUser.getInstance().setDataUserConfig(data);
            }

            @Override
            public void onError(int code, Throwable throwable, String desc) {
            }

            @Override
            public void onResponseFinish() {

            }
        },this);
    }

    private void getGiftResource() {
        GiftResourceModel.getInstance().request(new ResponseCallback<DataGiftResource>() {
            @Override
            public void onRequestStart(Disposable d) {

            }

            @Override
            public void onSuccess(DataGiftResource data) {
                download(data);
            }

            @Override
            public void onError(int code, Throwable throwable, String desc) {

            }

            @Override
            public void onResponseFinish() {

            }
        },this);
    }

    private void download(DataGiftResource data) {
        // Sets up the downloader with 15-second connect and read timeouts and at most two network
        // threads before any tasks are created.
        FileDownloader.setupOnApplicationOnCreate(getApplication())
                .connectionCreator(new FileDownloadUrlConnection.Creator(new FileDownloadUrlConnection.Configuration()
                        .connectTimeout(15_000) // set connection timeout.
                        .readTimeout(15_000) // set read timeout.
                ))
                .maxNetworkThreadCount(2)
                .commit();

        // One listener serves every queued task; it only logs events, and on completion it renames
        // the file.
        FileDownloadListener queueTarget = new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                LogUtils.d("download","pending url = "+task.getUrl());
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                LogUtils.d("download","progress url = "+task.getUrl());
            }

            @Override
            protected void blockComplete(BaseDownloadTask task) {
                LogUtils.d("download","blockComplete url = "+task.getUrl());
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                LogUtils.d("download","completed url = "+task.getUrl());

                String oldfilename = task.getPath();
                // Replaces the file name inside the task path with GiftResource plus the tag and
                // .mp4, so a task tagged 7 becomes GiftResource7.mp4 in the same directory.
                String newfilename = task.getPath().replace(task.getFilename(),"GiftResource"+task.getTag()+".mp4");
                File oldfile = new File(oldfilename);
                File newfile = new File(newfilename);
                oldfile.renameTo(newfile);
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                LogUtils.d("download","error url = "+task.getUrl()+", reason = "+e);
            }

            @Override
            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {

            }

            @Override
            protected void warn(BaseDownloadTask task) {

            }
        };

        // Only resource type 1 entries are downloaded; other types are skipped.
        for (GiftResource item : data.list) {
            if (item.resource_type == 1) {
                File file;
                // The external cache is preferred and the internal cache is the fallback; if both
                // are null, the return also skips the start call below for tasks queued so far.
                if (getExternalCacheDir() != null){
                    file = new File(getExternalCacheDir().getPath()+"/GiftResource"+item.id+".mp4");
                } else if (getCacheDir() != null){
                    file = new File(getCacheDir().getPath()+"/GiftResource"+item.id+".mp4");
                } else {
                    return;
                }
                // A file with the expected name means the video is already cached, so no task is
                // created for it.
                if (!file.exists()){
                    FileDownloader.getImpl().create(item.url)
                            .setTag(item.id)
                            .setCallbackProgressTimes(0) // do not want each task's download progress's callback,
                            // we just consider which task will completed.
                            .setListener(queueTarget)
                            .asInQueueTask()
                            .enqueue();
                }
            }
        }
        // With isSerial false the queued tasks run in parallel, capped by the two network threads
        // set above.
        FileDownloader.getImpl().start(queueTarget, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
