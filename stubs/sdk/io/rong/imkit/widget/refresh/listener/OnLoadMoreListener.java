// Stand-in for the IM SDK (io.rong.imkit.widget.refresh.listener): load-more listener of IMKit's refresh layout.
package io.rong.imkit.widget.refresh.listener;

import androidx.annotation.NonNull;

import io.rong.imkit.widget.refresh.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
