/*
 * Callbacks a service list sends to its host; only onServiceClick must be implemented, and the
 * others default to doing nothing.
 */
package com.melvonix.android.timeselfcare.service

import com.melvonix.android.timeselfcare.data.model.Service

interface ServicesListListener {
    fun onServiceClick(service: Service)
    fun onServiceSelected(service: Service) {}
    fun onServiceSwiped(service: Service) {}
    fun onServiceMoved(service: Service, prevIndex: Int, nextIndex: Int) {}
}
