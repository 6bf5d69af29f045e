package com.evtetec.abcnews.application.injection;

import com.evtetec.helper.app.StringHelper;
import com.evtetec.navigation.DeepLinkBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the DeepLinkBuilder from AppModule.provideNavigationLocator, which takes a
 * StringHelper.
 */
public final class NavigationLinkFactory implements Factory<DeepLinkBuilder> {
    private final AppModule module;
    private final Provider<StringHelper> appProvider;

    public NavigationLinkFactory(AppModule module, Provider<StringHelper> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    public static NavigationLinkFactory create(AppModule module, Provider<StringHelper> appProvider) {
        return new NavigationLinkFactory(module, appProvider);
    }

    /**
     * A null builder throws NullPointerException. The StringHelper is fetched on each get(),
     * before the module call.
     */
    public static DeepLinkBuilder provideNavigationLink(AppModule module, StringHelper app) {
        return Preconditions.checkNotNullFromProvides(module.provideNavigationLocator(app));
    }

    @Override public DeepLinkBuilder get() {
        return provideNavigationLink(module, appProvider.get());
    }
}
