/*
 * Returns a block that passes Install_Init to processState at once, with no delay.
 */
package com.melvonix.android.timeselfcare.nce.devins

import kotlinx.coroutines.CoroutineScope

fun doInstallStartingInit(vm: InstallApVM): suspend CoroutineScope.() -> Unit {
    return {
        vm.processState(InstallApVM.InstallState.Install_Init)
    }
}
