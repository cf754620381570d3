/*
 * Keeps one process-wide registry of loading layouts and default flags, and turns show and hide
 * requests from an activity or fragment into LoadingFragment.start and hide calls. initilize fills
 * the registry, keyed by each layout's concrete class, and records the default class. getLayout
 * resolves a requested class list against the registry, falling back to a fresh DefaultLayout.
 * Every start and hide call derives a string key from the first code argument, or else from the
 * host's hashCode, so a hide needs the same code, or none, as its matching start. Fragment calls
 * are sent to the fragment's activity but keyed by the fragment.
 */
package com.chat.cora.base.view.loading;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.chat.cora.base.view.loading.base.LoadingFragment;
import com.chat.cora.base.view.loading.base.LoadingLayout;

import java.util.HashMap;

/**
 * loading loading 管理类
 */

public class Loading {

    /**
     * Keyed by concrete class, so at most one instance per class is kept, and the same instance is
     * handed out on each lookup.
     */
    private HashMap<Class, LoadingLayout> layoutMap = new HashMap<>();
    /**
     * These package-visible defaults are read by the LoadingParams constructor each time one is
     * created.
     */
    boolean defaultCancelable = false;
    boolean defaultTimeoutCancelable = true;
    boolean defaultTimeoutDismiss = false;
    private Class defaultLayoutClass;
    public boolean replugin = false;

    private Loading() {}

    /**
     * Holder idiom: the instance is created on the first call to get, and JVM class initialization
     * makes that creation happen once.
     */
    private static class Holder {
        private static final Loading mgr = new Loading();
    }

    public static Loading get() {
        return Holder.mgr;
    }

    /**
     * 初始化loading
     * <p>正常情况下要初始化</p>
     * <p>如果不做初始化，将使用默认显示ui</p>
     * @param defaultLoadingLayout 默认loading
     * @param layout 加载loading 可缺省
     */
    public <T extends LoadingLayout> void initilize(T defaultLoadingLayout, T... layout) {
        // A null default leaves the existing registry and default class untouched.
        if (defaultLoadingLayout == null) {
            return;
        }
        layoutMap.clear();
        defaultLayoutClass = defaultLoadingLayout.getClass();
        // Later entries of the same class overwrite earlier ones, including the default. For
        // example, initilize(a, b1, b2) with b1 and b2 both of class B keeps a and b2.
        layoutMap.put(defaultLoadingLayout.getClass(), defaultLoadingLayout);

        if (layout != null) {
            for (LoadingLayout loadingLayout : layout) {
                if (loadingLayout == null)
                    continue;
                layoutMap.put(loadingLayout.getClass(), loadingLayout);
            }
        }
    }

    /**
     * 设置loading参数
     * @param cancelable 是否可点击中断
     * @param timeoutCancelable 是否超时自动启用点击中断
     * @param timeoutdismiss 是否超时自动dismiss
     */
    public void setDefaultParams(boolean cancelable, boolean timeoutCancelable, boolean timeoutdismiss) {
        this.defaultCancelable = cancelable;
        this.defaultTimeoutCancelable = timeoutCancelable;
        this.defaultTimeoutDismiss = timeoutdismiss;
    }

    /**
     * 设置replugin标记
     */
    public void setReplugin(boolean replugin) {
        this.replugin = replugin;
    }

    /**
     * cls 匹配原则，按照数组顺序，第一个cls匹配即为返回
     * 如果没有匹配到，返回默认实现
     * 如果未初始化加载，返回默认实现
     */
    public LoadingLayout getLayout(Class... cls) {
        if (cls == null || cls.length == 0) { //未传递cls时，返回默认loadingLayout
            // Before initialization the map is empty, so each call returns a new DefaultLayout
            // instead of a shared one.
            if(layoutMap == null || layoutMap.size() <= 0) {
                LoadingLayout layout = new DefaultLayout();
                return layout;
            }
            LoadingLayout layout = layoutMap.get(defaultLayoutClass);
            return layout;
        }

        //按照cls顺序匹配getlayout
        if (layoutMap != null) {
            // The first registered class in argument order wins; for getLayout(X, Y) with only Y
            // registered, Y's instance is returned.
            for (Class layoutClz : cls) {
                if (layoutMap.containsKey(layoutClz)) {
                    return layoutMap.get(layoutClz);
                }
            }
        }
        //如果未匹配到，则返回默认实现
        LoadingLayout layout = new DefaultLayout();
        return layout;
    }

    /**
     * s 是activity标记code
     */
    public void startByActivity(FragmentActivity activity, String... s) {
        // Overwrites the shared defaults with not cancelable, timeout cancelable and timeout
        // dismiss before the null check. This happens even when activity is null and affects every
        // LoadingParams built later.
        setDefaultParams(false, true, true);
        if (activity == null) {
            return;
        }
        String activityCode;
        if(s != null && s.length != 0 && s[0] != null) {
            activityCode = s[0];
        }
        else {
            // Without a code, the key is the activity's hashCode as text, which
            // hideByActivity(activity) rebuilds the same way.
            activityCode = activity.hashCode() + "";
        }
        LoadingFragment.start(activity, activityCode, null, null);
    }

