/*
 * Returns a block that waits five seconds, then passes Install_Init to processState without
 * checking the current state.
 */
package com.melvonix.android.timeselfcare.nce.devins

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

fun doInstallInitRetry(vm: InstallApVM): suspend CoroutineScope.() -> Unit {
    return {
        delay(5000)
        vm.processState(InstallApVM.InstallState.Install_Init)
    }
}
