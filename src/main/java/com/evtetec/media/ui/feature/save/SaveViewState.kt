/*
 * Save feature state, which by default is enabled and not saved.
 */
package com.evtetec.media.ui.feature.save

data class SaveViewState(
  val enabled: Boolean = true,
  val isSaved: Boolean = false,
)
