/*
 * Base activity for a media player screen that controls picture-in-picture (PiP).
 * injectDependencies must run first, because it supplies the video configuration, the PiP subject
 * and the cast state that every PiP method reads. enterPictureInPicture and
 * onPictureInPictureModeChanged publish Opened and Closed states to the shared subject. The
 * mode-change callback records whether PiP was left and whether the user left via the home hint,
 * and finish uses that to decide whether to remove the task. While the activity is in PiP, a
 * cast-connection subscription finishes it once casting connects.
 */
package com.evtetec.media.common.player

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.ActivityManager
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle
import com.evtetec.extensions.enterPictureInPicture
import com.evtetec.extensions.isPictureInPictureSupported
import com.evtetec.media.common.injection.PlayerDependencies
import com.evtetec.media.common.video.model.VideoPlayerConfiguration
import com.evtetec.media.player.creation.cast.CastState
import com.evtetec.mvi.MviActivity
import com.evtetec.mvi.relay.ActivityResultEvent
import com.evtetec.mvi.relay.PictureInPictureModeChanged
import com.evtetec.mvi.relay.PipState
import com.evtetec.mvi.relay.PipState.Closed
import com.evtetec.mvi.relay.PipState.Opened
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

abstract class PlayerActivity<D : PlayerDependencies<*, *>> : MviActivity<D>() {

    /**
     * Holds the cast-connection subscription made on entering PiP. It is disposed on every PiP
     * change and in onDestroy.
     */
    var castDisposable: Disposable? = null
        private set

    private var videoContent: VideoPlayerConfiguration? = null
    private var castSession: CastState? = null

    /**
     * Starts false, and is then set to the negation of the last reported PiP mode. finish reads it
     * before any PiP change has happened, so that first finish is a plain one.
     */
    private var notInPictureInPicture = false
    /**
     * Must be injected before enterPictureInPicture or any PiP callback runs. Otherwise reading
     * this lateinit property throws.
     */
    lateinit var pictureInPictureSubject: BehaviorSubject<PictureInPictureModeChanged>

    /**
     * Set by onUserLeaveHint and cleared after each PiP mode change. While set, the launcher task
     * is not brought forward.
     */
    private var userLeftHint = false

    /**
     * Returns the first app task whose base intent has the LAUNCHER category and that counts as
     * active. If no task matches, it returns null.
     */
    private fun getLauncherTask(): ActivityManager.AppTask? {
        val tasks = getSystemService(ActivityManager::class.java).appTasks
        for (task in tasks) {
            val taskInfo = task.taskInfo
            if (taskInfo.baseIntent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
                if (isTaskActive(taskInfo)) {
                    return task
                }
            }
        }
        // No running launcher task
        return null
    }

