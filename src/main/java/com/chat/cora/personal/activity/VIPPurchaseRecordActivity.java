/*
 * Shows VIP purchase history as a paged list with pull-to-refresh and load-more.
 * getVipPurchaseRecord sends the fixed type "2" plus, for load-more, the cursor saved from the
 * last page. A refresh sends an empty cursor and rebuilds the adapter, while load-more appends to
 * the existing adapter. The cursor field carries paging state between calls and becomes "finish"
 * once a load-more returns no items, which onResponseFinish turns into the no-more-data state. An
 * empty first page replaces the list with a placeholder.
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
import com.chat.cora.databinding.ActivityVipPurchaseRecordBinding;
import com.chat.cora.personal.adapter.VipPurchaseRecordAdapter;
import com.chat.cora.personal.bean.DataRechargeRecord;
import com.chat.cora.personal.model.RechargeRecordModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;

/**
 * 功能描述:VIP购买记录
 */
public class VIPPurchaseRecordActivity extends BaseTitleActivity {
    private ActivityVipPurchaseRecordBinding binding;
    private VipPurchaseRecordAdapter adapter;
    /**
     * Stays empty until the first non-empty page; after that it holds the server's cursor for the
     * next page, or "finish" after an empty load-more.
     */
    private String cursor = "";

    @Override
    protected void initToolbar(TitleView termsOfUse) {
        super.initToolbar(termsOfUse);
        termsOfUse.setTextViewTitle(AdminUser.getInstance().getTranslateValue("recharge_record"));
        termsOfUse.setBackListener(view -> finish());
    }

    @Override
    protected View initLayoutBindingView() {
        binding=ActivityVipPurchaseRecordBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void inflatePageView(int titleHeight, View currentView) {
        super.inflatePageView(titleHeight, currentView);
        binding.rvVipRecord.setLayoutManager(new LinearLayoutManager(this));
        // The first page loads before the listeners are attached; it runs as a non-load-more
        // request, so it completes through finishRefresh.
        getVipPurchaseRecord(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getVipPurchaseRecord(false);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getVipPurchaseRecord(true);
            }
        });
    }

    /**
     * 获取VIP购买记录
     */
    public void getVipPurchaseRecord(boolean isLoadMore){
        RechargeRecordModel.getInstance().request("2", new ResponseCallback<DataRechargeRecord>() {
            @Override
            public void onRequestStart(Disposable d) {

            }

            @Override
            public void onSuccess(DataRechargeRecord data) {
                if (data!=null){
                    // A null response changes nothing, not even the cursor.
                    if (!data.list.isEmpty()){
                        // Refresh results replace the adapter entirely, dropping any pages loaded
                        // earlier.
                        if (!isLoadMore){
                            adapter = new VipPurchaseRecordAdapter(VIPPurchaseRecordActivity.this,data.list);
                            binding.rvVipRecord.setLayoutManager(new LinearLayoutManager(VIPPurchaseRecordActivity.this));
                            binding.rvVipRecord.setAdapter(adapter);
                        }else {
                            adapter.addData(data.list);
                        }
                        cursor = data.cursor;
                    }else{
                        // An empty refresh hides the whole refresh layout through initPlaceHolder,
                        // while an empty load-more keeps the items already shown and marks the end
                        // with "finish".
                        if (!isLoadMore){
                            initPlaceHolder();
                        }else {
                            cursor = "finish";
                        }
                    }
                }
            }

            @Override
            public void onError(int code, Throwable e, String message) {

            }

            // Example: a load-more that returned items keeps load-more available, while one that
            // came back empty has set cursor to "finish" and ends in the no-more-data state.
            @Override
            public void onResponseFinish() {
                // A refresh always ends through finishRefresh, even once "finish" is set.
                if (isLoadMore&&!cursor.equals("finish")){
                    binding.refreshLayout.finishLoadMore();
                }else if (isLoadMore){
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }else{
                    binding.refreshLayout.finishRefresh();
                }
            }
        },this,isLoadMore?cursor:"");
    }

    public void initPlaceHolder(){
        // Hides the list and shows the empty-record placeholder; its button simply finishes this
        // activity.
        binding.refreshLayout.setVisibility(View.GONE);
        binding.placeholder.clPlaceHolder.setVisibility(View.VISIBLE);
        binding.placeholder.ivPlaceHolder.setImageResource(R.drawable.no_record);
        binding.placeholder.tvContent.setText(AdminUser.getInstance().getTranslateValue("no_records"));
        binding.placeholder.tvButton.setText(AdminUser.getInstance().getTranslateValue("recharge_now"));
        binding.placeholder.llButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
