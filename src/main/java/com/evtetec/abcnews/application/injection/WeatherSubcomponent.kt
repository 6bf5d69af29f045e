/*
 * Singleton-scoped Dagger subcomponent that extends ServiceSubcomponent and installs the service,
 * repository and component feed modules. It adds accessors for the weather location repositories
 * and the weather hero layout repository. Because it extends ServiceSubcomponent, every accessor
 * that interface declares must also be satisfied by these modules or by a parent component. Its
 * builder binds one named string, which the modules can inject as oneIdClientId.
 */
package com.evtetec.abcnews.application.injection

import dagger.Subcomponent
import dagger.BindsInstance
import javax.inject.Named
import javax.inject.Singleton

import com.evtetec.abcnews.home.weather.repository.WeatherHeroLayoutRepository
import com.evtetec.weather.location.repository.WeatherLocationLookupRepository
import com.evtetec.weather.location.repository.WeatherLocationPreferenceRepository
import com.evtetec.weather.location.repository.WeatherLocationSearchRepository

@Singleton
@Subcomponent(
    modules = [
        com.evtetec.abcnews.application.injection.service.ApiServiceModule::class,
        com.evtetec.abcnews.application.injection.service.ArticleModule::class,
        com.evtetec.abcnews.application.injection.service.AssociatedEntityModule::class,
        com.evtetec.abcnews.application.injection.service.AudioServiceModule::class,
        com.evtetec.abcnews.application.injection.service.BlogStoreModule::class,
        com.evtetec.abcnews.application.injection.service.BookmarkModule::class,
        com.evtetec.abcnews.application.injection.service.BookmarkModule2::class,
        com.evtetec.abcnews.application.injection.service.CommercePreferenceModule::class,
        com.evtetec.abcnews.application.injection.service.ConfigurationServiceModule::class,
        com.evtetec.abcnews.application.injection.service.EntitySelectionModule::class,
        com.evtetec.abcnews.application.injection.service.EnvironmentConfigurationModule::class,
        com.evtetec.abcnews.application.injection.service.FollowingModule::class,
        com.evtetec.abcnews.application.injection.service.GalleryRepositoryModule::class,
        com.evtetec.abcnews.application.injection.service.IdentityModule::class,
        com.evtetec.abcnews.application.injection.service.MarketingPrivacyModule::class,
        com.evtetec.abcnews.application.injection.service.NetworkModule::class,
        com.evtetec.abcnews.application.injection.service.OneIdModule::class,
        com.evtetec.abcnews.application.injection.service.OneTrustModule::class,
        com.evtetec.abcnews.application.injection.service.PhotoGalleryModule::class,
        com.evtetec.abcnews.application.injection.service.ProgressModule::class,
        com.evtetec.abcnews.application.injection.service.RecirculationModule::class,
        com.evtetec.abcnews.application.injection.service.SearchModule::class,
        com.evtetec.abcnews.application.injection.service.SettingsModule::class,
        com.evtetec.abcnews.application.injection.service.SettingsModule2::class,
        com.evtetec.abcnews.application.injection.service.UpdateModule::class,
        com.evtetec.abcnews.application.injection.service.VideoModule::class,
        com.evtetec.abcnews.application.injection.service.WeatherModule::class,
        com.evtetec.abcnews.application.injection.service.WebDeepLinkModule::class,
        com.evtetec.abcnews.application.injection.ComponentFeedRepositoryModule::class,
        com.evtetec.abcnews.application.componentfeed.injection.ComponentFeedRepositoryModule::class,
        com.evtetec.abcnews.application.componentfeed.injection.ComponentUpdatesInjectionModule::class
    ]
)
/**
 * Accessors let code outside the graph obtain the four weather repositories; Dagger fails
 * compilation if any of them lacks a binding here or in a parent.
 */
interface WeatherSubcomponent : ServiceSubcomponent {
    fun provideLocationSource(): WeatherLocationPreferenceRepository

    fun provideLocationStore(): WeatherLocationLookupRepository

    fun provideLocationRepository(): WeatherLocationSearchRepository

    fun provideWeatherRepository(): WeatherHeroLayoutRepository

    @Subcomponent.Builder
    interface Builder {
        fun setOneIdClientId(@BindsInstance @Named("oneIdClientId") oneIdClientId: String): Builder

        fun build(): WeatherSubcomponent
    }
}
