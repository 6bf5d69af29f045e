package com.evtetec.media.ui.feature.core.visibility

/**
 * In ControlsVisibilityViewModel, FORCE_HIDE beats FORCE_SHOW, and auto-hide runs only when every
 * key is AUTO_HIDE.
 */
enum class VisibilityState {
    /**
     * Controls should auto-hide using the default timer set on the ControlsVisibilityViewModel.
     */
    AUTO_HIDE,
    /**
     * Controls should persist. The visibility can be toggled by the user, but controls will not auto-hide.
     */
    PERSIST,
    /**
     * Controls should remain visible. If any key with this state is found, controls cannot auto-hide or be toggled by the user.
     */
    FORCE_SHOW,
    /**
     * Controls should remain hidden. If any key with this state is found, the player will not respond to user toggles.
     */
    FORCE_HIDE
}
