package com.welvivia.tech.TypexIm.service;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.welvivia.tech.TypexIm.manager.NotifyListenerManager;

import org.json.JSONObject;

/**
 * Receives push messages and hands each message's data, as JSON text, to the messaging listener
 * on the main looper.
 */
public class TypeXMessagingService extends FirebaseMessagingService {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onMessageReceived(RemoteMessage message) {
        String data = new JSONObject(message.getData()).toString();
        handler.post(() -> NotifyListenerManager.getInstance().notifyMessaging(data));
    }
}
