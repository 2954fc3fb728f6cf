/*
 * Item decoration that separates the drawer's account rows from what follows. Accounts fill
 * adapter positions 0 to size-1, so position accounts.size is the first row after them.
 * getItemOffsets adds extra top space to that row, and onDrawOver draws a 1dp grey line inside the
 * gap, inset 16dp on both sides. Neither method does anything for another adapter type or when
 * accounts is null.
 */
package com.melvonix.android.timeselfcare

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.melvonix.android.timeselfcare.framework.extensions.convertDpToPixels

class TimeSelfCareDrawerRecyclerViewDecorator : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val context = parent.context ?: return
        // For a view being removed this is NO_POSITION (-1), which never equals a list size, so no
        // offset is added.
        val position = parent.getChildAdapterPosition(view)

        when {
            parent.adapter is TimeSelfCareDrawerRecyclerViewAdapter
                    && position == (parent.adapter as TimeSelfCareDrawerRecyclerViewAdapter).accounts?.size -> {
                // 16dp × 2 = 32dp of space; the divider is drawn 16dp into it, so it sits in the
                // middle of the gap.
                outRect.top += context.convertDpToPixels(SECTION_VERTICAL_SPACING_DP * 2)
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        val context = parent.context ?: return

        when {
            parent.adapter is TimeSelfCareDrawerRecyclerViewAdapter -> {
                val horizontalMargin = context.convertDpToPixels(HORIZONTAL_MARGIN_DP)
                val adapter = parent.adapter as TimeSelfCareDrawerRecyclerViewAdapter
                // When no visible row sits at the position following the accounts, no divider is
                // drawn.
                val accountsSize = adapter.accounts?.size
                val accountsFragment = if (accountsSize != null) {
                    (0 until parent.childCount).map { parent.getChildAt(it) }
                        .firstOrNull { parent.getChildAdapterPosition(it) == accountsSize }
                } else null

                /** Draw a divider above the first item following the accounts */
                accountsFragment ?: return

                // save and restore leave the canvas state as it was for other decorations drawn
                // after this one.
                c.save()

                val dividerPaint = Paint().apply {
                    this.isAntiAlias = true
                    this.color = ContextCompat.getColor(context, R.color.timeSelfCareGrey2)
                }

                val dividerBounds = Rect()
                // Bounds include decorations and margins, so top is the top edge of the added 32dp
                // gap.
                parent.getDecoratedBoundsWithMargins(accountsFragment, dividerBounds)

                // For example, with a bounds top of 200px at density 2, the divider runs from
                // 232px to 234px.
                val dividerTop = dividerBounds.top.toFloat() + context.convertDpToPixels(
                    SECTION_VERTICAL_SPACING_DP
                )
                val dividerBottom = dividerTop + context.convertDpToPixels(1)
                val dividerLeft = horizontalMargin.toFloat()
                // At density 3 on a 1080px-wide canvas, the margin is 48px, so the line runs from
                // 48px to 1032px.
                val dividerRight = (c.width - horizontalMargin).toFloat()
                c.drawRect(dividerLeft, dividerTop, dividerRight, dividerBottom, dividerPaint)

                c.restore()
            }
        }
    }

    companion object {
        private const val HORIZONTAL_MARGIN_DP = 16

        private const val SECTION_VERTICAL_SPACING_DP = 16
    }
}
