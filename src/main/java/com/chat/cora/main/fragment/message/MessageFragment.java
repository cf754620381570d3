/*
 * Builds the message tab as a ViewPager2 with three pages and a TabLayout above it. The adapter's
 * page count and the tab labels both come from TITLES, so pages and tabs stay matched by index.
 * Each page's fragment is created on demand for its position.
 */
package com.chat.cora.main.fragment.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.chat.cora.base.fragment.BaseContentFragment;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.databinding.FragmentMessageBinding;
import com.chat.cora.message.fragment.CallFollowListFragment;
import com.chat.cora.message.fragment.MessageListFragment;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * The message tab of MainActivity: the conversation list, the call records and the followed hosts, one page each.
 */
public class MessageFragment extends BaseContentFragment {
    /**
     * Keys passed to AdminUser's getTranslateValue to get the tab labels. Their order must match
     * the positions handled in createFragment.
     */
    private static final String[] TITLES = {"chat", "txt_call", "following"};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentMessageBinding binding = FragmentMessageBinding.inflate(inflater, container, false);
        // FragmentStateAdapter(this) keeps the pages in this fragment's child fragment manager,
        // tied to its lifecycle.
        binding.viewpager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Positions 1 and 2 reuse CallFollowListFragment with different type flags.
                // Position 0, and any other position, gives MessageListFragment.
                if (position == 1) {
                    return CallFollowListFragment.newInstance(CallFollowListFragment.TYPE_CALLS);
                } else if (position == 2) {
                    return CallFollowListFragment.newInstance(CallFollowListFragment.TYPE_FOLLOWS);
                }
                return new MessageListFragment();
            }

            @Override
            public int getItemCount() {
                return TITLES.length;
            }
        });
        // attach must come after setAdapter, because TabLayoutMediator throws
        // IllegalStateException when the pager has no adapter yet.
        new TabLayoutMediator(binding.tabLayout, binding.viewpager,
                (tab, position) -> tab.setText(AdminUser.getInstance().getTranslateValue(TITLES[position]))).attach();
        return binding.getRoot();
    }
}
