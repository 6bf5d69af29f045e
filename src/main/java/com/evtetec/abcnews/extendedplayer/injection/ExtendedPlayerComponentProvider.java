/*
 * Assembles the ExtendedPlayerDependencies object by passing the application subcomponent, a
 * navigation subcomponent, the cast component and the Compose theme configuration to
 * ExtendedPlayerActivityModule's provideDependencies. All four inputs are held as Providers and
 * resolved together on each get(), then handed to the static provideComponent, which generated
 * code can also call with ready instances. ComponentCourierProvider, MviViewModelProvider and
 * ThemeProvider read their values back out of an ExtendedPlayerDependencies object.
 */
package com.evtetec.abcnews.extendedplayer.injection;

import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.abcnews.application.injection.CastComponent;
import com.evtetec.abcnews.application.injection.NavigationSubcomponent2;
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ExtendedPlayerComponentProvider implements Factory<ExtendedPlayerDependencies> {
    private final Provider<AppSubcomponent> applicationComponentProvider;
    /**
     * Holds the NavigationSubcomponent2 provider, whose value becomes the second argument to
     * provideDependencies.
     */
    private final Provider<NavigationSubcomponent2> settingsProvider;
    /**
     * Holds the CastComponent provider, whose value is passed third.
     */
    private final Provider<CastComponent> dependenciesProvider;
    private final Provider<CustomThemeConfiguration> themeProvider;
    private final ExtendedPlayerActivityModule module;

    public ExtendedPlayerComponentProvider(ExtendedPlayerActivityModule extendedPlayerActivityModule, Provider<AppSubcomponent> applicationComponentProvider, Provider<NavigationSubcomponent2> settingsProvider, Provider<CastComponent> dependenciesProvider, Provider<CustomThemeConfiguration> themeProvider) {
        this.module = extendedPlayerActivityModule;
        this.applicationComponentProvider = applicationComponentProvider;
        this.settingsProvider = settingsProvider;
        this.dependenciesProvider = dependenciesProvider;
        this.themeProvider = themeProvider;
    }

    public static ExtendedPlayerComponentProvider create(ExtendedPlayerActivityModule extendedPlayerActivityModule, Provider<AppSubcomponent> applicationComponentProvider, Provider<NavigationSubcomponent2> settingsProvider, Provider<CastComponent> dependenciesProvider, Provider<CustomThemeConfiguration> themeProvider) {
        return new ExtendedPlayerComponentProvider(extendedPlayerActivityModule, applicationComponentProvider, settingsProvider, dependenciesProvider, themeProvider);
    }

    public static ExtendedPlayerDependencies provideComponent(ExtendedPlayerActivityModule extendedPlayerActivityModule, AppSubcomponent appSubcomponent, NavigationSubcomponent2 navigationSubcomponent2, CastComponent castComponent, CustomThemeConfiguration customThemeConfiguration) {
        // A null dependencies object throws NullPointerException here, before any factory can read
        // from it.
        return Preconditions.checkNotNullFromProvides(extendedPlayerActivityModule.provideDependencies(appSubcomponent, navigationSubcomponent2, castComponent, customThemeConfiguration));
    }

    @Override // javax.inject.Provider
    public ExtendedPlayerDependencies get() {
        // The arguments are positional and must match provideComponent's order: application,
        // navigation, cast, theme.
        return provideComponent(this.module, this.applicationComponentProvider.get(), this.settingsProvider.get(), this.dependenciesProvider.get(), this.themeProvider.get());
    }
}
