/*
 * Turns a left swipe on a blacklist row into a delete request and paints a red Delete strip behind
 * the sliding row. The drag flags are zero, so only swipes reach onSwiped. The swipe does not
 * remove the row itself. It posts a prepare_delete Action carrying the row's devInfo to
 * liveAction, and whoever observes that decides what happens next.
 */
package com.melvonix.android.timeselfcare.nce.blacklist

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextPaint
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import my.com.pelnemex.huaweince.nce.Action

class SwipeToDeleteCallback(val context: Context, val devId: String, private val liveAction: MutableLiveData<Action>)
    : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT){
    companion object{
        private const val TAG = "SwipeToDeleteCallback"
    }

    private val icon = ContextCompat.getDrawable(context, R.drawable.ic_remove) as Drawable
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

        val itemPos = viewHolder.adapterPosition
        when (direction) {
            ItemTouchHelper.LEFT -> {
                AppLog.d(TAG, "onSwiped: Left, itemPos= $itemPos")
                if (viewHolder is BlacklistListAdapter.ViewHolder) {
                    // Assigned with value rather than postValue because swipe callbacks run on the
                    // main thread; rows of other holder types are ignored.
                    liveAction.value = Action("ActionBlacklist", mapOf("op" to "prepare_delete",  "data" to viewHolder.data.devInfo))
                }
            }
            else -> {
                AppLog.e(TAG, "onSwiped: not support direction swipe itemPos=$itemPos")
            }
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

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)

        val itemView = viewHolder.itemView
        val iconMarginVertical = (itemView.height - icon.intrinsicHeight) / 2
        val iconTop = itemView.top + (itemView.height - icon.intrinsicHeight) / 2
        val iconBottom = iconTop + icon.intrinsicHeight

        // The icon starts one vertical margin to the right of the row's moving edge. For example,
        // right 1080, dX -300, a row 100 tall and an icon 48 tall give margin 26 and iconLeft 806.
        val iconLeft = itemView.right + dX.toInt() + iconMarginVertical
        val iconRight = iconLeft + icon.intrinsicWidth

        if (dX < 0) {
            // Draw swiping background
            icon.setBounds(iconLeft, iconTop, iconRight, iconBottom)
            // The strip starts 20 px left of the row's moving edge, runs to the right edge and
            // spans the row's full height.
            background.setBounds(itemView.right + dX.toInt() - 20, itemView.top, itemView.right, itemView.bottom)
        }else {
            // With no leftward offset the bounds collapse to empty, so the background draws
            // nothing visible.
            icon.setBounds(0, 0, 0, 0)
            background.setBounds(0, 0, 0, 0)
        }
        background.draw(c)
        // The typeface and paint are rebuilt on every draw call.
        val font = Typeface.createFromAsset(context.assets, "fonts/work_sans_variable_font_wght.ttf")
        val paint = TextPaint()
        paint.isAntiAlias = true
        paint.textSize = 56f
        paint.color = Color.WHITE
        paint.typeface = font

        val rect = Rect()
        paint.getTextBounds("Delete", 0, 6, rect)
        // This baseline centres the text vertically: a 100 px row with 40 px text bounds gives top
        // + 70.
        val topText = itemView.top + (itemView.height + rect.height()) / 2

        // The label shares the icon's left edge, so it moves with the swipe.
        c.drawText("Delete", iconLeft.toFloat(), topText.toFloat(), paint)

    }
}
