/*
 * Applies a muted or unmuted look to an icon: the activated state carries the mute flag, and the
 * content description switches between the muted and unmuted strings.
 */
package com.evtetec.media.controls.shared

import android.view.View
import android.widget.ImageView
import com.evtetec.extensions.makeVisible
import com.evtetec.media.controls.ActivityModule

fun ImageView.applyMuteState(muted: Boolean) {
  updateMuteIcon(this, muted)
}

private fun updateMuteIcon(muteIcon: ImageView, mute: Boolean) {
  muteIcon.isActivated = mute

  muteIcon.contentDescription = when {
    mute -> muteIcon.context.getString(ActivityModule.mutedDescription)
    else -> muteIcon.context.getString(ActivityModule.unmutedDescription)
  }

  if (muteIcon.visibility == View.VISIBLE) {
    muteIcon.makeVisible()
  }
}
