// Stand-in for the IM SDK (io.rong.imkit.widget.refresh.api): IMKit's refresh layout type, the served SmartRefreshLayout API.
package io.rong.imkit.widget.refresh.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
