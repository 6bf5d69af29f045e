/*
 * Function object that, given a Context, enqueues the stored periodic request as unique work,
 * replacing any work already scheduled under the same fixed name.
 */
package com.evtetec.id.android

import android.content.Context

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

internal class PeriodicWorkStarter(private val request: PeriodicWorkRequest) : (Context) -> Unit {
    override fun invoke(it: Context) {
        WorkManager.getInstance(it).enqueueUniquePeriodicWork("com.oneid.scalpPeriodicWorker", ExistingPeriodicWorkPolicy.REPLACE, request)
    }
}
