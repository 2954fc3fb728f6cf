package com.melvonix.android.timeselfcare.nce

/**
 * Helper interface for Dialog fragment to call dismiss with setResult
 */
interface IFragmentResultSender {

    /**
     * isCancel tells a cancelled dismissal apart from a confirmed one.
     */
    fun dismissWithResult(isCancel:Boolean)
}
