/*
 * Supplies the Set of PlayerSkinProvider<?> that module.provideThemeSet() returns, through get()
 * or through the static provideThemeSet.
 */
package com.evtetec.abcnews.application.injection.theme;

import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class ThemeSetProvider implements Factory<Set<PlayerSkinProvider<?>>> {
    private final AbcNewsLocalApplicationThemeModule module;

    public ThemeSetProvider(AbcNewsLocalApplicationThemeModule module) {
        this.module = module;
    }

    public static ThemeSetProvider create(AbcNewsLocalApplicationThemeModule module) {
        return new ThemeSetProvider(module);
    }

    /**
     * Only the set reference is checked for null. Its elements are passed on unchecked, and an
     * empty set is returned as it is.
     */
    public static Set<PlayerSkinProvider<?>> provideThemeSet(AbcNewsLocalApplicationThemeModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideThemeSet());
    }

    @Override
    public Set<PlayerSkinProvider<?>> get() {
        return provideThemeSet(module);
    }
}
