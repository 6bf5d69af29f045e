/*
 * Root Dagger module built around the Application instance. It lists seven subcomponents so their
 * builders and factories can be injected, turns most of those builders into built subcomponents,
 * and supplies app-wide objects made from Android resources and from string and integer resources.
 * The Application given to the constructor is itself a binding, and most providers below read
 * their resources from it. Several subjects, relays and the telemetry subcomponent carry
 * @ApplicationScope, so every consumer in that component shares one instance; every other provider
 * makes a new object on each injection.
 */
package com.evtetec.abcnews.application.injection

import dagger.Module
import dagger.Provides
import javax.inject.Named

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager
import com.evtetec.abcnews.ad.display.google.banner.BannerSizeResolver
import com.evtetec.abcnews.application.image.ImageResourceProvider
import com.evtetec.abcnews.application.image.ImageSubcomponent
import com.evtetec.abcnews.application.injection.service.FeatureCatalogComponent
import com.evtetec.abcnews.component.ContentReferenceMapper
import com.evtetec.abcnews.core.CoreResources
import com.evtetec.abcnews.core.DimensionResources
import com.evtetec.abcnews.core.IntegerResources
import com.evtetec.abcnews.media.player.mediasession.MediaSessionStateStream
import com.evtetec.common.DeviceInfo2
import com.evtetec.common.DeviceInformationProvider
import com.evtetec.componentfeed.viewmodel.repository.Trigger
import com.evtetec.core.Converter
import com.evtetec.cuento.ad.display.google.banner.AdSizeResolver
import com.evtetec.following.model.Follow
import com.evtetec.helper.app.IntegerResourceProvider
import com.evtetec.helper.app.StringHelper
import com.evtetec.media.common.progress.ProgressCache
import com.evtetec.media.player.mediasession.PlayerInstanceHolder
import com.evtetec.model.core.ModelReference
import com.evtetec.mvi.relay.PictureInPictureModeChanged
import com.evtetec.mvi.relay.PipState
import com.evtetec.navigation.DeepLinkBuilder
import com.evtetec.navigation.SchemeDeepLinkBuilder
import com.evtetec.pinwheel.view.FirstItemSpacingDecoration
import com.evtetec.pinwheel.view.SectionSpacingDecoration
import com.evtetec.practical.provider.ImageProvider
import com.evtetec.prism.cards.ui.layoutmanager.DefaultPrismLayoutConfiguration
import com.evtetec.prism.cards.ui.layoutmanager.PrismGridItemDecoration
import com.evtetec.prism.cards.ui.layoutmanager.PrismItemDecoratorConfiguration
import com.evtetec.prism.cards.ui.layoutmanager.PrismLayoutConfiguration
import com.evtetec.prism.cards.ui.webview.WebViewAction
import com.evtetec.telx.ActivityBackStackMonitor
import com.solrotix.model.toolbar.ShareApplicationData
import io.reactivex.subjects.BehaviorSubject

@Module(
    subcomponents = [
        ComponentFeedSubcomponent::class,
        AppSubcomponent::class,
        ActivitySubcomponent::class,
        CardsComponent::class,
        CastComponent::class,
        com.evtetec.abcnews.application.image.ImageSubcomponent::class,
        PreferencesSubcomponent::class
    ]
)
class AppModule(@get:Provides val application: Application) {

    /**
     * The file name comes from a string resource, and MODE_PRIVATE limits the file to this app.
     */
    @Provides
    fun providePreferences(application: Application, stringHelper: StringHelper): SharedPreferences =
        application.getSharedPreferences(stringHelper.getString(CoreResources.sharedPreferencesName), Context.MODE_PRIVATE)

    /**
     * Unscoped, so each injection builds a fresh ComponentFeedSubcomponent with its own unscoped
     * bindings.
     */
    @Provides
    fun provideComponentFeedSubcomponent(builder: ComponentFeedSubcomponent.Builder): ComponentFeedSubcomponent {
        return builder.build()
    }

