/*
 * Launches the controller's permission request with its own permission; that launcher's callback
 * receives the result.
 */
package com.melvonix.android.timeselfcare.account

internal class RequestPermissionAction(
        private val controller: PerformanceSummaryFragment.MyAppPermissionController
): () -> Unit {
        override fun invoke() { controller.requestPermissionLauncher.launch(controller.permission) }
}
