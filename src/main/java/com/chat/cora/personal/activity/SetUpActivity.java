/*
 * Builds the settings screen: a do-not-disturb switch with a live countdown, links to the block
 * list and policy pages, account dialogs, a logout flow and an environment switch handled by
 * EnvSwitchListener. The switch's starting state comes from AdminUser. Each later toggle sends one
 * request through setDisturb, and a successful response updates AdminUser and starts or stops the
 * countdown timer. A failed request flips the switch back, while revertingDisturb stops that flip
 * from sending a second request. Logout goes through a confirmation dialog and a server call, then
 * clearMessage wipes local user state and opens a fresh login task.
 */
package com.chat.cora.personal.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.chat.cora.base.activity.BaseTitleActivity;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.SharedPreferenceUtils;
import com.chat.cora.base.view.TitleView;
import com.chat.cora.base.view.loading.Loading;
import com.chat.cora.databinding.ActivitySetUpBinding;
import com.chat.cora.login.activity.LoginActivity;
import com.chat.cora.match.utils.MatchUtils;
import com.chat.cora.personal.bean.BodyDontDisturb;
import com.chat.cora.personal.bean.DataDisturb;
import com.chat.cora.personal.bean.DataLogout;
import com.chat.cora.personal.dialog.DeleteAccountDialog;
import com.chat.cora.personal.dialog.LogOutDialog;
import com.chat.cora.personal.model.DontDisturbModel;
import com.chat.cora.personal.model.LogoutModel;

import io.reactivex.disposables.Disposable;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;

public class SetUpActivity extends BaseTitleActivity {

    private ActivitySetUpBinding binding;

    /**
     * Equals 86,400,000 ms, which fits in int range before it is widened to long; used as the
     * countdown length whenever no valid stored expiry applies.
     */
    private static final long COUNT_DOWN_TIME = 24 * 60 * 60 * 1000;  //24 hours
    private CountDownTimer countDownTimer;
    /**
     * Set once stopCountdown cancels a running timer; after that, startCountdown in this activity
     * always counts the full 24 hours instead of the stored expiry.
     */
    private boolean disturbClose = false;
    /** True while the switch is being set back after a failed request, so no new request is sent. */
    private boolean revertingDisturb = false;
    /**
     * Package-private so that EnvSwitchListener can write either address into the "ENV"
     * preference.
     */
    String Beta="https://beta-api.example";
    String Online="https://api.example/";

    @Override
    protected void initToolbar(TitleView termsOfUse) {
        super.initToolbar(termsOfUse);
        termsOfUse.setTextViewTitle(AdminUser.getInstance().getTranslateValue("setting_caps"));
        termsOfUse.setBackListener(view -> finish());
    }

