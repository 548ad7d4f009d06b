package com.google.firebase.messaging;

/**
 * Stand-in for Firebase's push message.
 */
public class RemoteMessage {
}
