/*
 * Fragment extensions for removing child fragments, showing loading indicators, toasts, clearing
 * the back stack, restarting the app and loading images with Glide. Loading comes in two forms: a
 * LottieLoadingFragment added as a child fragment, or a call through to a host Activity that
 * implements ILoadingLayout. Most helpers catch exceptions and log them with AppLog rather than
 * passing them on.
 */
package com.melvonix.android.timeselfcare

import android.content.Intent
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.melvonix.android.timeselfcare.appointment.ILoadingLayout
import com.melvonix.android.timeselfcare.common.LottieLoadingFragment
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.bumptech.glide.Glide
import kotlinx.coroutines.launch

fun androidx.fragment.app.Fragment.popFragmentStack() : androidx.fragment.app.Fragment? {
    try {
        // Takes the last entry in the child fragment list, ignoring it when it is this fragment;
        // an empty list gives null.
        val lastFragment: androidx.fragment.app.Fragment? = childFragmentManager.fragments.lastOrNull()?.let {
            if (it == this) null else it
        }

        // remove the last child fragment
        if (lastFragment != null) {
            // The removal is not put on the back stack, and allowing state loss lets it run after
            // the state has been saved.
            childFragmentManager.beginTransaction().remove(lastFragment).commitAllowingStateLoss()
            return lastFragment
        }

    } catch (e: java.lang.Exception) {
        AppLog.ex("FragmentExtensions", e)
    }
    return null
}

// adds a loading overlay as a child fragment
fun androidx.fragment.app.Fragment.showLoading(viewId: Int = R.id.rootView, fragmentTag: String? = null) {
    // A bare showLoading() call goes to the no-argument overload below, which calls the Activity,
    // so this version runs only when an argument is passed. It uses commit(), so it must run
    // before the fragment's state is saved.
    childFragmentManager.beginTransaction().add(viewId, LottieLoadingFragment.newInstance(), fragmentTag).commit()
}

// region def showLoading()
fun androidx.fragment.app.Fragment.showLoading() {
    (activity as? ILoadingLayout)?.showLoading()
}
// endregion

// region def hideLoading()
fun androidx.fragment.app.Fragment.hideLoading() {
    (activity as? ILoadingLayout)?.hideLoading()
}
// endregion

// region def toast(msg: String)
fun androidx.fragment.app.Fragment.toast(msg: String) {
    activity?.apply {
        // Runs on the Activity's lifecycleScope, so a toast that is pending when the Activity is
        // destroyed is dropped; a null activity does nothing.
        lifecycleScope.launch {
            try {
                Util.simpleToast(this@apply, msg)
            } catch (e: java.lang.Exception) {
                AppLog.ex("FragmentExtensions", e)
            }
        }
    }
}
// endregion

// region def clearBackStack()
fun androidx.fragment.app.Fragment.clearBackStack() {
    if (parentFragmentManager.backStackEntryCount > 0) {
        // Popping the first entry inclusively removes it and every entry above it, so three
        // entries become zero.
        parentFragmentManager.getBackStackEntryAt(0).
            also { parentFragmentManager.popBackStack(it.id, FragmentManager.POP_BACK_STACK_INCLUSIVE) }
    }
}
// endregion

// region def restartApp()
fun androidx.fragment.app.Fragment.restartApp(activity: FragmentActivity?, tag: String) {
    try {
        var isRestarted = false
        // When the activity is null, nothing is started and only the failure log below is written.
        if (activity?.baseContext?.packageName != null) {
            val packageName = activity.baseContext.packageName
            AppLog.e(tag,"restartApp: call from $tag")
            val packageManager = activity.packageManager
            val intent = packageManager?.getLaunchIntentForPackage(packageName)
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                // Uses the Fragment's startActivity, which throws when the fragment is detached;
                // that exception is logged by the catch below.
                startActivity(intent)
                isRestarted = true
            }
        }

        // Runs when the activity is null or the package has no launch intent.
        if (!isRestarted) {
            AppLog.e(tag,"restartApp: unable to restart due to activity is null")
        }
    } catch (e: Exception) {
        AppLog.e(tag,"restartApp: Exception-cause[${e.cause}] msg[${e.message}]")
    }
}
// endregion

// region def loadImageWithGlide()
fun androidx.fragment.app.Fragment.loadImageWithGlide(imgSrc: String, imageView: ImageView) {
    try {
        AppLog.d("Fragment","loadImageWithGlide: imgSrc:$imgSrc")
        // requireContext throws when the fragment is detached; the catch logs both the message and
        // the exception.
        Glide.with(requireContext())
            .load(imgSrc)
            .into(imageView)
    } catch (ex: Exception) {
        AppLog.e("FragmentExtension", "loadImageWithGlide: exception: ${ex.message}")
        AppLog.ex("FragmentExtension", ex)
    }
}
// endregion
