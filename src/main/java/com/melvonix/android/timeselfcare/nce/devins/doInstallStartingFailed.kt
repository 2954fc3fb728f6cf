/*
 * Returns a block that passes Install_Failed to the view model's processState at once.
 */
package com.melvonix.android.timeselfcare.nce.devins

import kotlinx.coroutines.CoroutineScope

fun doInstallStartingFailed(vm: InstallApVM): suspend CoroutineScope.() -> Unit {
    return {
        vm.processState(InstallApVM.InstallState.Install_Failed)
    }
}
