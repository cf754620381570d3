/*
 * Shows a user's level screen: it reads a DataLevel from the launching intent, finds the level
 * config whose exp range holds the user's exp, and builds a card pager, a level progress bar and a
 * privilege list around that level. The first setup, page swipes and progress bar clicks all lead
 * into initPrivilege. initPrivilege picks the level range for a level, shows its title and
 * privileges, and toggles the lock icon by comparing against currentLevel. currentLevel stays -1
 * until a matching config is found, and while it is -1 initPrivilege leaves the lock icon alone.
 */
package com.chat.cora.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.chat.cora.base.activity.BaseTitleActivity;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.view.LevelProgressBar;
import com.chat.cora.base.view.TitleView;
import com.chat.cora.databinding.ActivityGradeBinding;
import com.chat.cora.personal.adapter.PrivilegeAdapter;
import com.chat.cora.personal.adapter.VipCardAdapter;
import com.chat.cora.personal.bean.DataLevel;
import com.chat.cora.personal.bean.LevelConfig;
import com.chat.cora.personal.bean.LevelRange;

public class GradeActivity extends BaseTitleActivity {

    private ActivityGradeBinding binding;
    private static final String DATA_LEVEL = "DATA_LEVEL";
    private DataLevel dataLevel;
    private int totalExp;
    /**
     * -1 means no config matched the user's exp; initPrivilege then never touches the lock icon.
     */
    private int currentLevel = -1;

    /**
     * DataLevel travels as a Parcelable extra under DATA_LEVEL, and inflatePageView reads it back
     * under the same key.
     */
    public static void start(Context context, DataLevel dataLevel) {
        Intent intent = new Intent(context, GradeActivity.class);
        intent.putExtra(DATA_LEVEL, dataLevel);
        context.startActivity(intent);
    }

    @Override
    protected void initToolbar(TitleView titleView) {
        super.initToolbar(titleView);
        titleView.setTextViewTitle(AdminUser.getInstance().getTranslateValue("grade"));
        titleView.setBackListener(v -> {
            finish();
        });
    }

    @Override
    protected View initLayoutBindingView() {
        binding = ActivityGradeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void inflatePageView(int layoutResID, View view) {
        super.inflatePageView(layoutResID, view);
        dataLevel = getIntent().getParcelableExtra(DATA_LEVEL);
        // With no extra, or with no config containing exp, the page gets no adapters or listeners
        // at all.
        if (dataLevel != null) {
            for (LevelConfig levelConfig : dataLevel.configs) {
                // Both bounds are inclusive and the first matching config wins, e.g. exp 100 with
                // configs 0-100 and 100-300 picks 0-100.
                if (levelConfig.begin <= dataLevel.exp && levelConfig.end >= dataLevel.exp ) {
                    // Width of the current level's exp band, e.g. begin 100 and end 300 give 200,
                    // which the card adapter receives.
                    totalExp = levelConfig.end - levelConfig.begin;
                    currentLevel = levelConfig.level;
                    binding.vpVipCard.setAdapter(new VipCardAdapter(this, dataLevel, levelConfig, totalExp));
                    // each card page covers five levels
                    binding.vpVipCard.setCurrentItem((levelConfig.level - 1) / 5);
                    binding.vpVipCard.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                        @Override
                        public void onPageSelected(int position) {
                            super.onPageSelected(position);
                            // Page n maps to the top level of its five-level group: page 0 shows
                            // level 5, page 1 level 10.
                            binding.levelProgressBar.setCurrentLevel((position + 1) * 5);
                            initPrivilege((position + 1) * 5, dataLevel);
                        }
                    });
                    // A zero-width band stops here, after the pager and its callback are set but
                    // before the privilege list gets a layout manager, its first load and the
                    // progress bar click listener.
                    if (totalExp == 0) {
                        return;
                    }
                    binding.rvPrivilege.setLayoutManager(new LinearLayoutManager(this));
                    initPrivilege(levelConfig.level, dataLevel);
                    binding.levelProgressBar.setCurrentLevel(levelConfig.level);
                    binding.levelProgressBar.setOnLevelClickListener(new LevelProgressBar.OnLevelClickListener() {
                        @Override
                        public void onLevelClick(int i, int level) {
                            // i is used directly as the pager page index, while level drives the
                            // bar and the privilege list.
                            binding.vpVipCard.setCurrentItem(i);
                            binding.levelProgressBar.setCurrentLevel(level);
                            initPrivilege(level, dataLevel);
                        }
                    });
                    return;
                }
            }
        }
    }

    /**
     * Takes the first level range containing level, inclusive on both ends; if no range contains
     * it, nothing changes. The lock is hidden when the range starts at or below currentLevel, e.g.
     * currentLevel 7 unlocks range 6-10 but locks 11-15.
     */
    public void initPrivilege(int level, DataLevel dataLevel) {
        for (LevelRange levelRange : dataLevel.level_ranges) {
            if (levelRange.level_start <= level && level <= levelRange.level_end) {
                if (currentLevel != -1) {
                    if (levelRange.level_start <= currentLevel) {
                        binding.ivVipLock.setVisibility(View.GONE);
                    } else {
                        binding.ivVipLock.setVisibility(View.VISIBLE);
                    }
                }
                // Title reads like "LV6-10" followed by the translated privilege label.
                binding.tvPrivilege.setText("LV" + levelRange.level_start + "-" + levelRange.level_end + AdminUser.getInstance().getTranslateValue("privilege_caps"));
                binding.rvPrivilege.setAdapter(new PrivilegeAdapter(this, levelRange));
                break;
            }
        }
    }


}
