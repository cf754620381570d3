// Stand-in for the IM SDK (io.rong.imkit.widget.refresh.wrapper): IMKit's refresh indicator, a plain served component usable as header or footer.
package io.rong.imkit.widget.refresh.wrapper;

import android.content.Context;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public class RongRefreshHeader extends SimpleComponent implements RefreshHeader, RefreshFooter {

    public RongRefreshHeader(Context context) {
        super(context, null, 0);
    }
}
