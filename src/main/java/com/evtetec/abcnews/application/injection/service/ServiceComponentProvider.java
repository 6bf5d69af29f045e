/*
 * Builds the ConfigurationComponent that hands out endpoint objects. factory() gives a builder
 * whose createComponent checks its four inputs, wraps each in an InstanceFactory and chains three
 * memoizing providers: the ConfigurationLoader feeds the cuento EndpointApi, and both feed the
 * AllEndpoints object. Every endpoint getter returns that one AllEndpoints object, typed as a
 * different interface. Nothing is loaded until the first getter call, and later calls on the same
 * component reuse the result. Separate createComponent calls yield separate components, each with
 * its own loader and endpoints.
 */
package com.evtetec.abcnews.application.injection.service;

import android.content.res.AssetManager;

import com.evtetec.abcnews.application.configuration.endpoint.AllEndpoints;
import com.evtetec.abcnews.application.configuration.endpoint.ArticleEndpoint;
import com.evtetec.abcnews.application.configuration.endpoint.WatchFeedEndpoint;
import com.evtetec.abcnews.application.configuration.endpoint.PodcastEndpoint;
import com.evtetec.abcnews.application.configuration.endpoint.LayoutEndpoint;
import com.evtetec.abcnews.application.configuration.endpoint.ArticleEndpoint2;
import com.evtetec.abcnews.application.configuration.endpoint.ArticleLayoutEndpoint;
import com.evtetec.abcnews.application.configuration.endpoint.AudioMediaEndpoint;
import com.evtetec.abcnews.application.configuration.endpoint.BlogEndpoint;
import com.evtetec.abcnews.application.configuration.endpoint.BrowseEndpoint;
import com.evtetec.abcnews.application.configuration.endpoint.ConfigEndpoint;
import com.evtetec.abcnews.application.configuration.endpoint.DeeplinkEndpoint;
import com.evtetec.abcnews.application.configuration.endpoint.Endpoint2;
import com.evtetec.abcnews.application.configuration.endpoint.FeedEndpoint;
import com.evtetec.abcnews.application.configuration.endpoint.GalleryEndpoint;
import com.evtetec.abcnews.application.configuration.endpoint.HomeEndpoint;
import com.evtetec.abcnews.application.configuration.endpoint.PlaybackEndpoint;
import com.evtetec.abcnews.application.configuration.endpoint.SearchEndpoint;
import com.evtetec.abcnews.application.configuration.endpoint.SearchEndpoint2;
import com.evtetec.abcnews.application.configuration.endpoint.ShowEndpoint;
import com.evtetec.abcnews.application.configuration.endpoint.ShowEndpoint2;
import com.evtetec.abcnews.application.configuration.endpoint.ShowEntityEndpoint;
import com.evtetec.abcnews.application.configuration.endpoint.TopicEndpoint;
import com.evtetec.abcnews.application.configuration.endpoint.TopicEndpoint2;
import com.evtetec.abcnews.application.configuration.endpoint.TopicLayoutEndpoint;
import com.evtetec.abcnews.application.configuration.endpoint.VersionCheckEndpoint;
import com.evtetec.abcnews.application.configuration.endpoint.VideoEndpoint;
import com.evtetec.abcnews.application.configuration.endpoint.VideoMediaEndpoint;
import com.evtetec.abcnews.application.configuration.endpoint.WeatherFeedEndpoint;
import com.evtetec.dtci.cuento.configuration.ConfigurationLoader;
import com.evtetec.dtci.cuento.configuration.endpoint.CardEndpoint;
import com.evtetec.dtci.cuento.configuration.endpoint.CardFeedApi;
import com.evtetec.dtci.cuento.configuration.endpoint.CommonEndpoint;
import com.evtetec.dtci.cuento.configuration.endpoint.ContentEndpoint;
import com.evtetec.dtci.cuento.configuration.endpoint.EndpointApi;
import com.evtetec.dtci.cuento.configuration.endpoint.FeatureConfigurationApi;
import com.evtetec.dtci.cuento.configuration.endpoint.RefreshEndpoint;
import com.evtetec.dtci.cuento.configuration.endpoint.SessionEndpoint;
import com.evtetec.settings.data.DebugEnvironmentSettings;
import com.squareup.moshi.Moshi;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

public final class ServiceComponentProvider {

