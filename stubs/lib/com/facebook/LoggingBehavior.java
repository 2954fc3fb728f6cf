// Stand-in for com.facebook.LoggingBehavior (Facebook SDK core).
package com.facebook;

public enum LoggingBehavior {
    APP_EVENTS
}
