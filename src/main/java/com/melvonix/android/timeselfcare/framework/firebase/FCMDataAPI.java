/*
 * Contract for holding the instance ID token, subscribing to push topics and sending that token.
 */
package com.melvonix.android.timeselfcare.framework.firebase;

public interface FCMDataAPI {

    String getInstanceIdToken();

    void setInstanceIdToken(String instanceIdToken);

    void subscribeToPushTopic(String topic, String requestTag);

    void sendPushToken();

}
