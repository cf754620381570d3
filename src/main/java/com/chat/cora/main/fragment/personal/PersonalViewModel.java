/*
 * Holds the personal page's header values and its navigation requests as LiveData for data
 * binding. Each navigateToX method sets its stream to true, or for the grade page to the stored
 * level data, and the observing screen performs the move. setLevelData must run before
 * navigateToGrade has anything to send, and it fills the level, next-level, remaining-exp and
 * progress streams. The nickname is read from AdminUser's user at construction and in
 * updateNickname, and the title methods return translated labels.
 */
package com.chat.cora.main.fragment.personal;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.LogUtils;
import com.chat.cora.personal.bean.DataLevel;
import com.chat.cora.personal.bean.LevelConfig;

public class PersonalViewModel extends AndroidViewModel {
    private MutableLiveData<Boolean> navigateToPersonalInfo;
    private MutableLiveData<DataLevel> navigateToGrade;
    private MutableLiveData<Boolean> navigateToRechargeCoin;
    private MutableLiveData<Boolean> navigateToVip;
    private MutableLiveData<Boolean> navigateToRewardTask;
    private MutableLiveData<Boolean> navigateToCoinHistory;
    private MutableLiveData<Boolean> navigateToCustomerService;
    private MutableLiveData<Boolean> navigateToSignIn;
    private MutableLiveData<Boolean> navigateToSetting;
    private MutableLiveData<Boolean> navigateToBecomeHost;
    private MutableLiveData<Boolean> navigateToCheckIn;
    private final MutableLiveData<String> nickname;
    private final MutableLiveData<String> level;
    private final MutableLiveData<String> nextLevel;
    private final MutableLiveData<String> exp;
    private final MutableLiveData<Integer> progress;
    private final MutableLiveData<Integer> vipStar;
    /**
     * Last level data passed to setLevelData; null until then, which makes navigateToGrade do
     * nothing.
     */
    private DataLevel data;

    public PersonalViewModel(Application application) {
        super(application);
        nickname = new MutableLiveData<>();
        navigateToPersonalInfo = new MutableLiveData<>();
        navigateToGrade = new MutableLiveData<>();
        navigateToRechargeCoin = new MutableLiveData<>();
        navigateToVip = new MutableLiveData<>();
        navigateToRewardTask = new MutableLiveData<>();
        navigateToCoinHistory = new MutableLiveData<>();
        navigateToCustomerService = new MutableLiveData<>();
        navigateToSignIn = new MutableLiveData<>();
        navigateToSetting = new MutableLiveData<>();
        navigateToBecomeHost = new MutableLiveData<>();
        navigateToCheckIn = new MutableLiveData<>();
        level = new MutableLiveData<>();
        exp = new MutableLiveData<>();
        progress = new MutableLiveData<>();
        nextLevel = new MutableLiveData<>();
        vipStar = new MutableLiveData<>();
        // Reads the user without a null check, so a loaded AdminUser user is a precondition for
        // creating this view model.
        nickname.setValue((AdminUser.getInstance().getDataUser().user.nickname));
        // Empty exp and zero progress keep the header blank until setLevelData finds a matching
        // band.
        exp.setValue("");
        progress.setValue(0);
    }

    /**
     * Refreshes the nickname after AdminUser's user changes; with no user loaded, the current
     * value is kept.
     */
    public void updateNickname() {
        if (AdminUser.getInstance().getDataUser() != null) {
            nickname.setValue(AdminUser.getInstance().getDataUser().user.nickname);
            LogUtils.i("personalViewModel", "updateNickname: " + AdminUser.getInstance().getDataUser().user.nickname);
        }
    }

    public MutableLiveData<String> getNickname() {
        // Like the constructor, this dereferences the user for logging, so it needs a loaded user
        // each time binding calls it.
        LogUtils.i("personalViewModel", "get Nickname: " + AdminUser.getInstance().getDataUser().user.nickname);
        return nickname;
    }

    /**
     * Returns the balance stream held by AdminUser, the same one MatchViewModel exposes.
     */
    public MutableLiveData<String> getCoins() {
        return AdminUser.getInstance().getBalanceLiveData();
    }

    public MutableLiveData<Integer> getVipStarResource() {
        return vipStar;
    }

    public MutableLiveData<String> getLevel() {
        return level;
    }

