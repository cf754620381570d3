/*
 * Singleton that sends a video refusal. It posts a BodyRefuseVideo to the refuse endpoint of
 * RecordVideoService on the IO scheduler and hands the DataPlayVideo reply to the callback on the
 * main thread.
 */
package com.chat.cora.match.model;

import android.content.Context;

import com.chat.cora.base.model.HttpUtil;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.match.bean.BodyRefuseVideo;
import com.chat.cora.match.bean.DataPlayVideo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RefuseVideoModel {

    private static class RefuseVideoModelHolder {
        private static final RefuseVideoModel sInstance = new RefuseVideoModel();
    }

    private RefuseVideoModel() {
    }

    //线程安保的懒汉式单例实例化
    public static RefuseVideoModel getInstance() {
        return RefuseVideoModelHolder.sInstance;
    }

    /**
     * Shares RecordVideoService with RecordVideoModel, so the reply type is the same DataPlayVideo
     * whichever endpoint answered.
     */
    public void request(BodyRefuseVideo body, ResponseCallback<DataPlayVideo> callback, Context context) {
        HttpUtil.getOnlineCookieRetrofit(context)
                .create(RecordVideoService.class)
                .refuse(HttpUtil.getCommonQueryMap(), AdminUser.getInstance().getAccessToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpUtil.getSingleObserver(callback, context));
    }
}
