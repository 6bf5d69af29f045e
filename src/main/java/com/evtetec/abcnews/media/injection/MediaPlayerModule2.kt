/*
 * Dagger module that wires media playback: it builds the data-source router, the session manager,
 * the Telx analytics chain and the plugin list, and packs them into PlayerCreationDependencies.
 * createPlayerRepository turns those dependencies into the named MediaPlayerFactory, plus a
 * Chromecast creator fed from the same dependencies. Telx data reaches CourierRepository and
 * SessionTelxAnalyticsPlugin through the set from createTelxSessions. No provider carries a scope
 * annotation, so Dagger runs each one anew whenever its type is requested, and the module keeps no
 * state.
 */
package com.evtetec.abcnews.media.injection

import android.app.Application
import android.content.Context
import android.media.AudioManager
import com.evtetec.NetworkStatus
import com.evtetec.abcnews.application.injection.ApplicationConfigurationDependencies
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.application.telemetry.PlaybackAnalyticsTracker
import com.evtetec.abcnews.configuration.feature.firstTypedFeature
import com.evtetec.abcnews.configuration.feature.active
import com.evtetec.abcnews.core.CoreResources
import com.evtetec.abcnews.media.MediaPlayerFactory as AbcNewsMediaPlayerFactory
import com.evtetec.abcnews.media.AdInfoProvider
import com.evtetec.abcnews.media.progress.AbcProgressApi
import com.evtetec.abcnews.media.progress.ProgressTrackerPlugin
import com.evtetec.advertising.id.AdvertisingIdProvider
import com.evtetec.common.DeviceInfo2
import com.evtetec.courier.EventChainNode
import com.evtetec.dtci.cuento.telx.media.MediaPlayerManager
import com.evtetec.identity.oneid.OneIdProfileSource
import com.evtetec.media.authentication.AuthorizationCoordinator
import com.evtetec.media.common.progress.ProgressCache
import com.evtetec.media.datasource.DataSourceRouter
import com.evtetec.media.datasource.DataSourceType
import com.evtetec.media.datasource.cfa.source.CfaMediaItemSource
import com.evtetec.media.datasource.cfa.source.CfaService
import com.evtetec.media.datasource.model.MetadataKey
import com.evtetec.media.playbacksession.SessionSourceType
import com.evtetec.media.playbacksession.SessionManager
import com.evtetec.media.playbacksession.ima.ImaPlaybackSessionProvider
import com.evtetec.media.playbacksession.pal.NonceFetcher
import com.evtetec.media.playbacksession.preplay.PrePlayRepository
import com.evtetec.media.playbacksession.preplay.service.PrePlayService
import com.evtetec.media.playbacksession.shield.ShieldPlaybackSession
import com.evtetec.media.playbacksession.shield.service.ShieldService
import com.evtetec.media.player.audio.AudioFocusManager
import com.evtetec.media.player.configuration.ConfigurationFeatureProvider
import com.evtetec.media.player.configuration.FeatureProvider
import com.evtetec.media.player.configuration.local.LocalConfigurationService
import com.evtetec.media.player.creation.advertisinginfo.AdvertisingInfoProvider
import com.evtetec.media.player.creation.analytics.CreationAnalytics
import com.evtetec.media.player.creation.cast.CastState
import com.evtetec.media.player.creation.chromecast.ChromecastPlaybackCreator
import com.evtetec.media.player.creation.factories.WalkmanFactory
import com.evtetec.media.player.creation.ima.factories.ImaAdFactory
import com.evtetec.media.player.creation.ima.factories.ImaWalkmanFactory
import com.evtetec.media.player.creation.model.PlayerCreationDependencies
import com.evtetec.media.player.creation.model.PlayerTracksData
import com.evtetec.media.player.creation.repository.MediaPlayerFactory
import com.evtetec.media.player.telx.analytics.CourierRepository
import com.evtetec.media.player.telx.analytics.SessionTelxAnalyticsPlugin
import com.evtetec.media.player.telx.mparticle.MParticleSessionTracker
import com.evtetec.media.plugin.TransformingPlayerPlugin
import com.evtetec.media.plugin.helper.PlayerPluginFactory
import com.evtetec.media.plugin.helper.asFactory
import com.evtetec.telx.TelxProcessor
import io.reactivex.Single
import okhttp3.OkHttpClient

