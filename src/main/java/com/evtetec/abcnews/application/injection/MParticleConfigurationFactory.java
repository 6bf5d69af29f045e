/*
 * Supplies the MParticleConfiguration that MParticleModule.createMParticleConfiguration returns.
 * The factory holds only the module, so get has no dependencies to resolve and calls the static
 * proxy directly. The proxy throws a NullPointerException through checkNotNullFromProvides on a
 * null result, and create is an alternative to the constructor.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.telx.mparticle.MParticleConfiguration;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MParticleConfigurationFactory implements Factory<MParticleConfiguration> {

    private final MParticleModule mParticleModule;

    public MParticleConfigurationFactory(MParticleModule mParticleModule) {
        this.mParticleModule = mParticleModule;
    }

    @Override
    public MParticleConfiguration get() {
        return proxyProvideMParticleConfiguration(mParticleModule);
    }

    public static MParticleConfigurationFactory create(MParticleModule instance) {
        return new MParticleConfigurationFactory(instance);
    }

    public static MParticleConfiguration proxyProvideMParticleConfiguration(MParticleModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.createMParticleConfiguration());
    }
}
