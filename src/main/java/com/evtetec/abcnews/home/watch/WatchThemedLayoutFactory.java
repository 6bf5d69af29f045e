/*
 * Builds the ComposeViewDependencies for the Watch page by passing the fragment and three theme
 * objects to WatchModule.createComposeViewDependencies. Each value is taken from its provider only
 * when get() runs, and the result is checked for null. The static provide method does the same
 * with values the caller already holds.
 */
package com.evtetec.abcnews.home.watch;

import com.evtetec.cuento.compose.theme.ComposeLayoutTheme;
import com.evtetec.cuento.compose.theme.ComposeTheme;
import com.evtetec.cuento.entity.layout.compose.ComposeViewDependencies;
import com.evtetec.cuento.entity.layout.theme.EntityLayoutTheme;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WatchThemedLayoutFactory implements Factory<ComposeViewDependencies> {
    private final Provider<WatchFragment> fragmentProvider;
    private final Provider<ComposeLayoutTheme> composeLayoutThemeProvider;
    /**
     * The fields list the layout theme first. In every argument list, though, the compose theme
     * comes before the compose layout theme.
     */
    private final Provider<ComposeTheme> composeThemeProvider;
    private final Provider<EntityLayoutTheme> layoutThemeProvider;
    private final WatchModule module;

    /**
     * Takes the compose theme before the compose layout theme, the same order as
     * provideThemedLayout and createComposeViewDependencies. The field declaration order plays no
     * part in this.
     */
    public WatchThemedLayoutFactory(WatchModule watchModule, Provider<WatchFragment> fragmentProvider, Provider<ComposeTheme> composeThemeProvider, Provider<ComposeLayoutTheme> composeLayoutThemeProvider, Provider<EntityLayoutTheme> layoutThemeProvider) {
        this.module = watchModule;
        this.fragmentProvider = fragmentProvider;
        this.composeThemeProvider = composeThemeProvider;
        this.composeLayoutThemeProvider = composeLayoutThemeProvider;
        this.layoutThemeProvider = layoutThemeProvider;
    }

    public static WatchThemedLayoutFactory create(WatchModule watchModule, Provider<WatchFragment> fragmentProvider, Provider<ComposeTheme> composeThemeProvider, Provider<ComposeLayoutTheme> composeLayoutThemeProvider, Provider<EntityLayoutTheme> layoutThemeProvider) {
        return new WatchThemedLayoutFactory(watchModule, fragmentProvider, composeThemeProvider, composeLayoutThemeProvider, layoutThemeProvider);
    }

    public static ComposeViewDependencies provideThemedLayout(WatchModule watchModule, WatchFragment watchFragment, ComposeTheme composeTheme, ComposeLayoutTheme composeLayoutTheme, EntityLayoutTheme entityLayoutTheme) {
        return Preconditions.checkNotNullFromProvides(watchModule.createComposeViewDependencies(watchFragment, composeTheme, composeLayoutTheme, entityLayoutTheme));
    }

    @Override
    public ComposeViewDependencies get() {
        // The providers are asked left to right, fragment first and layout theme last, and all of
        // them are asked again on every call. If one throws, the rest are skipped and the module
        // is not called.
        return provideThemedLayout(this.module, this.fragmentProvider.get(), this.composeThemeProvider.get(), this.composeLayoutThemeProvider.get(), this.layoutThemeProvider.get());
    }
}