    public MutableLiveData<String> getExp() {
        return exp;
    }

    public MutableLiveData<Integer> getProgress() {
        return progress;
    }

    public MutableLiveData<String> getNextLevel() {
        return nextLevel;
    }

    public LiveData<Boolean> getNavigateToPersonalInfo() {
        return navigateToPersonalInfo;
    }

    public void navigateToPersonalInformation() {
        // LiveData keeps the true value, so an observer that attaches later, for example after the
        // view is recreated, receives it as well.
        navigateToPersonalInfo.setValue(true);
    }

    /**
     * The user's level data from the server: what navigateToGrade hands on, and the header's level, the exp left to
     * the next level and the progress within the current band, as GradeActivity's card shows them.
     */
    public void setLevelData(DataLevel data) {
        // Stored even when no band matches, so navigateToGrade can still send it.
        this.data = data;
        // Bands are checked in list order, and the first whose inclusive range holds the exp wins.
        // Where bands share an edge, an exp equal to one band's end picks the earlier band. If no
        // band matches, the streams keep their old values.
        for (LevelConfig config : data.configs) {
            if (config.begin <= data.exp && data.exp <= config.end) {
                level.setValue(String.valueOf(config.level));
                // The label is the current level plus one; for example, level 3 gives LV4.
                nextLevel.setValue("LV" + (config.level + 1));
                exp.setValue(String.valueOf(config.end - data.exp));
                // For example, begin 100, end 300 and exp 150 give remaining exp 150 and progress
                // 50 * 100 / 200 = 25. A band whose begin equals its end gives 0 instead of
                // dividing by zero.
                progress.setValue(config.end == config.begin ? 0 : (data.exp - config.begin) * 100 / (config.end - config.begin));
                return;
            }
        }
    }

    public LiveData<DataLevel> getNavigateToGrade() {
        return navigateToGrade;
    }
    public void navigateToGrade() {
        if (data != null) {
            navigateToGrade.setValue(data);
        }
    }
    public LiveData<Boolean> getNavigateToRechargeCoin() {
        return navigateToRechargeCoin;
    }
    public void navigateToRechargeCoin() {
        navigateToRechargeCoin.setValue(true);
    }
    public LiveData<Boolean> getNavigateToVip() {
        return navigateToVip;
    }
    public void navigateToVip() {
        navigateToVip.setValue(true);
    }

    public LiveData<Boolean> getNavigateToRewardTask() {
        return navigateToRewardTask;
    }

    public void navigateToRewardTask() {
        navigateToRewardTask.setValue(true);
    }

    public LiveData<Boolean> getNavigateToCoinHistory() {
        return navigateToCoinHistory;
    }

    public void navigateToCoinHistory() {
        navigateToCoinHistory.setValue(true);
    }

    public LiveData<Boolean> getNavigateToCustomerService() {
        return navigateToCustomerService;
    }

    public void navigateToCustomerService() {
        navigateToCustomerService.setValue(true);
    }

    public LiveData<Boolean> getNavigateToSetting() {
        return navigateToSetting;
    }

    public void navigateToSetting() {
        navigateToSetting.setValue(true);
    }

    public LiveData<Boolean> getNavigateToBecomeHost() {
        return navigateToBecomeHost;
    }

    public void navigateToBecomeHost() {
        navigateToBecomeHost.setValue(true);
    }

    public MutableLiveData<Boolean> getNavigateToCheckIn() {
        return navigateToCheckIn;
    }

    public void navigateToCheckIn() {
        navigateToCheckIn.setValue(true);
    }

    /**
     * Titles are looked up on each call, so they follow whatever translations AdminUser holds at
     * that moment.
     */
    public String rewardTaskTitle() {
        return AdminUser.getInstance().getTranslateValue("reward_tasks_caps");
    }

    public String coinHistoryTitle() {
        return AdminUser.getInstance().getTranslateValue("coin_history");
    }

    public String customerServiceTitle() {
        return AdminUser.getInstance().getTranslateValue("customer_service");
    }

    public String signInTitle() {
        return AdminUser.getInstance().getTranslateValue("sign_in_caps");
    }

    public String settingTitle() {
        return AdminUser.getInstance().getTranslateValue("setting_caps");
    }

    public String becomeHostTitle() {
        return AdminUser.getInstance().getTranslateValue("become_a_host_caps");
    }
}
