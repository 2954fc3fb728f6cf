/*
 * Stores the base URL and application key process-wide. It also initialises the AuthFramework with
 * an Orchestra session provider, using the shared IdentitiesController as both profile source and
 * identity handler.
 */
package com.melvonix.android.timeselfcare.framework.orchestra

import android.content.Context
import com.melvonix.android.timeselfcare.framework.authenticate.AuthFramework
import com.melvonix.android.timeselfcare.framework.orchestra.identity.IdentitiesController
import com.melvonix.android.timeselfcare.framework.orchestra.identity.OrchestraSessionProvider

class Orchestrate {

    companion object {

        var baseUrl: String = ""
            private set
        var applicationKey: String = ""
            private set

        /**
         * Must run before anything reads baseUrl or applicationKey, which stay empty strings until
         * then; each call overwrites both and calls initializeFramework again.
         */
        fun with(context: Context, applicationKey: String, baseUrl: String, shouldEnableAnonymousSessions: Boolean = false) {
            // The setters are private, so this method is the only place these values change.
            Orchestrate.baseUrl = baseUrl
            Orchestrate.applicationKey = applicationKey
            AuthFramework.initializeFramework(context)
                    .enableSessions(OrchestraSessionProvider(context, shouldEnableAnonymousSessions))
                    .enableProfile(IdentitiesController.shared(context))
                    .handleIdentitiesWith(IdentitiesController.shared(context))
        }
    }
}
