package com.melvonix.android.timeselfcare.data.utils

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * Keeps the cookies that the server sets, per host, for as long as the process lives, and sends
 * back those that still match and have not expired.
 */
class MyCookieJar : CookieJar {
    private val cookies = mutableMapOf<String, MutableList<Cookie>>()

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val list = this.cookies.getOrPut(url.host) { mutableListOf() }
        list.removeAll { old -> cookies.any { it.name == old.name && it.path == old.path } }
        list.addAll(cookies)
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        val list = cookies[url.host] ?: return emptyList()
        list.removeAll { it.expiresAt < now }
        return list.filter { it.matches(url) }
    }
}
