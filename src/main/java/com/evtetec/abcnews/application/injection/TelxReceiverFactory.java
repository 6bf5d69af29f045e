/*
 * Obtains a TelxReceiver from a QueuedMParticleApi through MParticleModule.asTelxReceiver. get
 * resolves the queued API on each call and forwards it with the module to the static proxy. The
 * proxy throws a NullPointerException via checkNotNullFromProvides if the module returns null, and
 * create takes the same two arguments as the constructor.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.telx.TelxReceiver;
import com.evtetec.telx.mparticle.QueuedMParticleApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TelxReceiverFactory implements Factory<TelxReceiver> {

    private final MParticleModule mParticleModule;
    /**
     * The only resolved input; each get call fetches it again.
     */
    private final Provider<QueuedMParticleApi> queuedMParticleApiProvider;

    public TelxReceiverFactory(MParticleModule mParticleModule, Provider<QueuedMParticleApi> queuedMParticleApiProvider) {
        this.mParticleModule = mParticleModule;
        this.queuedMParticleApiProvider = queuedMParticleApiProvider;
    }

    @Override
    public TelxReceiver get() {
        return proxyProvideTelxReceiver(mParticleModule, queuedMParticleApiProvider.get());
    }

    public static TelxReceiver proxyProvideTelxReceiver(MParticleModule instance, QueuedMParticleApi mParticleReceiver) {
        return Preconditions.checkNotNullFromProvides(instance.asTelxReceiver(mParticleReceiver));
    }

    public static TelxReceiverFactory create(MParticleModule instance, Provider<QueuedMParticleApi> queuedMParticleApiProvider) {
        return new TelxReceiverFactory(instance, queuedMParticleApiProvider);
    }
}
