/*
 * Supplies PlayerTextStyles from the theme module's light theme rather than a separate blocks
 * theme. get() forwards to provideBlocksTheme, which returns module.getLightTheme() after a null
 * check.
 */
package com.evtetec.abcnews.application.injection.theme;

import com.evtetec.media.ui.buildingblocks.theme.PlayerTextStyles;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BlocksThemeProvider implements Factory<PlayerTextStyles> {
    private final AbcNewsLocalApplicationThemeModule module;

    public BlocksThemeProvider(AbcNewsLocalApplicationThemeModule abcNewsLocalApplicationThemeModule) {
        this.module = abcNewsLocalApplicationThemeModule;
    }

    @Override
    public PlayerTextStyles get() {
        return provideBlocksTheme(this.module);
    }

    public static BlocksThemeProvider create(AbcNewsLocalApplicationThemeModule abcNewsLocalApplicationThemeModule) {
        return new BlocksThemeProvider(abcNewsLocalApplicationThemeModule);
    }

    /**
     * A null from getLightTheme() raises NullPointerException here instead of being injected.
     * BlocksDarkThemeProvider does the same for getDarkTheme(), so the two differ only in which
     * module getter they read.
     */
    public static PlayerTextStyles provideBlocksTheme(AbcNewsLocalApplicationThemeModule abcNewsLocalApplicationThemeModule) {
        return Preconditions.checkNotNullFromProvides(abcNewsLocalApplicationThemeModule.getLightTheme());
    }
}
