/*
 * Loads the reward task list once, when the page view is inflated, and splits it into two sections
 * by task_type: 1 for career tasks and 2 for daily tasks, with other types dropped. A loading
 * indicator covers the page from the start of the request until the finish callback. The career
 * section is hidden when it has no tasks, while the daily section is always filled, even with an
 * empty list.
 */
package com.chat.cora.personal.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chat.cora.base.activity.BaseTitleActivity;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.view.TitleView;
import com.chat.cora.base.view.loading.Loading;
import com.chat.cora.databinding.ActivityRewardTaskBinding;
import com.chat.cora.personal.adapter.RewardTaskListAdapter;
import com.chat.cora.personal.bean.DataRewardTask;
import com.chat.cora.personal.bean.RewardTask;
import com.chat.cora.personal.model.RewardTaskModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * 奖励任务页
 */
public class RewardTaskActivity extends BaseTitleActivity {

    private RewardTaskListAdapter adapter;
    private ActivityRewardTaskBinding binding;

    @Override
    protected void initToolbar(TitleView titleView) {
        super.initToolbar(titleView);
        titleView.setTextViewTitle(AdminUser.getInstance().getTranslateValue("reward_tasks_caps"));
        titleView.setBackListener(view -> RewardTaskActivity.this.finish());
    }

    @Override
    protected View initLayoutBindingView() {
        binding = ActivityRewardTaskBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void inflatePageView(int pageType, View view) {
        super.inflatePageView(pageType, view);
        binding.rvCareerTask.setLayoutManager(new LinearLayoutManager(this));
        binding.rvDailyTask.setLayoutManager(new LinearLayoutManager(this));
        // Sent once per inflate with no reload on resume, so the page keeps the data from when it
        // opened.
        RewardTaskModel.getInstance().request(new ResponseCallback<DataRewardTask>() {
            @Override
            public void onRequestStart(Disposable d) {
                // Paired with hideByActivity in onResponseFinish.
                Loading.get().startByActivity(RewardTaskActivity.this);
            }

            @Override
            public void onSuccess(DataRewardTask rewardTaskBean) {
                ArrayList<RewardTask> careerTask = new ArrayList<>();
                ArrayList<RewardTask> dailyTask = new ArrayList<>();
                // Each task goes into at most one list; types other than 1 and 2 are not shown.
                for (RewardTask rewardTask : rewardTaskBean.list) {
                    if (rewardTask.task_type == 1) {
                        careerTask.add(rewardTask);
                    } else if (rewardTask.task_type == 2) {
                        dailyTask.add(rewardTask);
                    }
                }
                // The title and the list are hidden together so no empty heading remains.
                if (careerTask.isEmpty()) {
                    binding.tvCareerTask.setVisibility(View.GONE);
                    binding.rvCareerTask.setVisibility(View.GONE);
                } else {
                    binding.tvCareerTask.setText(AdminUser.getInstance().getTranslateValue("career_tasks"));
                    binding.tvCareerTask.setVisibility(View.VISIBLE);
                    binding.rvCareerTask.setVisibility(View.VISIBLE);
                    binding.rvCareerTask.setAdapter(new RewardTaskListAdapter(RewardTaskActivity.this, careerTask));
                }
                // The daily title and adapter are set unconditionally, even when dailyTask is
                // empty.
                binding.tvDailyTask.setText(AdminUser.getInstance().getTranslateValue("daily_tasks"));
                binding.rvDailyTask.setAdapter(new RewardTaskListAdapter(RewardTaskActivity.this, dailyTask));
            }

            // Errors leave both sections as they are laid out.
            @Override
            public void onError(int code, Throwable throwable, String errors) {

            }

            @Override
            public void onResponseFinish() {
                Loading.get().hideByActivity(RewardTaskActivity.this);
            }
        }, this);
    }
}
