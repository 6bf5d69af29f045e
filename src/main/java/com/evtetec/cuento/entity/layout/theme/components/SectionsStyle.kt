package com.evtetec.cuento.entity.layout.theme.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Shape

/**
 * Shape of the [Sections] component. */
@Immutable
data class SectionsStyle(
    val customShape: Shape? = null
)
