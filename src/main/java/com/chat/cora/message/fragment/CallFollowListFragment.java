/*
 * Displays one of two paged lists in a pull-to-refresh RecyclerView: the user's call records, or
 * the anchors the user follows, chosen by the string passed to newInstance. Both loaders share one
 * cursor. A refresh requests from an empty cursor and replaces the data; load-more sends the
 * stored cursor and appends. An empty load-more page sets the cursor to "finish" so the refresh
 * layout reports no more data, while an empty first page swaps the list for a placeholder.
 * EventBus feeds socket status changes to the follow adapter and delivers sticky follow events
 * that reload the follow list.
 */
package com.chat.cora.message.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.R;
import com.chat.cora.base.bean.BPSocketMessage;
import com.chat.cora.base.bean.Extend;
import com.chat.cora.base.fragment.BaseContentFragment;
import com.chat.cora.base.model.CallBack;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.UIThreadUtils;
import com.chat.cora.base.utils.VideoCallUtils;
import com.chat.cora.databinding.FragmentCallFollowListBinding;
import com.chat.cora.event.FollowEvent;
import com.chat.cora.main.activity.MainActivity;
import com.chat.cora.message.adapter.CallRecordListAdapter;
import com.chat.cora.message.adapter.FollowAdapter;
import com.chat.cora.message.bean.data.DataCallRecord;
import com.chat.cora.message.model.CallRecordModel;
import com.chat.cora.message.model.RelationListModel;
import com.chat.cora.personal.bean.DataRelation;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment listing either call records or followed anchors.
 * Use the {@link CallFollowListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CallFollowListFragment extends BaseContentFragment {
    /**
     * Bundle key under which newInstance stores the list type.
     */
    private static final String ARG_PARAM1 = "param1";
    public RecyclerView recyclerView;
    private FragmentCallFollowListBinding binding;
    /**
     * The list type read from the arguments; every load, placeholder and event branch compares it
     * with TYPE_CALLS or TYPE_FOLLOWS.
     */
    private String mParam1;
    public static final String TYPE_CALLS = "TYPE_CALLS";
    public static final String TYPE_FOLLOWS = "TYPE_FOLLOWS";
    private CallRecordListAdapter callRecordListAdapter;
    private FollowAdapter followAdapter;
    protected Handler handler = new Handler();
    /**
     * Paging cursor shared by both lists. It holds the cursor returned with the last non-empty
     * page, or "finish" after a load-more page came back empty; an empty refresh leaves it
     * unchanged.
     */
    private String cursor = "";

    public CallFollowListFragment() {
    }


    /**
     * Stores the type in the arguments so a recreated fragment keeps it; any value other than
     * TYPE_CALLS loads the follow list.
     */
    public static CallFollowListFragment newInstance(String param1) {
        CallFollowListFragment fragment = new CallFollowListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page on every resume, replacing what the list showed.
        if (mParam1.equals(TYPE_CALLS)) {
            getCallRecordList(false);
        } else {
            getFollowList(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCallFollowListBinding.inflate(inflater, container, false);
        // Guarded because onCreateView runs again whenever the view is recreated, while the
        // registration lasts until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        recyclerView = binding.rvMessageList;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (mParam1.equals(TYPE_CALLS)) {
            getCallRecordList(false);
        } else {
            getFollowList(false);
        }
        // Pull-to-refresh restarts from the first page with an empty cursor.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (mParam1.equals(TYPE_CALLS)) {
                    getCallRecordList(false);
                } else {
                    getFollowList(false);
                }
            }
        });
        // Load-more continues from the stored cursor.
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (mParam1.equals(TYPE_CALLS)) {
                    getCallRecordList(true);
                } else {
                    getFollowList(true);
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that callbacks arriving after the view is gone skip their UI work through
        // their binding null checks.
        binding = null;
    }

    /**
     * Fetches one page of call records: with isLoad false it sends an empty cursor and replaces
     * the list, with true it sends the stored cursor and appends. The adapter's callback reloads
     * the first page, so the adapter itself can trigger a refresh.
     */
    public void getCallRecordList(boolean isLoad) {
        CallRecordModel.getInstance().request(new ResponseCallback<DataCallRecord>() {
            @Override
            public void onSuccess(DataCallRecord dataCallRecord) {
                if (dataCallRecord != null) {
                    if (!dataCallRecord.list.isEmpty()) {
                        if (!isLoad) {
                            if (binding != null && recyclerView != null) {
                                // The call adapter is built once and then given new data on later
                                // refreshes, unlike the follow list, which builds a new adapter
                                // each time.
                                if (callRecordListAdapter == null) {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    binding.placeholder.clPlaceHolder.setVisibility(View.GONE);
                                    callRecordListAdapter = new CallRecordListAdapter(getContext(), dataCallRecord.list, new CallBack() {
                                        @Override
                                        public void onCallBack() {
                                            getCallRecordList(false);
                                        }
                                    });
                                    recyclerView.setAdapter(callRecordListAdapter);
                                } else {
                                    callRecordListAdapter.setData(dataCallRecord.list);
                                }
                            }
                        } else {
                            // Appending uses the adapter built by an earlier refresh.
                            callRecordListAdapter.addData(dataCallRecord.list);
                        }
                        // Example: a page returned with cursor c2 makes the next load-more send
                        // c2.
                        cursor = dataCallRecord.cursor;
                    } else {
                        if (!isLoad) {
                            // An empty first page hides the list and shows the no-calls
                            // placeholder.
                            initPlaceHolder();
                        } else {
                            // An empty load-more page marks the end, so onResponseFinish below
                            // calls finishLoadMoreWithNoMoreData.
                            cursor = "finish";
                        }
                    }
                }
            }

            @Override
            public void onError(int code, Throwable e, String msg) {
            }

            @Override
            public void onResponseFinish() {
                // binding is null after onDestroyView, so a late response does not touch the
                // refresh layout. A pull-to-refresh always closes with finishRefresh, even
                // after paging ended.
                if (binding != null) {
                    // Load-more has more pages unless the cursor holds the finish marker.
                    if (isLoad && !cursor.equals("finish")) {
                        binding.refreshLayout.finishLoadMore();
                    } else if (isLoad) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        binding.refreshLayout.finishRefresh();
                    }

                }
            }

            @Override
            public void onRequestStart(Disposable d) {

            }
        }, getContext(), isLoad ? cursor : "");
    }

    /**
     * Uses the same paging scheme as getCallRecordList for the user_follow_anchor relation, except
     * that every non-empty refresh builds a new FollowAdapter.
     */
    public void getFollowList(boolean isLoad) {
        RelationListModel.getInstance().request("user_follow_anchor", new ResponseCallback<DataRelation>() {
            @Override
            public void onSuccess(DataRelation dataRelation) {
                if (dataRelation != null) {
                    if (!dataRelation.list.isEmpty()) {
                        if (!isLoad) {
                            if (binding != null && recyclerView != null) {
                                binding.rvMessageList.setVisibility(View.VISIBLE);
                                binding.placeholder.clPlaceHolder.setVisibility(View.GONE);
                                followAdapter = new FollowAdapter(getActivity(), dataRelation.list);
                                recyclerView.setAdapter(followAdapter);
                            }
                        } else {
                            followAdapter.addData(dataRelation.list);
                        }
                        cursor = dataRelation.cursor;
                    } else {
                        if (!isLoad) {
                            initPlaceHolder();
                        } else {
                            cursor = "finish";
                        }
                    }
                }

            }

            @Override
            public void onError(int code, Throwable e, String msg) {
            }

            @Override
            public void onResponseFinish() {
                // Same closing rules as the call list: a refresh always ends with finishRefresh,
                // and a load-more ends with no more data once the cursor is "finish".
                if (binding != null) {
                    if (isLoad && !cursor.equals("finish")) {
                        binding.refreshLayout.finishLoadMore();
                    } else if (isLoad) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        binding.refreshLayout.finishRefresh();
                    }

                }
            }

            @Override
            public void onRequestStart(Disposable d) {

            }
        }, getContext(), isLoad ? cursor : "");
    }

    /**
     * Only remote_socket_status_change messages are handled: their extend JSON is parsed into an
     * Extend and passed to the follow adapter. That adapter exists only in follow mode after a
     * non-empty load, so a call-list fragment drops these updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BPSocketMessage bpSocketMessage) {
        if (bpSocketMessage.cmd.equals("remote_socket_status_change")) {
            Gson gson = new Gson();
            final Extend extend = gson.fromJson(bpSocketMessage.extend, Extend.class);
            UIThreadUtils.runOnUIThread(() -> {
                if (extend != null && followAdapter != null) {
                    followAdapter.refresh(extend);
                }
            });
        }
    }

    /**
     * Sticky, so a follow event posted before this fragment registered is still delivered on
     * registration. Only a follows fragment removes the event and reloads; a calls fragment leaves
     * it in place for other subscribers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowEvent followEvent) {
        if (followEvent != null) {
            if (mParam1.equals(TYPE_FOLLOWS)) {
                EventBus.getDefault().removeStickyEvent(followEvent);
                getFollowList(false);
            }
        }
    }

    /**
     * Shows the empty state for the current type. Both types share the button, which starts
     * MainActivity with loadSecondFragment set to true.
     */
    public void initPlaceHolder() {
        // Does nothing once the view is destroyed.
        if (binding != null) {
            if (mParam1.equals(TYPE_CALLS)) {
                binding.rvMessageList.setVisibility(View.GONE);
                binding.placeholder.clPlaceHolder.setVisibility(View.VISIBLE);
                binding.placeholder.ivPlaceHolder.setImageResource(R.drawable.no_call);
                binding.placeholder.tvContent.setText(AdminUser.getInstance().getTranslateValue("no_calls"));
            } else {
                binding.rvMessageList.setVisibility(View.GONE);
                binding.placeholder.clPlaceHolder.setVisibility(View.VISIBLE);
                binding.placeholder.ivPlaceHolder.setImageResource(R.drawable.no_follow);
                binding.placeholder.tvContent.setText(AdminUser.getInstance().getTranslateValue("no_following"));
            }
            binding.placeholder.tvButton.setText(AdminUser.getInstance().getTranslateValue("go_for_girls"));
            binding.placeholder.llButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), MainActivity.class);
                    intent.putExtra("loadSecondFragment", true);
                    getContext().startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        VideoCallUtils.getInstance().unregister(getContext());
        // Unregistering happens here rather than in onDestroyView, so events can still arrive
        // while binding is null, and the handlers above must tolerate that.
        EventBus.getDefault().unregister(this);
    }
}
