/*
 * Plays an animation resource once as an ImageView's background and reports on the main thread
 * shortly before it ends. setDrawable copies the resource's frames into a MyAnimationDrawable.
 * That drawable counts its own frame steps and calls onFinished, which runs whatever callback
 * registerOnFinish stored. setDrawable must run before start, which otherwise only logs and
 * returns.
 */
package com.melvonix.android.timeselfcare.customview

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.melvonix.android.timeselfcare.commonlib.AppLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ImageViewAnimationHelper (private val imageView: ImageView) {

    companion object {
        private const val TAG = "ImageViewAnimationHelper"
    }

    /**
     * Set only by setDrawable; each call replaces it along with the view background.
     */
    lateinit var animation : MyAnimationDrawable
    private var mOnFinishCallback : (() -> Unit)? = null

    fun setDrawable(context : Context, drawableResId : Int) {
        val drawable = ContextCompat.getDrawable(context,drawableResId) as AnimationDrawable
        animation = MyAnimationDrawable(drawable ) {onFinished()}
        imageView.background = animation
    }

    fun start() {
        if (!this::animation.isInitialized) {
            AppLog.e(TAG, "start: animation is not initialize yet")
            return
        }
        animation.apply {
            isOneShot = true
            start()
        }
    }

    fun registerOnFinish(cb : () -> Unit) {
        mOnFinishCallback = cb
    }

    /**
     * The callback field is read when the coroutine runs, so a callback registered after start is
     * still used; with none registered nothing happens.
     */
    internal fun onFinished() {
        CoroutineScope(Dispatchers.Main).launch {
            AppLog.d(TAG, "onFinished: trigger")
            mOnFinishCallback?.invoke()
        }
    }

    class MyAnimationDrawable (ani: AnimationDrawable, var mOnFinishCallback: () -> Unit) : AnimationDrawable() {
        companion object {
            private val TAG = MyAnimationDrawable::class.java.simpleName
        }

        var myCurrentFrame : Int = 0
        val totalFrame : Int = ani.numberOfFrames

        init {
            for (i in 0 until ani.numberOfFrames) {
                this.addFrame(ani.getFrame(i), ani.getDuration(i))
            }
        }

        override fun start() {
            this.myCurrentFrame = 0
            super.start()
        }

        /**
         * start resets the counter to 0 and each run step advances one frame, so the counter
         * tracks the shown frame index. The equality test fires at most once per start, e.g. at
         * index 8 of a 10-frame animation. With fewer than 3 frames it never fires.
         */
        override fun run() {
            myCurrentFrame = myCurrentFrame + 1
            super.run()
            if (myCurrentFrame == (totalFrame - 2)) {
                AppLog.d(TAG, "run: this going to stop")
                mOnFinishCallback.invoke()
            }
        }

    }

}
