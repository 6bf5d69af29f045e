/*
 * Supplies PlayerTextStyles from the theme module's dark theme. Both get() and the static
 * provideBlocksDarkTheme end in module.getDarkTheme(), and checkNotNullFromProvides throws
 * NullPointerException if that returns null.
 */
package com.evtetec.abcnews.application.injection.theme;

import com.evtetec.media.ui.buildingblocks.theme.PlayerTextStyles;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BlocksDarkThemeProvider implements Factory<PlayerTextStyles> {
    private final AbcNewsLocalApplicationThemeModule module;

    public BlocksDarkThemeProvider(AbcNewsLocalApplicationThemeModule module) {
        this.module = module;
    }

    public static BlocksDarkThemeProvider create(AbcNewsLocalApplicationThemeModule module) {
        return new BlocksDarkThemeProvider(module);
    }

    /**
     * Nothing is cached here, so each call asks the module again and returns whatever instance
     * getDarkTheme() hands back.
     */
    public static PlayerTextStyles provideBlocksDarkTheme(AbcNewsLocalApplicationThemeModule module) {
        return Preconditions.checkNotNullFromProvides(module.getDarkTheme());
    }

    @Override
    public PlayerTextStyles get() {
        return provideBlocksDarkTheme(module);
    }
}
