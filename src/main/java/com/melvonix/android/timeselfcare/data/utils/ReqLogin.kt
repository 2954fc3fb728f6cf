/*
 * Login request: only username and password are required; action and token have defaults.
 */
package com.melvonix.android.timeselfcare.data.utils

data class ReqLogin(
    override val action: String = "login",
    val username: String,
    val password: String,
    override var token: String = "dev"
) : IReqBase
