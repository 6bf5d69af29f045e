/*
 * Titled group of settings content usable as a PinwheelModel, with empty content by default.
 */
package com.evtetec.settings.model

import com.solrotix.model.pinwheel.PinwheelModel

data class Section(
    val id: String,
    val title: String,
    val content: List<SettingsContent> = emptyList(),
    val description: String? = null,
) : PinwheelModel
