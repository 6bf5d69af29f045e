/*
 * Builds the EntityLayoutComposeViewDependencies of a LayoutFragment from the fragment, a
 * LayoutThemeConfiguration and a CuentoApplicationThemeConfiguration via
 * HomeFeedLayoutModule.provideComposeViewDependencies. Its result is the last input
 * FeedLayoutFactory takes, so when the two are wired together the theme values reach the layout
 * dependencies through this factory.
 */
package com.evtetec.abcnews.home.feed;

import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration;
import com.evtetec.cuento.entity.layout.EntityLayoutViewDependencies;
import com.evtetec.cuento.entity.layout.LayoutFragment;
import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LayoutThemeFactory implements Factory<EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies> {
    private final HomeFeedLayoutModule module;

    private final Provider<LayoutFragment> layoutProvider;

    /**
     * The two theme inputs have distinct types, so a swap in any argument list fails to compile.
     */
    private final Provider<LayoutThemeConfiguration> themeProvider;

    private final Provider<CuentoApplicationThemeConfiguration> composeThemeProvider;

    public LayoutThemeFactory(HomeFeedLayoutModule module, Provider<LayoutFragment> layoutProvider,
            Provider<LayoutThemeConfiguration> themeProvider,
            Provider<CuentoApplicationThemeConfiguration> composeThemeProvider) {
        this.module = module;
        this.layoutProvider = layoutProvider;
        this.themeProvider = themeProvider;
        this.composeThemeProvider = composeThemeProvider;
    }

    public static LayoutThemeFactory create(HomeFeedLayoutModule module,
            Provider<LayoutFragment> layoutProvider, Provider<LayoutThemeConfiguration> themeProvider,
            Provider<CuentoApplicationThemeConfiguration> composeThemeProvider) {
        return new LayoutThemeFactory(module, layoutProvider, themeProvider, composeThemeProvider);
    }

    public static EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies provideLayoutTheme(
            HomeFeedLayoutModule module, LayoutFragment layout, LayoutThemeConfiguration theme,
            CuentoApplicationThemeConfiguration composeTheme) {
        // A null from provideComposeViewDependencies throws NullPointerException; the factory
        // keeps no result, so each get() asks the module anew.
        return Preconditions.checkNotNullFromProvides(module.provideComposeViewDependencies(layout, theme, composeTheme));
    }

    @Override public EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies get() {
        // The fragment is read first, then the layout theme, then the compose theme.
        return provideLayoutTheme(module, layoutProvider.get(), themeProvider.get(),
                composeThemeProvider.get());
    }
}
