/*
 * Shows a MainListFragment created with newInstance(8) in the container, under a translated title.
 * The fragment is added and the "messageDetail" analytics event is sent once per activity
 * instance. onCreate and inflatePageView carry identical code for this, and listShown lets only
 * the first of them run it.
 */
package com.chat.cora.personal.activity;

import ai.datatower.analytics.DTAnalytics;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.chat.cora.R;
import com.chat.cora.base.activity.BaseTitleActivity;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.view.TitleView;
import com.chat.cora.databinding.ActivityWhoSeeMeBinding;
import com.chat.cora.main.fragment.main.MainListFragment;

public class WhoLikesMeActivity extends BaseTitleActivity {

    private ActivityWhoSeeMeBinding binding;

    /**
     * Set by whichever of onCreate and inflatePageView runs first. It is a field of the activity
     * instance, so a recreated activity starts with false again.
     */
    private boolean listShown;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listShown) return;
        listShown = true;

        // inflatePageView has the same replace; whichever runs first adds the list and logs
        // "messageDetail", the other skips.
        MainListFragment mainListFragment = MainListFragment.newInstance(8);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment already sits in the container. A fragment the system
        // restores after recreation is therefore swapped for a new one rather than stacked under
        // it.
        transaction.replace(R.id.container, mainListFragment);
        // commit is asynchronous: the fragment is attached when the main thread runs the pending
        // transaction, not on this line.
        transaction.commit();

        DTAnalytics.track("messageDetail");
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected View initLayoutBindingView() {
        binding = ActivityWhoSeeMeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initToolbar(TitleView mTitView) {
        super.initToolbar(mTitView);
        mTitView.setTextViewTitle(AdminUser.getInstance().getTranslateValue("who_see_me"));
        mTitView.setBackListener(v -> finish());
    }

    @Override
    public void inflatePageView(int pageViewId, View mRootView) {
        super.inflatePageView(pageViewId, mRootView);
        if (listShown) return;
        listShown = true;

        // Same fragment and event as in onCreate; only done here if onCreate has not done it
        // already.
        MainListFragment mainListFragment = MainListFragment.newInstance(8);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, mainListFragment);
        transaction.commit();

        DTAnalytics.track("messageDetail");
    }

}
