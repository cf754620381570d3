// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging): the token is made from the device
// (its ANDROID_ID) through the context FirebaseApp.initializeApp kept; no network.
package com.google.firebase.messaging;

import android.provider.Settings;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forResult("fcm-" + Settings.Secure.getString(
                FirebaseApp.getInstance().getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID));
    }
}
