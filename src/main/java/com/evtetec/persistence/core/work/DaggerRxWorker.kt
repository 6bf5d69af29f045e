/*
 * Performs member injection in the constructor through the application's Android injector, so each
 * worker subclass has its members set before WorkManager asks it for work.
 */
package com.evtetec.persistence.core.work

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import dagger.android.HasAndroidInjector

/**
 * A [RxWorker] allowing for dependency injection.
 */
abstract class DaggerRxWorker(context: Context, workerParameters: WorkerParameters) :
    RxWorker(context.applicationContext, workerParameters) {

    init {
        injectMembers()
    }

    private fun injectMembers() {
        val appContext: Context = applicationContext
        // If the application context does not implement HasAndroidInjector, construction fails
        // with IllegalArgumentException.
        require(appContext is HasAndroidInjector)
        appContext.androidInjector().inject(this)
    }
}
