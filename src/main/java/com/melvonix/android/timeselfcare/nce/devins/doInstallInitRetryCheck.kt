/*
 * Returns a block that waits 5000 ms, then passes Install_Init to processState only if the state
 * is still Install_Init.
 */
package com.melvonix.android.timeselfcare.nce.devins

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

fun doInstallInitRetryCheck(vm: InstallApVM): suspend CoroutineScope.() -> Unit {
    return {
        delay(5000)
        if (vm.installState.value == InstallApVM.InstallState.Install_Init) {
            vm.processState(InstallApVM.InstallState.Install_Init)
        }
    }
}
