package com.melvonix.android.timeselfcare.framework.harbour.installation

import android.content.Context
import com.melvonix.android.timeselfcare.framework.harbour.HarbourRestClient
import com.melvonix.android.timeselfcare.framework.volley.JsonRequestError

/**
 * It is responsible to handle all access to Harbor installation endpoints. This class is
 * singleton to ensure that we do not instantiate more than one. It is disabled by default.
 *
 */
class HarbourInstallationsController {
    /**
     * This indicate whether this class should be disabled. By default it is always disabled.
     */
    var disabled = true

    /**
     * Send request to Harbour for creating a new TSC installation object.
     *
     * @param context The context where this method is called.
     * @param installation Details for the installation to be captured.
     * @param listener Where the result will be sent.
     */
    fun createInstallation(context: Context, installation: Installation,
                           listener: SimpleListener) {
        // While disabled, no request is sent and the listener still gets a null error, which
        // callers cannot tell apart from a successful call.
        if (disabled) {
            listener.onComplete(null)

            return
        }

        val harbourClient = HarbourRestClient.shared(context)
        harbourClient.createInstallation(context, installation,
            object : HarbourRestClient.SimpleRequestListener {
                override fun onComplete(error: JsonRequestError?) {
                    // The Harbour error is forwarded unchanged. JsonRequestError is accepted where
                    // Exception? is expected, so it is a subtype of Exception.
                    listener.onComplete(error)
                }
            })
    }

    /**
     * Send request to Harbour for updating a TSC installation object.
     *
     * @param context The context where this method is called.
     * @param installation Details for the installation to be saved.
     * @param listener Where the result will be sent, if needed.
     */
    fun updateInstallation(context: Context, installation: Installation,
                           listener: SimpleListener?) {
        if (disabled) {
            listener?.onComplete(null)

            return
        }

        val harbourClient = HarbourRestClient.shared(context)
        harbourClient.updateInstallation(context, installation,
            object : HarbourRestClient.SimpleRequestListener {
                override fun onComplete(error: JsonRequestError?) {
                    // With a null listener the request is still sent, but its result is dropped.
                    listener?.onComplete(error)
                }
            })
    }

    /**
     * Send request to Harbour for unlinking the current user from a particular installation record.
     *
     * @param context The context where this method is called.
     * @param installation Details for the installation record to be saved.
     * @param listener Where the result will be sent.
     */
    fun unlinkUserFromInstallation(context: Context, installation: Installation,
                                   listener: SimpleListener?) {
        if (disabled) {
            listener?.onComplete(null)

            return
        }

        val harbourClient = HarbourRestClient.shared(context)
        harbourClient.unlinkUserFromInstallation(context, installation,
            object : HarbourRestClient.SimpleRequestListener {
                override fun onComplete(error: JsonRequestError?) {
                    listener?.onComplete(error)
                }
            })
    }

    /**
     * Fetch the list of subscriptions for a specified installation, as defined by Harbour.
     *
     * @param context The context where this method is called.
     * @param installation Whose list of subscriptions will be fetched for.
     * @param listener Where the result will be sent.
     */
    fun fetchSubscriptionsForInstallation(context: Context, installation: Installation,
                                          listener: ListListener<Subscription>) {
        if (disabled) {
            // While disabled, callers get an empty list with no error, so it reads as "no
            // subscriptions" rather than a failure.
            listener.onComplete(ArrayList<Subscription>(), null)

            return
        }

        val harbourClient = HarbourRestClient.shared(context)
        harbourClient
            .fetchSubscriptionsForInstallation(context, installation,
                object : HarbourRestClient.ListRequestListener<Subscription> {
                    override fun onComplete(list: ArrayList<Subscription>, error: JsonRequestError?) {
                        listener.onComplete(list, error)
                    }
                })
    }

    /**
     * Creates a new subscription object and associate it with a particular installation object.
     *
     * @param context The context where this method is called.
     * @param subscription Subscription specifications to add.
     * @param forInstallation Installation specifications to be fetched for.
     * @param listener Where the result will be sent, if needed.
     */
    fun createSubscription(context: Context, subscription: Subscription,
                           forInstallation: Installation,
                           listener: SimpleListener?) {
        if (disabled) {
            listener?.onComplete(null)

            return
        }

        val harbourClient = HarbourRestClient.shared(context)
        harbourClient
            .createSubscription(context, subscription, forInstallation,
                object : HarbourRestClient.SimpleRequestListener {
                    override fun onComplete(error: JsonRequestError?) {
                        listener?.onComplete(error)
                    }
                })
    }

    /**
     * An interface for success / failure to pass back to caller, for a list of results.
     */
    interface ListListener<T> {
        /**
         * A null error means success. The records list is always non-null, and it is empty when
         * disabled.
         */
        fun onComplete(records: ArrayList<T>, error: Exception?)
    }

    /**
     * An interface for success / failure to pass back to caller. No data is passed back.
     */
    interface SimpleListener {
        /**
         * A null error means success, including the case where the call was skipped because the
         * controller is disabled.
         */
        fun onComplete(error: Exception?)
    }

    /**
     * A companion object that will be created together with the class to handle calls that are
     * in context of the class (rather than instances) such as singleton.
     */
    companion object {
        /**
         * Store the only instance / singleton of this class.
         */
        private var singleton: HarbourInstallationsController? = null

        /**
         * Application context, stored whenever the singleton is requested.
         */
        private lateinit var context: Context

        /**
         * Create the singleton of this class if one has not been created. This will ensure that
         * whenever it is called, only one instance / singleton of this class will be in memory.
         *
         * @param context The context of where this method is called.
         * @return The singleton of [HarbourInstallationsController].
         */
        fun shared(context: Context): HarbourInstallationsController {
            // The instance is created on the first call only. Later calls return the same object,
            // so a change to disabled applies to every caller.
            if (singleton == null) {
                singleton = HarbourInstallationsController()
            }

            // The application context is kept instead of the caller's, so a passed Activity or
            // Service is not held after it ends. Each call replaces the stored value.
            Companion.context = context.applicationContext
            // This cannot be null here, because the check above assigns the instance when it is
            // missing.
            return singleton!!
        }
    }
}