    /**
     * On Android Q and later this uses isRunning. Earlier versions treat any id other than -1 as
     * running.
     */
    private fun isTaskActive(taskInfo: ActivityManager.RecentTaskInfo): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            taskInfo.isRunning
        } else taskInfo.id != -1
    }

    /**
     * PiP is attempted only when no cast session is connected, the configuration allows PiP (a
     * null configuration counts as allowed) and the device supports it. The state is published
     * only if the system actually entered PiP, and the result reports that. Passing
     * ManuallyTriggered here stops the later mode-change callback from replacing it with
     * AutomaticallyTriggered.
     */
    fun enterPictureInPicture(pipState: PipState = Opened.AutomaticallyTriggered): Boolean =
        if (
            castSession?.isConnected() != true &&
            (videoContent == null || videoContent?.enablePictureInPicture == true) &&
            isPictureInPictureSupported()
        ) {
            // The cast makes the Activity extension enterPictureInPicture resolve instead of this
            // method.
            val inPictureInPicture = (this as android.app.Activity).enterPictureInPicture()

            if (inPictureInPicture) {
                pictureInPictureSubject.onNext(PictureInPictureModeChanged(pipState))
            }

            inPictureInPicture
        } else {
            false
        }

    @Inject
    override fun injectDependencies(dependencyProvider: D) {
        super.injectDependencies(dependencyProvider)
        // Cast state and configuration stay null until this runs, and the PiP checks treat null as
        // not connected and PiP allowed.
        videoContent = dependencyProvider.videoContent
        pictureInPictureSubject = dependencyProvider.pictureInPictureSubject
        castSession = dependencyProvider.castSession
    }

    override fun finish() {
        val inPIPMode = notInPictureInPicture

        if (!inPIPMode) {
            super.finish()
        } else {
            // Remove this task and bring the running launcher task to the front;
            // fall back to a plain finish when there is none.
            val launcherTask =
                    getLauncherTask() ?: return super.finish()

            // The task is removed first, and then the launcher task is moved to the front so the
            // user lands there.
            finishAndRemoveTask()
            launcherTask.moveToFront()
        }
    }

    override fun onDestroy() {
        castDisposable?.dispose()

        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Wraps the new intent in ActivityResultEvent and hands it to postSystemEvent.
        postSystemEvent(ActivityResultEvent(intent))
    }

    @CallSuper
    @TargetApi(Build.VERSION_CODES.O)
    override fun onPictureInPictureModeChanged(
            isInPictureInPictureMode: Boolean,
            newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)

        if (isInPictureInPictureMode) {
            val pipState = pictureInPictureSubject.value?.pipState
            // For example, a user-triggered enterPictureInPicture(ManuallyTriggered) has already
            // set the subject, so this callback keeps it. Any other entry publishes
            // AutomaticallyTriggered.
            if (pipState != Opened.ManuallyTriggered) {
                pictureInPictureSubject.onNext(
                        PictureInPictureModeChanged(Opened.AutomaticallyTriggered))
            }
        } else {
            // A CREATED lifecycle means the activity is stopped, as when the PiP window is
            // dismissed, and maps to ManuallyClosed. Any other state, such as expanding back, maps
            // to WentToFullscreen.
            val pipState =
                    if (lifecycle.currentState === Lifecycle.State.CREATED) {
                        Closed.ManuallyClosed
                    } else {
                        Closed.WentToFullscreen
                    }
            pictureInPictureSubject.onNext(PictureInPictureModeChanged(pipState))
        }
        if (lifecycle.currentState === Lifecycle.State.CREATED) {
            // This calls the base finish directly, bypassing the task removal in this class's
            // finish.
            super.finish()
        }

        // This reads the flag before it is updated below, so it reflects the previous callback.
        if (notInPictureInPicture && !userLeftHint) {
            // Bring the running launcher task back to the front, if there is one
            getLauncherTask()?.moveToFront()
        }

        // The flag must be updated after the check above, or that check would see the new mode
        // instead of the previous one.
        notInPictureInPicture = !isInPictureInPictureMode
        userLeftHint = false

        // The old subscription is always disposed. When leaving PiP no new one is made, so the
        // field keeps the disposed subscription.
        castDisposable?.dispose()
        if (isInPictureInPictureMode) {
            // If a cast session is already connected on entering PiP, finish() is called at once.
            // Any later true emission from observeConnection also finishes the activity. With no
            // cast session, the field becomes null.
            castDisposable =
                    castSession?.run {
                        if (isConnected()) {
                            finish()
                        }

                        observeConnection().subscribe { finishIfRequested(this@PlayerActivity, it) }
                    }
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onUserLeaveHint() {
        userLeftHint = true

        // Records the hint first, then attempts PiP with the default AutomaticallyTriggered state.
        enterPictureInPicture()
    }

    private fun finishIfRequested(playerActivity: PlayerActivity<*>, finished: Boolean) {
        // Only a true emission finishes the activity, and false is ignored.
        if (finished) {
            playerActivity.finish()
        }
    }
}
