/*
 * Holds the process-wide authentication setup: a single instance created by initializeFramework
 * and reached through shared or the static session methods. Its Configuration begins with built-in
 * session, profile and identity providers that keep nothing. The enable and handle methods replace
 * these providers, seeding AuthUser from any cached session or profile. Session changes go through
 * setSession and clearSession, which update AuthUser, ask the session provider to cache or delete,
 * and announce the change with synchronous local broadcasts. initializeFramework must run before
 * any other call, and enableSessions should precede enableProfile, because enableProfile checks
 * which session provider is installed.
 */
package com.melvonix.android.timeselfcare.framework.authenticate;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.melvonix.android.timeselfcare.framework.authenticate.identity.Identity;
import com.melvonix.android.timeselfcare.framework.authenticate.identity.IdentityDelegate;
import com.melvonix.android.timeselfcare.framework.authenticate.identity.IdentityType;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class AuthFramework {

    /**
     * Local broadcast actions. CHANGED is sent when a session with a different unique identifier
     * becomes current; REMOVED is sent after clearSession deletes the session.
     */
    public static final String ACTION_SESSION_CHANGED = "sessionChangedAction";
    public static final String ACTION_SESSION_REMOVED = "sessionRemovedAction";

    private final Context mContext;
    private final Configuration mConfiguration = new Configuration();

    private static AuthFramework sSharedInstance;
    private AuthFramework(Context context) {
        this.mContext = context;
    }

    /**
     * Each call replaces the shared instance, dropping any providers configured on the previous
     * one.
     */
    public final static AuthFramework initializeFramework(Context context) {
        sSharedInstance = new AuthFramework(context);
        return sSharedInstance;
    }

    /**
     * Only this accessor checks for a missing instance. newSession, setSession and clearSession
     * use sSharedInstance directly and throw NullPointerException if initializeFramework has not
     * run.
     */
    public static AuthFramework shared() {
        if (sSharedInstance == null) {
            throw new IllegalStateException("Missed out AuthFramework.initializeFramework() method in Application.onCreate()?");
        }
        return sSharedInstance;
    }

    public Context getContext() {
        return mContext;
    }

    public AuthFramework enableSessions(SessionProvider sessionProvider) {
        mConfiguration.sessionProvider = sessionProvider;
        // A cached session wins. It becomes AuthUser's session directly, with no caching step and
        // no broadcast, and no new session is created.
        AuthSession cachedSession = sessionProvider.getCachedSession();
        if (cachedSession != null) {
            AuthUser.withSession(cachedSession);
            return this;
        }

        // Without a cached session and with automatic sessions off, AuthUser is left as it was.
        if (!sessionProvider.isAutomaticSessionEnabled()) {
            return this;
        }

        // The new session may arrive synchronously, as with the default provider. If the result is
        // an error, it is dropped and nothing is set.
        newSession(new SessionProvider.CompletionListener() {
            @Override
            public void onComplete(AuthSession session, AuthError error) {
                if (session != null) {
                    setSession(session);
                }
            }
        });
        return this;
    }

    public AuthFramework enableProfile(ProfileProvider profileProvider) {
        // With the default session provider still installed, AuthUser is given a null session
        // before the profile is attached. Calling enableSessions first with another provider skips
        // this.
        if (mConfiguration.sessionProvider instanceof DefaultSessionProvider) {
            AuthUser.withSession(null);
        }
        mConfiguration.profileProvider = profileProvider;
        Person cachedProfile = mConfiguration.profileProvider.getCachedProfile();
        if (cachedProfile != null) {
            // The cached profile is attached to whatever AuthUser.current() returns after the
            // steps above.
            AuthUser.current().associateWith(cachedProfile);
        }
        return this;
    }

    public AuthFramework handleIdentitiesWith(IdentityDelegate identityDelegate) {
        mConfiguration.identityDelegate = identityDelegate;
        return this;
    }

    /**
     * The wrapper only forwards the result, so session and error reach the listener unchanged and
     * nothing is stored here.
     */
    public static AuthFramework newSession(final SessionProvider.CompletionListener listener) {
        sSharedInstance.mConfiguration.sessionProvider.createSession(new SessionProvider.CompletionListener() {
            @Override
            public void onComplete(AuthSession session, AuthError error) {
                listener.onComplete(session, error);
            }
        });
        return sSharedInstance;
    }

    static AuthFramework setSession(AuthSession session) {
        // The comparison ignores case. For equal identifiers the new session replaces the old one
        // and is cached without a broadcast.
        if (AuthUser.current().getSession() != null
            && AuthUser.current().getSession().getUniqueIdentifier().equalsIgnoreCase(session.getUniqueIdentifier())) {
            AuthUser.withSession(session);
            sSharedInstance.mConfiguration.sessionProvider.cacheSession(session);
        } else {
            AuthUser.withSession(session);
            sSharedInstance.mConfiguration.sessionProvider.cacheSession(session);
            Intent intent = new Intent(ACTION_SESSION_CHANGED);
            // sendBroadcastSync runs the registered receivers on the calling thread before
            // returning, so they see the session already set on AuthUser.
            LocalBroadcastManager.getInstance(sSharedInstance.mContext).sendBroadcastSync(intent);
        }
        return sSharedInstance;
    }

    public static void clearSession(final SessionProvider.CompletionListener listener) {
        sSharedInstance.mConfiguration.sessionProvider.deleteSession(new SessionProvider.CompletionListener() {
            @Override
            public void onComplete(AuthSession session, AuthError error) {
                // The error from deleteSession is not checked: the profile is cleared and REMOVED
                // is broadcast whatever the provider reports.
                sSharedInstance.mConfiguration.profileProvider.clearProfile();

                Intent intent = new Intent(ACTION_SESSION_REMOVED);
                LocalBroadcastManager.getInstance(sSharedInstance.mContext).sendBroadcastSync(intent);

                // listener may be null. With automatic sessions off, it is called with two nulls
                // once the removal is done.
                if (!sSharedInstance.mConfiguration.sessionProvider.isAutomaticSessionEnabled()) {
                    if (listener != null) {
                        listener.onComplete(null, null);
                    }
                    return;
                }

                // With automatic sessions on, a replacement session is created and set, which
                // broadcasts CHANGED when its identifier differs. Only then does the listener
                // receive the new session or the error.
                AuthFramework.newSession(new SessionProvider.CompletionListener() {
                    @Override
                    public void onComplete(AuthSession session, AuthError error) {
                        if (session != null) {
                            setSession(session);
                        }
                        if (listener == null) {
                            return;
                        }
                        listener.onComplete(session, error);
                    }
                });
            }
        });
    }

    public ProfileProvider getProfileProvider() {
        return mConfiguration.profileProvider;
    }
    public IdentityDelegate getIdentityDelegate() {
        return mConfiguration.identityDelegate;
    }

    private static class Configuration {
        private SessionProvider sessionProvider;
        private ProfileProvider profileProvider;
        private IdentityDelegate identityDelegate;

        /**
         * These defaults make every provider getter non-null before any enable method is called.
         */
        private Configuration() {
            sessionProvider = new DefaultSessionProvider();
            profileProvider = new DefaultProfileProvider();
            identityDelegate = new DefaultIdentityDelegate();
        }
    }

    private static class DefaultSessionProvider implements SessionProvider {

        @Override
        public void createSession(CompletionListener listener) {
            // A random lowercase UUID becomes the identifier. The token is null, so
            // isAuthenticated returns false for these sessions.
            String uniqueIdentifier = UUID.randomUUID().toString().toLowerCase();
            AuthSession session = new AuthSession(uniqueIdentifier, null);
            listener.onComplete(session, null);
        }

        @Override
        public void cacheSession(AuthSession session) {
            // Re-implement this method to persist session argument.
        }

        @Override
        public AuthSession getCachedSession() {
            // Re-implement this method to restore session from persistence.
            return null;
        }

        /**
         * Returning false makes enableSessions return early and makes clearSession stop after the
         * removal broadcast.
         */
        @Override
        public boolean isAutomaticSessionEnabled() {
            // Re-implement this method to return retrieve session setting
            return false;
        }

        @Override
        public void deleteSession(CompletionListener listener) {
            // Reports completion at once with no session and no error, so clearSession proceeds
            // immediately.
            listener.onComplete(null, null);
        }
    }
    private static class DefaultProfileProvider implements  ProfileProvider {

        @Override
        public void onUpdateProfile(Person user) {
            // Re-implement this method to persist profile from authenticated identity.
        }

        @Override
        public void clearProfile() {
            // re-initialize all session-dependent local storage
        }

        @Override
        public Person getCachedProfile() {
            // Re-implement this method to restore profile from persistence.
            return null;
        }

    }
    private static class DefaultIdentityDelegate implements IdentityDelegate<Identity> {

        @Override
        public void saveIdentities(List<Identity> identities) {
            // Re-implement this method to persist authenticated identities.
        }

        /**
         * Returns a new empty list on each call, so callers can modify it without affecting later
         * results.
         */
        @Override
        public List<Identity> getSavedIdentities() {
            // Re-implement this method to retrieve list of saved identities.
            return new ArrayList<>();
        }

        /**
         * Answering false for every type declares no identity type supported.
         */
        @Override
        public boolean isIdentityTypeSupported(IdentityType identityType) {
            // Re-implement this method to tell the framework which identity types supported.
            return false;
        }

        @Override
        public void loginWithIdentity(Identity identity, LoginListener loginListener) {
            // Re-implement this method to handle login
        }

        @Override
        public void addIdentity(Identity identity, AuthUser authUser, boolean isAutoVerificationEnabled, CompletionListener listener) {
            // Re-implement this method to notify authenticated identities have been updated
        }

        @Override
        public void updateIdentity(Identity identity, AuthUser authUser, CompletionListener listener) {
            // Re-implement this method to notify identity has been updated
        }

        @Override
        public void verifyIdentity(Identity identity, String verificationCode, AuthUser authUser, CompletionListener listener) {
            // Re-implement this method to handle verification
        }

        @Override
        public void resendActivationCode(Identity identity, AuthUser authUser, CompletionListener listener) {
            // Re-implement this method to resend the activation code
        }

        @Override
        public void resetChallenge(String challengeResetCode, IdentityType identityType, CompletionListener listener) {
            // Re-implement this method to handle resetting challenge
        }

        @Override
        public void resendChallengeForIdentity(Identity identity, CompletionListener listener) {
            // Re-implement this method to allow resending challenge code
        }

        @Override
        public void changeChallengeForIdentity(Identity identity, String fromChallenge, String toChallenge, boolean invalidateRestSessions, CompletionListener listener) {
            // Re-implement this method to allow user change challenge
        }

        @Override
        public void activateIdentity(Identity identity, String activationCode, AuthUser authUser, CompletionListener listener) {
        }

    }
}
