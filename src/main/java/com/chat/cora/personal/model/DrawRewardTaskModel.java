/*
 * Singleton that posts a task reward draw through RewardTaskService.drawTaskReward, wrapping the
 * task id in a BodyDrawTask. TaskAccomplishedDialog calls it with its task id converted to a
 * String and handles the Reward result.
 */
package com.chat.cora.personal.model;

import android.content.Context;

import com.chat.cora.base.model.HttpUtil;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.personal.bean.BodyDrawTask;
import com.chat.cora.personal.bean.Reward;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class DrawRewardTaskModel {

    private DrawRewardTaskModel() {
    }

    public static DrawRewardTaskModel getInstance() {
        return RewardTaskModelHolder.sInstance;
    }

    private static class RewardTaskModelHolder {
        private static final DrawRewardTaskModel sInstance = new DrawRewardTaskModel();
    }

    /**
     * A new BodyDrawTask is built on each call, so every request carries its own body. The call
     * runs on io, and the callback fires on the main thread.
     */
    public void request(String taskId, ResponseCallback<Reward> callback, Context context) {
        RewardTaskService rewardTaskService = HttpUtil.getOnlineCookieRetrofit(context)
                .create(RewardTaskService.class);
        HashMap<String, Object> commonQueryMap = HttpUtil.getCommonQueryMap();
        BodyDrawTask bodyDrawTask = new BodyDrawTask();
        bodyDrawTask.task_id = taskId;
        rewardTaskService.drawTaskReward(commonQueryMap,
                        AdminUser.getInstance().getAccessToken(), bodyDrawTask)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HttpUtil.getSingleObserver(callback, context));
    }


}
