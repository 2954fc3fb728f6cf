/*
 * Base fragment with helpers for subclasses: showing and hiding the soft keyboard, error and
 * progress dialogs, switching between a data view and an empty-list placeholder, and passing
 * progress-bar, toast and back-stack calls to the hosting activity. The keyboard observer is
 * created in onViewCreated, so it can only be used after the view exists. shouldShowPlaceholder
 * picks the show or hide path from whether the list is empty, and both paths keep one placeholder
 * at most in its container. Calls that need an activity or context do nothing while the fragment
 * is detached.
 */
package com.melvonix.android.timeselfcare.framework

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.framework.ui.NewCommonDialog
import com.melvonix.android.timeselfcare.framework.ui.SoftInputObserver
import java.lang.ref.WeakReference

open class FragmentDialog : Fragment() {

    /**
     * Lateinit and set only in onViewCreated when an activity is attached, so reading it before
     * then throws UninitializedPropertyAccessException.
     */
    protected lateinit var softInputObserver: SoftInputObserver

    companion object {
        private val TAG = "FragmentDialog"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.activity?.let {
            // The window is held through a WeakReference, so the observer does not keep it
            // strongly reachable.
            softInputObserver = SoftInputObserver(WeakReference(it.window))
        }
    }

    protected fun showSoftInputKeyboard() {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // toggleSoftInput flips the keyboard's current state rather than always opening it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    protected fun hideSoftInputKeyboard() {
        // The view check keeps requireView from throwing, and the window token comes from this
        // fragment's root view.
        view?.let {
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(requireView().windowToken, 0)
        }
    }

    /**
     * Nothing is shown unless both a context and an activity are present.
     */
    fun showErrorDialog(error: Exception) {
        context?.let {
            this.activity?.let {
                NewCommonDialog.showErrorDialog(it, error)
            }
        }
    }

    /**
     * The dialog is indeterminate and cannot be cancelled by the user, so the caller must dismiss
     * it. A null title or message is simply left unset.
     */
    protected fun createProgressDialog(title: String?, message: String?): ProgressDialog {
        val progressDialog = ProgressDialog(this.context)

        progressDialog.isIndeterminate = true
        if (title != null) {
            progressDialog.setTitle(title)
        }
        if (message != null) {
            progressDialog.setMessage(message)
        }
        progressDialog.setCancelable(false)
        return progressDialog
    }

    protected fun createProgressDialog(@StringRes titleResource: Int, @StringRes messageResource: Int): ProgressDialog {

        // getString needs the fragment to be attached, so this overload throws when it is called
        // on a detached fragment.
        return this.createProgressDialog(getString(titleResource), getString(messageResource))
    }

    protected fun showGenericPlaceholder(viewToHide: ViewGroup, placeholderViewContainer: ViewGroup) {
        // The container is always made visible. A container that already holds a placeholder
        // skips the inflate, so repeated calls do not stack placeholders.
        placeholderViewContainer.visibility = View.VISIBLE
        if (placeholderViewContainer.childCount == 0) {
            val rootView = this.activity?.layoutInflater?.inflate(R.layout.aaf__cell_search_placeholder, placeholderViewContainer, false)
            placeholderViewContainer.addView(rootView)
        }
        if (viewToHide.visibility != View.GONE) {
            viewToHide.visibility = View.GONE
        }
    }

    /**
     * For example, an empty list hides the data container and shows the placeholder, while a list
     * with one item reverses that.
     */
    protected fun shouldShowPlaceholder(dataObjectViewContainer: ViewGroup,
                                        placeholderViewContainer: ViewGroup,
                                        dataObjects: List<Any?>) {
        if (dataObjects.isEmpty()) {
            this.showGenericPlaceholder(dataObjectViewContainer, placeholderViewContainer)
        } else {
            this.hideGenericPlaceholder(dataObjectViewContainer, placeholderViewContainer)
        }
    }

    protected fun hideGenericPlaceholder(viewToDisplay: ViewGroup, placeholderViewContainer: ViewGroup) {
        // isShown is false when any ancestor is hidden. The placeholder is cleared only here, so
        // the next show inflates a fresh one.
        if (!viewToDisplay.isShown) {
            viewToDisplay.visibility = View.VISIBLE
            placeholderViewContainer.removeAllViews()
        }
        if (placeholderViewContainer.isShown) {
            placeholderViewContainer.visibility = View.GONE
        }
    }

    /**
     * Only a BaseActivity host is acted on. Exceptions from it are logged and swallowed.
     */
    fun showProgressBar(show: Boolean) {
        activity?.let {
            try {
                if (it is BaseActivity) {
                    it.showProgressBar(show)
                }
            }
            catch (e: Exception) {
                AppLog.e(TAG, "showProgressBar: $show - exception: ${e.message}")
                AppLog.ex(TAG, e)
            }
        }
    }

    /**
     * Hosts that are not a BaseActivity ignore the message.
     */
    fun simpleToast(msg: String) {
        activity?.let {
            if (it is BaseActivity) {
                it.simpleToast(msg)
            }
        }
    }

    /**
     * Any exception from the fragment manager is logged rather than rethrown.
     */
    fun popBackStack() {
        try {
            activity?.let {
                it.supportFragmentManager?.popBackStack()
            }
        } catch (e: Exception) {
            AppLog.ex(FragmentDialog.TAG, e)
        }
    }
}
