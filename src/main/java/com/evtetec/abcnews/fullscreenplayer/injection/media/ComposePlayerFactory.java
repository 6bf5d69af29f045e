/*
 * Builds a PlayerAnalyticsTracker through MediaViewModelModule.createTracker from an
 * EventChainNode, a MediaPlayerManager, a FeatureContext.Builder and a CourierRepository. An
 * instance holds the module and four providers. On every call, get() pulls a value from each
 * provider and then delegates to the static proxy, which rejects a null tracker.
 */
package com.evtetec.abcnews.fullscreenplayer.injection.media;

import com.evtetec.abcnews.media.composeplayer.PlayerAnalyticsTracker;
import com.evtetec.courier.EventChainNode;
import com.evtetec.dtci.cuento.telx.media.MediaPlayerManager;
import com.evtetec.media.player.telx.analytics.CourierRepository;
import com.evtetec.model.core.FeatureContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComposePlayerFactory implements Factory<PlayerAnalyticsTracker> {
    private final MediaViewModelModule module;
    /**
     * The provider field names do not match the parameter names of proxyProvideComposePlayer.
     * Values are matched only by position, so the argument order in get() must stay aligned with
     * the proxy's signature.
     */
    private final Provider<EventChainNode> courierProvider;
    private final Provider<MediaPlayerManager> cuentoProvider;
    private final Provider<FeatureContext.Builder> modelCoreProvider;
    private final Provider<CourierRepository> analyticsProvider;

    public ComposePlayerFactory(MediaViewModelModule module,
                                Provider<EventChainNode> courierProvider, Provider<MediaPlayerManager> cuentoProvider, Provider<FeatureContext.Builder> modelCoreProvider,
                                Provider<CourierRepository> analyticsProvider) {
        this.module = module;
        this.courierProvider = courierProvider;
        this.cuentoProvider = cuentoProvider;
        this.modelCoreProvider = modelCoreProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public PlayerAnalyticsTracker get() {
        // Providers are resolved in argument order: courier, cuento, model core, then analytics.
        // This factory caches nothing, so any reuse of these values comes from the providers
        // themselves.
        return proxyProvideComposePlayer(module, courierProvider.get(), cuentoProvider.get(),
                modelCoreProvider.get(), analyticsProvider.get());
    }

    /**
     * Equivalent to the constructor. No provider is touched until get() is called.
     */
    public static ComposePlayerFactory create(MediaViewModelModule module,
                                              Provider<EventChainNode> courierProvider, Provider<MediaPlayerManager> cuentoProvider, Provider<FeatureContext.Builder> modelCoreProvider,
                                              Provider<CourierRepository> analyticsProvider) {
        return new ComposePlayerFactory(module, courierProvider,
                cuentoProvider, modelCoreProvider,
                analyticsProvider);
    }

    public static PlayerAnalyticsTracker proxyProvideComposePlayer(MediaViewModelModule instance,
                                                                   EventChainNode analyticsEngine, MediaPlayerManager tracker, FeatureContext.Builder modelCore, CourierRepository courier) {
        return Preconditions.checkNotNullFromProvides(instance.createTracker(analyticsEngine, tracker, modelCore, courier));
    }
}
