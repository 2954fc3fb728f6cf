/*
 * Lets a host screen ask its web fragment whether it consumed back.
 */
package com.melvonix.android.timeselfcare.shop

interface IWebFragment {
    fun canHandleBack(): Boolean
}
