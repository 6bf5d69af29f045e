/*
 * Builds a CustomThemeConfiguration by handing a PlayerSkinThemeConfiguration to
 * module.createCustomThemeConfiguration. The skin configuration comes from an injected Provider,
 * so it is resolved only when get() runs, not when this factory is created.
 */
package com.evtetec.abcnews.application.injection.theme;

import com.evtetec.cuento.compose.theme.CustomThemeConfiguration;
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinThemeConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThemeWithBlocksProvider implements Factory<CustomThemeConfiguration> {
    /**
     * This Provider is called once per get(). Whether that yields a shared or a new instance
     * depends on how the Provider is bound.
     */
    private final Provider<PlayerSkinThemeConfiguration> blocksThemeProvider;
    private final AbcNewsLocalApplicationThemeModule module;

    public ThemeWithBlocksProvider(AbcNewsLocalApplicationThemeModule module, Provider<PlayerSkinThemeConfiguration> blocksThemeProvider) {
        this.module = module;
        this.blocksThemeProvider = blocksThemeProvider;
    }

    public static ThemeWithBlocksProvider create(AbcNewsLocalApplicationThemeModule module, Provider<PlayerSkinThemeConfiguration> blocksThemeProvider) {
        return new ThemeWithBlocksProvider(module, blocksThemeProvider);
    }

    /**
     * Callers that already hold a resolved blocksTheme can use this method directly. A null
     * configuration from the module throws NullPointerException.
     */
    public static CustomThemeConfiguration provideThemeWithBlocks(AbcNewsLocalApplicationThemeModule module, PlayerSkinThemeConfiguration blocksTheme) {
        return Preconditions.checkNotNullFromProvides(module.createCustomThemeConfiguration(blocksTheme));
    }

    @Override
    public CustomThemeConfiguration get() {
        return provideThemeWithBlocks(module, blocksThemeProvider.get());
    }
}
