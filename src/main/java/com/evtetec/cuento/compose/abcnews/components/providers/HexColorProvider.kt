package com.evtetec.cuento.compose.abcnews.components.providers

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.evtetec.cuento.compose.theme.componentfeed.darkThemeLocal
import com.evtetec.model.core.HexColors

/**
 * Parses the hex color of the receiving [HexColors] object for the
 * current theme. If an error is caught from parsing the color, a
 * transparent color will be returned.
 */
val HexColors.color: Color
    @Composable
    get() {
        // In dark theme a missing dark value falls back to light.
        val mainColor =
            if (darkThemeLocal.current) dark ?: light else light
        // A malformed color string yields transparent instead of throwing.
        return runCatching {
            Color(android.graphics.Color.parseColor(mainColor))
        }.getOrNull() ?: Color.Transparent
    }
