// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging): a pushed message.
package com.google.firebase.messaging;

public class RemoteMessage {
}
