package com.evtetec.abcnews.bootstrap

import android.app.Activity
import android.content.Context
import android.util.AndroidException
import com.evtetec.bootstrap.activity.bootstrap.ActivityActionSource
import com.evtetec.courier.EventChainNode
import com.evtetec.extension.rx.tryComplete
import com.evtetec.extension.rx.tryError
import com.evtetec.extension.rx.trySuccess
import com.evtetec.libupdate.createIntent
import com.evtetec.libupdate.model.AppUpdateInfo
import com.evtetec.libupdate.repository.UpdateRepository
import com.evtetec.telx.event.ProblemException
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import com.google.android.play.core.appupdate.AppUpdateInfo as PlayUpdateInfo

/**
 * Provides the version update action for the application. If an update is available, the provider
 * emits an action that starts the Google Play immediate update flow on the given activity.
 */
class AppUpdateActionProvider(
    private val context: Context,
    private val courier: EventChainNode,
    private val updateRepository: UpdateRepository,
    private val appGoogleUpdateManagerFactory: AppGoogleUpdateManagerFactory
) : ActivityActionSource {
    /**
     * Emits a function of a specific activity that starts the update flow
     *
     * @return a maybe that emits the function to start the update flow, or completes with no
     * value if no update is necessary, or errors if something went wrong
     */
    override fun activityActions(): Maybe<(Activity) -> Unit> =
        updateRepository
            .observeUpdate()
            .map(::buildStartUpdateBlock)
            .doOnError(::reportError)
            .onErrorResumeNext(createUpdateStream())

    /**
     * Method that builds an action that starts the update flow
     */
    private fun buildStartUpdateBlock(appUpdateInfo: AppUpdateInfo): (Activity) -> Unit =
        { startUpdateFlow(appUpdateInfo, it) }

    /**
     * Starts the update flow that would launch the activity that force the user to complete the Google
     * Play Core API update flow
     *
     * @param appUpdateInfo info about the update and what type of update is required, flexible or immediate
     * @param activity the activity the starts the update flow
     */
    private fun startUpdateFlow(appUpdateInfo: AppUpdateInfo, activity: Activity) =
        activity.startActivity(createIntent(activity, appUpdateInfo))

    /**
     * Logs the Throwables emitted by the [UpdateRepository.observeUpdate] stream
     *
     * @param throwable the error
     */
    private fun reportError(throwable: Throwable) = courier.dispatch(ProblemException(throwable))

    /**
     * Creates a stream of a function that, when called, starts the Google Play update flow.
     *
     * @return a stream that emits the function, completes if no update is needed, or errors if the
     * update info could not be retrieved
     */
    private fun createUpdateStream(): Maybe<(Activity) -> Unit> =
        Maybe.create<(Activity) -> Unit> { emitter ->
            subscribeToUpdateInfo(emitter)
        }

    /**
     * Subscribes to an update info stream from Google Play Core & attempts to update the app
     *
     * @param emitter emits an option that contains a block or function to show the update screen
     */
    private fun subscribeToUpdateInfo(emitter: MaybeEmitter<(Activity) -> Unit>) {
        // The manager comes from the factory each time a subscriber reaches this fallback stream,
        // so every subscription asks Play for fresh update info. The default factory builds it
        // from the application context.
        val appUpdateManager = appGoogleUpdateManagerFactory.create(context)

        // Only one of the two listeners runs for a given task, so the emitter receives a single
        // success, completion or error from here.
        appUpdateManager
            .appUpdateInfo
            .addOnSuccessListener { onUpdateInfo(emitter, appUpdateManager, it) }
            .addOnFailureListener { reportUpdateFailure(emitter, it) }
    }

    /**
     * On valid update info from Google Play Core update API, if an update is available, try the update;
     * else nothing needs to happen.
     *
     * @param emitter emits an option that contains a block or function to show the update screen
     * @param appUpdateManager the client that checks for in-app updates
     * @param appUpdateInfo info about the update and what type of update is required, flexible or immediate
     */
    private fun onUpdateInfo(
        emitter: MaybeEmitter<(Activity) -> Unit>,
        appUpdateManager: AppUpdateManager,
        appUpdateInfo: PlayUpdateInfo
    ) {
        // When c() equals DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS, the block is emitted without the
        // checks in isUpdateAvailable. This lets an immediate update that was left in progress be
        // started again on the next activity.
        if (
            appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS ||
            isUpdateAvailable(appUpdateInfo)
        ) {
            // Nothing is started here. The block captures this manager and this info, and the flow
            // begins only when the consumer invokes it with an activity.
            emitter.trySuccess { startUpdate(appUpdateManager, appUpdateInfo, it) }
        } else {
            // An empty completion means no activity action is needed, and it is not treated as an
            // error.
            emitter.tryComplete()
        }
    }

    /**
     * Initializes the update unless something goes wrong (on which case we report the error). The update
     * flow has started when this function is called.
     *
     * @param appUpdateManager the client that checks for in-app updates
     * @param appUpdateInfo info about the update and what type of update is required, flexible or immediate
     * @param activity the parent activity
     */
    private fun startUpdate(
        appUpdateManager: AppUpdateManager,
        appUpdateInfo: PlayUpdateInfo,
        activity: Activity
    ) {
        // This runs when the consumer invokes the emitted block, long after the Maybe has
        // succeeded. A failure here therefore cannot go to the emitter and is only reported.
        try {
            appUpdateManager
                .startUpdateFlow(
                appUpdateInfo,
                activity,
                AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
            )
        } catch (e : AndroidException) {
            // The AndroidException is swallowed after reporting, so invoking the block never
            // throws it to the caller.
            courier.dispatch(ProblemException(e))
        }
    }

    /**
     * When something is wrong with the update flow, let courier know and emit the error
     *
     * @param emitter emits an option that contains a block or function to show the update screen
     * @param throwable the exception that was thrown; it is an [Exception] because this is passed
     * into the [OnFailureListener] result of the Task
     */
    private fun reportUpdateFailure(emitter: MaybeEmitter<(Activity) -> Unit>, throwable: Exception) {
        // Reported before the emitter errors, so the courier sees the failure even if the
        // subscriber has already gone.
        courier.dispatch(ProblemException(throwable))
        // This stream is the onErrorResumeNext fallback, so nothing catches this error again and
        // it reaches the subscriber of activityActions. The repository error that led here was
        // already reported by doOnError.
        emitter.tryError(throwable)
    }

    /**
     * Determine whether an update is available and an immediate update is allowed.
     *
     * @param appUpdateInfo info about the update and what type of update is required, flexible or immediate
     * @return whether there is an update available, [PlayUpdateInfo.d] is at least 5 and the
     * immediate update type is allowed
     */
    private fun isUpdateAvailable(
        appUpdateInfo: PlayUpdateInfo
    ): Boolean =
        (
            appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
            appUpdateInfo.updatePriority() >= 5 &&
            appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
        )
}
