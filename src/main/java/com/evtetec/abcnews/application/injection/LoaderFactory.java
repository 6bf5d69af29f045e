/*
 * Supplies a CastComponent by passing a CastComponent.Builder and a Boolean flag to
 * AppModule.provideCastSubcomponent. get() resolves both providers and delegates to the static
 * proxyProvide, which rejects a null component.
 */
package com.evtetec.abcnews.application.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoaderFactory implements Factory<CastComponent> {
    private final Provider<CastComponent.Builder> builderProvider;
    private final Provider<Boolean> enabledProvider;
    private final AppModule sessionModule;

    public LoaderFactory(AppModule appModule, Provider<CastComponent.Builder> builderProvider, Provider<Boolean> enabledProvider) {
        this.sessionModule = appModule;
        this.builderProvider = builderProvider;
        this.enabledProvider = enabledProvider;
    }

    public static LoaderFactory create(AppModule appModule, Provider<CastComponent.Builder> builderProvider, Provider<Boolean> enabledProvider) {
        return new LoaderFactory(appModule, builderProvider, enabledProvider);
    }

    public static CastComponent proxyProvide(AppModule appModule, CastComponent.Builder builder, boolean enabled) {
        return Preconditions.checkNotNullFromProvides(appModule.provideCastSubcomponent(builder, enabled));
    }

    @Override
    public CastComponent get() {
        // booleanValue() unboxes the provided Boolean, so a null from enabledProvider throws
        // NullPointerException before the module is called. By that point the builder has already
        // been fetched.
        return proxyProvide(this.sessionModule, this.builderProvider.get(), this.enabledProvider.get().booleanValue());
    }
}
