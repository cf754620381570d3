/*
 * Shows two paged lists on one RecyclerView, prizes won and spin records, switched by two tab
 * labels. is_reward marks the active tab; getList reads it to choose the request, page counter and
 * adapter, and each tab handler swaps the adapter on the RecyclerView. Pull-to-refresh reloads
 * page 1 of the active tab and load-more asks for its next page, with each tab keeping its own
 * counter. Setup happens in inflatePageView, which builds both adapters before the first load.
 */
package com.chat.cora.turnable.activity;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.R;
import com.chat.cora.base.activity.BaseTitleActivity;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.view.TitleView;
import com.chat.cora.databinding.ActivityTurnableRecordBinding;
import com.chat.cora.personal.bean.DataTurnableRecord;
import com.chat.cora.personal.bean.DataTurnableReward;
import com.chat.cora.personal.model.TurnableModel;
import com.chat.cora.turnable.adapter.TurnableRecordAdapter;
import com.chat.cora.turnable.adapter.TurnableRewardAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.picture.tools.ScreenUtils;

import java.util.ArrayList;

public class TurnableRecordActivity extends BaseTitleActivity {

    ActivityTurnableRecordBinding binding;
    private TurnableRecordAdapter recordAdapter;
    private TurnableRewardAdapter rewardAdapter;

    /**
     * True for the prize tab and false for spin records; it starts on prizes, matching the initial
     * adapter and highlighted tab.
     */
    private boolean is_reward = true;
    /**
     * Last page requested for each tab, starting at 1; the counters are separate so switching tabs
     * does not disturb the other tab's paging.
     */
    private int record_page = 1;
    private int reward_page = 1;

    @Override
    protected void initToolbar(TitleView tv) {
        super.initToolbar(tv);
        tv.setTextViewTitle(AdminUser.getInstance().getTranslateValue("records"));
        tv.setBackListener(v -> finish());
    }

    @Override
    protected View initLayoutBindingView() {
        binding = ActivityTurnableRecordBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void inflatePageView(int pageType, View view) {
        super.inflatePageView(pageType, view);
        recordAdapter = new TurnableRecordAdapter(this, new ArrayList<>());
        rewardAdapter = new TurnableRewardAdapter(this, new ArrayList<>());
        binding.rvRecordList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Adds a 10 dp gap above every item.
        binding.rvRecordList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.top = ScreenUtils.dip2px(TurnableRecordActivity.this, 10);
            }
        });
        // The prize tab shows first.
        binding.rvRecordList.setAdapter(rewardAdapter);

        binding.tvReward.setText(AdminUser.getInstance().getTranslateValue("txt_reword"));
        binding.tvRecord.setText(AdminUser.getInstance().getTranslateValue("txt_spin"));

        // A tab click highlights the chosen label, flips the flag, reloads page 1 for that tab,
        // then attaches that tab's adapter.
        binding.tvReward.setOnClickListener(v -> {
            binding.tvReward.setBackgroundResource(R.drawable.background_turnable_sel);
            binding.tvRecord.setBackgroundResource(R.drawable.background_turnable_unsel);
            binding.tvReward.setTextColor(Color.BLACK);
            binding.tvRecord.setTextColor(Color.WHITE);
            is_reward = true;
            getList(false);
            binding.rvRecordList.setAdapter(rewardAdapter);
        });
        binding.tvRecord.setOnClickListener(v -> {
            binding.tvReward.setBackgroundResource(R.drawable.background_turnable_unsel);
            binding.tvRecord.setBackgroundResource(R.drawable.background_turnable_sel);
            binding.tvReward.setTextColor(Color.WHITE);
            binding.tvRecord.setTextColor(Color.BLACK);
            is_reward = false;
            getList(false);
            binding.rvRecordList.setAdapter(recordAdapter);

        });

        binding.tvReward.setBackgroundResource(R.drawable.background_turnable_sel);
        binding.tvRecord.setBackgroundResource(R.drawable.background_turnable_unsel);
        // First load, for the prize tab since is_reward starts true.
        getList(false);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh starts the active tab over from page 1.
                getList(false);
            }
        });

        // 上拉加载
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the active tab's next page.
                getList(true);
            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * With is_load false the page counter resets to 1; with is_load true it moves up one. The new
     * items and the is_load flag go on to the adapter's addRecord.
     */
    public void getList(boolean is_load) {

        if (is_reward) {
            if (!is_load) {
                reward_page = 1;
            } else {
                reward_page++;
            }
            // Captures the requested page so a failure can tell whether the counter has moved
            // since the request was sent.
            final int page = reward_page;
            TurnableModel.getInstance().getRecordReward(reward_page, new ResponseCallback<DataTurnableReward>() {
                @Override
                public void onSuccess(DataTurnableReward result) {
                    // The result goes to the prize adapter even if the tab was switched while the
                    // request ran.
                    rewardAdapter.addRecord(result.list, is_load);
                }

                @Override
                public void onResponseFinish() {
                    // Both indicators are closed on every finish, since the same callback serves
                    // refresh and load-more.
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                }

                @Override
                public void onError(int i, Throwable e, String s) {
                    // A failed load-more steps the counter back so the next attempt asks for the
                    // same page, e.g. 3→4 fails → back to 3. If a refresh has reset the counter to
                    // 1 in the meantime, the values differ and the counter is left alone.
                    if (is_load && reward_page == page) {
                        reward_page--;
                    }
                }

                @Override
                public void onRequestStart(Disposable disposable) {
                }
            }, this);
        } else {
            // The spin-record tab follows the same paging rules with its own counter.
            if (!is_load) {
                record_page = 1;
            } else {
                record_page++;
            }
            final int page = record_page;
            TurnableModel.getInstance().getRecordTask(record_page, new ResponseCallback<DataTurnableRecord>() {
                @Override
                public void onSuccess(DataTurnableRecord result) {
                    recordAdapter.addRecord(result.list, is_load);
                }

                @Override
                public void onResponseFinish() {
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                }

                @Override
                public void onError(int i, Throwable e, String s) {
                    if (is_load && record_page == page) {
                        record_page--;
                    }
                }

                @Override
                public void onRequestStart(Disposable disposable) {
                }
            }, this);
        }
    }


}
