/*
 * Accessor interface onto the service graph. LocalServiceModule binds it to the scoped
 * WeatherSubcomponent, so StateModule and other consumers reach these objects through that one
 * instance. Each function or property returns an object of the graph and takes no arguments. Many
 * types appear under several names, as functions and as Kotlin properties, and Dagger resolves all
 * members with the same return type and qualifier to one binding. Only entityLayoutRepository2,
 * httpClient and imageGalleryService carry a @Named qualifier that picks another binding. Whether
 * two calls return the same object depends on the scope set in the modules behind the implementing
 * component.
 */
package com.evtetec.abcnews.application.injection

import javax.inject.Named
import com.evtetec.NetworkStatus
import com.evtetec.abcnews.application.componentfeed.repository.EntityLayoutRepository
import com.evtetec.abcnews.application.injection.service.WebDeepLinkServiceConfiguration
import com.evtetec.abcnews.blog.layout.BlogLayoutRepository2
import com.evtetec.abcnews.entity.layout.ArticleLayoutSource
import com.evtetec.abcnews.entity.layout.EntityLayoutLoader
import com.evtetec.abcnews.entity.layout.LayoutSource
import com.evtetec.abcnews.entity.layout.PodcastLayoutSource
import com.evtetec.abcnews.entity.layout.TopicLayoutSource
import com.evtetec.abcnews.extendedplayer.layout.ExtendedPlayerLayoutLoader
import com.evtetec.abcnews.legacy.database.LegacyBookmarkMigrator
import com.evtetec.abcnews.races.layout.FollowRacesViewModel
import com.evtetec.abcnews.search.BrowseLandingFeedRepository
import com.evtetec.abcnews.search.BrowseLandingLayoutRepository
import com.evtetec.abcnews.viewmore.layout.ViewMoreLayoutSource
import com.evtetec.bookmark.repository.BookmarkRepository
import com.evtetec.bookmark.repository.ObservableBookmarkRepository
import com.evtetec.component.personalization.repository.FetchContentRepository
import com.evtetec.componentfeed.view.ComponentActionHandler
import com.evtetec.componentfeed.viewmodel.repository.ComponentDataRepository
import com.evtetec.componentfeed.viewmodel.repository.componentupdates.ComponentUpdateSubscriber
import com.evtetec.abcnews.application.injection.service.FeatureCatalogComponent
import com.evtetec.configuration.feature.catalog.FeatureCatalog
import com.evtetec.entitlement.EntitlementProvider
import com.evtetec.entitlement.dtci.DtciEntitlement
import com.evtetec.entityselection.data.EntitySelectionService
import com.evtetec.fastcast.android.connection.killswitch.CloseOnNoActivityKillSwitch
import com.evtetec.following.repository.FollowChanges
import com.evtetec.following.repository.FollowRepository
import com.evtetec.helper.app.PreferenceStore
import com.evtetec.identity.core.Identifiable
import com.evtetec.identity.dtci.TokenSessionRepository
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.identity.token.TokenProvider
import com.evtetec.libmarketingprivacy.MarketingPrivacyService
import com.evtetec.libupdate.repository.UpdateRepository
import com.evtetec.media.common.progress.ProgressSource
import com.evtetec.media.datasource.cfa.source.CfaService
import com.evtetec.media.playbacksession.preplay.service.PrePlayService
import com.evtetec.media.playbacksession.shield.service.ShieldService
import com.evtetec.media.ui.feature.controls.experience.MuteService
import com.evtetec.media.ui.feature.core.playwhenready.PlayWhenReadyStore
import com.evtetec.media.ui.feature.metadata.MetadataRepository
import com.evtetec.media.ui.feature.save.service.SaveService
import com.evtetec.model.collection.ModelCollection
import com.evtetec.model.core.repository.ContentRemover
import com.evtetec.model.core.repository.ContentRepository
import com.evtetec.model.entity.CollectionItem
import com.evtetec.model.landing.LandingRepository
import com.evtetec.model.media.MediaRepository
import com.evtetec.model.media.VideoRepository
import com.evtetec.model.search.SearchRepository
import com.evtetec.progress.repository.ProgressRepository
import com.evtetec.recirculation.repository.RecirculationRepository
import com.evtetec.settings.SettingsSource
import com.evtetec.settings.data.AutoPlaySettings
import com.evtetec.settings.data.ComposeFeatureSettings
import com.evtetec.settings.data.DebugEnvironmentSettings
import com.evtetec.settings.data.DevelopmentFeatureSettings
import com.evtetec.settings.data.DownloadSettingsStore
import com.evtetec.settings.data.ExpressiveComponentsSettings
import com.evtetec.settings.data.SearchIndexSettings

