// Stand-in for the old support library's ContextCompat, which the served SmartRefreshLayout material header
// still calls (the support library is not served; this hands on to androidx).
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
