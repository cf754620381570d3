package com.chat.cora.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.databinding.FragmentNetworkDisconnectBinding;

/**
 * Placeholder shown instead of a page while there is no network. Its button asks the listener to
 * try again.
 */
public class NetworkDisconnectFragment extends Fragment {
    private OnRefreshListener listener;

    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * Needed by the fragment manager when it re-creates the fragment; the button then does nothing.
     */
    public NetworkDisconnectFragment() {
    }

    public NetworkDisconnectFragment(OnRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentNetworkDisconnectBinding binding = FragmentNetworkDisconnectBinding.inflate(inflater, container, false);
        binding.networkDisconnectLayout.tvContent.setText(AdminUser.getInstance().getTranslateValue("network_disconnection"));
        binding.networkDisconnectLayout.tvButton.setText(AdminUser.getInstance().getTranslateValue("refresh"));
        binding.networkDisconnectLayout.llButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRefresh();
            }
        });
        return binding.getRoot();
    }
}
