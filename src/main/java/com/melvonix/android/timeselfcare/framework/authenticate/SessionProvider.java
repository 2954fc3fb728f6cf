/*
 * Caches the session and creates or deletes it asynchronously, reporting the resulting session and
 * error through CompletionListener.
 */
package com.melvonix.android.timeselfcare.framework.authenticate;

public interface SessionProvider {

    AuthSession getCachedSession();

    void cacheSession(AuthSession session);

    boolean isAutomaticSessionEnabled();

    void createSession(CompletionListener listener);

    void deleteSession(CompletionListener listener);

    interface CompletionListener {
        void onComplete(AuthSession session, AuthError error);
    }
}
