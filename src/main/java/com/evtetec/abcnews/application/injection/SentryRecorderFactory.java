/*
 * Builds a SentryDelegate by passing a ServiceSubcomponent from its provider to
 * MParticleModule.createSentryWrapper.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.telx.sentry.SentryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SentryRecorderFactory implements Factory<SentryDelegate> {
    private final MParticleModule module;
    /**
     * Read only inside get(), so the ServiceSubcomponent is resolved at request time, once per
     * call.
     */
    private final javax.inject.Provider<ServiceSubcomponent> provider;

    public SentryRecorderFactory(MParticleModule module, javax.inject.Provider<ServiceSubcomponent> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static SentryRecorderFactory create(MParticleModule module, javax.inject.Provider<ServiceSubcomponent> provider) {
        return new SentryRecorderFactory(module, provider);
    }

    public static SentryDelegate provideSentryRecorder(MParticleModule module, ServiceSubcomponent service) {
        // The module result may not be null; if it is, a NullPointerException is thrown here.
        return Preconditions.checkNotNullFromProvides(module.createSentryWrapper(service));
    }

    @Override
    public SentryDelegate get() {
        return provideSentryRecorder(module, provider.get());
    }
}
