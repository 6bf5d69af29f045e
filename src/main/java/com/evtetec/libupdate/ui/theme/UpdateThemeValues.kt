package com.evtetec.libupdate.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import com.evtetec.cuento.compose.theme.PrismTypography
import com.evtetec.cuento.compose.theme.UpdateColorScheme

/**
 * The color scheme set when [UpdateScreenTheme] is called.
 */
val colorScheme: UpdateColorScheme
    /**
     * Throws when read outside UpdateScreenTheme, because LocalColorScheme has no default.
     */
    @Composable
    @ReadOnlyComposable
    get() = LocalColorScheme.current

/**
 * The typography set when [UpdateScreenTheme] is called.
 */
val typography: PrismTypography
    /**
     * Throws outside UpdateScreenTheme, because LocalTypography has no default.
     */
    @Composable
    @ReadOnlyComposable
    get() = LocalTypography.current
