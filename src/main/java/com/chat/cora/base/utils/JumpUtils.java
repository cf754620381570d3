/*
 * Turns a routing string into navigation. jump opens the recharge record, the VIP purchase record
 * or the VIP screen, or sends the user to notification settings. For the level route it first
 * requests the level configuration and opens the grade screen with the result.
 */
package com.chat.cora.base.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.personal.activity.GradeActivity;
import com.chat.cora.personal.activity.RechargeRecordActivity;
import com.chat.cora.personal.activity.VIPPurchaseRecordActivity;
import com.chat.cora.personal.activity.VipActivity;
import com.chat.cora.personal.bean.DataLevel;
import com.chat.cora.personal.model.LevelConfigModel;

import io.reactivex.disposables.Disposable;

public class JumpUtils {
    /**
     * 充值结果
     */
    public static final String JUMP_RECHARGE_RESULT = "recharge_result";
    /**
     * 跳转通知权限
     */
    public static final String JUMP_NOTIFICATION = "notification";
    /**
     * 跳转升级页面
     */
    public static final String JUMP_UPDATE_LEVEL = "update_level";
    /**
     * 跳转VIP订阅记录
     */
    public static final String JUMP_VIP_SUBSCRIPTION = "subscription_vip";
    /**
     * 跳转VIP即将失效
     */
    public static final String JUMP_VIP_EXPIRATION = "expiration_vip";

    /**
     * Null or empty routes, and values matching none of the five constants, do nothing; matching
     * is exact and case-sensitive.
     */
    public static void jump(Context context, String routing) {
        if (!TextUtils.isEmpty(routing)) {
            switch (routing) {
                case JUMP_RECHARGE_RESULT:
                    context.startActivity(new Intent(context, RechargeRecordActivity.class));
                    break;
                case JUMP_NOTIFICATION:
                    PermissionUtil.tryJumpNotifyPage(context);
                    break;
                case JUMP_VIP_EXPIRATION:
                    VipActivity.startVipActivity(context, "system", 0);
                    break;
                case JUMP_VIP_SUBSCRIPTION:
                    context.startActivity(new Intent(context, VIPPurchaseRecordActivity.class));
                    break;
                case JUMP_UPDATE_LEVEL:
                    // No screen opens here directly; GradeActivity starts later from the
                    // asynchronous callback in getGrade.
                    getGrade(context);
                    break;
            }
        }
    }

    /**
     * Only onSuccess acts, because the start, error and finish callbacks are empty, so a failed
     * request opens nothing and shows nothing. The captured context is used when the response
     * arrives.
     */
    public static void getGrade(Context context) {
        LevelConfigModel.getInstance().request(new ResponseCallback<DataLevel>() {
            @Override
            public void onRequestStart(Disposable d) {
            }

            @Override
            public void onSuccess(DataLevel data) {
                GradeActivity.start(context, data);
            }

            @Override
            public void onError(int code, Throwable t, String errorMessage) {
            }

            @Override
            public void onResponseFinish() {
            }
        }, context);

    }
}
