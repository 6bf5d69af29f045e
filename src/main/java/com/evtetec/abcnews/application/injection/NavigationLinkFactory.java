/*
 * Supplies a DeepLinkBuilder built by AppModule.provideNavigationLocator from a StringHelper.
 * get() resolves the StringHelper through its provider on every call before delegating to the
 * static provideNavigationLink.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.helper.app.StringHelper;
import com.evtetec.navigation.DeepLinkBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationLinkFactory implements Factory<DeepLinkBuilder> {
    private final AppModule module;
    private final Provider<StringHelper> stringHelperProvider;

    public NavigationLinkFactory(AppModule module, Provider<StringHelper> stringHelperProvider) {
        this.module = module;
        this.stringHelperProvider = stringHelperProvider;
    }

    public static NavigationLinkFactory create(AppModule module, Provider<StringHelper> stringHelperProvider) {
        return new NavigationLinkFactory(module, stringHelperProvider);
    }

    /**
     * A null DeepLinkBuilder from the module throws through checkNotNullFromProvides instead of
     * reaching injected code.
     */
    public static DeepLinkBuilder provideNavigationLink(AppModule module, StringHelper stringHelper) {
        return Preconditions.checkNotNullFromProvides(module.provideNavigationLocator(stringHelper));
    }

    /**
     * Nothing is cached between calls.
     */
    @Override public DeepLinkBuilder get() {
        return provideNavigationLink(module, stringHelperProvider.get());
    }
}
