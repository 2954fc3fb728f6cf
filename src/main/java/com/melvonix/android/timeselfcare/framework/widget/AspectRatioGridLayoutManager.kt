package com.melvonix.android.timeselfcare.framework.widget

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager

/**
 * A custom [GridLayoutManager] that adjusts the size of each child view to maintain a specified aspect ratio.
 *
 * This class extends [GridLayoutManager] and allows children to be resized based on a
 * specified aspect ratio relative to a maximum dimension.
 *
 * @constructor Initializes the grid layout manager with specified context, span count, orientation, aspect ratio, and maximum dimension.
 * @param context The context in which the layout manager is used.
 * @param spanCount The number of spans in the grid.
 * @param orientation The orientation of the grid layout. Defaults to [GridLayoutManager.VERTICAL].
 * @param aspectRatio The desired aspect ratio for the children views.
 * @param maximumDimension The maximum dimension to calculate the children's size based on the aspect ratio.
 */
class AspectRatioGridLayoutManager(
    context: Context,
    spanCount: Int,
    orientation: Int = GridLayoutManager.VERTICAL,
    val aspectRatio: Float,
    val maximumDimension: Int
) : GridLayoutManager(context, spanCount, orientation, false) {

    /**
     * Adds a child view to the layout manager and adjusts its size based on the aspect ratio.
     * If the orientation is vertical, the height of the child is adjusted; if horizontal, the width is adjusted.
     *
     * @param child The child view to be added.
     */
    override fun addView(child: View?) {
        // The size is set only along the scroll axis; the cross axis is left to the span layout.
        // For example, aspectRatio 1.5, maximumDimension 1000 and spanCount 3 give 1500 / 3 = 500
        // px. The product is truncated before the integer division.
        when (orientation) {
            // Vertical orientation: adjust the height based on the aspect ratio.
            VERTICAL -> child?.layoutParams?.height =
                (aspectRatio * maximumDimension).toInt() / spanCount

            // Horizontal orientation: adjust the width based on the aspect ratio.
            else -> child?.layoutParams?.width =
                (aspectRatio * maximumDimension).toInt() / spanCount
        }
        // The size must be set before the child is added so it is in place when the child is
        // measured. A child with no layoutParams is added unchanged.
        super.addView(child) // Adds the child view to the layout manager.
    }
}
