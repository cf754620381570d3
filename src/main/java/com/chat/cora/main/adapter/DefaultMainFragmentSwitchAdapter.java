/*
 * Gives a ViewPager2 hosted in a fragment two pages: a MainListFragment created with argument 1 at
 * position 0 and a FindFragment at position 1. The adapter keeps references to the fragments it
 * creates so refresh can reload both. Fixed item ids let the state adapter match saved fragments
 * to positions.
 */
package com.chat.cora.main.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.chat.cora.main.fragment.main.FindFragment;
import com.chat.cora.main.fragment.main.MainListFragment;

public class DefaultMainFragmentSwitchAdapter extends FragmentStateAdapter {
    private static final int[] PAGE_IDS = {0, 1};
    private MainListFragment recommend;
    private FindFragment findFragment;

    public DefaultMainFragmentSwitchAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                recommend = MainListFragment.newInstance(1);
                return recommend;
            case 1:
                findFragment = FindFragment.newInstance();
                return findFragment;
            default:
        }
        return null;
    }

    /**
     * Each page is refreshed only once it has been created. A fragment created later by
     * createFragment replaces the held reference.
     */
    public void refresh() {
        if (recommend != null)
            recommend.refresh();
        if (findFragment != null)
            findFragment.getVideo(false);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions 0 and 1, which is the only set containsItem accepts.
        return PAGE_IDS[position];
    }

    @Override
    public boolean containsItem(long itemId) {
        for (int i : PAGE_IDS) {
            if (i == itemId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
