/*
 * Shows a list of media items passed in the arguments, together with a privacy flag and an anchor
 * id. An empty list gets a linear layout and a non-empty one a two-column grid. The adapter is
 * rebuilt each time the VIP LiveData emits. For a private list, the adapter's third argument is
 * true for non-VIP users; for a public list it is always false.
 */
package com.chat.cora.main.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chat.cora.base.fragment.BaseContentFragment;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.databinding.FragmentMediaBinding;
import com.chat.cora.main.adapter.MediaAdapter;
import com.chat.cora.match.bean.Media;

import java.util.ArrayList;

public class MediaFragment extends BaseContentFragment {

    private FragmentMediaBinding binding;
    /**
     * Read from the arguments in onCreate and handed unchanged to every MediaAdapter built in the
     * observer.
     */
    private ArrayList<Media> media_list;
    private boolean isPrivacy;
    //主播ID
    private String anchorId;

    private static final String MEDIA_LIST = "MEDIA_LIST";

    private static final String IS_PRIVACY = "IS_PRIVACY";
    private static final String ANCHOR_ID = "ANCHOR_ID";

    public static MediaFragment newInstance(ArrayList<Media> media_list, boolean isPrivacy, String anchorId) {
        MediaFragment fragment = new MediaFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(MEDIA_LIST, media_list);
        args.putBoolean(IS_PRIVACY, isPrivacy);
        args.putString(ANCHOR_ID, anchorId);
        fragment.setArguments(args);
        return fragment;
    }


    public MediaFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            media_list = getArguments().getParcelableArrayList(MEDIA_LIST);
            isPrivacy = getArguments().getBoolean(IS_PRIVACY);
            anchorId = getArguments().getString(ANCHOR_ID);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMediaBinding.inflate(inflater, container, false);
        // media_list must be non-null, because it is dereferenced here without a check.
        if (media_list.isEmpty()) {
            binding.rvMedia.setLayoutManager(new LinearLayoutManager(getContext()));
        } else {
            binding.rvMedia.setLayoutManager(new GridLayoutManager(getContext(), 2));
        }
        // Observing with the view lifecycle stops updates when the view is destroyed. LiveData
        // also delivers its current value once the view starts, so the adapter is set without
        // waiting for a change.
        AdminUser.getInstance().getIsVipLiveData().observe(getViewLifecycleOwner(), isVip -> {
            if (isPrivacy) {
                //私密照片
                binding.rvMedia.setAdapter(new MediaAdapter(getContext(), media_list, !isVip, anchorId));
            } else {
                binding.rvMedia.setAdapter(new MediaAdapter(getContext(), media_list, false, anchorId));
            }
        });
        return binding.getRoot();
    }
}
