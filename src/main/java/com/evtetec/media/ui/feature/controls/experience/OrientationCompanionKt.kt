package com.evtetec.media.ui.feature.controls.experience

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.OrientationEventListener
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

/**
 * OrientationCompanion — keeps full screen in step with the device orientation.
 *
 * When the device turns to landscape and the activity is not locked to portrait, the player is
 * maximized; when it turns back to portrait, the player is minimized unless the aspect ratio lock
 * flag is set.
 */
@Composable
fun OrientationCompanion(viewModel: FeatureViewModel) {
  val configuration = LocalConfiguration.current
  val context = LocalContext.current
  // Seeded from the aspect ratio lock flag. While this is true, a turn to portrait sends no
  // MinimizeAction.
  val hasOrientationChanged = remember { mutableStateOf(viewModel.playerViewState.value.isAspectRatioLocked) }

  // Keyed on orientation, so the block reruns on each orientation change but not on other
  // configuration changes.
  LaunchedEffect(configuration.orientation) {
    if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      // Walk the context wrappers up to the hosting activity
      var activityContext: Context = context
      // Throws if the chain of ContextWrapper base contexts ends without reaching an Activity.
      while (activityContext !is Activity) {
        if (activityContext !is ContextWrapper) {
          throw IllegalStateException("findActivity<T>() should be called in the context of an " + Activity::class.java)
        }
        activityContext = activityContext.baseContext
      }
      val originalOrientation = activityContext.requestedOrientation

      // An activity whose requested orientation is portrait never maximizes, and the flag snapshot
      // keeps its old value.
      if (originalOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
        // Snapshot taken just before maximizing. A later portrait turn minimizes only if this was
        // false.
        hasOrientationChanged.value = viewModel.playerViewState.value.isAspectRatioLocked
        viewModel.sendEvent(MaximizeAction)
      }
    }
    // The two orientation checks exclude each other, so at most one action is sent per pass.
    if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT && !hasOrientationChanged.value) {
      viewModel.sendEvent(MinimizeAction)
    }
  }

  HandleLeavingFullScreenInLandscape(configuration, viewModel)
}

/**
 * When the player is minimized while in landscape, forces portrait and registers an orientation
 * listener that restores the previously requested orientation.
 */
@Composable
private fun HandleLeavingFullScreenInLandscape(
  configuration: Configuration,
  viewModel: FeatureViewModel,
) {
  val context = LocalContext.current
  val coroutineScope = rememberCoroutineScope()
  val currentConfiguration = rememberUpdatedState(configuration)
  // Keyed on Unit, so the collector starts once and lives until this composable leaves
  // composition.
  DisposableEffect(Unit) {
    // Holder shared by the collector and onDispose, so the listener registered last can be
    // disabled on dispose.
    val listenerRef = Ref.ObjectRef<OrientationEventListener?>()

    coroutineScope.launch {
      viewModel.events.filterIsInstance<MinimizeAction>()
        .collect {
          // Walk the context wrappers up to the hosting activity
          var activityContext: Context = context
          while (activityContext !is Activity) {
            if (activityContext !is ContextWrapper) {
              throw IllegalStateException("findActivity<T>() should be called in the context of an " + Activity::class.java)
            }
            activityContext = activityContext.baseContext
          }
          val activity = activityContext
          // Skipped when portrait is already requested, so the saved orientation is never portrait
          // itself.
          if ((currentConfiguration.value.orientation == Configuration.ORIENTATION_LANDSCAPE) && (activity.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)) {
            // Save orientation
            val originalOrientation = activity.requestedOrientation

            // Force portrait on exit full screen
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

            // The callback restores the saved request and clears the holder.
            listenerRef.element = PortraitOrientationListener(activity) {
              activity.requestedOrientation = originalOrientation
              listenerRef.element = null
            }.apply { enable() }
          }
        }
    }

    // Disables any listener still held, so it does not outlive the composable.
    onDispose {
      listenerRef.element?.disable()
      listenerRef.element = null
    }
  }
}
