/*
 * When an animation ends, sets a static flag on AccountSummaryFragment recording that it has
 * animated; other animation events are ignored.
 */
package com.melvonix.android.timeselfcare.account

import android.animation.Animator

import com.melvonix.android.timeselfcare.common.SimpleAnimatorListener

class AnimateViewsAnimatorListener : SimpleAnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        AccountSummaryFragment.didAnimate = true
        // Removes every listener from the animator, so later runs no longer call back here.
        animation.removeAllListeners()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
