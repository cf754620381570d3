/*
 * Shows the coin spending history as a paged list with pull-to-refresh and load-more. getCoinList
 * asks CoinSpendHistoryModel for a page, passing an empty cursor for a refresh and the saved
 * cursor for a load-more. A refresh rebuilds the adapter, a load-more appends to it, and each
 * non-empty page stores its cursor. An empty first page, or any failed request, replaces the list
 * with a placeholder whose button opens the quick recharge dialog.
 */
package com.chat.cora.personal.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chat.cora.R;
import com.chat.cora.base.activity.BaseTitleActivity;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.view.TitleView;
import com.chat.cora.databinding.ActivityCoinHistorySpendBinding;
import com.chat.cora.personal.adapter.CoinSpendRecordAdapter;
import com.chat.cora.personal.bean.DataCoinSpendHistory;
import com.chat.cora.personal.dialog.RechargeDialogUtils;
import com.chat.cora.personal.model.CoinSpendHistoryModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;

public class CoinHistorySpendActivity extends BaseTitleActivity {
    private ActivityCoinHistorySpendBinding binding;
    private CoinSpendRecordAdapter adapter;
    /**
     * Cursor for the next page. It is set to "finish" when a load-more returns nothing, and the
     * next onResponseFinish then marks the list as exhausted.
     */
    private String cursor = "";


    @Override
    protected void initToolbar(TitleView titleView) {
        super.initToolbar(titleView);
        titleView.setTextViewTitle(AdminUser.getInstance().getTranslateValue("coin_history"));
        titleView.setBackListener(view -> finish());
    }


    @Override
    protected View initLayoutBindingView() {
        binding = ActivityCoinHistorySpendBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public void inflatePageView(int viewId, @NonNull View rootView) {
        super.inflatePageView(viewId, rootView);

        // The initial load runs as a refresh, which also sets the layout manager.
        getCoinList(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getCoinList(false);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getCoinList(true);
            }
        });

    }

    public void getCoinList(boolean isLoadMore) {
        // A refresh always restarts from an empty cursor; a load-more sends the stored one.
        CoinSpendHistoryModel.getInstance().request(new ResponseCallback<DataCoinSpendHistory>() {
            @Override
            public void onRequestStart(Disposable disposable) {

            }

            @Override
            public void onSuccess(DataCoinSpendHistory data) {
                if (data != null) {
                    if (!data.list.isEmpty()) {
                        // A load-more relies on the adapter built by an earlier non-empty refresh,
                        // because adapter is null until then.
                        if (!isLoadMore) {
                            adapter = new CoinSpendRecordAdapter(CoinHistorySpendActivity.this, data.list);
                            // The layout manager is set again on every refresh that has rows,
                            // replacing the previous one.
                            binding.rvCoinSpendHistory.setLayoutManager(new LinearLayoutManager(CoinHistorySpendActivity.this));
                            binding.rvCoinSpendHistory.setAdapter(adapter);
                        } else {
                            adapter.addData(data.list);
                        }
                        cursor = data.cursor;
                    } else {
                        if (!isLoadMore) {
                            initPlaceHolder();
                        } else {
                            cursor = "finish";
                        }
                    }
                }
            }

            @Override
            public void onError(int code, Throwable e, String message) {
                // Errors on both refresh and load-more hide the list behind the placeholder,
                // whatever the error code.
                initPlaceHolder();
            }

            @Override
            public void onResponseFinish() {
                // A load-more with pages left stops the footer. "finish" marks the end of a
                // load-more. A refresh always stops the refresh header.
                if (isLoadMore && !cursor.equals("finish")) {
                    binding.refreshLayout.finishLoadMore();
                } else {
                    // No cursor check is needed here: reaching this branch with isLoadMore true
                    // already means the cursor is "finish".
                    if (isLoadMore) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        binding.refreshLayout.finishRefresh();
                    }
                }
            }
        }, this, isLoadMore ? cursor : "");
    }


    public void initPlaceHolder() {
        // Hiding the refresh layout also removes pull-to-refresh and load-more for the rest of
        // this screen's life.
        binding.refreshLayout.setVisibility(View.GONE);
        binding.placeholder.clPlaceHolder.setVisibility(View.VISIBLE);
        binding.placeholder.ivPlaceHolder.setImageResource(R.drawable.no_record);
        binding.placeholder.tvContent.setText(AdminUser.getInstance().getTranslateValue("no_records"));
        binding.placeholder.tvButton.setText(AdminUser.getInstance().getTranslateValue("recharge_now"));
        binding.placeholder.llButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the quick recharge dialog over this activity, passing the string
                // "coin_history" and 0.
                RechargeDialogUtils.getInstance().showQuickRechargeDialog(CoinHistorySpendActivity.this, "coin_history", 0);

            }
        });

    }

}
