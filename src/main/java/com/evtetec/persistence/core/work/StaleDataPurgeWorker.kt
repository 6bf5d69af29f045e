/*
 * CompletableWorker with Any as its Dependencies type, adding no behaviour of its own.
 */
package com.evtetec.persistence.core.work

import android.content.Context
import androidx.work.WorkerParameters

class StaleDataPurgeWorker(context: Context, workerParameters: WorkerParameters) :
    CompletableWorker<Any>(context.applicationContext, workerParameters)
