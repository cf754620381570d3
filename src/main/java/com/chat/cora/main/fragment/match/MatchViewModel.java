/*
 * Turns AdminUser's free-match count, balance and recover duration into the text and visibility
 * values used by the match page's data binding. Each observer stores its input in a field and then
 * recomputes the recover-time visibility. Because of this, the final result does not depend on the
 * order in which the three values arrive.
 */
package com.chat.cora.main.fragment.match;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.chat.cora.base.utils.AdminUser;

public class MatchViewModel extends AndroidViewModel {
    private final MutableLiveData<Integer> freeMatchVisibility = new MutableLiveData<>();
    private final MutableLiveData<Integer> recoverTimeVisibility = new MutableLiveData<>();
    private final MutableLiveData<String> matchTimes = new MutableLiveData<>();
    /**
     * False until the first count arrives, which keeps updateRecoverTime idle until then.
     */
    private boolean noFreeTimes;
    private boolean balanceReceived;
    private String balance;
    /**
     * Null until a duration arrives; while null, the below-price case leaves the recover-time
     * visibility unchanged.
     */
    private Boolean recoverDurationNonZero;

    public MatchViewModel(Application application) {
        super(application);
    }

    public void observeAdminUser(LifecycleOwner owner) {
        AdminUser.getInstance().getLiveDataTimes().observe(owner, times -> {
            noFreeTimes = !(times > 0);
            // With free matches left, the countdown is hidden outright, whatever the balance.
            if (times > 0) {
                freeMatchVisibility.postValue(View.VISIBLE);
                recoverTimeVisibility.postValue(View.GONE);
            } else {
                freeMatchVisibility.postValue(View.GONE);
                updateRecoverTime();
            }
            // postValue delivers on the main thread after this callback returns, so bound views
            // see the new count a moment later.
            matchTimes.postValue(String.valueOf(times));
        });
        AdminUser.getInstance().getBalanceLiveData().observe(owner, balanceString -> {
            balance = balanceString;
            balanceReceived = true;
            updateRecoverTime();
        });
        AdminUser.getInstance().getRecoverDuration().observe(owner, duration -> {
            recoverDurationNonZero = duration != 0;
            updateRecoverTime();
        });
    }

    private void updateRecoverTime() {
        if (!noFreeTimes || !balanceReceived) {
            return;
        }
        if (AdminUser.getInstance().getDataUser() != null) {
            // The balance is shown in coins, so match_price is divided by 100 as the match
            // screen does.
            if (Integer.parseInt(balance) >= AdminUser.getInstance().getDataUser().config.match_price / 100) {
                recoverTimeVisibility.postValue(View.GONE);
            } else if (recoverDurationNonZero != null) {
                recoverTimeVisibility.postValue(recoverDurationNonZero ? View.VISIBLE : View.GONE);
            }
        } else {
            recoverTimeVisibility.postValue(View.GONE);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    public MutableLiveData<String> getCoins() {
        return AdminUser.getInstance().getBalanceLiveData();
    }

    public MutableLiveData<String> getMatchPeople() {
        return AdminUser.getInstance().getMatchPeopleLiveData();
    }

    public MutableLiveData<String> getMatchTimes() {
        return matchTimes;
    }

    public MutableLiveData<Integer> freeTimeVisibility() {
        return freeMatchVisibility;
    }

    public MutableLiveData<Integer> recoverTimeVisibility() {
        return recoverTimeVisibility;
    }
}
