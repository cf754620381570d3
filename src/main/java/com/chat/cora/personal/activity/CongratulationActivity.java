/*
 * Plain screen that only shows the activity_congratulation layout; it sets no listeners and loads
 * no data.
 */
package com.chat.cora.personal.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.chat.cora.R;
import com.chat.cora.base.activity.BaseActivity;

public class CongratulationActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_congratulation);
    }
}