/**
 * Extending FeatureCatalogComponent makes that interface's members part of this one, so a
 * ServiceSubcomponent can be passed wherever a FeatureCatalogComponent is expected.
 */
interface ServiceSubcomponent : FeatureCatalogComponent {

    fun videoRepository(): VideoRepository

    fun progressSource(): ProgressSource

    fun bookmarkRepository(): BookmarkRepository

    fun observableBookmarkRepository(): ObservableBookmarkRepository

    fun progressRepository(): ProgressRepository

    fun muteService(): MuteService

    fun followChanges(): FollowChanges

    fun followRepository(): FollowRepository

    fun followRacesViewModel(): FollowRacesViewModel

    fun cfaService(): CfaService

    fun tokenProvider(): TokenProvider

    fun searchIndexSettings(): SearchIndexSettings

    fun shieldService(): ShieldService

    fun identifiable(): Identifiable

    /**
     * The DtciEntitlement type argument is part of the binding key; an EntitlementProvider with
     * another type argument would not match this binding.
     */
    fun entitlementProvider(): EntitlementProvider<DtciEntitlement>

    fun updateRepository(): UpdateRepository

    fun tokenSessionRepository(): TokenSessionRepository

    fun networkStatus(): NetworkStatus

    fun mediaRepository(): MediaRepository

    fun fetchContentRepository(): FetchContentRepository

    fun saveService(): SaveService

    fun contentRepository(): ContentRepository

    fun entityLayoutLoader(): EntityLayoutLoader

    fun debugEnvironmentSettings(): DebugEnvironmentSettings

    fun layoutSource(): LayoutSource

    fun contentRemover(): ContentRemover

    fun recirculationRepository(): RecirculationRepository

    fun metadataRepository(): MetadataRepository

    fun entityLayoutRepository(): EntityLayoutRepository

    fun playWhenReadyStore(): PlayWhenReadyStore

    fun componentDataRepository(): ComponentDataRepository

    fun preferenceStore(): PreferenceStore

    fun expressiveComponentsSettings(): ExpressiveComponentsSettings

    /**
     * The same ReactiveCatalog binding is reached through nine more members in the block at the
     * end.
     */
    fun reactiveCatalog(): FeatureCatalog.ReactiveCatalog

    fun autoPlaySettings(): AutoPlaySettings

    fun downloadSettingsStore(): DownloadSettingsStore

    fun searchRepository(): SearchRepository

    fun legacyBookmarkMigrator(): LegacyBookmarkMigrator

    fun landingRepository(): LandingRepository

    fun entitySelectionService(): EntitySelectionService

    fun oneIdRepository(): OneIdRepository

    fun componentUpdateSubscriber(): ComponentUpdateSubscriber

    fun blogLayoutRepository2(): BlogLayoutRepository2

    fun prePlayService(): PrePlayService

    fun settingsSource(): SettingsSource

    fun marketingPrivacyService(): MarketingPrivacyService

    fun podcastLayoutSource(): PodcastLayoutSource

    fun collectionItem(): CollectionItem

    /**
     * Shares its return type with entityLayoutRepository(); the qualifier picks the component feed
     * module's repository (no features list).
     */
    @javax.inject.Named("componentFeed")
    fun entityLayoutRepository2(): EntityLayoutRepository

    fun composeFeatureSettings(): ComposeFeatureSettings

    fun extendedPlayerLayoutLoader(): ExtendedPlayerLayoutLoader

    fun viewMoreLayoutSource(): ViewMoreLayoutSource

    fun webDeepLinkServiceConfiguration(): WebDeepLinkServiceConfiguration

    fun modelCollection(): ModelCollection

    fun topicLayoutSource(): TopicLayoutSource

    fun closeOnNoActivityKillSwitch(): CloseOnNoActivityKillSwitch

    fun browseLandingFeedRepository(): BrowseLandingFeedRepository

    fun componentActionHandler(): ComponentActionHandler

    fun browseLandingLayoutRepository(): BrowseLandingLayoutRepository

    fun articleLayoutSource(): ArticleLayoutSource

    fun moshiFactories(): Set<@JvmSuppressWildcards com.squareup.moshi.JsonAdapter.Factory>

    @javax.inject.Named("httpClient")
    fun httpClient(): okhttp3.OkHttpClient

    fun developmentFeatureSettings(): DevelopmentFeatureSettings

    /**
     * The accessors below are read by the screens and modules under the names they use; each
     * hands on an object of the graph that one of the accessors above also gives.
     */
    fun actions(): ComponentActionHandler

    /**
     * This function and the two properties below resolve to the same unqualified
     * ComponentActionHandler binding as componentActionHandler() and actions().
     */
    fun customComponentActionHandler(): ComponentActionHandler

