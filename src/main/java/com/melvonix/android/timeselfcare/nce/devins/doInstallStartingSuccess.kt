/*
 * Returns a block that passes Install_Success to processState at once, with no delay.
 */
package com.melvonix.android.timeselfcare.nce.devins

import kotlinx.coroutines.CoroutineScope

fun doInstallStartingSuccess(vm: InstallApVM): suspend CoroutineScope.() -> Unit {
    return {
        vm.processState(InstallApVM.InstallState.Install_Success)
    }
}