import dagger.Module
import javax.inject.Named
import dagger.Provides

@Module
class MediaPlayerModule2 {
    /**
     * Each request gets a new ImaWalkmanFactory over the injected OkHttpClient.
     */
    @Provides
    fun createWalkmanFactory(
        application: Application,
        okHttpClient: OkHttpClient
    ): WalkmanFactory =
        ImaWalkmanFactory(application, okHttpClient)

    /**
     * Inside this module the bare name AdvertisingInfoFactory means the nested class, so the
     * return type is fully qualified to bind the package-level interface that
     * createPlayerRepository also asks for.
     */
    @Provides
    fun createAdvertisingInfoFactory(
        application: Application,
        advertisingIdService: AdvertisingIdProvider,
        serviceSubcomponent: ServiceSubcomponent,
        palNonceManager: NonceFetcher
    ): com.evtetec.abcnews.media.injection.AdvertisingInfoFactory = AdvertisingInfoFactory(
        application,
        advertisingIdService,
        serviceSubcomponent,
        palNonceManager
    )

    @Provides
    fun createAnalyticsPlugin(
        courierRepository: CourierRepository,
        sessions: Set<@JvmSuppressWildcards TelxProcessor>
    ): TransformingPlayerPlugin = SessionTelxAnalyticsPlugin(
        this::getMParticleExtras,
        courierRepository,
        sessions
    )

    @Provides
    fun createAudioFocusManager(
        audioManager: AudioManager
    ): AudioFocusManager = AudioFocusManager(audioManager, 3)

    @Provides
    fun provideAudioManager(
        application: Application
    ): AudioManager = application.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * The instance placed in PlayerCreationDependencies is also read back for the Chromecast
     * creator in createPlayerRepository.
     */
    @Provides
    fun createAuthenticationManager(): AuthorizationCoordinator =
        AuthorizationCoordinator()

    /**
     * Also exposed by PlayerComponent; being unscoped, that accessor and createTelxAnalytics
     * receive separate MediaPlayerManager instances.
     */
    @Provides
    fun createPlayerBuilderContext(
        application: Application
    ): MediaPlayerManager =
        MediaPlayerManager(application, "1.4.0")

    @Provides
    fun createCfaDataSource(cfaService: CfaService): CfaMediaItemSource =
        CfaMediaItemSource(cfaService)

    /**
     * Not bound here: the application graph above the player component provides NetworkStatus
     * (AppServicesModule), and a second binding of the same key would clash with it.
     */
    fun createConnectivityService(
        application: Application
    ): NetworkStatus = NetworkStatus(application)

    @Provides
    fun createTelxAnalytics(
        sessions: Set<@JvmSuppressWildcards TelxProcessor>,
        mediaPlayerBuilderContext: MediaPlayerManager
    ): CourierRepository =
        CourierRepository(sessions, mediaPlayerBuilderContext)

    @Provides
    fun createDataSourceManager(
        cfaMediaItemDataSource: CfaMediaItemSource
    ): DataSourceRouter = DataSourceRouter().apply {
        // Only DataSourceType.Cfa has a source, so any other source type has nothing registered in
        // this router.
        registerDataSource(DataSourceType.Cfa, cfaMediaItemDataSource)
    }

    @Provides
    fun createImaPlaybackSessionFactory(
    ): ImaPlaybackSessionProvider = ImaPlaybackSessionProvider("https://pubads.g.doubleclick.net/gampad/ads")

    /**
     * The constructor takes connectivity before device info, the reverse of the parameter order;
     * the unqualified telxKillSwitch is passed through untouched.
     */
    @Provides
    fun createMParticleTelxSession(
        deviceInfo: DeviceInfo2,
        connectivityService: NetworkStatus,
        telxKillSwitch: Single<Boolean>,
    ): MParticleSessionTracker = MParticleSessionTracker(
        connectivityService,
        deviceInfo,
        telxKillSwitch,
    )

