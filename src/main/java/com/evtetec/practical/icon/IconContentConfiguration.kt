/*
 * Holds a nullable iconResId, plus tint, placeholder and errorView values that default to null;
 * iconResId alone has no default.
 */
package com.evtetec.practical.icon

import androidx.compose.runtime.Immutable
import com.evtetec.model.core.Icon
import com.evtetec.practical.ColorSource

@Immutable
data class IconContentConfiguration(
    val iconResId: Int?,
    val iconTint: ColorSource? = null,
    val placeholder: Icon? = null,
    val errorView: Icon? = null
)
