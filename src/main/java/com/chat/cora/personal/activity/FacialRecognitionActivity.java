/*
 * Screen titled with the translated "facial_recognition" text. It inflates its binding layout and
 * adds no behavior beyond the title bar's back button, which finishes the activity.
 */
package com.chat.cora.personal.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.chat.cora.base.activity.BaseTitleActivity;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.view.TitleView;
import com.chat.cora.databinding.ActivityFacialRecognitionBinding;

public class FacialRecognitionActivity extends BaseTitleActivity {

    /**
     * Set when initLayoutBindingView inflates the layout, whose root is returned to
     * BaseTitleActivity.
     */
    private ActivityFacialRecognitionBinding binding;
    @Override
    protected void initToolbar(TitleView titleView) {
        super.initToolbar(titleView);
        titleView.setTextViewTitle(AdminUser.getInstance().getTranslateValue("facial_recognition"));
        titleView.setBackListener(view -> finish());
    }

    @Override
    protected View initLayoutBindingView() {
        binding = ActivityFacialRecognitionBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
