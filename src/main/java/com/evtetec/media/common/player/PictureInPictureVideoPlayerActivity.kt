package com.evtetec.media.common.player

import android.annotation.TargetApi
import android.app.ActivityManager
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle
import com.evtetec.extensions.isPictureInPictureSupported
import com.evtetec.extensions.tryEnterPictureInPicture
import com.evtetec.media.common.injection.VideoPlayerDependencies
import com.evtetec.media.common.video.model.MediaItem
import com.evtetec.media.player.creation.cast.CastSession
import com.evtetec.mvi.MviActivity
import com.evtetec.mvi.relay.NewIntentEvent
import com.evtetec.mvi.relay.PictureInPictureEvent
import com.evtetec.mvi.relay.PictureInPictureState
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * The common base for activities that support picture in picture (PiP).
 */
abstract class PictureInPictureVideoPlayerActivity<D : VideoPlayerDependencies<*, *>> :
  MviActivity<D>() {
  lateinit var pictureInPictureSubject: io.reactivex.subjects.BehaviorSubject<PictureInPictureEvent>
  var pipDisposable: Disposable? = null
    private set

  private var castSession: CastSession? = null
  private var mediaItem: MediaItem? = null
  private var userLeftHint = false
  private var isOutOfPictureInPicture = false

  /**
   * From API 29, RecentTaskInfo.isRunning is read directly.
   */
  private fun isTaskRunning(taskInfo: ActivityManager.RecentTaskInfo): Boolean {
    return if (Build.VERSION.SDK_INT >= 29) {
      taskInfo.isRunning
    } else {
      // Older APIs: a task with a valid id counts as running.
      taskInfo.id != -1
    }
  }

  /**
   * Returns null when no running task was started from a launcher intent.
   */
  private fun findLauncherTask(): ActivityManager.AppTask? {
    return getSystemService(ActivityManager::class.java).appTasks.firstOrNull {
      val taskInfo = it.taskInfo
      taskInfo.baseIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && isTaskRunning(taskInfo)
    }
  }

  override fun finish() {
    if (isOutOfPictureInPicture) {
      // Attempt to find an existing main activity.
      findLauncherTask()?.apply {
        this@PictureInPictureVideoPlayerActivity.finishAndRemoveTask()

        moveToFront()
      } ?: super.finish()
    } else {
      super.finish()
    }
  }

  override fun onDestroy() {
    pipDisposable?.apply {
      dispose()
    }

    super.onDestroy()
  }

  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    intent?.let { publishEvent(NewIntentEvent(it)) }
  }

  @TargetApi(Build.VERSION_CODES.O)
  @CallSuper
  override fun onPictureInPictureModeChanged(
    isInPictureInPictureMode: Boolean,
    newConfig: Configuration
  ) {
    super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)

    if (isInPictureInPictureMode) {
      val pipState = pictureInPictureSubject.value
      // Entering is not published while the recorded state is Active.Exiting.
      if (pipState?.state() != PictureInPictureState.Active.Exiting) {
        pictureInPictureSubject.onNext(PictureInPictureEvent(PictureInPictureState.Active.Entering))
      }
    } else {
      pictureInPictureSubject.onNext(
        PictureInPictureEvent(
          if (lifecycle.currentState == Lifecycle.State.CREATED) {
            PictureInPictureState.Inactive.Finished
          } else {
            PictureInPictureState.Inactive.Exiting
          }
        )
      )
    }

    if (lifecycle.currentState == Lifecycle.State.CREATED) {
      // super.finish skips the launcher-task handling in the overridden finish.
      super.finish()
    }

    // Bring the launcher task to the front unless the user left through onUserLeaveHint.
    if (isOutOfPictureInPicture && !userLeftHint) {
      findLauncherTask()?.moveToFront()
    }

    // Simple state tracking between entering and exiting the activity.
    isOutOfPictureInPicture = !isInPictureInPictureMode
    userLeftHint = false

    // Stop monitoring for castSession connections, if applicable.
    pipDisposable?.dispose()

    // The cast watch runs only while in PiP; leaving PiP just drops it.
    if (isInPictureInPictureMode) {
      pipDisposable = castSession?.let { session ->
        // If cast is already connected when entering PIP, close PIP immediately.
        if (session.isConnected()) {
          // While in PiP, isOutOfPictureInPicture is false, so finish takes the plain path.
          finish()
        }

        // Watch for cast sessions to connect and close PIP if they do.
        session.connected()
          .subscribe { if (it) finish() }
      }
    }
  }

  override fun onUserLeaveHint() {
    // Remember that the user left the activity, e.g. through the Home button.
    userLeftHint = true
    enterPictureInPicture()
  }

  /**
   * Enters picture in picture mode if no cast session is connected, the media item allows it
   * and the device supports it.
   *
   * @param pipState The state published when the activity entered PIP.
   * @return Whether the activity entered PIP.
   */
  fun enterPictureInPicture(pipState: PictureInPictureState = PictureInPictureState.Active.Entering): Boolean {
    // A null cast session counts as not connected, and a null media item allows PiP.
    if (castSession?.isConnected() != true &&
      mediaItem?.isPictureInPictureAllowed() != false &&
      isPictureInPictureSupported()
    ) {
      return tryEnterPictureInPicture()
        .also { successfullyEnteredPip ->
          if (successfullyEnteredPip) {
            // The event is published only when entering succeeded.
            pictureInPictureSubject.onNext(PictureInPictureEvent(pipState))
          }
        }
    }

    return false
  }

  @Inject
  override fun injectDependencies(dependencyProvider: D) {
    super.injectDependencies(dependencyProvider)
    mediaItem = dependencyProvider.mediaItem()
    pictureInPictureSubject = dependencyProvider.pictureInPictureSubject()
    castSession = dependencyProvider.castSession()
  }
}
