/*
 * Runs workCompletable as a WorkManager job and reduces its outcome to two results: completion is
 * logged and gives Result.success, and any error is logged with its throwable and gives
 * Result.failure. Dependencies are injected by DaggerRxWorker's constructor before WorkManager
 * calls createWork.
 */
package com.evtetec.persistence.core.work

import android.content.Context
import androidx.work.WorkerParameters
import com.evtetec.log.LogRegistry
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.schedulers.Schedulers

/**
 * Base for workers only interested in binary success or failure of a [Completable].
 */
open class CompletableWorker<Dependencies>(context: Context, workerParameters: WorkerParameters) :
    DaggerRxWorker(context.applicationContext, workerParameters) {

    /**
     * The [Completable] executed during [createWork].
     */
    private lateinit var workCompletable: Completable

    /**
     * The Completable is subscribed on the io scheduler, so its work runs off the thread that
     * calls createWork.
     */
    override fun createWork(): Single<Result> =
        workCompletable
            .toSingle { success() }
            .onErrorResumeNext { e -> error(e) }
            .subscribeOn(Schedulers.io())

    private fun success(): Result {
        LogRegistry.warningSink.log("CompletableWorker - Success")
        return Result.success()
    }

    /**
     * Returns a Single of Result.failure() instead of rethrowing, so onErrorResumeNext ends the
     * work as failed and no error reaches WorkManager.
     */
    private fun error(
        it: Throwable
    ): SingleSource<out Result> {
        LogRegistry.debugSink.logThrowableWithMessage(it, "CompletableWorker - Error")
        return Single.just(Result.failure())
    }
}
