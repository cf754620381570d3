/*
 * Shows one tab of a paged two-column grid of home-page entries, picked by a type constant read
 * from the fragment arguments. Pull-to-refresh, load-more, onResume, a follow event, the
 * placeholder button and the public refresh() all end in getMainList. getMainList requests a page
 * through HomePageModel, sending an empty cursor for the first page or the stored cursor for later
 * ones. Each response updates shared state: cursor, the lock flag (which shows a mask whose tap
 * runs unlock), and the adapter, which a first page replaces and later pages extend. The nearby
 * tab first checks VIP, location permission and the location service, and retries after five
 * seconds while the server returns no entries.
 */
package com.chat.cora.main.fragment.main;

import ai.datatower.analytics.DTAnalytics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chat.cora.R;
import com.chat.cora.base.activity.BaseActivity;
import com.chat.cora.base.bean.BPSocketMessage;
import com.chat.cora.base.bean.Extend;
import com.chat.cora.base.fragment.BaseFragment;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.GlideUtils;
import com.chat.cora.base.utils.LogUtils;
import com.chat.cora.base.utils.PermissionUtil;
import com.chat.cora.base.utils.UIThreadUtils;
import com.chat.cora.base.utils.VideoCallUtils;
import com.chat.cora.databinding.FragmentMainListBinding;
import com.chat.cora.event.FollowEvent;
import com.chat.cora.main.activity.MainActivity;
import com.chat.cora.main.adapter.MainListAdapter;
import com.chat.cora.main.bean.DataHomePage;
import com.chat.cora.main.bean.TabInfo;
import com.chat.cora.main.model.HomePageModel;
import com.chat.cora.personal.activity.RewardTaskActivity;
import com.chat.cora.personal.activity.VipActivity;
import com.chat.cora.personal.bean.DataRecharge;
import com.chat.cora.personal.bean.GoldGoods;
import com.chat.cora.personal.dialog.CheckInBonusDialog;
import com.chat.cora.personal.dialog.RechargeDialogUtils;
import com.chat.cora.personal.model.RechargeModel;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainListFragment extends BaseFragment {

    /**
     * Key under which newInstance stores the tab type; onCreate reads it back with 0 as the
     * default. Of the constants below, RECOMMEND, FOLLOW and NEARBY have their own branches in
     * this class and WHO_SEE_ME is compared only against the tab info in unlock. Every type value,
     * including NEW and GLOBAL, is also passed on to the request and the adapter.
     */
    private static final String ARG_PARAM1 = "param1";
    //推荐
    public static final int RECOMMEND = 1;
    //关注
    public static final int FOLLOW = 3;
    //最新
    public static final int NEW = 4;
    //搜索
    public static final int GLOBAL = 5;
    //附近
    public static final int NEARBY = 6;
    //看看谁喜欢
    public static final int WHO_SEE_ME = 8;

    private FragmentMainListBinding binding;
    /**
     * Set once in onCreate and read by the refresh listeners, refresh() and initPlaceHolder, so
     * all of them load and render the same tab.
     */
    private int type;
    private MainListAdapter adapter;
    /**
     * Paging cursor from the last successful response. An empty value means no page has arrived
     * yet, and onError uses that to decide on the placeholder. The value "finish" is set when a
     * load-more comes back empty and makes onResponseFinish report that there is no more data.
     */
    private String cursor = "";
    private boolean firstInit = true;
    /**
     * Handler and runnable of the pending nearby retry, kept in fields so that onPause can cancel
     * it.
     */
    private Handler handler;
    private Runnable runnable;
    /**
     * Lock flag from the latest tab_info. While it is true, an empty result shows neither the
     * placeholder nor the nearby retry, so the mask stays over the grid.
     */
    private boolean lock = false;
    /**
     * Callback that is told the lock state after each successful response. It is not in the
     * arguments bundle, so it is null unless the two-argument newInstance set it on this instance.
     */
    private Refresh refresh;

    public MainListFragment() {
        // Required empty public constructor
    }

    public static MainListFragment newInstance(int type) {
        return newInstance(type, null);
    }

    /**
     * Only the type goes into the arguments bundle; the Refresh callback is assigned directly to
     * the new instance.
     */
    public static MainListFragment newInstance(int type, Refresh refresh) {
        MainListFragment fragment = new MainListFragment();
        fragment.refresh = refresh;
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt(ARG_PARAM1, 0);
        }
        // Registration happens before any view exists. The sticky FollowEvent can therefore be
        // delivered during this call while binding is still null, which is why onFollowEvent
        // checks binding. onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected View initLayoutBindingView() {
        // The binding is inflated here and reused by every later view access; methods that touch
        // binding need this to have run first.
        binding = FragmentMainListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void inflatePageView(View rootView, int viewType, View baseView) {
        super.inflatePageView(rootView, viewType, baseView);
        // Both listeners pass the stored type. isLoadMore=false sends an empty cursor and rebuilds
        // the adapter; true sends the stored cursor and appends.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getMainList(type, false);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getMainList(type, true);
            }
        });

    }

    /**
     * Loads one page of the given type. For NEARBY with a VIP user, it checks location permission
     * and the location service before requesting. If either is missing, it shows the
     * location-request panel with a button for each missing piece, ends the spinner itself and
     * returns without a request. Non-VIP users on NEARBY go straight to the request, where the
     * server's lock flag decides whether the mask appears.
     */
    public void getMainList(int type, boolean isLoadMore) {
        if (type == NEARBY) {
            if (AdminUser.getInstance().getIsVip()) {
                // A VIP user never sees the lock mask on the nearby tab, even before the
                // permission checks finish.
                binding.mask.maskLayout.setVisibility(View.GONE);
                if (PermissionUtil.getInstance().isOpenLocationPer(getActivity()) && PermissionUtil.getInstance().checkLocationService(getActivity())) {
                    binding.rvMainList.setVisibility(View.VISIBLE);
                    binding.locationRequest.getRoot().setVisibility(View.GONE);
                    LogUtils.d("有位置权限且打开定位服务");
                    PermissionUtil.getLocation(getActivity());
                } else {
                    binding.rvMainList.setVisibility(View.GONE);
                    binding.locationRequest.getRoot().setVisibility(View.VISIBLE);
                    binding.locationRequest.tvContent.setText(AdminUser.getInstance().getTranslateValue("see_nearby_need"));
                    // The permission and service checks are independent, so both buttons can show
                    // at once when both are missing.
                    if (!PermissionUtil.getInstance().isOpenLocationPer(getActivity())) {
                        binding.locationRequest.loPermissionButton.setVisibility(View.VISIBLE);
                        binding.locationRequest.loPermissionButton.setText(AdminUser.getInstance().getTranslateValue("open_location_permission"));
                        binding.locationRequest.loPermissionButton.setOnClickListener(v -> {
                            //弹出位置权限请求弹窗
                            LogUtils.d("请求权限");
                            PermissionUtil.getInstance().getLocationPermission(getActivity());
                        });
                    } else {
                        LogUtils.d("有位置权限");
                        binding.locationRequest.loPermissionButton.setVisibility(View.GONE);
                    }
                    if (!PermissionUtil.getInstance().checkLocationService(getActivity())) {
                        binding.locationRequest.loServiceButton.setVisibility(View.VISIBLE);
                        binding.locationRequest.loServiceButton.setText(AdminUser.getInstance().getTranslateValue("open_location_services"));
                        binding.locationRequest.loServiceButton.setOnClickListener(v -> {
                            //跳转打开定位服务
                            LogUtils.d("引导打开定位服务");
                            PermissionUtil.getInstance().openLocationSettings(getActivity());
                        });
                    } else {
                        binding.locationRequest.loServiceButton.setVisibility(View.GONE);
                    }
                    // No request is made on this path, so onResponseFinish never runs; without
                    // these calls the refresh or load-more spinner would keep turning.
                    if (isLoadMore) {
                        binding.refreshLayout.finishLoadMore();
                    } else {
                        binding.refreshLayout.finishRefresh();
                    }
                    return;
                }
            }
        }
        // The final argument selects the page: an empty cursor for a refresh, or the stored cursor
        // for a load-more.
        HomePageModel.getInstance().request(type, new ResponseCallback<DataHomePage>() {

            @Override
            public void onRequestStart(Disposable disposable) {

            }

            @Override
            public void onSuccess(DataHomePage data) {
                if (data != null) {
                    // The cursor is overwritten on every non-null response, even an empty
                    // load-more page, where the code below then replaces it with "finish".
                    cursor = data.cursor;
                    lock = data.tab_info.lock;
                    if (refresh != null) {
                        refresh.onShow(lock);
                    }
                    // When locked, the mask is shown and tapping it runs unlock with this
                    // tab_info. Only the first open condition is shown as the description, and the
                    // user's avatar with the thumbnail parameter is circle-cropped into the mask.
                    // Nested scrolling of the grid is switched off while locked and back on
                    // otherwise.
                    if (data.tab_info.lock) {
                        binding.mask.maskLayout.setVisibility(View.VISIBLE);
                        binding.mask.maskLayout.setOnClickListener(view -> unlock(data.tab_info));
                        binding.mask.tvUnlock.setText(AdminUser.getInstance().getTranslateValue("unlock_now"));
                        if (!data.tab_info.open_conditions.isEmpty()) {
                            binding.mask.tvDesc.setText(data.tab_info.open_conditions.get(0));
                        }
                        GlideUtils.with()
                                .load(AdminUser.getInstance().getDataUser().user.showAvatar + AdminUser.getInstance().getThumb_param())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into(binding.mask.avatar);
                        binding.rvMainList.setNestedScrollingEnabled(false);
                    } else {
                        binding.mask.maskLayout.setVisibility(View.GONE);
                        binding.rvMainList.setNestedScrollingEnabled(true);
                    }
                    if (data.list != null && !data.list.isEmpty()) {
                        // Entries came back for nearby, so the location panel left by an earlier
                        // empty result or retry is hidden again.
                        if (type == NEARBY) {
                            binding.locationRequest.getRoot().setVisibility(View.GONE);
                            binding.rvMainList.setVisibility(View.VISIBLE);
                        }
                        binding.refreshLayout.setVisibility(View.VISIBLE);
                        binding.placeholder.clPlaceHolder.setVisibility(View.GONE);
                        // A first page builds a new adapter and a fresh two-column
                        // GridLayoutManager, which discards all earlier items.
                        if (!isLoadMore) {
                            adapter = new MainListAdapter(getActivity(), data, type);
                            binding.rvMainList.setLayoutManager(new GridLayoutManager(getContext(), 2));
                            binding.rvMainList.setAdapter(adapter);
                            // The recommended first page is cached in AdminUser only when nothing
                            // is cached yet, so later refreshes do not overwrite the cached list.
                            if (type == RECOMMEND && (AdminUser.getInstance().getDataHostDetails() == null || AdminUser.getInstance().getDataHostDetails().isEmpty())) {
                                AdminUser.getInstance().setDataHostDetails(data.list);
                            }
                        } else {
                            // A load-more that arrives before any first page has created an
                            // adapter is dropped.
                            if (adapter != null) {
                                adapter.addData(data.list);
                            }
                        }
                    } else {
                        // An unlocked nearby first page with no entries shows the
                        // "location_calculate" text with both buttons hidden. If the fragment is
                        // visible, it repeats the same call five seconds later. It returns before
                        // the placeholder code, so the grid is not cleared. Each retry that also
                        // comes back empty posts a new runnable and overwrites the fields, and
                        // onPause cancels only the latest one.
                        if (type == NEARBY && lock == false && isLoadMore == false) {
                            binding.locationRequest.getRoot().setVisibility(View.VISIBLE);
                            binding.rvMainList.setVisibility(View.GONE);
                            binding.locationRequest.tvContent.setText(AdminUser.getInstance().getTranslateValue("location_calculate"));
                            binding.locationRequest.loPermissionButton.setVisibility(View.GONE);
                            binding.locationRequest.loServiceButton.setVisibility(View.GONE);
                            // When the fragment is not visible, no retry is scheduled and the
                            // panel stays until the next refresh.
                            if (isVisible()) {
                                handler = new Handler();
                                runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // 定位逻辑
                                        getMainList(type, isLoadMore);
                                    }
                                };
                                // 延迟5秒
                                handler.postDelayed(runnable, 5000);
                            }
                            return;
                        }
                        // An empty first page clears the adapter. The placeholder shows only when
                        // unlocked, so a locked tab keeps its mask over an empty grid.
                        if (!isLoadMore) {
                            if (adapter != null) {
                                adapter.clear();
                            }
                            if (!lock) {
                                initPlaceHolder();
                            }
                        } else {
                            // Example: page one sets cursor to "abc", then a load-more returns no
                            // entries, so cursor becomes "finish" and onResponseFinish calls
                            // finishLoadMoreWithNoMoreData. The next refresh sends an empty
                            // cursor, and its response replaces "finish".
                            cursor = "finish";
                        }
                    }
                }
            }

            @Override
            public void onError(int code, Throwable error, String message) {
                // The placeholder replaces the list only when no successful response has set a
                // cursor yet; after that, errors leave the shown items in place.
                if (TextUtils.isEmpty(cursor)) {
                    initPlaceHolder();
                }
            }

            @Override
            public void onResponseFinish() {
                // The "finish" check takes priority over a normal load-more end. A first-page call
                // always just ends the refresh.
                if (isLoadMore && !cursor.equals("finish")) {
                    binding.refreshLayout.finishLoadMore();
                } else if (isLoadMore) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    binding.refreshLayout.finishRefresh();
                }
            }
        }, getContext(), isLoadMore ? cursor : "");
    }

    /**
     * Maps the tab's jump_url to an action when the lock mask is tapped. "homepage",
     * "free_coins_dialog" and any value not listed do nothing. For the recharge and VIP targets,
     * the source label is "unlock_who_see_me" when the tab type is WHO_SEE_ME and "unlock_new"
     * otherwise.
     */
    private void unlock(TabInfo tabInfo) {
        Context context = getContext();
        // jump_url must be non-null, or this comparison throws.
        if (!tabInfo.jump_url.equals("homepage")) {
            if (tabInfo.jump_url.equals("match")) {
                MainActivity.start(context, "MATCH");
            } else if (tabInfo.jump_url.equals("message")) {
                MainActivity.start(context, "MESSAGE");
            } else if (tabInfo.jump_url.equals("user")) {
                MainActivity.start(context, "USER");
            } else if (tabInfo.jump_url.equals("task")) {
                //任务
                startActivity(new Intent(context, RewardTaskActivity.class));
            } else if (tabInfo.jump_url.equals("sign_dialog")) {
                //签到
                CheckInBonusDialog dialog = new CheckInBonusDialog(context);
                dialog.show();
            } else if (tabInfo.jump_url.equals("fast_recharge_dialog")) {
                //快充弹窗
                RechargeDialogUtils.getInstance().showQuickRechargeDialog(context, tabInfo.type == WHO_SEE_ME ? "unlock_who_see_me" : "unlock_new", 0);
            } else if (tabInfo.jump_url.equals("free_coins_dialog")) {
                //不处理
            } else if (tabInfo.jump_url.equals("first_recharge_dialog")) {
                //首冲
                RechargeModel.getInstance().request(3, Integer.parseInt(AdminUser.getInstance().getCountry().id), new ResponseCallback<DataRecharge>() {
                    @Override
                    public void onRequestStart(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(DataRecharge data) {
                        // The goods list must be non-null. The dialog needs a first good whose
                        // expiry is still ahead.
                        if (data != null && !data.goldGoods.isEmpty()) {
                            GoldGoods goldGoods = data.getFirstGood();
                            if (goldGoods != null) {
                                //剩余时间
                                long time = goldGoods.expire - System.currentTimeMillis();
                                if (time > 0) {
                                    //首充
                                    RechargeDialogUtils.getInstance().showFirstRechargeDialog(getContext(), goldGoods, time);
                                }
                            }
                            // The analytics event is tracked whenever goods came back, whether or
                            // not a dialog was shown.
                            DTAnalytics.track("homeFloatFirst");
                        }
                    }

                    @Override
                    public void onError(int code, Throwable error, String message) {

                    }

                    @Override
                    public void onResponseFinish() {

                    }
                }, getContext());
            } else if (tabInfo.jump_url.equals("notification")) {
                //打开通知
                PermissionUtil.getInstance().openNotificationSettings(getContext());
            } else if (tabInfo.jump_url.equals("expiration_vip")) {
                VipActivity.startVipActivity(context, tabInfo.type == WHO_SEE_ME ? "unlock_who_see_me" : "unlock_new", 0);
            }
        }
    }

    /**
     * Every resume reloads the first page through autoRefresh, which also plays the refresh
     * animation. The log line only prints a flag and has no effect on this.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.e("星仔", "需不需要刷新" + BaseActivity.isNeedRefresh);
        if (binding != null) {
            // The isRefreshing check stops a resume from starting a second request while one is
            // still running.
            if (!binding.refreshLayout.isRefreshing()) {
                binding.refreshLayout.autoRefresh();
            }
        }
    }

    /**
     * Of all socket messages, only the status-change command is handled. Its extend JSON is parsed
     * and handed to the current adapter so that it can update online state. A null result from
     * Gson, or a missing adapter, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BPSocketMessage bpSocketMessage) {
        if (bpSocketMessage.cmd.equals("remote_socket_status_change")) {
            //刷新主页列表在线状态
            Extend extend = new Gson().fromJson(bpSocketMessage.extend, Extend.class);
            UIThreadUtils.runOnUIThread(() -> {
                if (extend != null) {
                    if (adapter != null) {
                        adapter.refresh(extend);
                    }
                }
            });
        }
    }

    /**
     * Sticky, so a FollowEvent posted while this fragment was not registered is still delivered
     * when it registers. Removing it after use keeps it from being delivered again on later
     * registrations. If the view does not exist yet, the event is used up without a refresh.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowEvent followEvent) {
        if (followEvent != null) {
            EventBus.getDefault().removeStickyEvent(followEvent);
            if (binding != null) {
                binding.refreshLayout.autoRefresh();
            }
        }
    }


    /**
     * Swaps the list for an empty-state view. On the follow tab, the button opens MainActivity
     * with the loadSecondFragment extra. On every other tab, the button requests the first page
     * again and shows the list before the response arrives. A failed retry with an empty cursor
     * brings the placeholder back through onError.
     */
    public void initPlaceHolder() {
        binding.refreshLayout.setVisibility(View.GONE);
        binding.placeholder.clPlaceHolder.setVisibility(View.VISIBLE);

        if (type == FOLLOW) {
            binding.placeholder.ivPlaceHolder.setImageResource(R.drawable.no_follow);
            binding.placeholder.tvContent.setText(AdminUser.getInstance().getTranslateValue("no_following"));
            binding.placeholder.tvButton.setText(AdminUser.getInstance().getTranslateValue("go_for_girls"));
            binding.placeholder.llButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), MainActivity.class);
                    intent.putExtra("loadSecondFragment", true);
                    getContext().startActivity(intent);
                }
            });
        } else {
            binding.placeholder.ivPlaceHolder.setImageResource(R.drawable.no_girls);
            binding.placeholder.tvContent.setText(AdminUser.getInstance().getTranslateValue("no_girls_available"));
            binding.placeholder.tvButton.setText(AdminUser.getInstance().getTranslateValue("refresh"));
            binding.placeholder.llButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getMainList(type, false);
                    binding.refreshLayout.setVisibility(View.VISIBLE);
                    binding.placeholder.clPlaceHolder.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Entry point for the owner to reload the first page. Unlike autoRefresh, it does not start
     * the refresh animation.
     */
    public void refresh() {
        getMainList(type, false);
    }

    /**
     * Cancels the pending nearby retry. Nothing re-posts it directly, but the autoRefresh in
     * onResume reloads the page and may schedule a new retry.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so events stop arriving once the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this);
        VideoCallUtils.getInstance().unregister(getContext());
    }

    /**
     * onShow receives the lock flag of each successful response: true when the tab is locked.
     */
    public interface Refresh {
        void onShow(boolean isShow);
    }

}
