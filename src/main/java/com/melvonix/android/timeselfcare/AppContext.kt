package com.melvonix.android.timeselfcare

import android.annotation.SuppressLint
import android.content.Context

// Application-scoped Context accessible from non-Activity code.
@SuppressLint("StaticFieldLeak")
object AppContext {
    /**
     * Must be assigned before its first read, or the read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var instance: Context
}
