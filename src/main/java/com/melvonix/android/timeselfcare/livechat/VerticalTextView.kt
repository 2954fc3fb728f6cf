/*
 * Draws a TextView's text along a straight path in one of four directions: top-down, bottom-up,
 * left-to-right, or upside-down right-to-left. onMeasure stores the text bounds and sizes the view
 * to fit them, swapping the axes for vertical text. onDraw uses the same stored bounds to center
 * the path. Changing the direction needs both a new measure and a redraw.
 */
package com.melvonix.android.timeselfcare.livechat

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.melvonix.android.timeselfcare.R
import kotlin.math.min

class VerticalTextView : AppCompatTextView {
    private var direction = 0
    /**
     * onDraw uses whatever bounds the last measure pass stored here.
     */
    var text_bounds = Rect()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.verticaltextview)
        // Reads the styleable's first attribute and falls back to 0 (ORIENTATION_UP_TO_DOWN) when
        // it is absent.
        direction = array.getInt(0, 0)
        array.recycle()
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        paint.getTextBounds(text.toString(), 0, text.length, text_bounds)
        // measureWidth returns the text height and measureHeight the text width. Horizontal text
        // therefore gets its width from the text width, and vertical text swaps the two.
        if (direction == ORIENTATION_LEFT_TO_RIGHT || direction == ORIENTATION_RIGHT_TO_LEFT)
            setMeasuredDimension(
                measureHeight(widthMeasureSpec),
                measureWidth(heightMeasureSpec)
            )
        else if (direction == ORIENTATION_DOWN_TO_UP || direction == ORIENTATION_UP_TO_DOWN)
            setMeasuredDimension(
                measureWidth(widthMeasureSpec),
                measureHeight(heightMeasureSpec)
            )
    }

    /**
     * Unless the spec is EXACTLY, the result is padding plus text height, capped by any AT_MOST
     * limit. For example, padding 4+4 and text height 20 give 28 when UNSPECIFIED and 24 under
     * AT_MOST 24.
     */
    private fun measureWidth(measureSpec: Int): Int {
        val specMode = View.MeasureSpec.getMode(measureSpec)
        var specSize = View.MeasureSpec.getSize(measureSpec)
        if (specMode != View.MeasureSpec.EXACTLY) {
            val desired = paddingTop + text_bounds.height() + paddingBottom
            specSize = if (specMode == View.MeasureSpec.AT_MOST) {
                min(desired, specSize)
            } else {
                desired
            }
        }
        return specSize
    }

    private fun measureHeight(measureSpec: Int): Int {
        val specMode = View.MeasureSpec.getMode(measureSpec)
        var specSize = View.MeasureSpec.getSize(measureSpec)
        if (specMode != View.MeasureSpec.EXACTLY) {
            val desired = paddingLeft + text_bounds.width() + paddingRight
            specSize = if (specMode == View.MeasureSpec.AT_MOST) {
                min(desired, specSize)
            } else {
                desired
            }
        }
        return specSize
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        val path = Path()
        // shr 1 halves each sum to center the text. Example: with width 40, height 100 and text 60
        // wide and 20 tall, the path runs at x=10 from y=20 down to y=80. The clockwise-rotated
        // glyphs sit to its right and fill x 10 to 30.
        if (direction == ORIENTATION_UP_TO_DOWN) {
            path.moveTo(((width - text_bounds.height()) shr 1).toFloat(),
                ((height - text_bounds.width()).shr(1)).toFloat()
            )
            path.lineTo(((width - text_bounds.height()) shr 1).toFloat(),
                ((height + text_bounds.width()).shr(1)).toFloat()
            )
        } else if (direction == ORIENTATION_DOWN_TO_UP) {
            path.moveTo(((width + text_bounds.height()) shr 1).toFloat(),
                ((height + text_bounds.width()).shr(1)).toFloat()
            )
            path.lineTo(((width + text_bounds.height()) shr 1).toFloat(),
                ((height - text_bounds.width()).shr(1)).toFloat()
            )
        } else if (direction == ORIENTATION_LEFT_TO_RIGHT) {
            // The baseline sits half the text height below center, so the glyphs drawn above it
            // end up vertically centered.
            path.moveTo(((width - text_bounds.width()) shr 1).toFloat(),
                ((height + text_bounds.height()).shr(1)).toFloat()
            )
            path.lineTo(((width + text_bounds.width()) shr 1).toFloat(),
                ((height + text_bounds.height()).shr(1)).toFloat()
            )
        } else if (direction == ORIENTATION_RIGHT_TO_LEFT) {
            // The baseline sits above center; running leftward flips the glyphs so they hang below
            // the path.
            path.moveTo(((width + text_bounds.width()) shr 1).toFloat(),
                ((height - text_bounds.height()).shr(1)).toFloat()
            )
            path.lineTo(((width - text_bounds.width()) shr 1).toFloat(),
                ((height - text_bounds.height()).shr(1)).toFloat()
            )
        }
        // super.onDraw is never called, so TextView's own drawing is skipped and the current text
        // color must be set on the paint here.
        paint.color = currentTextColor
        canvas.drawTextOnPath(text.toString(), path, 0.0f, 0.0f, paint)
        canvas.restore()
    }

    /**
     * Switching between horizontal and vertical directions swaps the measured width and height, so
     * a layout pass is needed as well as a redraw.
     */
    fun setDirection(direction: Int) {
        this.direction = direction

        // Requirement for View invalidation
        requestLayout()
        invalidate()
    }

    companion object {
        const val ORIENTATION_UP_TO_DOWN = 0
        const val ORIENTATION_DOWN_TO_UP = 1
        const val ORIENTATION_LEFT_TO_RIGHT = 2
        const val ORIENTATION_RIGHT_TO_LEFT = 3
    }
}
