// Stand-in for com.google.firebase.perf.metrics.Trace (Firebase Performance): times the span from
// start to stop and logs it with its attributes.
package com.google.firebase.perf.metrics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class Trace {
    private final String name;
    private final Map<String, String> attributes = new LinkedHashMap<>();
    private long startedAt = -1;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        startedAt = System.nanoTime();
    }

    public void stop() {
        if (startedAt < 0) return;
        Log.d("FirebasePerformance", name + " " + (System.nanoTime() - startedAt) / 1000000 + " ms " + attributes);
        startedAt = -1;
    }

    public void putAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }
}
