/*
 * Storage and operations contract that AuthUser forwards every identity call to. It saves and
 * returns the identity list, states which identity types it supports, and carries out add,
 * activate, verify, update, challenge and login work asynchronously. Results come back through
 * CompletionListener, or through LoginListener for login.
 */
package com.melvonix.android.timeselfcare.framework.authenticate.identity;

import com.melvonix.android.timeselfcare.framework.authenticate.AuthError;
import com.melvonix.android.timeselfcare.framework.authenticate.AuthSession;
import com.melvonix.android.timeselfcare.framework.authenticate.AuthUser;

import java.util.List;

public interface IdentityDelegate<T extends Identity> {
    void saveIdentities(List<T> identities);
    List<T> getSavedIdentities();
    void addIdentity(T identity,
                     AuthUser AuthUser,
                     boolean sendActivationCode,
                     CompletionListener completionListener);
    boolean isIdentityTypeSupported(IdentityType identityType);
    void activateIdentity(T identity,
                          String activationCode,
                          AuthUser AuthUser,
                          CompletionListener completionListener);
    void updateIdentity(T identity,
                        AuthUser AuthUser,
                        CompletionListener completionListener);
    void verifyIdentity(T identity,
                        String challenge,
                        AuthUser AuthUser,
                        CompletionListener completionListener);

    void resendActivationCode(T identity,
                              AuthUser AuthUser,
                              CompletionListener listener);

    void resendChallengeForIdentity(T identity, final CompletionListener completionListener);

    void resetChallenge(String identifier,
                        final IdentityType identityType,
                        final IdentityDelegate.CompletionListener completionListener);

    void loginWithIdentity(T identity, final IdentityDelegate.LoginListener listener);

    void changeChallengeForIdentity(final T identity,
                                    final String formerChallenge,
                                    final String challenge,
                                    final boolean autoLogin,
                                    final IdentityDelegate.CompletionListener listener);

    /**
     * AuthUser treats a null error as success and only then saves its identity list.
     */
    interface CompletionListener {
        void onComplete(AuthError error);
    }

    /**
     * AuthUser adopts the session only when the error is null, yet always hands both values on to
     * its caller.
     */
    interface LoginListener {
        void onComplete(AuthSession session, AuthError error);
    }
}