    @Override
    protected View initLayoutBindingView() {
        binding=ActivitySetUpBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void inflatePageView(int titleHeight, View currentView) {
        super.inflatePageView(titleHeight, currentView);
        // One body object is shared by every toggle, and its dnd flag follows the switch's latest
        // checked state, including after a revert.
        BodyDontDisturb body=new BodyDontDisturb();
        // The switch is set before its listener is attached, so this initial state sends no
        // request. A stored value of 0 means off, an expired setting also shows as off, and only a
        // live setting shows the countdown.
        if (AdminUser.getInstance().getDndDisturb()==0){
            binding.switchToggle.setChecked(false);
            binding.countDown.setVisibility(View.GONE);
        }else if (AdminUser.getInstance().getDndExpire()){
            binding.switchToggle.setChecked(false);
            binding.countDown.setVisibility(View.GONE);
        }else{
            binding.switchToggle.setChecked(true);
            binding.countDown.setVisibility(View.VISIBLE);
            startCountdown();
        }

        binding.tvVersionCode.setText("v 47.4.7");
        binding.tvNotDisturb.setText(AdminUser.getInstance().getTranslateValue("do_not_disturb"));
        //是否开启"请勿打扰"
        binding.switchToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                body.dnd=isChecked;
                binding.countDown.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                // During a revert from onError, the label's visibility still follows the switch,
                // but no request is sent, so a failure cannot start a request loop.
                if (!revertingDisturb) {
                    setDisturb(body);
                }
            }
        });
        //黑名单
        binding.includeBlockList.tvTitle.setText(AdminUser.getInstance().getTranslateValue("blocked_list"));
        binding.includeBlockList.llItemSetting.setOnClickListener(v ->
                startActivity(new Intent(this,BlackListActivity.class)));
        //隐私政策
        binding.includePolicy.tvTitle.setText(AdminUser.getInstance().getTranslateValue("private_policy"));
        binding.includePolicy.llItemSetting.setOnClickListener(v -> {
            WebActivity.start(this,"Private Policy","https://static.example/h5/app/private-policy.html");
        });
        //使用条款
        binding.includeTermsOfUse.tvTitle.setText(AdminUser.getInstance().getTranslateValue("terms_of_use_caps"));
        binding.includeTermsOfUse.llItemSetting.setOnClickListener(v -> {
                WebActivity.start(this,"terms of use","https://static.example/h5/app/terms-of-use.html");
        });
        //退出登录
        binding.includeLogOut.tvTitle.setText(AdminUser.getInstance().getTranslateValue("logout"));
        binding.includeLogOut.llItemSetting.setOnClickListener(v -> {
            LogOutDialog logOutDialog = new LogOutDialog(this,v1 -> logout());
            logOutDialog.show();
        });
        //删除账号
        binding.includeDeleteAccount.tvTitle.setText(AdminUser.getInstance().getTranslateValue("delete_account"));
        binding.includeDeleteAccount.llItemSetting.setOnClickListener(v -> {
            deleteAccount();
        });
        binding.tvVersion.setText(AdminUser.getInstance().getTranslateValue("version"));
        binding.llSwitchEnvironment.setOnClickListener(new EnvSwitchListener(this));
    }

    //退出登录
    public void logout(){
        // Loading is shown when the request starts and hidden in onResponseFinish; a failed logout
        // leaves the user signed in and shows no message.
        LogoutModel.getInstance().request(new ResponseCallback<DataLogout>() {
            @Override
            public void onRequestStart(Disposable d) {
                Loading.get().startByActivity(SetUpActivity.this);
            }

            @Override
            public void onSuccess(DataLogout data) {
                clearMessage();
            }

            @Override
            public void onError(int code, Throwable e, String message) {

            }

            @Override
            public void onResponseFinish() {
                Loading.get().hideByActivity(SetUpActivity.this);
            }
        },this);
    }

    //删除账号
    public void deleteAccount(){
        DeleteAccountDialog deleteAccountDialog = new DeleteAccountDialog(this);
        deleteAccountDialog.show();
    }

    /**
     * Opens the login screen in a new, cleared task first, then stops matching and tears down
     * local state. clearConversations is asynchronous and its result is ignored. The final clear
     * also removes the "ENV" choice made by EnvSwitchListener.
     */
    public void clearMessage(){
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        MatchUtils.getInstance().stopMatch(-1);

        AdminUser.getInstance().destroy( this);
        RongCoreClient.getInstance().clearConversations(new IRongCoreCallback.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {

            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {

            }
        });
        SharedPreferenceUtils.getInstance().clear();
    }

    //设置勿扰
    public void setDisturb(BodyDontDisturb body){
        // On success the new state is stored in AdminUser: the server's dnd_expire when turning
        // on, or 0 when turning off, which is what inflatePageView checks on the next visit.
        DontDisturbModel.getInstance().request(body,new ResponseCallback<DataDisturb>() {
            @Override
            public void onRequestStart(Disposable d) {
                Loading.get().startByActivity(SetUpActivity.this);
            }

            @Override
            public void onSuccess(DataDisturb data) {
                if (body.dnd){
                    startCountdown();
                    AdminUser.getInstance().setDndDisturb(data.dnd_expire);
                }else{
                    stopCountdown();
                    AdminUser.getInstance().setDndDisturb(0);
                }
            }

            @Override
            public void onError(int code, Throwable e, String message) {
                // setChecked runs the listener synchronously, so the listener sees the flag raised
                // and skips setDisturb. Lowering the flag straight afterwards restores normal
                // toggling.
                revertingDisturb = true;
                binding.switchToggle.setChecked(!body.dnd);
                revertingDisturb = false;
                Toast.makeText(SetUpActivity.this, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponseFinish() {
                Loading.get().hideByActivity(SetUpActivity.this);
            }
        },this);
    }

    private void startCountdown() {
        // Counts down to the stored expiry when one is still in the future; otherwise, or once
        // disturbClose is set, it counts the full 24 hours. For example, a stored expiry 90
        // minutes ahead gives 5,400,000 ms.
        long remainingTime = disturbClose || AdminUser.getInstance().getDndDisturb()==0 || AdminUser.getInstance().getDndExpire()?COUNT_DOWN_TIME:AdminUser.getInstance().getDndDisturb()-System.currentTimeMillis();
        // Any earlier timer is cancelled before being replaced, so two timers never write to the
        // same label.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(remainingTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining milliseconds into clock fields. For 3,723,000 ms: 1 hour,
                // 123,000 ms left gives 2 minutes, 3,000 ms gives 3 seconds, shown as "01:02:03".
                long hours = millisUntilFinished / (1000 * 60 * 60);
                long minutes = (millisUntilFinished % (1000 * 60 * 60)) / (1000 * 60);
                long seconds = (millisUntilFinished % (1000 * 60)) / 1000;

                String countdownText = String.format("%02d:%02d:%02d", hours, minutes, seconds);
                binding.countDown.setText(countdownText);
            }

            @Override
            public void onFinish() {
                // The label is set to zeros directly rather than relying on a final tick to reach
                // zero.
                binding.countDown.setText("00:00:00");
            }
        }.start();
    }

    // 停止倒计时
    public void stopCountdown() {
        // Only a running timer sets disturbClose; with no timer this call does nothing.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            disturbClose = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops ticks from writing to the binding after the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
