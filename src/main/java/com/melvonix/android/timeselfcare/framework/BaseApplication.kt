/*
 * Holds one FirebaseAnalytics instance, created when the application starts, and lets activities
 * reach it through an extension property.
 */
package com.melvonix.android.timeselfcare.framework

import android.app.Activity
import android.app.Application
import com.google.firebase.analytics.FirebaseAnalytics

open class BaseApplication : Application() {
  var firebaseAnalytics: FirebaseAnalytics? = null

  override fun onCreate() {
    super.onCreate()
    firebaseAnalytics = FirebaseAnalytics.getInstance(this)
  }
}

/**
 * Returns null when the activity's application is not a BaseApplication.
 */
val Activity.firebaseAnalytics: FirebaseAnalytics?
  get() {
    return try {
      (application as BaseApplication).firebaseAnalytics
    } catch (e: ClassCastException) {
      null
    }
  }
