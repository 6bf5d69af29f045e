/*
 * Exposes the color scheme and typography provided to the current composition, falling back to the
 * defaults in LocalColorScheme and LocalTypography.
 */
package com.evtetec.softwarelicense.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import com.evtetec.cuento.compose.theme.SoftwareLicenseColorScheme

public val colorScheme: SoftwareLicenseColorScheme
    @ReadOnlyComposable
    @Composable
    get() = LocalColorScheme.current

public val typography: SoftwareLicenseTypography
    @ReadOnlyComposable
    @Composable
    get() = LocalTypography.current