    /**
     * Returns a new builder on each call. The builder holds no state, so one instance could serve
     * any number of createComponent calls.
     */
    public static ConfigurationComponent.ConfigurationComponentFactory factory() {
        return new ServiceComponentBuilderImpl();
    }

    private static final class ServiceComponentBuilderImpl implements ConfigurationComponent.ConfigurationComponentFactory {

        @Override
        public ConfigurationComponent createComponent(DebugEnvironmentSettings settings, AssetManager assetManager, Moshi moshi, Scheduler scheduler) {
            // Each check throws NullPointerException on a null argument. A bad input therefore
            // fails here, not later when a getter first triggers the lazy configuration load.
            Preconditions.checkNotNull(settings);
            Preconditions.checkNotNull(assetManager);
            Preconditions.checkNotNull(moshi);
            Preconditions.checkNotNull(scheduler);
            // A fresh EnvironmentConfigurationModule is made for each component, so module state,
            // if any, is not shared between components.
            return new ServiceComponentImpl(new EnvironmentConfigurationModule(), settings, assetManager, moshi, scheduler);
        }
    }

    /**
     * Holds the wiring for one component. The fields are filled once by initialize during
     * construction and are not reassigned afterwards.
     */
    private static final class ServiceComponentImpl implements ConfigurationComponent {

        /**
         * Memoized ConfigurationLoader, built from the settings, assets, Moshi and scheduler at
         * most once per component. DoubleCheck locks the first build, so concurrent first calls
         * still get one loader, and both endpoint providers share it.
         */
        private Provider<ConfigurationLoader> cuentoConfigProvider;
        /**
         * Memoized cuento EndpointApi, derived from the loader alone.
         */
        private Provider<EndpointApi> cuentoEndpointProvider;
        /**
         * Memoized AllEndpoints. Every getter in this class reads it, so all of them return the
         * same object.
         */
        private Provider<AllEndpoints> endpointProvider;
        /**
         * This and the next three providers just return the objects that were passed to
         * createComponent.
         */
        private Provider<DebugEnvironmentSettings> settingsProvider;
        private Provider<AssetManager> assetManagerProvider;
        private Provider<Moshi> moshiProvider;
        private Provider<Scheduler> schedulerProvider;
        private final ServiceComponentImpl selfReference = this;

        /**
         * The method name does not set the type: the AllEndpoints object is returned as a
         * WatchFeedEndpoint, which compiles only because AllEndpoints is a subtype of it.
         * Whichever getter is called first on a component triggers the whole configuration chain.
         */
        @Override
        public WatchFeedEndpoint getAppConfigEndpoint() {
            return endpointProvider.get();
        }

        @Override
        public PodcastEndpoint getAuthEndpoint() {
            return endpointProvider.get();
        }

        /**
         * CardEndpoint comes from the cuento library, so AllEndpoints also stands in for library
         * endpoint types, not only for the app's own.
         */
        @Override
        public CardEndpoint getCuentoConfigEndpoint() {
            return endpointProvider.get();
        }

        @Override
        public VideoEndpoint getOneIdEndpoint() {
            return endpointProvider.get();
        }

        @Override
        public ContentEndpoint getCuentoGatewayEndpoint() {
            return endpointProvider.get();
        }

        @Override
        public LayoutEndpoint getFeedEndpoint() {
            return endpointProvider.get();
        }

        @Override
        public TopicEndpoint2 getLegalEndpoint() {
            return endpointProvider.get();
        }

        @Override
        public ArticleEndpoint getAnalyticsEndpoint() {
            return endpointProvider.get();
        }

        @Override
        public SessionEndpoint getCuentoMetadataEndpoint() {
            return endpointProvider.get();
        }

        @Override
        public BrowseEndpoint getMediaEndpoint() {
            return endpointProvider.get();
        }

        @Override
        public BlogEndpoint getSportsEndpoint() {
            return endpointProvider.get();
        }

        /**
         * CardFeedApi is another cuento library type served by the same AllEndpoints object.
         */
        @Override
        public CardFeedApi getCuentoAuthEndpoint() {
            return endpointProvider.get();
        }

        @Override
        public RefreshEndpoint getCuentoSearchEndpoint() {
            return endpointProvider.get();
        }

        @Override
        public Endpoint2 getLiveEndpoint() {
            return endpointProvider.get();
        }

        @Override
        public ArticleEndpoint2 getSubscriptionEndpoint() {
            return endpointProvider.get();
        }

