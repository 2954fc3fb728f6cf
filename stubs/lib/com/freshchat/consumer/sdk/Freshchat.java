// Stand-in for com.freshchat.consumer.sdk.Freshchat (Freshchat live-chat SDK, not served): keeps
// the configuration, user and properties that the app sets; identifying a user without a restore
// id makes one and announces it as the SDK does (local broadcast UserRestoreIdGenerated). There
// is no chat service here, so the conversation and FAQ screens open nothing.
package com.freshchat.consumer.sdk;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * handleFcmMessage only logs the push data, where the SDK shows the chat notification, and
 * setPushRegistrationToken only keeps the token, which nothing here sends on. identifyUser with a
 * null restore id keeps the user's existing one, so a second call broadcasts nothing until
 * resetUser swaps in a fresh user.
 */
public class Freshchat {
    public static final String FRESHCHAT_USER_RESTORE_ID_GENERATED = "com.freshchat.consumer.sdk.UserRestoreIdGenerated";
    private static final String TAG = "Freshchat";
    private static Freshchat instance;
    private static FreshchatImageLoader imageLoader;

    private final Context context;
    private FreshchatConfig config;
    private FreshchatNotificationConfig notificationConfig;
    private FreshchatUser user = new FreshchatUser();
    private final Map<String, String> userProperties = new HashMap<>();
    private String pushToken;

    private Freshchat(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized Freshchat getInstance(Context context) {
        if (instance == null) instance = new Freshchat(context);
        return instance;
    }

    public static void setImageLoader(FreshchatImageLoader loader) {
        imageLoader = loader;
    }

    public void init(FreshchatConfig config) {
        this.config = config;
    }

    public void setNotificationConfig(FreshchatNotificationConfig notificationConfig) {
        this.notificationConfig = notificationConfig;
    }

    public static void resetUser(Context context) {
        Freshchat freshchat = getInstance(context);
        synchronized (freshchat) {
            freshchat.user = new FreshchatUser();
            freshchat.userProperties.clear();
        }
    }

    public synchronized void identifyUser(String externalId, String restoreId) {
        user.externalId = externalId;
        if (restoreId != null) {
            user.restoreId = restoreId;
        } else if (user.restoreId == null) {
            user.restoreId = UUID.randomUUID().toString();
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(FRESHCHAT_USER_RESTORE_ID_GENERATED));
        }
    }

    public synchronized FreshchatUser getUser() {
        return user;
    }

    /** The user this chat is identified as. */
    public synchronized String getFreshchatUserId() {
        return user.externalId;
    }

    public synchronized void setUser(FreshchatUser user) {
        this.user = user;
    }

    public synchronized void setUserProperties(Map<String, String> properties) {
        userProperties.putAll(properties);
    }

    public void setPushRegistrationToken(String token) {
        pushToken = token;
    }

    public static void showConversations(Context context) {
        Log.i(TAG, "showConversations: no chat service on this machine");
    }

    public static void showFAQs(Context context, FaqOptions options) {
        Log.i(TAG, "showFAQs: no chat service on this machine");
    }

    /** Chat pushes carry source=freshchat_user in their data. */
    public static boolean isFreshchatNotification(RemoteMessage message) {
        return "freshchat_user".equals(message.getData().get("source"));
    }

    public static void handleFcmMessage(Context context, RemoteMessage message) {
        Log.i(TAG, "handleFcmMessage: " + message.getData());
    }
}