    /**
     * ImaAdFactory is created inline, not injected, so it cannot be replaced through the graph;
     * pluginHelpers gets the list from createPlayerPlugins.
     */
    @Provides
    fun createPlayerCreationDependencies(
        walkmanFactory: WalkmanFactory,
        dataSourceManager: DataSourceRouter,
        authenticationManager: AuthorizationCoordinator,
        sessionManager: SessionManager,
        configurationManager: FeatureProvider,
        playerPlugins: List<@JvmSuppressWildcards PlayerPluginFactory>,
        creationAnalyticsTracker: CreationAnalytics,
        playerTracksData: PlayerTracksData,
        audioFocusManager: AudioFocusManager
    ): PlayerCreationDependencies = PlayerCreationDependencies(
        walkmanFactory = walkmanFactory,
        dataSourceManager = dataSourceManager,
        authenticationManager = authenticationManager,
        sessionManager = sessionManager,
        configurationManager = configurationManager,
        audioFocusManager = audioFocusManager,
        pluginHelpers = playerPlugins,
        creationAnalyticsTracker = creationAnalyticsTracker,
        playerTracksData = playerTracksData,
        adsManagerFactory = ImaAdFactory(),
    )

    /**
     * The Chromecast creator reads its collaborators back out of playerCreationDependencies, so
     * cast and local creation from one call share them. The last two arguments follow named ones
     * positionally, which Kotlin allows only while each named argument is in its own slot. They
     * fill the fifth and sixth parameters: the brand name and the 'prePlay' flag, read at
     * provision time.
     */
    @Provides
    @Named(PLAYER_REPOSITORY)
    fun createPlayerRepository(application: Application, applicationDependencies: ApplicationConfigurationDependencies, playerCreationDependencies: PlayerCreationDependencies, advertisingInfoServiceProvider: com.evtetec.abcnews.media.injection.AdvertisingInfoFactory, castConnectionService: CastState?, serviceSubcomponent: ServiceSubcomponent): MediaPlayerFactory = AbcNewsMediaPlayerFactory(
        playerDependencies = playerCreationDependencies,
        advertisingInfoServiceProvider = advertisingInfoServiceProvider,
        castConnectionService = castConnectionService,
        chromecastPlayerCreationFactory = ChromecastPlaybackCreator(
            application,
            playerCreationDependencies.dataSourceManager,
            playerCreationDependencies.authenticationManager,
            playerCreationDependencies.sessionManager,
            playerCreationDependencies.creationAnalyticsTracker,
            playerCreationDependencies.pluginHelpers,
            playerCreationDependencies.configurationManager
        ),
        applicationDependencies.brandName,
        serviceSubcomponent.configurationService().getConfigurations("prePlay").firstTypedFeature().active,
    )

    /**
     * The nested AdvertisingInfoFactory keeps this NonceFetcher and hands it to every
     * AdInfoProvider it creates.
     */
    @Provides
    fun createPalNonceManager(application: Application): NonceFetcher =
        NonceFetcher(application)

    /**
     * Uses a LocalConfigurationService built here, not the ServiceSubcomponent configuration
     * service that supplies the prePlay flag.
     */
    @Provides
    fun createConfigurationManager(): FeatureProvider =
        ConfigurationFeatureProvider(LocalConfigurationService())

    /**
     * Order is analytics then progress; asFactory adapts the TransformingPlayerPlugin, while
     * ProgressTrackerPlugin is listed as a factory directly. Local and Chromecast creation both
     * get this list via pluginHelpers.
     */
    @Provides
    fun createPlayerPlugins(
        analyticsTracker: TransformingPlayerPlugin,
        progressHelper: ProgressTrackerPlugin,
    ): List<@JvmSuppressWildcards PlayerPluginFactory> = listOf(
        asFactory(analyticsTracker),
        progressHelper,
    )

