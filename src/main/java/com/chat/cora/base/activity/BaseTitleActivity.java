/*
 * Builds each subclass screen in code: a vertical LinearLayout with a TitleView on top and a
 * FrameLayout below for the page content, padded by the system bar insets under edge-to-edge.
 * Subclasses supply content either as a layout id through initLayoutId or as a ready view through
 * initLayoutBindingView, and can set up the title through initToolbar. When there is no network at
 * creation, a NetworkDisconnectFragment fills the content area, and its refresh callback inflates
 * the page once the network is back.
 */
package com.chat.cora.base.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.chat.cora.R;
import com.chat.cora.base.fragment.NetworkDisconnectFragment;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.DeviceUtil;
import com.chat.cora.base.view.TitleView;

public class BaseTitleActivity extends BaseContentActivity {
    private NetworkDisconnectFragment fragment;
    private FrameLayout content;
    private LinearLayout rootLayout;

    public TitleView titleView;

    /**
     * Used only when initLayoutId returns 0, and must then return a non-null view or
     * inflatePageView fails.
     */
    protected View initLayoutBindingView() {
        return null;
    }

    /**
     * A non-zero id takes priority over initLayoutBindingView.
     */
    protected int initLayoutId() {
        return 0;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Edge-to-edge draws behind the system bars, so the insets listener below must pad the
        // root or content would sit under them.
        EdgeToEdge.enable(this);

        createLayout();
        setContentView(rootLayout);

        // Padding is reapplied whenever the system bar insets change, and the insets are returned
        // unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
    }

    /**
     * Called before the title view is added to the root; empty by default.
     */
    protected void initToolbar(TitleView toolbar) {

    }



    protected void createLayout() {
        rootLayout = new LinearLayout(this);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setBackground(AppCompatResources.getDrawable(this, R.drawable.vector_common_main_background));

        titleView = new TitleView(getBaseContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initToolbar(titleView);
        rootLayout.addView(titleView, layoutParams);

        content = new FrameLayout(getBaseContext());
        // A generated id is needed because the disconnect fragment is added into this container by
        // id.
        content.setId(View.generateViewId());

        // Both hooks run inside this class's onCreate, before subclass code that follows its super
        // call, so they must not rely on fields the subclass sets later.
        makeContentView(initLayoutId(), initLayoutBindingView());
    }

    private void makeContentView(int layoutId, View view) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Added after the title, so the content fills the space below it.
        rootLayout.addView(content, layoutParams);

        // The network is checked only once, at creation; losing it later does not bring the
        // fragment back.
        if (!DeviceUtil.isNetworkAvailable(getApplicationContext())) {
            fragment= operateShowNotNetwork(() -> {
                // Each refresh checks the network again; while still offline it only shows a
                // toast.
                if (!DeviceUtil.isNetworkAvailable(getApplicationContext())) {
                    Toast.makeText(this, AdminUser.getInstance().getTranslateValue("network_disconnection") ,Toast.LENGTH_SHORT).show();
                } else {
                    inflatePageView(layoutId,view);
                    operateHideNotNetwork(fragment);
                }
            });
        } else {
            inflatePageView(layoutId,view);
        }
    }

    public void inflatePageView(int layoutId, View view){
        // The inflated layout takes its layout params from content and is then attached by
        // addView.
        if(layoutId != 0){
            content.addView(LayoutInflater.from(this).inflate(initLayoutId(), content, false));
        } else {
            // A view already attached elsewhere is detached first, since a view with a parent
            // cannot be added again.
            if(view.getParent() != null){
                ((ViewGroup)view.getParent()).removeView(view);
            }
            // The view is added only when content does not already hold it, so repeated calls add
            // no duplicate.
            if(content.indexOfChild(view)==-1){
                content.addView(view);
            }
        }
    }

    //隐藏网络断开的页面
    public void operateHideNotNetwork(NetworkDisconnectFragment hideFragment){
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        // Only a fragment that is already added gets hidden; it stays in the fragment manager
        // under the page content.
        if(hideFragment.isAdded()){
            beginTransaction.hide(hideFragment);
            beginTransaction.commit();

        }
    }

    //网络断开时展示的页面
    public NetworkDisconnectFragment operateShowNotNetwork(NetworkDisconnectFragment.OnRefreshListener listener){
        // A new fragment is built on each call, so isAdded is false here and the add branch runs.
        Fragment showFragment = new NetworkDisconnectFragment(listener);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();

        if(showFragment.isAdded()){
            beginTransaction.show(showFragment);
        } else {
            beginTransaction.add(content.getId(), showFragment);
        }
        // commit is asynchronous, so the fragment is attached on a later main-thread pass.
        beginTransaction.commit();
        return (NetworkDisconnectFragment) showFragment;
    }
}