        @Override
        public SearchEndpoint2 getVideoEndpoint() {
            return endpointProvider.get();
        }

        @Override
        public SearchEndpoint getPodcastEndpoint() {
            return endpointProvider.get();
        }

        @Override
        public PlaybackEndpoint getWeatherEndpoint() {
            return endpointProvider.get();
        }

        @Override
        public FeatureConfigurationApi getCuentoFeedEndpoint() {
            return endpointProvider.get();
        }

        @Override
        public AudioMediaEndpoint getConsentEndpoint() {
            return endpointProvider.get();
        }

        /**
         * This is the one getter whose name matches its return type. It still returns the shared
         * AllEndpoints object.
         */
        @Override
        public CommonEndpoint getCommonEndpoint() {
            return endpointProvider.get();
        }

        @Override
        public TopicEndpoint getNotificationEndpoint() {
            return endpointProvider.get();
        }

        @Override
        public ShowEndpoint2 getProfileEndpoint() {
            return endpointProvider.get();
        }

        @Override
        public HomeEndpoint getFollowEndpoint() {
            return endpointProvider.get();
        }

        @Override
        public ConfigEndpoint getPurchaseEndpoint() {
            return endpointProvider.get();
        }

        /**
         * getSearchEndpoint returns a ShowEndpoint, so a caller that needs a SearchEndpoint must
         * use getPodcastEndpoint.
         */
        @Override
        public ShowEndpoint getSearchEndpoint() {
            return endpointProvider.get();
        }

        @Override
        public DeeplinkEndpoint getHeadlinesEndpoint() {
            return endpointProvider.get();
        }

        @Override
        public ArticleLayoutEndpoint getAdEndpoint() {
            return endpointProvider.get();
        }

        @Override
        public ShowEntityEndpoint getLocalEndpoint() {
            return endpointProvider.get();
        }

        @Override
        public VersionCheckEndpoint getEpisodeEndpoint() {
            return endpointProvider.get();
        }

        @Override
        public FeedEndpoint getStoryEndpoint() {
            return endpointProvider.get();
        }

        @Override
        public GalleryEndpoint getTopicEndpoint() {
            return endpointProvider.get();
        }

        @Override
        public TopicLayoutEndpoint getSettingsEndpoint() {
            return endpointProvider.get();
        }

        @Override
        public WeatherFeedEndpoint getDebugEndpoint() {
            return endpointProvider.get();
        }

        /**
         * Like the other getters, it does no work beyond reading the memoized provider, so every
         * call after the first is cheap.
         */
        @Override
        public VideoMediaEndpoint getGalleryEndpoint() {
            return endpointProvider.get();
        }

        private ServiceComponentImpl(EnvironmentConfigurationModule module, DebugEnvironmentSettings settings, AssetManager assetManager, Moshi moshi, Scheduler scheduler) {
            // All wiring happens in initialize, so the component can serve getters as soon as the
            // constructor returns, even though no configuration has been loaded yet.
            initialize(module, settings, assetManager, moshi, scheduler);
        }

        private void initialize(EnvironmentConfigurationModule module, DebugEnvironmentSettings settings, AssetManager assetManager, Moshi moshi, Scheduler scheduler) {
            // InstanceFactory wraps an existing object as a provider so that it can feed the
            // generated factories below.
            settingsProvider = InstanceFactory.create(settings);
            assetManagerProvider = InstanceFactory.create(assetManager);
            moshiProvider = InstanceFactory.create(moshi);
            schedulerProvider = InstanceFactory.create(scheduler);
            // The app endpoints are built from both the cuento endpoints and the loaded configuration.
            cuentoConfigProvider = DoubleCheck.provider(ConfigurationFactory.create(module, settingsProvider, assetManagerProvider, moshiProvider, schedulerProvider));
            // This line must run after cuentoConfigProvider is assigned. create receives the
            // field's current value, so reordering these lines would hand it null. Because the
            // loader is memoized, this endpoint provider and the one below see the same
            // ConfigurationLoader.
            cuentoEndpointProvider = DoubleCheck.provider(EndpointFactory.create(module, cuentoConfigProvider));
            // This is assigned last because it depends on both providers above. DoubleCheck makes
            // the AllEndpoints object a single instance for the component, which is what lets
            // every getter return the same object.
            endpointProvider = DoubleCheck.provider(EndpointConfigFactory.create(module, cuentoEndpointProvider, cuentoConfigProvider));
        }
    }
}
