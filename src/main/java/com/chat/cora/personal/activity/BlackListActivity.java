/*
 * Shows the user's block list as a paged list with pull-to-refresh and load-more. getBlackList
 * asks RelationListModel for the "user_block_anchor" relation. It sends an empty cursor to start
 * over and the saved cursor to fetch the next page. Each non-empty page either replaces the
 * adapter or is appended to it, and its cursor is kept for the next call. An empty first page
 * swaps the list for a placeholder that leads to the home screen. An empty later page sets the
 * cursor to the "finish" marker, which the callbacks use to end the footer.
 */
package com.chat.cora.personal.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chat.cora.R;
import com.chat.cora.base.activity.BaseContentActivity;
import com.chat.cora.base.activity.BaseTitleActivity;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.view.TitleView;
import com.chat.cora.databinding.ActivityBlackListBinding;
import com.chat.cora.main.activity.MainActivity;
import com.chat.cora.message.model.RelationListModel;
import com.chat.cora.personal.adapter.BlackListAdapter;
import com.chat.cora.personal.bean.DataRelation;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;

public class BlackListActivity extends BaseTitleActivity {


    private ActivityBlackListBinding binding;
    /**
     * Paging cursor taken from the last page. It is empty at start and becomes "finish" once a
     * load-more returns no rows. It stays "finish" until a later non-empty page overwrites it.
     */
    private String cursor = "";
    private BlackListAdapter adapter;

    @Override
    protected void initToolbar(TitleView titleView) {
        super.initToolbar(titleView);
        titleView.setTextViewTitle(AdminUser.getInstance().getTranslateValue("blacklists"));
        titleView.setBackListener(view -> finish());
    }

    @Override
    protected View initLayoutBindingView() {
        binding = ActivityBlackListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void inflatePageView(int viewId, @NonNull View rootView) {
        super.inflatePageView(viewId, rootView);

        binding.rvBlackList.setLayoutManager(new LinearLayoutManager(this));

        // The first page loads as a refresh, so it builds the adapter.
        getBlackList(false);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getBlackList(false);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getBlackList(true);
            }
        });

    }

    public void getBlackList(boolean isLoadMore) {
        // A load-more sends the saved cursor, even when that is "finish". A refresh always sends
        // an empty cursor to start from the first page.
        RelationListModel.getInstance().request("user_block_anchor", new ResponseCallback<DataRelation>() {
            @Override
            public void onRequestStart(Disposable disposable) {
            }

            @Override
            public void onSuccess(DataRelation data) {
                if (data != null) {
                    if (!data.list.isEmpty()) {
                        // A refresh always rebuilds the adapter from the new page. A load-more
                        // only appends, unless no adapter exists yet because earlier pages were
                        // empty or failed.
                        if (!isLoadMore || adapter == null) {
                            adapter = new BlackListAdapter(BlackListActivity.this, data.list, new BlackListAdapter.OnRemoveClickListener() {
                                @Override
                                public void onBlock(int position) {
                                    // Removes the row from this page's list and redraws every row,
                                    // then raises the shared static isNeedRefresh flag on
                                    // BaseContentActivity.
                                    data.list.remove(position);
                                    adapter.notifyDataSetChanged();
                                    BaseContentActivity.isNeedRefresh = true;
                                }
                            });
                            binding.rvBlackList.setAdapter(adapter);
                        } else {
                            adapter.addData(data.list);
                        }
                        cursor = data.cursor;
                    } else {
                        if (!isLoadMore) {
                            initPlaceHolder();
                        } else {
                            // Marks the end of the list so that the callbacks below close the
                            // footer as exhausted.
                            cursor = "finish";
                        }

                    }

                }
            }

            @Override
            public void onError(int code, Throwable e, String message) {
                // Uses the same branching as onResponseFinish, so either callback stops the
                // matching header or footer animation.
                if (isLoadMore && !cursor.equals("finish")) {
                    binding.refreshLayout.finishLoadMore();
                } else {
                    if (isLoadMore && cursor.equals("finish")) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        binding.refreshLayout.finishRefresh();
                    }
                }
            }

            @Override
            public void onResponseFinish() {
                // A load-more with pages left stops the footer. A load-more at the "finish" cursor
                // stops it as exhausted. A refresh always stops the refresh header.
                if (isLoadMore && !cursor.equals("finish")) {
                    binding.refreshLayout.finishLoadMore();
                } else {
                    if (isLoadMore && cursor.equals("finish")) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        binding.refreshLayout.finishRefresh();
                    }
                }
            }
        }, this, isLoadMore ? cursor : "");
    }


    public void initPlaceHolder() {
        // Hiding the whole refresh layout also removes pull-to-refresh from this screen after an
        // empty first page.
        binding.refreshLayout.setVisibility(View.GONE);
        binding.placeholder.clPlaceHolder.setVisibility(View.VISIBLE);
        binding.placeholder.ivPlaceHolder.setImageResource(R.drawable.no_record);
        binding.placeholder.tvContent.setText(AdminUser.getInstance().getTranslateValue("no_records"));
        binding.placeholder.llButton.setVisibility(View.VISIBLE);
        binding.placeholder.tvButton.setText(AdminUser.getInstance().getTranslateValue("go_for_girls"));
        binding.placeholder.llButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens MainActivity with "HOME" and finishes this activity, so pressing back does
                // not return to the empty list.
                MainActivity.start(BlackListActivity.this, "HOME");
                finish();
            }
        });

    }


}
