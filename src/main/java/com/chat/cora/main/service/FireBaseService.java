/*
 * Receives Firebase Cloud Messaging callbacks. Both overrides only delegate to the base service,
 * so incoming messages and new registration tokens get no further handling here.
 */
package com.chat.cora.main.service;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FireBaseService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        super.onMessageReceived(message);

    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
    }
}
