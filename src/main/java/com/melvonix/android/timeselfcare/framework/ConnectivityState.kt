/*
 * Lists four connectivity cases: Wi-Fi, mobile, both, or none.
 */
package com.melvonix.android.timeselfcare.framework

enum class ConnectivityState {
  WIFI, MOBILE, BOTH, NONE
}
