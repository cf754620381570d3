package com.chat.cora.background;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.chat.cora.main.service.FireBaseService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * FireBaseService is the app's messaging service (MESSAGING_EVENT); a new token and a received message
 * only go to the base class, so nothing reaches the server or the screen.
 */
public class PushMessageTest extends BackgroundRun {

    @Test
    public void messagingServiceTakesANewTokenAndAMessage() {
        toMain();
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> services = RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(event, 0);
        assertEquals(1, services.size());
        assertEquals(FireBaseService.class.getName(), services.get(0).serviceInfo.name);

        List<String> before = server.log();
        FireBaseService service = Robolectric.buildService(FireBaseService.class, event).create().get();
        service.onNewToken("fcm-renewed");
        service.onMessageReceived(new RemoteMessage());
        waitFor("idle", () -> true);
        assertEquals(before, server.log());
    }
}
