/*
 * Holds the process-wide current user: its session, its linked profile and an in-memory list of
 * login identities kept in step with storage through the identity delegate of
 * AuthFramework.shared(). Identity operations are checked for type support and then handed to that
 * delegate. Their callbacks re-save the list only when no error comes back, then pass the error to
 * the caller's optional listener. The list is loaded on construction and reloaded lazily by the
 * read methods whenever it is empty. Login swaps in the new session, and logout clears session,
 * profile and identities once AuthFramework.clearSession reports back.
 */
package com.melvonix.android.timeselfcare.framework.authenticate;

import com.melvonix.android.timeselfcare.framework.authenticate.identity.Identity;
import com.melvonix.android.timeselfcare.framework.authenticate.identity.IdentityDelegate;
import com.melvonix.android.timeselfcare.framework.authenticate.identity.IdentityType;

import java.util.ArrayList;
import java.util.List;

public final class AuthUser<T extends Identity> {
    /**
     * Built during class initialization with a null session, so saved identities are already read
     * through AuthFramework.shared() the first time AuthUser is touched; withSession and
     * becomeUser replace it.
     */
    private static AuthUser sCurrent = new AuthUser<>(null);
    /**
     * Cleared and refilled in place, never reassigned; after each successful change the whole list
     * is written back through saveIdentities.
     */
    private final List<T> mIdentities = new ArrayList<>();
    private AuthSession mSession;
    private Person mPerson;
    public String task;

    private AuthUser(AuthSession session) {
        mSession = session;
        loadSavedIdentities();
    }

    public static AuthUser current() {
        return sCurrent;
    }

    /**
     * Package-private: swaps in a fresh instance whose constructor reloads saved identities, so
     * the previous profile is not carried over and AuthFramework is not told about the session.
     */
    static AuthUser withSession(AuthSession session) {
        sCurrent = new AuthUser<>(session);
        return sCurrent;
    }

    public static void becomeUser(AuthSession session) {
        // Replacing the singleton first means current() already returns the new user by the time
        // AuthFramework.setSession runs.
        withSession(session);
        AuthFramework.setSession(session);
    }

    public AuthSession getSession() {
        return mSession;
    }

    /**
     * A single shared delegate serves every identity type; each identity method calls this first,
     * so an unsupported type throws IllegalStateException synchronously and no listener is ever
     * called.
     */
    private IdentityDelegate getDelegateForIdentityType(IdentityType type) {
        if (AuthFramework.shared().getIdentityDelegate().isIdentityTypeSupported(type)) {
            return AuthFramework.shared().getIdentityDelegate();
        }

        throw new IllegalStateException("IdentityDelegate for " + type.name() + " not supported");
    }

    private void saveIdentities() {
        AuthFramework.shared().getIdentityDelegate().saveIdentities(mIdentities);
    }

    private void loadSavedIdentities() {
        // Raw list from the delegate, added unchecked; its elements are taken to be of type T.
        final List identities = AuthFramework.shared().getIdentityDelegate().getSavedIdentities();
        mIdentities.clear();
        mIdentities.addAll(identities);
    }

    public boolean isAnonymous() {
        // When the list is empty, storage is read again, so the user counts as anonymous only if
        // both memory and storage are empty; for example, an empty list plus two saved identities
        // makes the list hold two and returns false.
        if (mIdentities.size() == 0) {
            mIdentities.addAll(AuthFramework.shared().getIdentityDelegate().getSavedIdentities());
        }

        return mIdentities.size() == 0;
    }

    public void associateWith(Person person) {
        mPerson = person;

        // A null person clears the provider's profile; any other person is pushed to the provider
        // as the updated profile.
        if (person == null) {
            AuthFramework.shared().getProfileProvider().clearProfile();
        } else {
            AuthFramework.shared().getProfileProvider().onUpdateProfile(person);
        }
    }

    public Person getProfile() {
        return mPerson;
    }

    public void setIdentities(List<T> identities) {
        mIdentities.clear();

        // A null argument acts like an empty list, so setIdentities(null) also clears the stored
        // identities.
        if (identities != null) {
            mIdentities.addAll(identities);
        }

        saveIdentities();
    }

    public List<Identity> getExistingIdentities(IdentityType identityType) {
        final List<Identity> identities = new ArrayList<>();

        if (mIdentities.size() == 0) {
            mIdentities.addAll(AuthFramework.shared().getIdentityDelegate().getSavedIdentities());
        }

        // Stops at the first identity of the requested type in list order, so the result holds at
        // most one element.
        for (final T identity : mIdentities) {
            if (identity.getIdentityType() == identityType) {
                identities.add(identity);
                break;
            }
        }

        return identities;
    }

    public List<Identity> getExistingIdentities() {
        final List<Identity> identities = new ArrayList<>();

        if (mIdentities.size() == 0) {
            mIdentities.addAll(AuthFramework.shared().getIdentityDelegate().getSavedIdentities());
        }

        // Returns a new list, so adding to or removing from the result leaves mIdentities
        // untouched.
        identities.addAll(mIdentities);
        return identities;
    }