    /**
     * s 是fragment标记code
     */
    public void startByFragment(Fragment fragment, String... s) {
        if (fragment == null) {
            return;
        }
        if (null == s || s.length == 0 || s[0] == null) {
            // The key comes from the fragment, not its activity, so hideByFragment with the same
            // fragment builds the same key. getActivity is null for a fragment that is not
            // attached, and that value is passed through.
            LoadingFragment.start(fragment.getActivity(), fragment.hashCode() + "", null, null);
        }
        else {
            LoadingFragment.start(fragment.getActivity(), s[0], null, null);
        }
    }

    /**
     * 自定义参数activity
     */
    public void startByActivity(FragmentActivity activity, LoadingParams params, String... s) {
        if (activity == null) {
            return;
        }
        String activityCode;
        if(s != null && s.length != 0 && s[0] != null) {
            activityCode = s[0];
        }
        else
        {
            activityCode = activity.hashCode() + "";
        }
        LoadingFragment.start(activity, activityCode, null, params);
    }

    /**
     * 自定义参数fragment
     */
    public void startByFragment(Fragment fragment, LoadingParams params, String... s) {
        if (fragment == null) {
            return;
        }
        if (null == s || s.length == 0 || s[0] == null) {
            LoadingFragment.start(fragment.getActivity(), fragment.hashCode() + "", null, params);
        }
        else
        {
            LoadingFragment.start(fragment.getActivity(), s[0], null, params);
        }
    }

    /**
     * 显示指定style的loading activity
     */
    public <T extends LoadingLayout>void startByActivity(FragmentActivity activity, Class<T> layoutClass, String... s){
        if (activity == null) {
            return;
        }
        String activityCode;
        if(s != null && s.length != 0 && s[0] != null) {
            activityCode = s[0];
        }
        else {
            activityCode = activity.hashCode() + "";
        }
        // A class argument that is null or unregistered resolves through getLayout to a new
        // DefaultLayout.
        LoadingLayout layout = getLayout(layoutClass);
        LoadingFragment.start(activity, activityCode, layout, null);
    }

    /**
     * 显示指定style的loading fragment
     */
    public <T extends LoadingLayout> void startByFragment(Fragment fragment, Class<T> layoutClass, String... s) {
        if (fragment == null) {
            return;
        }
        LoadingLayout layout = getLayout(layoutClass);
        if (null == s || s.length == 0 || s[0] == null) {
            LoadingFragment.start(fragment.getActivity(), fragment.hashCode() + "", layout, null);
        }
        else
        {
            LoadingFragment.start(fragment.getActivity(), s[0], layout, null);
        }
    }

    /**
     * 显示指定style的loading 自定义参数activity
     */
    public <T extends LoadingLayout> void startByActivity(FragmentActivity activity, LoadingParams params, Class<T> layoutClass, String... s) {
        if (activity == null) {
            return;
        }
        String activityCode;
        if(s != null && s.length != 0 && s[0] != null) {
            activityCode = s[0];
        }
        else
        {
            activityCode = activity.hashCode() + "";
        }
        LoadingLayout layout = getLayout(layoutClass);
        LoadingFragment.start(activity, activityCode, layout, params);
    }

    /**
     * 显示指定style的loading 自定义参数fragment
     */
    public <T extends LoadingLayout> void startByFragment(Fragment fragment, LoadingParams params, Class<T> layoutClass, String... s) {
        if (fragment == null) {
            return;
        }
        LoadingLayout layout = getLayout(layoutClass);
        if (null == s || s.length == 0 || s[0] == null) {
            LoadingFragment.start(fragment.getActivity(), fragment.hashCode() + "", layout, params);
        }
        else
        {
            LoadingFragment.start(fragment.getActivity(), s[0], layout, params);
        }
    }

    /**
     * 隐藏activity
     */
    public void hideByActivity(FragmentActivity activity, String... s) {
        if (activity == null) {
            return;
        }
        String activityCode;
        if(s != null && s.length != 0 && s[0] != null) {
            activityCode = s[0];
        }
        else {
            activityCode = activity.hashCode() + "";
        }
        // Builds the key exactly as the start methods do, so omitting the code here matches a
        // start that also omitted it.
        LoadingFragment.hide(activity, activityCode);
    }

    /**
     * 隐藏fragment
     */
    public void hideByFragment(Fragment fragment, String... s){
        if (fragment == null) {
            return;
        }
        if (null == s || s.length == 0 || s[0] == null) {
            LoadingFragment.hide(fragment.getActivity(), fragment.hashCode() + "");
        }
        else
        {
            LoadingFragment.hide(fragment.getActivity(), s[0]);
        }
    }

    /**
     * 强制全隐藏
     */
    public void hideForce(FragmentActivity activity) {
        if (activity != null) {
            // Unlike the keyed hides, this takes no code and passes only the activity.
            LoadingFragment.hideForce(activity);
        }
    }
}
