/*
 * Forwards installation and subscription requests to OrchestraRestClient and relays each result to
 * the caller's listener. Each method first checks the disabled flag. While it is set, no request
 * is sent and the listener is called at once with a null error, plus an empty list for fetches.
 * Otherwise the shared OrchestraRestClient for the given context makes the call, and an anonymous
 * adapter passes its JsonRequestError on to the caller's SimpleListener or ListListener. One
 * instance is kept in the companion object and reached through shared().
 */
package com.melvonix.android.timeselfcare.framework.orchestra.installation

import android.content.Context

import com.melvonix.android.timeselfcare.framework.orchestra.OrchestraRestClient
import com.melvonix.android.timeselfcare.framework.volley.JsonRequestError

import org.json.JSONException

@Deprecated(message = "Use HarbourInstallationsController from com.melvonix.android.framework.harbour package instead.")
class InstallationsController {
    /**
     * Starts as true, so every method reports completion without contacting the server until this
     * is set to false.
     */
    var disabled = true

    interface SimpleListener {
        fun onComplete(error: Exception?)
    }

    interface ListListener<T> {
        fun onComplete(
            records: ArrayList<T>,
            error: Exception?
        )
    }

    companion object {
        private var singleton: InstallationsController? = null
        private var context: Context? = null
        /**
         * Creates the instance on the first call and returns that same instance on every later
         * call. The stored context is replaced by the latest caller's application context each
         * time.
         */
        fun shared(context: Context): InstallationsController {
            if (singleton == null) {
                singleton = InstallationsController()
            }
            // The application context is stored so that this static field does not keep an
            // Activity or Service alive.
            this.context = context.applicationContext
            return singleton!!
        }
    }

    @Throws(JSONException::class)
    fun createInstallation(context: Context, installation: Installation, listener: SimpleListener) {
        if (disabled) {
            // The listener is required here, so it is always told of completion, with no error,
            // even though nothing was sent.
            listener.onComplete(null)
            return
        }

        // Uses the context passed to this method, not the one stored by shared().
        val orchestraClient = OrchestraRestClient.shared(context)
        orchestraClient.createInstallation(
            context,
            installation,
            object : OrchestraRestClient.SimpleRequestListener {
                override fun onComplete(error: JsonRequestError?) {
                    // The JsonRequestError is handed on as the listener's Exception. A null error
                    // is passed through unchanged.
                    listener.onComplete(error)
                }
            })
    }

    @Throws(JSONException::class)
    fun updateInstallation(
        context: Context,
        installation: Installation,
        listener: SimpleListener?
    ) {
        if (disabled) {
            // The listener is optional for this method, so with a null listener the call finishes
            // silently.
            listener?.onComplete(null)
            return
        }

        val orchestraClient = OrchestraRestClient.shared(context)
        orchestraClient.updateInstallation(
            context,
            installation,
            object : OrchestraRestClient.SimpleRequestListener {
                override fun onComplete(error: JsonRequestError?) {
                    listener?.onComplete(error)
                }
            })
    }

    fun unlinkUserFromInstallation(
        context: Context,
        installation: Installation,
        listener: SimpleListener?
    ) {
        if (disabled) {
            listener?.onComplete(null)
            return
        }

        val orchestraClient = OrchestraRestClient.shared(context)
        orchestraClient.unlinkUserFromInstallation(
            context,
            installation,
            object : OrchestraRestClient.SimpleRequestListener {
                override fun onComplete(error: JsonRequestError?) {
                    listener?.onComplete(error)
                }
            })
    }

    fun fetchSubscriptionsForInstallation(
        context: Context,
        installation: Installation,
        listener: ListListener<Subscription>
    ) {
        if (disabled) {
            // A new empty list is returned while disabled, so the caller cannot tell this apart
            // from an installation with no subscriptions.
            listener.onComplete(ArrayList<Subscription>(), null)
            return
        }

        val orchestraClient = OrchestraRestClient.shared(context)
        orchestraClient.fetchSubscriptionsForInstallation(
            context,
            installation,
            object : OrchestraRestClient.ListRequestListener<Subscription> {
                override fun onComplete(
                    subscriptions: ArrayList<Subscription>,
                    error: JsonRequestError?
                ) {
                    // The list and error from the client are passed on as they are, without
                    // filtering.
                    listener.onComplete(subscriptions, error)
                }
            })
    }

    fun createSubscription(
        context: Context,
        subscription: Subscription,
        forInstallation: Installation,
        listener: SimpleListener?
    ) {
        if (disabled) {
            listener?.onComplete(null)
            return
        }

        val orchestraClient = OrchestraRestClient.shared(context)
        // The subscription is passed before the installation, matching the client's parameter
        // order.
        orchestraClient.createSubscription(
            context,
            subscription,
            forInstallation,
            object : OrchestraRestClient.SimpleRequestListener {
                override fun onComplete(error: JsonRequestError?) {
                    listener?.onComplete(error)
                }
            })
    }
}
