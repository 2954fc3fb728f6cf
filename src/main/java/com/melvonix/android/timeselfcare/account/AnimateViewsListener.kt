/*
 * Sets the summary fragment's didAnimate flag when an animation ends, then strips every listener
 * from that animator.
 */
package com.melvonix.android.timeselfcare.account

import android.animation.Animator

import com.melvonix.android.timeselfcare.common.SimpleAnimatorListener

internal class AnimateViewsListener: SimpleAnimatorListener {

        override fun onAnimationEnd(animation: Animator) {
                PerformanceSummaryFragment.didAnimate = true
                // This removes all listeners, including any added by other code, so the animator
                // reports nothing further.
                animation.removeAllListeners()
        }
}
