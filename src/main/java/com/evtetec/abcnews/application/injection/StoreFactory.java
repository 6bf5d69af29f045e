/*
 * Provides a TelxComponent built by TelxModule2.telxComponent from an ApplicationTelxComponent.
 * get() resolves that argument from configProvider and delegates to the static proxyProvide, which
 * rejects a null result.
 */
package com.evtetec.abcnews.application.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreFactory implements Factory<TelxComponent> {
    /**
     * Holds the TelxModule2 given to the constructor; the same module instance serves every get().
     */
    private final TelxModule2 appModule;
    private final Provider<ApplicationTelxComponent> configProvider;

    public StoreFactory(TelxModule2 telxModule2, Provider<ApplicationTelxComponent> configProvider) {
        this.appModule = telxModule2;
        this.configProvider = configProvider;
    }

    public static StoreFactory create(TelxModule2 telxModule2, Provider<ApplicationTelxComponent> configProvider) {
        return new StoreFactory(telxModule2, configProvider);
    }

    public static TelxComponent proxyProvide(TelxModule2 telxModule2, ApplicationTelxComponent applicationTelxComponent) {
        return Preconditions.checkNotNullFromProvides(telxModule2.telxComponent(applicationTelxComponent));
    }

    @Override
    public TelxComponent get() {
        return proxyProvide(this.appModule, this.configProvider.get());
    }
}