    @Provides
    @ApplicationScope
    fun provideTelemetrySubcomponent(
        builder: AppSubcomponent.Builder,
        @Named("core.sentryDataSourceName") sentryDataSourceName: String,
        @Named("core.mParticleApiKey") mParticleApiKey: String,
        @Named("core.mParticleApiSecret") mParticleApiSecret: String
    ): AppSubcomponent {
        return builder
            .setDataSourceName(dataSourceName = sentryDataSourceName)
            .setKey(key = mParticleApiKey)
            .setSecret(secret = mParticleApiSecret)
            .build()
    }

    @Provides
    fun provideCardsComponent(builder: CardsComponent.Builder): CardsComponent = builder.build()

    @Provides
    fun provideActivitySubcomponent(builder: ActivitySubcomponent.Builder): ActivitySubcomponent {
        return builder.build()
    }

    fun provideFeatureSubcomponent(factory: FeatureCatalogComponent.FeatureCatalogComponentFactory): FeatureCatalogComponent {
        return factory.createComponent()
    }

    /**
     * The castEnabled flag has to reach the builder before build(); a new CastComponent is built
     * on every injection.
     */
    @Provides
    fun provideCastSubcomponent(builder: CastComponent.Builder, @Named("core.castEnabled") castEnabled: Boolean): CastComponent {
        return builder.setCastEnabled(castEnabled).build()
    }

    /**
     * ShareApplicationData wraps the share text resolved from a string resource.
     */
    @Provides
    fun provideToolbarModel(stringHelper: StringHelper): ShareApplicationData {
        return ShareApplicationData(stringHelper.getString(CoreResources.shareApplicationText))
    }

    /**
     * Provides the application's resources.
     */
    @Provides
    fun provideCommonResources(application: Application): DeviceInfo2 {
        return DeviceInfo2(application.resources)
    }

    @Provides
    fun provideImageLoader(builder: ImageSubcomponent.Builder): ImageSubcomponent {
        return builder.build()
    }

    /**
     * One MediaSessionStateStream per scoped component; provideMediaSessionCallback returns this
     * same object as PlayerInstanceHolder, so both types resolve to one instance.
     */
    @Provides
    @ApplicationScope
    fun provideMediaSessionHolder() = MediaSessionStateStream()

    /**
     * A PublishRelay emits only to subscribers present at emission time and, unlike a subject,
     * cannot be completed or errored. Scoping makes every injection of this relay type share one
     * stream of TriggerEvents.
     */
    @Provides
    @ApplicationScope
    fun provideRelay(): com.jakewharton.rxrelay2.PublishRelay<Trigger.TriggerEvent> =
        com.jakewharton.rxrelay2.PublishRelay.create()

    /**
     * Returns the scoped stream itself and creates no new object.
     */
    @Provides
    fun provideMediaSessionCallback(holder: MediaSessionStateStream):
        PlayerInstanceHolder = holder

    /**
     * A BehaviorSubject replays its latest value to new subscribers. Seeding it with Closed.NoPip
     * means a subscriber that arrives before any picture-in-picture change still receives a state
     * at once.
     */
    @Provides
    @ApplicationScope
    fun provideMviRelay(): BehaviorSubject<PictureInPictureModeChanged> =
        BehaviorSubject.createDefault(PictureInPictureModeChanged(pipState = PipState.Closed.NoPip))

    /**
     * Provides the bound [PreferencesSubcomponent].
     */
    @Provides
    fun providePreferencesSubcomponent(factory: PreferencesSubcomponent.Factory): PreferencesSubcomponent {
        // The factory takes no arguments and the provider is unscoped, so each injection gets a
        // new PreferencesSubcomponent.
        return factory.create()
    }

    /**
     * Every call returns the same FollowTypeMapper value from ContentReferenceMapper as the
     * converter from typed model references to follow types.
     */
    @Provides
    fun provideComponentRelay(): Converter<ModelReference.TypedReference<*>, Follow.FollowType> = ContentReferenceMapper.FollowTypeMapper

