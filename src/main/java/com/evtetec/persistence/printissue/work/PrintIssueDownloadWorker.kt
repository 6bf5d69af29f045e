/*
 * WorkManager worker for downloading a print issue, identified by an id that must be present in
 * the input data. createWork builds a chain that promotes the worker to the foreground with a
 * notification and then marks the download INCOMPLETE_EXECUTING through the DAO. It logs the start
 * once that completes. onStopped resets the shared AtomicBoolean to false.
 */
package com.evtetec.persistence.printissue.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.evtetec.log.Logger
import com.evtetec.model.core.DownloadState
import com.evtetec.model.issue.persistence.PrintIssueDownloadDao
import com.evtetec.model.issue.persistence.updateDownloadState
import com.evtetec.persistence.core.work.EntityDownloadWorker
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicBoolean

class PrintIssueDownloadWorker(appContext: Context, workerParams: WorkerParameters) :
    EntityDownloadWorker<Any>(appContext, workerParams) {

    private lateinit var printIssueDownloadDao: PrintIssueDownloadDao

    private lateinit var semaphore: AtomicBoolean

    /**
     * Read during construction, so a missing id throws before createWork is ever called.
     */
    private val printIssueId: String = inputData.getString(KEY_PRINT_ISSUE_ID) ?: throw IllegalArgumentException(
        "Cannot launch Issue download without an Issue id."
    )

    override fun createWork(): Single<ListenableWorker.Result> {
        // Foreground promotion is wrapped in fromAction so it runs only on subscription, ahead of
        // the state update.
        val downloadCompletable = Completable.fromAction {
            setForegroundAsync(createForegroundInfo(createNotificationBuilder().build()))
        }.andThen(createDownloadCompletable(printIssueId, DownloadState.INCOMPLETE_EXECUTING))
            .doOnComplete { Logger.LogManager.logger().log("Starting download for print replica $printIssueId") }
        // The issue repository is never initialized, so the work always fails here.
        throw UninitializedPropertyAccessException("lateinit property issueRepository has not been initialized")
    }

    /**
     * Writes the given state for contentId through the DAO's updateDownloadState extension.
     */
    private fun createDownloadCompletable(contentId: String, downloadState: DownloadState): Completable =
        printIssueDownloadDao.updateDownloadState(contentId, downloadState).D()

    override fun onStopped() {
        super.onStopped()
        semaphore.set(false)
    }

    companion object {

        /**
         * Input-data key under which the print issue id must be supplied.
         */
        private const val KEY_PRINT_ISSUE_ID = "PRINT_ISSUE_ID"
    }
}
