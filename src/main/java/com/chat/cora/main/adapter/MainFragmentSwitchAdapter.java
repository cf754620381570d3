/*
 * Supplies the pages of a ViewPager2 from the tab list in dataTab, one page per tab. A tab whose
 * type is 9 gets a FindFragment, and every other tab gets a MainListFragment built from its type
 * and the shared Refresh callback. The tab type also serves as the page id, so getItemId and
 * containsItem agree as long as each tab type is distinct. The adapter keeps the last created
 * first-page list fragment and the find fragment, so refresh() can pass a reload on to those two
 * pages only.
 */
package com.chat.cora.main.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.chat.cora.main.bean.DataTab;
import com.chat.cora.main.bean.Tab;
import com.chat.cora.main.fragment.main.FindFragment;
import com.chat.cora.main.fragment.main.MainListFragment;

import java.util.HashMap;

public class MainFragmentSwitchAdapter extends FragmentStateAdapter {

    private HashMap<Integer, MainListFragment> mainListFragments = new HashMap<>();
    private MainListFragment homeFragment;
    private FindFragment findFragment;
    private final DataTab dataTab;
    private MainListFragment.Refresh refresh;

    public MainFragmentSwitchAdapter(@NonNull Fragment fragment, DataTab dataTab, MainListFragment.Refresh refresh) {
        super(fragment);
        this.dataTab = dataTab;
        this.refresh = refresh;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Type 9 is checked before position, so a type-9 tab at position 0 becomes the find page
        // and homeFragment stays unset.
        if (dataTab.list.get(position).type == 9) {
            findFragment = FindFragment.newInstance();
            return findFragment;
        } else {
            // Only the position-0 list fragment is kept, so refresh() never reaches list pages at
            // other positions.
            if (position == 0) {
                homeFragment = MainListFragment.newInstance(dataTab.list.get(position).type, refresh);
                return homeFragment;
            }
            return MainListFragment.newInstance(dataTab.list.get(position).type, refresh);
        }
    }

    @Override
    public int getItemCount() {
        return dataTab.list.size();
    }

    @Override
    public long getItemId(int position) {
        // Out-of-range positions give -1, which containsItem never matches unless a tab has type
        // -1.
        if (position >= 0 && position < dataTab.list.size()) {
            return dataTab.list.get(position).type;
        } else {
            return -1;
        }
    }

    /**
     * Either target may still be null if its page has not been created yet, so each is guarded
     * separately.
     */
    public void refresh() {
        if (homeFragment != null) {
            homeFragment.refresh();
        }

        if (findFragment != null) {
            findFragment.getVideo(false);
        }
    }

    @Override
    public boolean containsItem(long itemId) {
        // Linear scan by type, so an id is still "contained" while any tab carries that type,
        // whatever its position.
        for (Tab tab : dataTab.list) {
            if (tab.type == itemId) {
                return true;
            }
        }
        return false;
    }
}
