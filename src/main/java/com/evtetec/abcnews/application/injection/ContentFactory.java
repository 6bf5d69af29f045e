/*
 * Supplies an ApplicationTelxComponent by passing its Builder to
 * TelxModule2.buildTelxSubcomponent. The Builder comes from a provider that get() resolves on each
 * call, and the static provideContent performs the build and the null check.
 */
package com.evtetec.abcnews.application.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentFactory implements Factory<ApplicationTelxComponent> {
    private final TelxModule2 module;
    private final Provider<ApplicationTelxComponent.Builder> configProvider;

    public ContentFactory(TelxModule2 module, Provider<ApplicationTelxComponent.Builder> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    public static ContentFactory create(TelxModule2 module, Provider<ApplicationTelxComponent.Builder> configProvider) {
        return new ContentFactory(module, configProvider);
    }

    /**
     * A null component from buildTelxSubcomponent throws rather than being returned.
     */
    public static ApplicationTelxComponent provideContent(TelxModule2 module, ApplicationTelxComponent.Builder config) {
        return Preconditions.checkNotNullFromProvides(module.buildTelxSubcomponent(config));
    }

    @Override public ApplicationTelxComponent get() {
        return provideContent(module, configProvider.get());
    }
}
