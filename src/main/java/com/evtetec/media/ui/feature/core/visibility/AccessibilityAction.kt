/*
 * Carries whether any spoken-feedback accessibility service is enabled, as emitted by
 * AccessibilityMonitor.
 */
package com.evtetec.media.ui.feature.core.visibility

import com.evtetec.media.ui.buildingblocks.actions.Action2

data class AccessibilityAction(val isEnabled: Boolean) : Action2
