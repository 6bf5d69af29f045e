/*
 * Base for download workers: it keeps a notification id taken from the input data and cancels that
 * notification when the work is stopped.
 */
package com.evtetec.persistence.core.work

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.work.WorkerParameters

abstract class EntityDownloadWorker<Dependencies>(
    appContext: Context,
    workerParams: WorkerParameters
) : DaggerRxWorker(
    appContext,
    workerParams
) {
    /**
     * Falls back to 4919 when NOTIFICATION_ID is absent; cancel clears only a notification that
     * was posted under this same id.
     */
    private val notificationId: Int =
        inputData.getInt("NOTIFICATION_ID", 4919)
    private val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(
        applicationContext
    )

    override fun onStopped() {
        super.onStopped()
        notificationManager.cancel(notificationId)
    }
}
