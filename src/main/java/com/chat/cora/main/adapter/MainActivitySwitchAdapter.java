package com.chat.cora.main.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.chat.cora.main.fragment.main.MainFragment;
import com.chat.cora.main.fragment.match.MatchFragment;
import com.chat.cora.main.fragment.message.MessageFragment;
import com.chat.cora.main.fragment.personal.PersonalCenterFragment;

/**
 * The four bottom pages of MainActivity, in the order of its tab icons: home, match, message and
 * the personal center.
 */
public class MainActivitySwitchAdapter extends FragmentStateAdapter {
    private MainFragment mainFragment;

    public MainActivitySwitchAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 1:
                return new MatchFragment();
            case 2:
                return new MessageFragment();
            case 3:
                return new PersonalCenterFragment();
            default:
                mainFragment = MainFragment.newInstance("", "");
                return mainFragment;
        }
    }

    @Override
    public int getItemCount() {
        return 4;
    }

    /**
     * Moves the home page's inner pager to its find (short video) page, which is page 1 there.
     * Nothing happens before the home page has been created.
     */
    public void jumpToFindFragment() {
        if (mainFragment != null) {
            mainFragment.setCurrentItem(1);
        }
    }
}
