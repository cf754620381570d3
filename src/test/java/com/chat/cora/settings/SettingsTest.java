package com.chat.cora.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.chat.cora.AppRun;
import com.chat.cora.R;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.main.activity.MainActivity;
import com.chat.cora.match.activity.WaitingActivity;
import com.chat.cora.personal.activity.SetUpActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SettingsTest extends AppRun {
    @Test
    public void doNotDisturbRefusesIncomingCallsWhileOn() {
        SetUpActivity settings = Me.row(Me.tab(), R.id.tv_setting, SetUpActivity.class);
        Me.socket(server);
        int me = Me.userId();
        CompoundButton toggle = settings.findViewById(R.id.switch_toggle);
        TextView countDown = settings.findViewById(R.id.count_down);
        assertFalse(toggle.isChecked());

        toggle.performClick();
        waitFor("dnd on", () -> String.valueOf(server.lastBody("api/v1/user/update/dnd")).contains("true")
                && countDown.getText().toString().startsWith("2"));
        assertEquals(View.VISIBLE, countDown.getVisibility());
        server.pushIncomingCall(me, 100001, 1);
        waitFor("refused", () -> String.valueOf(server.lastBody("api/v1/user/aiv/refuse")).contains("\"reason_type\":7"));

        toggle.performClick();
        waitFor("dnd off", () -> String.valueOf(server.lastBody("api/v1/user/update/dnd")).contains("false"));
        assertEquals(View.GONE, countDown.getVisibility());
        server.pushIncomingCall(me, 100001, 1);
        waitFor("incoming call screen", () -> Me.started(WaitingActivity.class));
    }
}
