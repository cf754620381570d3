// Stand-in for the old support library's FastOutSlowInInterpolator, which the served SmartRefreshLayout material
// header still creates (the support library is not served; this hands on to androidx).
package android.support.v4.view.animation;

public class FastOutSlowInInterpolator extends androidx.interpolator.view.animation.FastOutSlowInInterpolator {
}
