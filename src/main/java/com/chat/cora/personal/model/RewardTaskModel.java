/*
 * Fetches the reward task list through RewardTaskService with the common query map and the access
 * token. The call runs on the io scheduler, and the DataRewardTask result reaches the callback on
 * the main thread. Only the list call is wrapped here; drawTaskReward on the same service is not
 * called from this class.
 */
package com.chat.cora.personal.model;

import android.content.Context;

import com.chat.cora.base.bean.BPResponse;
import com.chat.cora.base.model.HttpUtil;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.personal.bean.DataRewardTask;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RewardTaskModel {

    private RewardTaskModel(){}
    public static RewardTaskModel getInstance(){
        return RewardTaskModelHolder.sInstance;
    }

    private static class RewardTaskModelHolder {
        private static final RewardTaskModel sInstance = new RewardTaskModel();
    }

    public void request(ResponseCallback<DataRewardTask> responseCallback, Context context) {
        RewardTaskService service = HttpUtil.getOnlineCookieRetrofit(context).create(RewardTaskService.class);
        Single<BPResponse<DataRewardTask>> single = service.getRequest(HttpUtil.getCommonQueryMap(), AdminUser.getInstance().getAccessToken());
        single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(HttpUtil.getSingleObserver(responseCallback, context));
    }
}
