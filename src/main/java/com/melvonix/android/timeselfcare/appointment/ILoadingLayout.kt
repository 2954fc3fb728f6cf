/*
 * Contract for a view that can show and hide a loading state.
 */
package com.melvonix.android.timeselfcare.appointment

interface ILoadingLayout {
    fun showLoading()

    fun hideLoading()

}
