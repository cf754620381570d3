package com.chat.cora.base.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.chat.cora.base.utils.ActivityManagerUtils;

/**
 * Base of the screens shown before sign-in (splash, login, profile completion). Unlike
 * BaseContentActivity it starts no socket and handles no call or socket events; it only keeps the
 * screen portrait and tracks the activity in ActivityManagerUtils.
 */
public class LoginBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ActivityManagerUtils.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManagerUtils.getInstance().removeActivity(this);
    }
}
