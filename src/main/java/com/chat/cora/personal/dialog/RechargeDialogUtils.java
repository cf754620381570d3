/*
 * Process-wide holder for recharge dialogs and the last recharge responses. It tracks at most one
 * quick recharge dialog and one first-recharge dialog. Each show call dismisses the tracked dialog
 * if it is visible and then replaces it, and the getters expose the current instance to callers.
 * The DataRecharge fields are plain caches; for example, vipRecharge is filled by QuickVipDialog
 * after a successful request.
 */
package com.chat.cora.personal.dialog;

import android.app.Activity;
import android.content.Context;

import com.chat.cora.base.utils.LogUtils;
import com.chat.cora.main.dialog.FirstRechargeDialog;
import com.chat.cora.match.bean.Country;
import com.chat.cora.personal.bean.DataRecharge;
import com.chat.cora.personal.bean.GoldGoods;

public class RechargeDialogUtils {

    private FirstRechargeDialog firstRechargeDialog;

    private DataRecharge normalRecharge;

    private DataRecharge vipRecharge;

    private QuickRechargeDialog quickRechargeDialog;

    private static RechargeDialogUtils instance;

    private RechargeDialogUtils() {

    }

    /**
     * Created on the first call and kept for the life of the process.
     */
    public static RechargeDialogUtils getInstance() {
        if (instance == null) {
            instance = new RechargeDialogUtils();
        }
        return instance;
    }

    public DataRecharge getNormalRecharge() {
        return normalRecharge;
    }

    public void setNormalRecharge(DataRecharge normalRecharge) {
        this.normalRecharge = normalRecharge;
    }

    public DataRecharge getVipRecharge() {
        return vipRecharge;
    }

    public void setVipRecharge(DataRecharge vipRecharge) {
        this.vipRecharge = vipRecharge;
    }

    /**
     * The old dialog is dismissed before the activity check. If the Activity is finishing, no
     * dialog is left showing, and quickRechargeDialog still refers to the dismissed one.
     * Non-Activity contexts skip the check.
     */
    public void showQuickRechargeDialog(Context context, String path, int anchor_id) {
        if (quickRechargeDialog != null && quickRechargeDialog.isShowing()) {
            quickRechargeDialog.dismiss();
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                LogUtils.d("activity is finish");
                return;
            }
        }
        quickRechargeDialog = new QuickRechargeDialog(context, path, anchor_id);
        quickRechargeDialog.show();
    }

    /**
     * Unlike showQuickRechargeDialog, this method does not check whether the activity is
     * finishing.
     */
    public void showFirstRechargeDialog(Context context, GoldGoods goods) {
        if (firstRechargeDialog != null && firstRechargeDialog.isShowing()) {
            firstRechargeDialog.dismiss();
        }

        firstRechargeDialog = new FirstRechargeDialog(context, goods);
        firstRechargeDialog.show();
    }

    /**
     * Does the same replacement as the method above, but passes updateTimeInterval to the dialog
     * and returns it so the caller can keep a reference.
     */
    public FirstRechargeDialog showFirstRechargeDialog(Context context, GoldGoods goods, long updateTimeInterval) {
        if (firstRechargeDialog != null && firstRechargeDialog.isShowing()) {
            firstRechargeDialog.dismiss();
        }

        firstRechargeDialog = new FirstRechargeDialog(context, goods, updateTimeInterval);
        firstRechargeDialog.show();
        return firstRechargeDialog;
    }

    public FirstRechargeDialog getFirstRechargeDialog() {
        return firstRechargeDialog;
    }

    public QuickRechargeDialog getQuickRechargeDialog() {
        return quickRechargeDialog;
    }

    /**
     * The change is forwarded only to a visible quick recharge dialog; a hidden or absent one is
     * left alone.
     */
    public void changeCountry(Country country) {
        if (quickRechargeDialog != null && quickRechargeDialog.isShowing()) {
            quickRechargeDialog.changeCountry(country);
        }
    }
}
