/*
 * Shows a progress animation that plays most of a resource's frames slowly and then, once the
 * caller reports the work is done, hurries through the rest. setDrawable copies the resource's
 * frames into a shared list, fills animation1 with the leading frames and leaves animation2 empty.
 * start plays animation1. finishAnimationAndRun stops animation1, fills animation2 with the frames
 * from animation1's current position on and plays them. Near animation2's end,
 * onAnimation2Finished hides the view and runs the stored callback on the main thread. setDrawable
 * must come first, since finishAnimationAndRun reads the lateinit animation1.
 */
package com.melvonix.android.timeselfcare.customview

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.melvonix.android.timeselfcare.commonlib.AppLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class ProgressAnimationHelper (private val imageView: ImageView) {

    companion object {
        private const val TAG = "ProgressAnimationHelper"
    }

    lateinit var animation1 : MyAnimationDrawable
    lateinit var animation2 : MyAnimationDrawable
    /**
     * The resource's frames in order; animation1's frame i is arrDrawable[i], so animation1's step
     * counter can index this list directly.
     */
    lateinit var arrDrawable : List<Drawable>

    /**
     * Assigned in finishAnimationAndRun before animation2 starts, so onAnimation2Finished always
     * finds it set.
     */
    private lateinit var mOnFinishCallback : (() -> Unit)

    fun setDrawable(context : Context, drawableResId : Int) {
        val drawable = ContextCompat.getDrawable(context,drawableResId) as AnimationDrawable
        val tempArray = mutableListOf<Drawable>()
        for (i in 0 until drawable.numberOfFrames) {
            val d = drawable.getFrame(i)
            tempArray.add(d)
        }
        arrDrawable = tempArray.toList()

        animation1 = MyAnimationDrawable {
            onAnimation1Finished()
        }.also {
            it.isOneShot = true
        }
        setupAnimation1()

        animation2 = MyAnimationDrawable {
            onAnimation2Finished()
        }.also {
            it.isOneShot = true
        }
        imageView.background = animation1
    }

    private fun setupAnimation1() {
        // With 101 frames, the prefix has 40 frames at 1000 / 40 = 25 ms each, and the suffix has
        // 45 frames at 9000 / 45 = 200 ms each. Frames from index 85 on are left to animation2.
        // With 2 or fewer frames, a size rounds to 0 and the division throws.
        val number = arrDrawable.size - 1
        val durationPart = 10000F
        val prefixSize : Int = (number * .40F).roundToInt()
        val prefixDuration = (durationPart * .40F /4).roundToInt()
        val perFrameDuration= prefixDuration / prefixSize
        for (i in 0 until prefixSize) {
            this.animation1.addFrame(
                arrDrawable[i],
                perFrameDuration
            )
        }

        val suffixSize : Int = (number * .45000002F).roundToInt()
        val suffixDuration = (durationPart.toInt() - prefixDuration)
        val suffixPerFrameDuration = suffixDuration / suffixSize
        for (i in 0 until suffixSize) {
            this.animation1.addFrame(
                arrDrawable[prefixSize + i],
                suffixPerFrameDuration
            )
        }
    }

    private fun setupAnimation2(startFrame : Int) {
        // Spreads 500 ms over the remaining frames with integer division, e.g. 16 frames from
        // index 85 of 101 get 31 ms each. The caller clamps startFrame below the list size, so at
        // least one frame remains and the divisor is never 0.
        val duration = 500 / (arrDrawable.size - startFrame)
        for (i in startFrame until arrDrawable.size) {
            this.animation2.addFrame(arrDrawable[i], duration)
        }
    }

    fun start() {
        if (!this::animation1.isInitialized) {
            AppLog.e(TAG, "start: animation is not initialize yet")
            return
        }
        animation1.start()
    }

    /**
     * Set only by onAnimation2Finished and never reset here, so later finishAnimationAndRun calls
     * run their callback at once on the calling thread.
     */
    var jobDone = false

    fun finishAnimationAndRun(onFinishCallback : (() -> Unit)) {
        AppLog.d(TAG, "finishAnimationAndRun: job is done ")
        mOnFinishCallback = onFinishCallback
        if (jobDone) { onFinishCallback.invoke(); return }
        if (animation1.isRunning) {
            animation1.stop()
        }
        // Clamped so the index stays inside arrDrawable; if animation1 never started, the counter
        // is 0 and animation2 gets every frame.
        val currentFrame =
            if (animation1.myCurrentFrame >= arrDrawable.size) arrDrawable.size - 1
            else animation1.myCurrentFrame
        imageView.background = arrDrawable[currentFrame]
        setupAnimation2(currentFrame)
        imageView.background = animation2
        animation2.isOneShot = true
        animation2.start()
    }


    internal fun onAnimation1Finished() {
        AppLog.d(TAG, "onAnimation1Finished: called")
    }

    internal fun onAnimation2Finished() {
        AppLog.d(TAG, "onAnimation2Finished: called")
        // animation2's callback fires on every step from numberOfFrames - 2 on, so jobDone limits
        // the hide-and-callback to a single time.
        if (!jobDone) {
            jobDone = true
            CoroutineScope(Dispatchers.Main).launch {
                imageView.visibility = View.GONE
                mOnFinishCallback.invoke()
            }
        }

    }

    class MyAnimationDrawable (var mAnimationFinishedCallback : () -> Unit) : AnimationDrawable() {
        companion object {
            private val TAG = MyAnimationDrawable::class.java.simpleName
        }

        var myCurrentFrame : Int = 0

        override fun start() {
            this.myCurrentFrame = 0
            super.start()
        }

        /**
         * Counts run steps since start. From numberOfFrames - 2 on, every step calls the callback,
         * not just the first one; for animation1 that callback only logs.
         */
        override fun run() {
            myCurrentFrame = myCurrentFrame + 1
            super.run()
            if (myCurrentFrame >= (numberOfFrames-2)) {
                mAnimationFinishedCallback.invoke()
            }
        }

    }

}
