/*
 * Returns a coroutine block that, when run, adds a header/detail entry to the view model's log
 * list and writes it to the debug log.
 */
package com.melvonix.android.timeselfcare.nce.devins

import com.melvonix.android.timeselfcare.commonlib.AppLog
import kotlinx.coroutines.CoroutineScope

fun addLogBlock(
    vm: InstallApVM,
    header: String,
    detail: String
) : suspend CoroutineScope.() -> Unit {
    return {
        vm.logList.add(
            DevInsLog(
                header,
                detail
            )
        )
        // The flag is set only after the entry is added to the list.
        vm.logChanged.value = true

        AppLog.d(InstallApVM.TAG, "addLog: " + "[$header]" + "-" + detail)
    }
}
