/*
 * Minimal request: callers must supply the action, and token defaults to "dev".
 */
package com.melvonix.android.timeselfcare.data.utils

data class ReqGetYouTubeList(
    override val action: String,
    override var token: String = "dev"
) : IReqBase
