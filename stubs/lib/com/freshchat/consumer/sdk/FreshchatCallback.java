// Stand-in for com.freshchat.consumer.sdk.FreshchatCallback (Freshchat live-chat SDK, not served).
package com.freshchat.consumer.sdk;

public interface FreshchatCallback {
    void onStarted();

    void onSuccess();

    void onError(Exception e);
}