    /**
     * Scoped, so all injectors of PublishSubject<WebViewAction> share one subject; a subscriber
     * that arrives late does not see earlier actions.
     */
    @Provides
    @ApplicationScope
    fun provideWebViewRelay(): io.reactivex.subjects.PublishSubject<WebViewAction> {
        return io.reactivex.subjects.PublishSubject.create()
    }

    @Provides
    fun provideNavigationLocator(stringHelper: StringHelper): DeepLinkBuilder {
        // Deep links are built with the scheme from a string resource and an empty map as the
        // second argument.
        return SchemeDeepLinkBuilder(schema = stringHelper.getString(CoreResources.deepLinkScheme), emptyMap())
    }

    /**
     * Unscoped, so each injection creates its own ProgressCache, and no cached progress is shared
     * between consumers through this binding.
     */
    @Provides
    fun provideProgressTracker(): ProgressCache = ProgressCache()

    @Provides
    fun provideImageDelegate(): ImageProvider {
        return ImageResourceProvider()
    }

    @Provides
    fun provideAssetManager(application: Application): AssetManager {
        return application.assets
    }

    @Provides
    fun provideBannerAdSize(application: Application): AdSizeResolver {
        // The resolver gets the context made by DeviceInformationProvider.createContext(), not the
        // Application itself.
        return BannerSizeResolver(DeviceInformationProvider(application).createContext())
    }

    @Provides
    fun provideAppConfigurationDependencies(
        integerHelper: IntegerResourceProvider,
        stringHelper: StringHelper
    ): ApplicationConfigurationDependencies {
        // The arguments are brandName from an integer resource, then the primary, secondary and
        // tertiary strings in that order. NavigationModule2 reads brandName for its paywall
        // navigator.
        return ApplicationConfigurationDependencies(
            integerHelper.getInteger(IntegerResources.brandName),
            stringHelper.getString(CoreResources.appConfigurationPrimary),
            stringHelper.getString(CoreResources.appConfigurationSecondary),
            stringHelper.getString(CoreResources.appConfigurationTertiary)
        )
    }

    @Provides
    fun provideTelx(): ActivityBackStackMonitor {
        return ActivityBackStackMonitor()
    }

    @Provides
    fun provideLayoutConfiguration(context: Application): PrismLayoutConfiguration {
        // gridCount comes from an integer resource; gridSpacing comes from getDimension, which
        // gives a float pixel value.
        return DefaultPrismLayoutConfiguration(
            gridCount = context.resources.getInteger(IntegerResources.gridCount),
            gridSpacing = context.resources.getDimension(DimensionResources.spacing)
        )
    }

    @Provides
    fun provideLayoutManager(context: Application, prismLayoutConfiguration: PrismLayoutConfiguration): PrismItemDecoratorConfiguration {
        // getDimensionPixelSize rounds to whole pixels; this one value is the content top space of
        // both the vertical and the grid decorators.
        val topSpacing = context.resources.getDimensionPixelSize(DimensionResources.topSpacing)

        // The vertical and grid decorators truncate the float gridSpacing with toInt(), while the
        // carousel spacing uses getDimensionPixelSize, which rounds. A spacing of 12.7 px
        // therefore gives 12 in the grid and 13 in the carousel.
        return PrismItemDecoratorConfiguration(verticalItemDecorator = SectionSpacingDecoration(space = prismLayoutConfiguration.gridSpacing.toInt(), contentTopSpace = topSpacing),
            carouselItemDecorator = FirstItemSpacingDecoration(firstLeftSpacing = context.resources.getDimensionPixelSize(DimensionResources.firstLeftSpacing), spacing = context.resources.getDimensionPixelSize(DimensionResources.spacing)),
            gridItemDecorator = PrismGridItemDecoration(contentTopSpace = topSpacing, horizontalSpace = prismLayoutConfiguration.gridSpacing.toInt(), verticalSpace = prismLayoutConfiguration.gridSpacing.toInt()))
    }
}
