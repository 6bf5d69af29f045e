/*
 * Supplies the ColorPalette for Compose theming from CuentoThemeProvider.provideThemePalette().
 * Unlike the other theme factories, its module type is CuentoThemeProvider rather than
 * AbcNewsLocalApplicationThemeModule.
 */
package com.evtetec.abcnews.application.injection.theme;

import com.evtetec.cuento.compose.theme.ColorPalette;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComposeThemeSourceProvider implements Factory<ColorPalette> {
    private final CuentoThemeProvider module;

    public ComposeThemeSourceProvider(CuentoThemeProvider module) {
        this.module = module;
    }

    public static ComposeThemeSourceProvider create(CuentoThemeProvider module) {
        return new ComposeThemeSourceProvider(module);
    }

    public static ColorPalette provideComposeThemeSource(CuentoThemeProvider module) {
        // A null palette from provideThemePalette throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideThemePalette());
    }

    /**
     * get() only passes the stored module to provideComposeThemeSource, so the two entry points
     * behave alike and share one null check.
     */
    @Override
    public ColorPalette get() {
        return provideComposeThemeSource(module);
    }
}
