/*
 * Converts between dp and pixels using this context's display metrics, rounding to the nearest
 * integer. At density 2.0, 10 dp gives 20 px.
 */
package com.melvonix.android.timeselfcare.framework.extensions

import android.content.Context
import android.util.TypedValue
import kotlin.math.roundToInt

fun Context.convertDpToPixels(dp: Int): Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), this.resources.displayMetrics).roundToInt()

fun Context.convertPixelsToDp(pixels: Int): Int = (pixels.toFloat() / this.resources.displayMetrics.density).roundToInt()
