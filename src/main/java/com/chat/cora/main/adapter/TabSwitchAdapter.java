/*
 * Feeds a ViewPager2 from a fixed list of fragments built by the caller, holding each one only
 * through a WeakReference. createFragment returns that same instance for its position. The caller
 * must therefore keep strong references to those fragments for as long as the pager may request
 * them, or an IllegalStateException is thrown.
 */
package com.chat.cora.main.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TabSwitchAdapter extends FragmentStateAdapter {
    private final List<WeakReference<Fragment>> fragmentListWeakRef = new ArrayList<>();

    /**
     * Both constructors wrap each fragment in a weak reference, and a null list gives zero pages;
     * this one ties the adapter to a host fragment's lifecycle, the other to an activity's.
     */
    public TabSwitchAdapter(@NonNull Fragment fragment, List<Fragment> fragmentList) {
        super(fragment);
        if (fragmentList != null) {
            for (Fragment f : fragmentList) {
                fragmentListWeakRef.add(new WeakReference<>(f));
            }
        }
    }

    public TabSwitchAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragmentList) {
        super(fragmentActivity);
        if (fragmentList != null) {
            for (Fragment f : fragmentList) {
                fragmentListWeakRef.add(new WeakReference<>(f));
            }
        }
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Positions outside the list raise IllegalArgumentException.
        if (fragmentListWeakRef == null || position < 0 || position >= fragmentListWeakRef.size()) {
            throw new IllegalArgumentException("Invalid position: " + position);
        }

        WeakReference<Fragment> fragmentWeakRef = fragmentListWeakRef.get(position);
        Fragment fragment = fragmentWeakRef != null ? fragmentWeakRef.get() : null;

        if (fragment == null) {
            throw new IllegalStateException("Fragment at position " + position + " was garbage collected");
        }

        return fragment;
    }

    @Override
    public int getItemCount() {
        return fragmentListWeakRef == null ? 0 : fragmentListWeakRef.size();
    }
}
