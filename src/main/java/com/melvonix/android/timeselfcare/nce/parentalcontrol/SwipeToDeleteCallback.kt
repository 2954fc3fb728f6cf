/*
 * Handles left swipes on parental-control template rows in a RecyclerView through ItemTouchHelper.
 * A finished swipe does not remove the row here. It posts a prepare_delete Action with the row's
 * position and names to the shared liveAction. While the row moves, onChildDraw paints a red
 * background behind the revealed area and draws the word "Delete" at the icon position.
 */
package com.melvonix.android.timeselfcare.nce.parentalcontrol

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.TextPaint

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog

import my.com.pelnemex.huaweince.nce.Action

/**
 * Drag directions are 0 and the swipe direction is only LEFT, so rows can be swiped left but not
 * dragged.
 */
class SwipeToDeleteCallback (val context: Context, val devId: String,
                             private val liveAction: MutableLiveData<Action>
): ItemTouchHelper.SimpleCallback(
    0,
    ItemTouchHelper.LEFT
) {
    companion object {
        private const val TAG = "SwipeToDeleteCallback"
    }

    /**
     * The non-null assertion throws during construction if the drawable cannot be loaded.
     */
    private val deleteIcon = ContextCompat.getDrawable(context, R.drawable.ic_remove)!!
    private val background = ColorDrawable(ContextCompat.getColor(context, R.color.my_red))

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        AppLog.d(TAG, "onMove: ")
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // adapterPosition can be RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
        val itemPos = viewHolder.adapterPosition

        if(direction == ItemTouchHelper.LEFT) {
            AppLog.d(TAG, "onSwiped: Left, itemPos= $itemPos")
            // Only this adapter's holders post an action; other holder types are swiped without
            // any action.
            if (viewHolder is ParentalControlTemplateAdapter.ViewHolder) {
                val holder: ParentalControlTemplateAdapter.ViewHolder = viewHolder
                val param = mapOf("op" to "prepare_delete", "devId" to devId,
                    "position" to itemPos,
                    "tName" to holder.data.templateName,
                    "tAlias" to holder.data.aliasName)
                // Whoever observes liveAction acts on the position, template name and alias; this
                // callback changes no data.
                liveAction.value = Action("ActionParentalControlTemplate", param)
            }
        }
        else {
            AppLog.e(TAG, "onSwiped: not support direction swipe itemPos=$itemPos")
        }
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // The superclass draws the item view translated by dX; everything below is painted on the
        // same canvas.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        val itemView = viewHolder.itemView

        // Centres the icon vertically: with a 200 px row and a 48 px icon, the margin is 76, so
        // the icon spans top+76 to top+124.
        val iconMargin = (itemView.height - deleteIcon.intrinsicHeight) / 2
        val iconTop = itemView.top + (itemView.height - deleteIcon.intrinsicHeight) / 2
        val iconBottom = iconTop + deleteIcon.intrinsicHeight
        // dX is negative when swiping left: with right edge 1080, dX -300 and margin 76, iconLeft
        // is 856, inside the revealed area.
        val iconLeft = itemView.right + dX.toInt() + iconMargin
        val iconRight = iconLeft + deleteIcon.intrinsicWidth

        if(dX < 0) {
            deleteIcon.setBounds(iconLeft, iconTop, iconRight, iconBottom)

            // The red area runs from 20 px left of the row's moving right edge to the row's fixed
            // right edge.
            background.setBounds(
                itemView.right + dX.toInt() - 20,
                itemView.top,
                itemView.right,
                itemView.bottom
            )
        } else {
            // With no leftward offset, zero bounds make the background draw nothing.
            deleteIcon.setBounds(0, 0, 0, 0)
            background.setBounds(0, 0, 0, 0)
        }

        background.draw(c)

        val textOnBackground = "Delete"
        // The typeface is created from the app assets at this path on every draw call.
        val typeface: Typeface = Typeface.createFromAsset(context.assets, "fonts/work_sans_variable_font_wght.ttf")
        val textPaint = TextPaint()
        textPaint.isAntiAlias = true
        textPaint.textSize = 56f // text size in pixels
        textPaint.color = Color.WHITE
        textPaint.typeface = typeface
        val textBound = Rect()
        textPaint.getTextBounds(textOnBackground, 0, textOnBackground.length, textBound)
        // x starts at iconLeft and the baseline is top + (height + textHeight) / 2. With a 200 px
        // row and 40 px text, it sits at top+120, which roughly centres the text vertically.
        c.drawText(textOnBackground, iconLeft.toFloat(), (itemView.top + ((itemView.height + textBound.height())/2)).toFloat(), textPaint)

    }
}
