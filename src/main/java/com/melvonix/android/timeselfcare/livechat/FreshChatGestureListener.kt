/*
 * Turns touch gestures on the live chat button into actions. A single tap posts
 * FreshChatHelper.handleClick to the main thread. A fling from right to left collapses the button
 * through collapseLiveChatButton. Both button views, the activity and the animation flag are
 * passed on unchanged.
 */
package com.melvonix.android.timeselfcare.livechat

import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.MotionEvent

import androidx.fragment.app.FragmentActivity

import com.google.android.material.textview.MaterialTextView

class FreshChatGestureListener(
    private val smallBtn: VerticalTextView,
    private val bigBtn: MaterialTextView,
    private val activity: FragmentActivity,
    private val allowAnimation: Boolean
    ) : GestureDetector.OnGestureListener {
    /**
     * Returning true tells GestureDetector that the touch is handled at its start, before any tap
     * or fling is known.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onShowPress(e: MotionEvent) {
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        // Posting to the main looper runs the click on the UI thread after the current touch event
        // has finished being dispatched.
        val mainHandler = Handler(Looper.getMainLooper())
        mainHandler.post {
            FreshChatHelper.handleClick(smallBtn, bigBtn, activity, allowAnimation)
        }
        return true
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // Swipe towards the left collapses the button
        if (e1 != null && e1.x > e2.x) {
            // When e1 is null the button does not collapse, but the fling is still reported as
            // consumed.
            FreshChatHelper.collapseLiveChatButton(bigBtn, smallBtn, allowAnimation)
        }
        return true
    }

}
