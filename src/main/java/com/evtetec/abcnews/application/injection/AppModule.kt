package com.evtetec.abcnews.application.injection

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

class AppModule(val application: Application) {

    /**
     * The file name comes from a string resource. Changing that value opens a different, empty
     * preferences file, and values stored under the old name are no longer read. MODE_PRIVATE
     * limits access to this app.
     */
    fun providePreferences(application: Application, stringHelper: StringHelper): SharedPreferences =
        application.getSharedPreferences(stringHelper.getString(CoreResources.sharedPreferencesName), Context.MODE_PRIVATE)

    fun provideComponentFeedSubcomponent(builder: ComponentFeedSubcomponent.Builder): ComponentFeedSubcomponent {
        return builder.build()
    }

    fun provideTelemetrySubcomponent(
        builder: AppSubcomponent.Builder,
        sentryDataSourceName: String,
        mParticleApiKey: String,
        mParticleApiSecret: String
    ): AppSubcomponent {
        // All three values are set on the builder before build().
        return builder
            .setDataSourceName(dataSourceName = sentryDataSourceName)
            .setKey(key = mParticleApiKey)
            .setSecret(secret = mParticleApiSecret)
            .build()
    }

    fun provideActivitySubcomponent(builder: ActivitySubcomponent.Builder): ActivitySubcomponent {
        return builder.build()
    }

    fun provideFeatureSubcomponent(factory: FeatureCatalogComponent.FeatureCatalogComponentFactory): FeatureCatalogComponent {
        return factory.createComponent()
    }

    fun provideCastSubcomponent(builder: CastSubcomponent.Builder, castEnabled: Boolean): CastSubcomponent {
        return builder.setCastEnabled(castEnabled).build()
    }

    fun provideToolbarModel(stringHelper: StringHelper): ShareApplicationData {
        return ShareApplicationData(stringHelper.getString(CoreResources.shareApplicationText))
    }

    /**
     * Provides the application's resources.
     */
    fun provideCommonResources(application: Application): DeviceInfo2 {
        return DeviceInfo2(application.resources)
    }

    fun provideImageLoader(builder: ImageSubcomponent.Builder): ImageSubcomponent {
        return builder.build()
    }

    fun provideMediaSessionHolder() = MediaSessionStateStream()

    fun provideRelay(): com.jakewharton.rxrelay2.PublishRelay<Trigger.TriggerEvent> =
        com.jakewharton.rxrelay2.PublishRelay.create()

    /**
     * Returns the same MediaSessionStateStream it receives. Within one call, PlayerInstanceHolder
     * and the state stream are one object.
     */
    fun provideMediaSessionCallback(holder: MediaSessionStateStream):
        PlayerInstanceHolder = holder

    /**
     * Created with a default, so every new subscriber immediately gets Closed.NoPip until a real
     * picture-in-picture change is emitted.
     */
    fun provideMviRelay(): BehaviorSubject<PictureInPictureModeChanged> =
        BehaviorSubject.createDefault(PictureInPictureModeChanged(pipState = PipState.Closed.NoPip))

    /**
     * Provides the bound [PreferencesSubcomponent].
     */
    fun providePreferencesSubcomponent(factory: PreferencesSubcomponent.Factory): PreferencesSubcomponent {
        return factory.create()
    }

    fun provideComponentRelay(): Converter<ModelReference.TypedReference<*>, Follow.FollowType> = ContentReferenceMapper.FollowTypeMapper

    fun provideWebViewRelay(): io.reactivex.subjects.PublishSubject<WebViewAction> {
        return io.reactivex.subjects.PublishSubject.create()
    }

    fun provideNavigationLocator(stringHelper: StringHelper): DeepLinkBuilder {
        // The deep link scheme comes from a string resource, and no additional map entries are
        // supplied.
        return SchemeDeepLinkBuilder(scheme = stringHelper.getString(CoreResources.deepLinkScheme), emptyMap())
    }

    fun provideProgressTracker(): ProgressCache = ProgressCache()

    fun provideImageDelegate(): ImageProvider {
        return ImageResourceProvider()
    }

    fun provideAssetManager(application: Application): AssetManager {
        return application.assets
    }

    fun provideBannerAdSize(application: Application): AdSizeResolver {
        // The size resolver gets a context built from the application, not from an Activity.
        return BannerSizeResolver(DeviceInformationProvider(application).createContext())
    }

    fun provideAppConfigurationDependencies(
        integerHelper: IntegerResourceProvider,
        stringHelper: StringHelper
    ): ApplicationConfigurationDependencies {
        // Arguments are positional: an integer resource first, then the primary, secondary and
        // tertiary strings. Reordering them silently swaps values.
        return ApplicationConfigurationDependencies(
            integerHelper.getInteger(IntegerResources.brandName),
            stringHelper.getString(CoreResources.appConfigurationPrimary),
            stringHelper.getString(CoreResources.appConfigurationSecondary),
            stringHelper.getString(CoreResources.appConfigurationTertiary)
        )
    }

    fun provideTelx(): ActivityBackStackMonitor {
        return ActivityBackStackMonitor()
    }

    fun provideLayoutConfiguration(context: Application): PrismLayoutConfiguration {
        // getDimension returns a float in pixels, so spacing keeps any fractional part here.
        return DefaultPrismLayoutConfiguration(
            numberOfColumns = context.resources.getInteger(IntegerResources.gridCount),
            spacing = context.resources.getDimension(DimensionResources.spacing)
        )
    }

    /**
     * getDimensionPixelSize rounds, while gridSpacing.toInt() truncates. A spacing of 12.7 px
     * becomes 13 from the resource call but 12 from toInt(), so the decorators can differ by one
     * pixel.
     */
    fun provideLayoutManager(context: Application, prismLayoutConfiguration: PrismLayoutConfiguration): PrismItemDecoratorConfiguration {
        // One value serves as both the first-row top spacing and the grid decorator's top spacing.
        val topSpacing = context.resources.getDimensionPixelSize(DimensionResources.topSpacing)

        return PrismItemDecoratorConfiguration(firstDecorator = SectionSpacingDecoration(verticalSpacing = prismLayoutConfiguration.gridSpacing.toInt(), firstRowTopSpacing = topSpacing),
            secondDecorator = FirstItemSpacingDecoration(firstItemSpacing = context.resources.getDimensionPixelSize(DimensionResources.firstLeftSpacing), additionalSpacing = context.resources.getDimensionPixelSize(DimensionResources.spacing)),
            thirdDecorator = PrismGridItemDecoration(topSpacing = topSpacing, horizontalInset = prismLayoutConfiguration.gridSpacing.toInt(), verticalSpacing = prismLayoutConfiguration.gridSpacing.toInt()))
    }
}
