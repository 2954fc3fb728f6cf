/*
 * Watches the global layout passes of a window's content view and reports the soft keyboard's
 * height, measured as the screen height minus the bottom of the visible display frame. Setting a
 * listener registers this object with the content view's tree observer, and clearing it
 * unregisters. Callbacks fire only when the measured height changes. The window is held weakly, so
 * a collected window yields zero sizes.
 */
package com.melvonix.android.timeselfcare.framework.ui

import android.graphics.Point
import android.graphics.Rect
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import java.lang.ref.WeakReference

class SoftInputObserver constructor(val windowReference: WeakReference<Window>)
    : ViewTreeObserver.OnGlobalLayoutListener {

    private var sizeChangeListener: ((window: Window?, screenSize: Point, softInputSize: Point) -> Unit)? = null
    private var screenSize: Point = Point(0, 0)
    private var estimatedSoftInputHeight: Point = Point(0, 0)

    private fun getWindowRootView(): ViewGroup? {
        return windowReference.get()?.findViewById(android.R.id.content) as ViewGroup?
    }

    override fun onGlobalLayout() {
        val point = Point()
        windowReference.get()?.let { it.windowManager?.defaultDisplay?.getSize(point) }
        screenSize = Point(point.x, point.y)
        val rect = Rect()
        //rect will be populated with the coordinates of the area of the view that is still visible.
        getWindowRootView()?.let { it.getWindowVisibleDisplayFrame(rect) }
        //Soft input height is the part of the screen below the visible frame.
        val softInputSize = Point(point.x, point.y - rect.bottom)

        // Example: on a screen 1920 pixels high whose visible frame ends at 1200, the height is
        // 720; the stored value starts at 0, so a first pass with no keyboard reports nothing.
        if (estimatedSoftInputHeight.y != softInputSize.y) {
            estimatedSoftInputHeight = softInputSize
            sizeChangeListener?.invoke(windowReference.get(), screenSize, softInputSize)
        }
    }

    fun setOnSoftInputSizeChangeListener(block: ((window: Window?, screenSize: Point, softInputSize: Point) -> Unit)?) {
        sizeChangeListener = block
        if (block != null) {
            getWindowRootView()?.let { it.viewTreeObserver?.addOnGlobalLayoutListener(this) }
        } else {
            getWindowRootView()?.let { it.viewTreeObserver?.removeOnGlobalLayoutListener(this) }
        }
    }

    protected fun finalize() {
        getWindowRootView()?.let { it.viewTreeObserver?.removeOnGlobalLayoutListener(this) }
        sizeChangeListener = null
    }
}