    public void addIdentity(final T identity,
                            boolean sendActivationCode,
                            final IdentityDelegate.CompletionListener listener) {
        getDelegateForIdentityType(identity.getIdentityType())
                .addIdentity(identity, this, sendActivationCode, new IdentityDelegate.CompletionListener() {
                    @Override
                    public void onComplete(AuthError error) {
                        // The identity joins the local list and storage only after the delegate
                        // reports success; on error the list is unchanged.
                        if (error == null) {
                            mIdentities.add(identity);
                            saveIdentities();
                        }

                        if (listener != null) {
                            listener.onComplete(error);
                        }
                    }
                });
    }

    public void activateIdentity(final Identity identity,
                                 String activationCode,
                                 final IdentityDelegate.CompletionListener listener) {
        getDelegateForIdentityType(identity.getIdentityType())
                .activateIdentity(identity, activationCode, this, new IdentityDelegate.CompletionListener() {
                    @Override
                    public void onComplete(AuthError error) {
                        // The list itself is not changed here; on success the current list is
                        // saved again.
                        if (error == null) {
                            saveIdentities();
                        }
                        if (listener != null) {
                            listener.onComplete(error);
                        }
                    }
                });
    }

    public void resendActivationCode(final Identity identity,
                                     final IdentityDelegate.CompletionListener listener) {
        getDelegateForIdentityType(identity.getIdentityType())
                .resendActivationCode(identity, this, new IdentityDelegate.CompletionListener() {
                    @Override
                    public void onComplete(AuthError error) {
                        // Pure pass-through: no local state is read or written.
                        if (listener != null) {
                            listener.onComplete(error);
                        }
                    }
                });
    }

    public void updateIdentity(Identity identity,
                               final IdentityDelegate.CompletionListener listener) {
        getDelegateForIdentityType(identity.getIdentityType())
                .updateIdentity(identity, this, new IdentityDelegate.CompletionListener() {
                    @Override
                    public void onComplete(AuthError error) {
                        if (error == null) {
                            saveIdentities();
                        }

                        if (listener != null) {
                            listener.onComplete(error);
                        }
                    }
                });
    }

    public void removeIdentity(T identity) {
        // Called only for its check, so an unsupported type throws before the list is changed.
        getDelegateForIdentityType(identity.getIdentityType());

        // List.remove uses Identity.equals, so the first entry with the same type and identifier
        // is removed even if it is a different object.
        mIdentities.remove(identity);
        saveIdentities();
    }

    public void resendChallengeForIdentity(T identity,
                                           final IdentityDelegate.CompletionListener listener) {
        // The caller's listener goes straight to the delegate, so nothing is saved locally and the
        // listener must not be null unless the delegate accepts that.
        getDelegateForIdentityType(identity.getIdentityType())
                .resendChallengeForIdentity(identity, listener);
    }

    public void verifyIdentity(final T identity, String challenge,
                               final IdentityDelegate.CompletionListener listener) {
        // Set before the delegate call, so the delegate receives the identity already marked
        // verified.
        identity.verified = true;
        getDelegateForIdentityType(identity.getIdentityType())
                .verifyIdentity(identity, challenge, this, new IdentityDelegate.CompletionListener() {
                    @Override
                    public void onComplete(AuthError error) {
                        // Rolls the flag back on failure; success instead saves the list with the
                        // flag still set.
                        if (error != null) {
                            identity.verified = false;
                        }

                        if (error == null) {
                            saveIdentities();
                        }
                        if (listener != null) {
                            listener.onComplete(error);
                        }
                    }
                });
    }

    public void changeChallengeForIdentity(T identity,
                                           String fromChallenge,
                                           String toChallenge,
                                           boolean invalidateSessions,
                                           final IdentityDelegate.CompletionListener listener) {
        getDelegateForIdentityType(identity.getIdentityType())
                .changeChallengeForIdentity(identity, fromChallenge, toChallenge, invalidateSessions,
                        new IdentityDelegate.CompletionListener() {
                            @Override
                            public void onComplete(AuthError error) {
                                if (error == null) {
                                    saveIdentities();
                                }

                                if (listener != null) {
                                    listener.onComplete(error);
                                }
                            }
                        });
    }

    public void resetChallenge(String identifier,
                               IdentityType identityType,
                               IdentityDelegate.CompletionListener listener) {
        // Works from a bare identifier rather than an Identity object, and passes the listener on
        // directly without touching local state.
        getDelegateForIdentityType(identityType).resetChallenge(identifier, identityType, listener);
    }

    /**
     * Session and identities are replaced only when login reports no error. On error the existing
     * session is kept.
     */
    public void loginWithIdentity(T identity, final IdentityDelegate.LoginListener listener) {
        getDelegateForIdentityType(identity.getIdentityType())
                .loginWithIdentity(identity, new IdentityDelegate.LoginListener() {
                    @Override
                    public void onComplete(AuthSession newSession, AuthError error) {
                        if (error == null) {
                            mSession = newSession;
                            // Replaces the in-memory list with whatever the delegate now reports
                            // as saved.
                            loadSavedIdentities();
                        }
                        if (listener != null) {
                            listener.onComplete(newSession, error);
                        }
                    }
                });
    }

    public void logout(final IdentityDelegate.CompletionListener listener) {
        AuthFramework.clearSession(new SessionProvider.CompletionListener() {
            @Override
            public void onComplete(AuthSession session, AuthError error) {
                // Local state is cleared whether or not clearSession reports an error; saving the
                // now empty list also clears the stored identities.
                mSession = null;
                mPerson = null;
                mIdentities.clear();
                saveIdentities();
                if (listener != null) {
                    listener.onComplete(error);
                }
            }
        });
    }
}