    val viewActionHandler: ComponentActionHandler

    val viewComponentActionHandler: ComponentActionHandler

    fun componentFeedRepository(): ComponentDataRepository

    /**
     * Returns the ComponentUpdateSubscriber binding, as componentUpdateSubscriber() does.
     */
    fun componentUpdatesRepository(): ComponentUpdateSubscriber

    fun fetchContentRepo(): FetchContentRepository

    fun entitlementRepository(): EntitlementProvider<DtciEntitlement>

    /**
     * A property and a function can share this name because the property's getter compiles to
     * getEntitlementRepository(); both reach one binding.
     */
    val entitlementRepository: EntitlementProvider<DtciEntitlement>

    /**
     * The players' client: NetworkModule's plain OkHttpClient, not the Sentry client's that
     * httpClient() gives.
     */
    fun okHttpClient(): okhttp3.OkHttpClient

    val okHttpClient: okhttp3.OkHttpClient

    fun saveMediaService(): SaveService

    /**
     * mediaService() and audioService() both return the CfaService binding that cfaService()
     * gives.
     */
    fun mediaService(): CfaService

    fun audioService(): CfaService

    fun mediaMetadataRepository(): MetadataRepository

    fun downloadSettingsPreferenceRepository(): DownloadSettingsStore

    /**
     * identityRepository(), identityService() and identity() all return the unqualified
     * OneIdRepository, as do downloadService() and the oneIdRepository property.
     */
    fun identityRepository(): OneIdRepository

    fun identityService(): OneIdRepository

    fun identity(): OneIdRepository

    /**
     * sentryDependencies() and connectivity() both give the NetworkStatus of networkStatus(),
     * which StateModule passes to the banner request provider.
     */
    fun sentryDependencies(): NetworkStatus

    fun connectivity(): NetworkStatus

    fun settingsRepository(): DebugEnvironmentSettings

    fun followingRepository(): FollowRepository

    /**
     * The qualifier makes this a separate binding from the unqualified ContentRepository that
     * contentRepository() returns.
     */
    @Named("imageGallery")
    fun imageGalleryService(): ContentRepository

    /**
     * Returns the RecirculationRepository binding that recirculationRepository() gives.
     */
    fun connectivityService(): RecirculationRepository

    /**
     * Returns the EntitlementProvider<DtciEntitlement> binding, the same one as
     * entitlementProvider().
     */
    fun shareService(): EntitlementProvider<DtciEntitlement>

    /**
     * Returns the ContentRemover binding of contentRemover().
     */
    fun bookmarkService(): ContentRemover

    fun downloadService(): OneIdRepository

    /**
     * The same objects as the accessors above, read as properties by the Kotlin screen modules.
     */
    val browseLandingLayoutRepository: BrowseLandingLayoutRepository

    val componentActionHandler: ComponentActionHandler

    val componentDataRepository: ComponentDataRepository

    val composeFeatureSettings: ComposeFeatureSettings

    val debugEnvironmentSettings: DebugEnvironmentSettings

    val developmentFeatureSettings: DevelopmentFeatureSettings

    val downloadSettingsStore: DownloadSettingsStore

    val entitlementProvider: EntitlementProvider<DtciEntitlement>

    val expressiveComponentsSettings: ExpressiveComponentsSettings

    val fetchContentRepository: FetchContentRepository

    val metadataRepository: MetadataRepository

    val oneIdRepository: OneIdRepository

    val preferenceStore: PreferenceStore

    val searchIndexSettings: SearchIndexSettings

    val settingsSource: SettingsSource

    val tokenProvider: TokenProvider

    /**
     * The feature catalog under the names its readers give it; each asks it for a feature's
     * variants by identifier.
     */
    val configuration: FeatureCatalog.ReactiveCatalog

    /**
     * The function compiles to configuration() and the property to getConfiguration(), so both
     * exist side by side on the JVM.
     */
    fun configuration(): FeatureCatalog.ReactiveCatalog

    fun configurationService(): FeatureCatalog.ReactiveCatalog

    val featureConfiguration: FeatureCatalog.ReactiveCatalog

    fun featureConfiguration(): FeatureCatalog.ReactiveCatalog

    val featureFlags: FeatureCatalog.ReactiveCatalog

    fun featureFlags(): FeatureCatalog.ReactiveCatalog

    fun featureRepository(): FeatureCatalog.ReactiveCatalog

    /**
     * A plain function; a property named features would clash with it, since that property's
     * getter would also compile to getFeatures().
     */
    fun getFeatures(): FeatureCatalog.ReactiveCatalog
}
