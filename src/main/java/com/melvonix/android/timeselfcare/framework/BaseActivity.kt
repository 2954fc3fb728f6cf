/*
 * Gives activities shared helpers: closing on the toolbar home button, showing and hiding the soft
 * keyboard, building progress dialogs, restarting the app, showing toasts and running a
 * full-screen loading overlay. The overlay works in two steps: setupProgressBar stores a view,
 * then showProgressBar toggles it, blocks touches on the window while it shows and can hide the
 * system bars. Until a view is stored, showProgressBar does nothing. Failures in the toast and
 * overlay helpers are logged and swallowed.
 */
package com.melvonix.android.timeselfcare.framework

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.airbnb.lottie.LottieAnimationView
import com.melvonix.android.timeselfcare.commonlib.AppLog

open class BaseActivity : AppCompatActivity() {
  private var progressBarLayout: View? = null

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Treats the action bar up arrow as a plain finish rather than navigating to a parent
    // activity.
    if (item.itemId == android.R.id.home) {
      finish()
      return true
    }
    return super.onOptionsItemSelected(item)
  }

  protected fun showSoftInputKeyboard() {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
      InputMethodManager.SHOW_FORCED,
      0
    )
  }

  protected fun hideSoftInputKeyboard() {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
      window.decorView.windowToken,
      0
    )
  }

  /**
   * The dialog is indeterminate and cannot be dismissed by back or outside touch; the caller must
   * show and dismiss it.
   */
  protected fun createProgressDialog(title: String, message: String): ProgressDialog {
    val progressDialog = ProgressDialog(this)
    progressDialog.isIndeterminate = true
    progressDialog.setTitle(title)
    progressDialog.setMessage(message)
    progressDialog.setCancelable(false)
    return progressDialog
  }

  protected fun createProgressDialog(
    titleResource: Int,
    messageResource: Int
  ): ProgressDialog {
    val title = getString(titleResource)
    val message = getString(messageResource)
    return createProgressDialog(title, message)
  }

  /**
   * Relaunches the package's launch activity with CLEAR_TOP and CLEAR_TASK so the current task's
   * activities are cleared; if no launch intent exists, nothing starts but the RuntimeException is
   * still logged.
   */
  fun restartApp(tag: String) {
    try {
      baseContext?.packageName?.also {
        AppLog.e(tag, "restartApp: call from $tag")
        val packageManager = packageManager
        val intent = packageManager?.getLaunchIntentForPackage(it)
        intent?.let {
          it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
          it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
          startActivity(intent)
        }
      }
      AppLog.ex(
        tag,
        RuntimeException("App going to restart, due to un-recover issue")
      )
    } catch (e: Exception) {
      AppLog.e(
        tag,
        "restartApp: Exception-cause[${e.cause}] msg[${e.message}]"
      )
    }
  }

  fun setupProgressBar(view: View?) {
    progressBarLayout = view
  }

  /**
   * With the default hideStatusBar, system bars are hidden while the overlay shows and restored
   * when it hides.
   */
  fun showProgressBar(show: Boolean, hideStatusBar: Boolean = true) {
    try {
      progressBarLayout?.also { progressBar ->
        if (hideStatusBar) {
          hideSystemBars(isHide = show)
        }
        if (show) {
          // FLAG_NOT_TOUCHABLE stops the window from receiving touches, so the screen under the
          // overlay cannot be tapped until the flag is cleared in the else branch.
          window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
          )
          // Only the first child is checked for a Lottie animation; any other layout still turns
          // visible without animating.
          if (progressBar is ViewGroup) {
            (progressBar.getChildAt(0) as? LottieAnimationView)?.playAnimation()
          }
          progressBar.visibility = View.VISIBLE
        } else {
          window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
          progressBar.visibility = View.GONE
        }
      }
    } catch (e: Exception) {
      AppLog.ex(TAG, e)
    }
  }

  fun simpleToast(msg: String) {
    try {
      Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
    } catch (e: Exception) {
      AppLog.ex(TAG, e)
    }
  }

  private fun hideSystemBars(isHide: Boolean) {
    (ViewCompat.getWindowInsetsController(window.decorView))?.also { windowInsetsController ->
      windowInsetsController.systemBarsBehavior =
        WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
      if (isHide) {
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
      } else {
        windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
      }
    }
  }

  companion object {
    private const val TAG = "BaseActivity"
  }
}
