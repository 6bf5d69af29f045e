/*
 * Turns Android lifecycle callbacks into player actions for the bound FeatureViewModel. On API N
 * and newer, onStart and onStop send Activate and Deactivate; before N, onResume and onPause do,
 * so one pair fires per device. onDestroy sends Release unless an activity is being recreated for
 * a configuration change.
 */
package com.evtetec.media.ui.feature.core

import android.app.Activity
import android.os.Build
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.actions.DismissReason
import com.evtetec.media.ui.buildingblocks.actions.PlayerActions
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel
import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle

internal class PlayerLifecycleObserver :
  ViewModelLifecycle,
  DefaultLifecycleObserver {

  /**
   * Null until bind; every send uses a safe call, so callbacks before binding are dropped.
   */
  private var parent: FeatureViewModel? = null

  // for N and newer
  override fun onStart(owner: LifecycleOwner) {
    when {
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> sendResumeEvent()
    }
  }

  // for pre N
  override fun onResume(owner: LifecycleOwner) {
    when {
      Build.VERSION.SDK_INT < Build.VERSION_CODES.N -> sendResumeEvent()
    }
  }

  override fun onCreate(owner: LifecycleOwner) = super.onCreate(owner)

  override fun onDestroy(owner: LifecycleOwner) {
    // A configuration change destroys and recreates the activity, so Release is skipped then.
    if (!owner.isChangingConfiguration()) {
      parent?.sendEvent(PlayerActions.Release())
    }
  }

  // for pre N
  override fun onPause(owner: LifecycleOwner) {
    when {
      Build.VERSION.SDK_INT < Build.VERSION_CODES.N -> sendLifecycleEvent(owner)
    }
  }

  // for n and newer
  override fun onStop(owner: LifecycleOwner) {
    when {
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> sendLifecycleEvent(owner)
    }
  }

  private fun sendResumeEvent() {
    parent?.sendEvent(PlayerActions.Activate)
  }

  private fun sendLifecycleEvent(owner: LifecycleOwner) {
    parent?.sendEvent(
      PlayerActions.Deactivate(
        when {
          // Rotating an activity on API N or newer reaches onStop with isChangingConfigurations
          // true, so Deactivate carries CONFIGURATION_CHANGE.
          owner.isChangingConfiguration() -> DismissReason.CONFIGURATION_CHANGE
          else -> DismissReason.LIFECYCLE
        }
      )
    )
  }

  /**
   * Owners that are not an Activity, such as a Fragment, never count as changing configuration.
   */
  private fun LifecycleOwner.isChangingConfiguration(): Boolean =
    this is Activity && this.isChangingConfigurations

  override fun bind(parent: FeatureViewModel) {
    this.parent = parent
  }

  override fun onEvent(event: Action2) = Unit

  override fun unbind() = Unit
}
