package com.melvonix.android.timeselfcare.framework.util

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.ListPopupWindow
import com.melvonix.android.timeselfcare.R

object UIUtils {
	
	/**
	 * Interface representing options that can be displayed in a pop-up window or dialog box.
	 * This interface is intended to be implemented by classes that represent options or choices to be shown to the user.
	 */
	interface PopUpOptions {
		/**
		 * Gets the string name of the pop-up option to be displayed to the user.
		 *
		 * @param context The context used to obtain resources and information.
		 * @return A string representing the name of the pop-up option.
		 */
		fun getStringName(context: Context): String
	}
	
	/**
	 * The constant representing the parameter to retrieve the device's screen width.
	 */
	const val GET_SCREEN_WIDTH = "screen_width"
	
	/**
	 * The constant representing the parameter to retrieve the device's screen height.
	 */
	const val GET_SCREEN_HEIGHT = "screen_height"

	/**
	 * Dynamic list pop-up window that must be called to show the desired list to the user.
	 *
	 * @param T The type of items to be displayed in the pop-up list.
	 * @param resources A list of items (of type T) to be displayed in the pop-up.
	 * @param context The context in which the pop-up will be created.
	 * @param anchorView The view that will be used as an anchor for positioning the pop-up window.
	 * @param cellLayoutRes The layout resource for each cell item in the pop-up list.
	 * @param adapter A custom adapter for the pop-up list. If not provided, a default ArrayAdapter is created.
	 * @return A ListPopupWindow configured with the specified parameters.
	 */
	fun <T : PopUpOptions> getListPopUpWindow(
		resources: ArrayList<T> = ArrayList(),
		context: Context,
		anchorView: View,
		cellLayoutRes: Int = R.layout.aaf__cell_simple_list_item,
		adapter: ArrayAdapter<T> = ArrayAdapter(context, cellLayoutRes, resources)
	): ListPopupWindow =
		ListPopupWindow(context).apply {
			// The default adapter shows each item's toString(), so getStringName is used only if a
			// caller passes an adapter that calls it.
			setAdapter(adapter)
			setAnchorView(anchorView)
			width = ViewGroup.LayoutParams.WRAP_CONTENT
			height = ViewGroup.LayoutParams.WRAP_CONTENT
			// Modal, so the pop-up takes input focus and a touch outside dismisses it instead of
			// reaching the views below.
			isModal = true
		}

	/**
	 * Simple list pop-up, which does not require attention to a dynamic list, created of items of specific type.
	 *
	 * @param resources A list of strings to be displayed in the pop-up. Default is an empty ArrayList.
	 * @param context The context in which the pop-up will be created.
	 * @param anchorView The view that will be used as an anchor for positioning the pop-up window.
	 * @return A ListPopupWindow configured as a plain text list with the specified resources.
	 */
	fun getPlainListPopUpWindow(
		resources: List<String> = ArrayList(),
		context: Context,
		anchorView: View
	): ListPopupWindow {
		// ArrayAdapter with no text view id needs a layout whose root is a TextView, which
		// simple_list_item_1 is.
		val adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, resources)
		
		return ListPopupWindow(context).apply {
			setAdapter(adapter)
			setAnchorView(anchorView)
			width = ViewGroup.LayoutParams.WRAP_CONTENT
			height = ViewGroup.LayoutParams.WRAP_CONTENT
			isModal = true
		}
	}

	/**
	 * Gets and returns the device width and height, in pixels.
	 *
	 * @param activity The current activity used to obtain device metrics.
	 * @param whichSize The dimension to return, either [GET_SCREEN_WIDTH] or [GET_SCREEN_HEIGHT].
	 * @return The width or height of the screen in pixels, or 0 if an invalid size is requested.
	 */
	fun getDeviceSizes(activity: Activity, whichSize: String): Int {
		val metrics = DisplayMetrics()
		// The metrics follow the current rotation, so width and height swap when the device turns.
		activity.windowManager.defaultDisplay.getMetrics(metrics)

		// Matching is exact string equality, and any other string gives 0, so callers must treat 0
		// as "not a size".
		return when (whichSize) {
			GET_SCREEN_WIDTH -> metrics.widthPixels
			GET_SCREEN_HEIGHT -> metrics.heightPixels
			else -> 0 // Returns 0 for undefined cases
		}
	}
}
