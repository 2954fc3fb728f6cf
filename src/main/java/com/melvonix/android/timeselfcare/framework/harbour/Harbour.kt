/*
 * Holds the server base URL and application key for the process and connects Harbour-backed
 * session, profile and identity handling to AuthFramework. setupApplication must run before
 * baseUrl or applicationKey are read, because both stay empty until then.
 */
package com.melvonix.android.timeselfcare.framework.harbour

import android.content.Context
import com.melvonix.android.timeselfcare.framework.authenticate.AuthFramework
import com.melvonix.android.timeselfcare.framework.harbour.identity.HarbourIdentitiesController
import com.melvonix.android.timeselfcare.framework.harbour.identity.HarbourSessionProvider

class Harbour {
    companion object {
        var baseUrl: String = ""
            private set
        var applicationKey: String = ""
            private set

        fun setupApplication(context: Context,
                             baseUrl: String,
                             applicationKey: String,
                             enableAnonymousSessions: Boolean = false,
                             enableAutomaticSession: Boolean = false) {
            this.baseUrl = baseUrl
            this.applicationKey = applicationKey
            // One shared identities controller handles both profile and identity calls, and the
            // two session flags go straight to the session provider.
            AuthFramework
                    .initializeFramework(context)
                    .enableSessions(HarbourSessionProvider(context, enableAnonymousSessions, enableAutomaticSession))
                    .enableProfile(HarbourIdentitiesController.shared(context))
                    .handleIdentitiesWith(HarbourIdentitiesController.shared(context))
        }
    }
}