    @Provides
    fun createPlayerTracksData(application: Application): PlayerTracksData =
        PlayerTracksData(application)

    @Provides
    fun createPrePlayPlaybackSessionFactory(
        prePlayService: PrePlayService
    ): PrePlayRepository = PrePlayRepository(prePlayService)

    /**
     * Wraps the remote progress repository from ServiceSubcomponent in AbcProgressApi and pairs it
     * with the injected in-memory ProgressCache.
     */
    @Provides
    fun createProgressHelper(serviceSubcomponent: ServiceSubcomponent, inMemoryMediaProgressRepository: ProgressCache):
        ProgressTrackerPlugin = ProgressTrackerPlugin(
        AbcProgressApi(serviceSubcomponent.progressRepository()),
        inMemoryMediaProgressRepository
    )

    /**
     * The configuration is read each time this runs, so a flag change only affects SessionManagers
     * created afterwards.
     */
    @Provides
    fun createPlaybackSessionManager(
        serviceSubcomponent: ServiceSubcomponent,
        shieldPlaybackSessionFactory: ShieldPlaybackSession,
        imaPlaybackSessionFactory: ImaPlaybackSessionProvider,
        prePlayPlaybackSessionFactory: PrePlayRepository,
    ): SessionManager = SessionManager().apply {
        // Shield and IMA sessions are registered unconditionally.
        register(SessionSourceType.Shield, shieldPlaybackSessionFactory)
        register(SessionSourceType.ImaSession, imaPlaybackSessionFactory)
        // This is the same 'prePlay' feature that createPlayerRepository passes to the player
        // factory. Each provider reads it separately, so both agree only if the configuration is
        // unchanged between the two provisions.
        if (
            serviceSubcomponent
                .configurationService()
                .getConfigurations("prePlay").firstTypedFeature().active
        ) {
            // With the flag off, SessionSourceType.Preplay has no provider in this manager.
            register(SessionSourceType.Preplay, prePlayPlaybackSessionFactory)
        }
    }

    /**
     * The session configuration is the CoreResources.shieldSessionConfig string, resolved through
     * the application at provision time.
     */
    @Provides
    fun createShieldPlaybackSessionFactory(
        application: Application,
        shieldService: ShieldService
    ): ShieldPlaybackSession =
        ShieldPlaybackSession(shieldService, application.getString(CoreResources.shieldSessionConfig))

    @Provides
    fun createCreationAnalyticsTracker(
        courier: EventChainNode
    ): CreationAnalytics =
        PlaybackAnalyticsTracker(courier)

    /**
     * Holds one processor; a processor added here reaches both CourierRepository and
     * SessionTelxAnalyticsPlugin.
     */
    @Provides
    fun createTelxSessions(
        mParticleTelxSession: MParticleSessionTracker
    ): Set<TelxProcessor> =
        setOf(
            mParticleTelxSession,
        )

    /**
     * Returns null when the MPARTICLE key is absent.
     */
    private fun getMParticleExtras(extraData: Map<Any, Map<String, Any>>): Map<String, Any>? =
        extraData[MetadataKey.MPARTICLE]

    /**
     * Captures its collaborators once and reuses them for every createAdvertisingInfo call.
     */
    class AdvertisingInfoFactory(
        private val application: Application,
        private val advertisingIdService: AdvertisingIdProvider,
        private val serviceSubcomponent: ServiceSubcomponent,
        private val palNonceManager: NonceFetcher
    ) : com.evtetec.abcnews.media.injection.AdvertisingInfoFactory {
        /**
         * orEmpty turns a null params map into an empty one; each call builds a fresh
         * AdInfoProvider and a fresh OneIdProfileSource over the identity repository.
         */
        override fun createAdvertisingInfo(params: Map<String, Any?>?): AdvertisingInfoProvider =
            AdInfoProvider(
                application,
                advertisingIdService,
                OneIdProfileSource(serviceSubcomponent.identityRepository()),
                serviceSubcomponent.marketingPrivacyService(),
                palNonceManager,
                params.orEmpty()
            )
    }
}
