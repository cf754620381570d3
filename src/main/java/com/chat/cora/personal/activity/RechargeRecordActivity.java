/*
 * Shows the coin recharge history as a paged list with pull-to-refresh and load-more. Each request
 * carries a cursor: an empty one for the first page or a refresh, and the cursor from the last
 * non-empty page for load-more. The value "finish" marks that a load-more came back empty, and
 * onResponseFinish uses it to tell the refresh layout there is no more data. An empty first page
 * replaces the list with a placeholder whose button opens the quick recharge dialog.
 */
package com.chat.cora.personal.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chat.cora.R;
import com.chat.cora.base.activity.BaseTitleActivity;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.view.TitleView;
import com.chat.cora.databinding.ActivityRechargeRecordBinding;
import com.chat.cora.personal.adapter.RechargeRecordAdapter;
import com.chat.cora.personal.bean.DataRechargeRecord;
import com.chat.cora.personal.dialog.RechargeDialogUtils;
import com.chat.cora.personal.model.RechargeRecordModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;

/**
 * 金币充值记录页
 */
public class RechargeRecordActivity extends BaseTitleActivity {

    private RechargeRecordAdapter adapter;
    private ActivityRechargeRecordBinding binding;
    /**
     * Paging position from the last non-empty page: empty before any load, and "finish" after a
     * load-more returned nothing.
     */
    private String cursor = "";

    @Override
    protected void initToolbar(TitleView titleView) {
        super.initToolbar(titleView);
        titleView.setTextViewTitle(AdminUser.getInstance().getTranslateValue("recharge_record"));
        titleView.setBackListener(view -> RechargeRecordActivity.this.finish());
    }

    @Override
    protected View initLayoutBindingView() {
        binding = ActivityRechargeRecordBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void inflatePageView(int pageType, View view) {
        super.inflatePageView(pageType, view);
        binding.rvRechargeRecord.setLayoutManager(new LinearLayoutManager(this));
        // Loads the first page right away, before any pull gesture.
        getCoinRechargeRecord(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getCoinRechargeRecord(false);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getCoinRechargeRecord(true);
            }
        });
    }

    /**
     * isLoadMore chooses between appending the page fetched with the saved cursor and rebuilding
     * from the first page; the same flag picks which refresh-layout finish call is made.
     */
    public void getCoinRechargeRecord(boolean isLoadMore) {
        RechargeRecordModel.getInstance().request("1", new ResponseCallback<DataRechargeRecord>() {
            @Override
            public void onRequestStart(Disposable d) {

            }

            @Override
            public void onSuccess(DataRechargeRecord rechargeRecordBean) {
                if (rechargeRecordBean == null) return;
                if (!rechargeRecordBean.list.isEmpty()) {
                    // A refresh builds a new adapter, so earlier pages are dropped.
                    if (!isLoadMore) {
                        adapter = new RechargeRecordAdapter(RechargeRecordActivity.this, rechargeRecordBean.list);
                        binding.rvRechargeRecord.setLayoutManager(new LinearLayoutManager(RechargeRecordActivity.this));
                        binding.rvRechargeRecord.setAdapter(adapter);
                    } else {
                        // Load-more appends to the adapter built by an earlier non-empty first
                        // page.
                        adapter.addData(rechargeRecordBean.list);
                    }
                    cursor = rechargeRecordBean.cursor;
                } else {
                    // An empty first page shows the placeholder, while an empty later page only
                    // sets the end marker.
                    if (!isLoadMore) {
                        initPlaceHolder();
                    } else {
                        cursor = "finish";
                    }
                }
            }

            @Override
            public void onError(int code, Throwable throwable, String errors) {

            }

            @Override
            public void onResponseFinish() {
                // Three outcomes: a load-more with pages left, a load-more that reached the end,
                // or a refresh.
                if (isLoadMore && !cursor.equals("finish")) {
                    binding.refreshLayout.finishLoadMore();
                } else if (isLoadMore) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    binding.refreshLayout.finishRefresh();
                }
            }
        }, this, isLoadMore ? cursor : "");
    }

    public void initPlaceHolder() {
        // Hides the whole refresh layout, so neither refresh nor load-more can be triggered from
        // this page afterwards.
        binding.refreshLayout.setVisibility(View.GONE);
        binding.placeholder.clPlaceHolder.setVisibility(View.VISIBLE);
        binding.placeholder.ivPlaceHolder.setImageResource(R.drawable.no_record);
        binding.placeholder.tvContent.setText(AdminUser.getInstance().getTranslateValue("no_records"));
        binding.placeholder.tvButton.setText(AdminUser.getInstance().getTranslateValue("recharge_now"));
        binding.placeholder.llButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the quick recharge dialog with the source label "coin_history".
                RechargeDialogUtils.getInstance().showQuickRechargeDialog(RechargeRecordActivity.this,
                        "coin_history", 0);
            }
        });
    }
}
