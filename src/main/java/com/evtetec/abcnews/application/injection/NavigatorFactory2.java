/*
 * Despite its name, this supplies a PreferencesSubcomponent, which
 * AppModule.providePreferencesSubcomponent creates from a PreferencesSubcomponent.Factory. get
 * resolves the factory provider on each call and forwards it with the module to the static proxy.
 * The proxy throws a NullPointerException via checkNotNullFromProvides if the module returns null.
 */
package com.evtetec.abcnews.application.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NavigatorFactory2 implements Factory<PreferencesSubcomponent> {
    private final AppModule appModule;
    /**
     * Yields the PreferencesSubcomponent.Factory, the module's only input besides the module
     * itself.
     */
    private final Provider<PreferencesSubcomponent.Factory> navigatorFactoryProvider;

    public NavigatorFactory2(AppModule appModule, Provider<PreferencesSubcomponent.Factory> navigatorFactoryProvider) {
        this.appModule = appModule;
        this.navigatorFactoryProvider = navigatorFactoryProvider;
    }

    @Override
    public PreferencesSubcomponent get() {
        return proxyProvideNavigator(appModule, navigatorFactoryProvider.get());
    }

    public static NavigatorFactory2 create(AppModule appModule, Provider<PreferencesSubcomponent.Factory> navigatorFactoryProvider) {
        return new NavigatorFactory2(appModule, navigatorFactoryProvider);
    }

    public static PreferencesSubcomponent proxyProvideNavigator(AppModule instance, PreferencesSubcomponent.Factory navigatorFactoryProvider) {
        return Preconditions.checkNotNullFromProvides(instance.providePreferencesSubcomponent(navigatorFactoryProvider));
    }
}
