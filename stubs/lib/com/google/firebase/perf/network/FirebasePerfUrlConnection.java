// Stand-in for com.google.firebase.perf.network.FirebasePerfUrlConnection (Firebase Performance):
// hands back the connection unwrapped; no network metrics are recorded.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) {
        return connection;
    }
}
