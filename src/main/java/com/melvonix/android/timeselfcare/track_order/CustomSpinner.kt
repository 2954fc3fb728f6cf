/*
 * Spinner that also notifies its own listener whenever setSelection is called from code.
 */
package com.melvonix.android.timeselfcare.track_order

import android.content.Context
import android.util.AttributeSet
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatSpinner

class CustomSpinner: AppCompatSpinner {
    var listener: AdapterView.OnItemSelectedListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun setSelection(position: Int) {
        super.setSelection(position)

        // Passes a null parent and view and an id of 0, so the listener can rely only on position.
        listener?.onItemSelected(null, null, position, 0)
    }
}
