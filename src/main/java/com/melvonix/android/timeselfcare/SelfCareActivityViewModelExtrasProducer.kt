/*
 * Supplies ViewModel creation extras: the given producer's result when one exists, otherwise the
 * activity's default extras.
 */
package com.melvonix.android.timeselfcare

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class SelfCareActivityViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val viewModelsActivity: ComponentActivity,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: viewModelsActivity.defaultViewModelCreationExtras
}
