/*
 * Runs the click action only when at least debounceTime milliseconds have passed since the last
 * accepted click; ignored clicks don't reset the timer.
 */
package com.melvonix.android.timeselfcare

import android.os.SystemClock
import android.view.View

fun View.clickWithDebounce(debounceTime: Long = 500L, action: (View) -> Unit) {
    this.setOnClickListener(object : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return
            else action(v)

            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}
