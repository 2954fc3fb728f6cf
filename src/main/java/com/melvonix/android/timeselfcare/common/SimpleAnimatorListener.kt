/*
 * Gives empty defaults for every Animator.AnimatorListener callback, so implementers override only
 * the events they handle.
 */
package com.melvonix.android.timeselfcare.common

import android.animation.Animator

interface SimpleAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
