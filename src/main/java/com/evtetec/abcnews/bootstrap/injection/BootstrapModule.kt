package com.evtetec.abcnews.bootstrap.injection

import android.content.SharedPreferences
import com.evtetec.abcnews.application.deeplink.transformers.ApiDeepLinkTransformer
import com.evtetec.abcnews.application.deeplink.transformers.SchemeDeepLinkTransformer
import com.evtetec.abcnews.application.deeplink.transformers.WebUrlDeepLinkTransformer
import com.evtetec.abcnews.application.injection.AppSubcomponent
import com.evtetec.abcnews.application.injection.NavigationSubcomponent2
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.bootstrap.AppGoogleUpdateManagerFactory
import com.evtetec.abcnews.bootstrap.DefaultAppGoogleUpdateManagerFactory
import com.evtetec.abcnews.bootstrap.DeeplinkNavigationFactory
import com.evtetec.abcnews.bootstrap.OnExitNavigationFactory
import com.evtetec.bootstrap.activity.bootstrap.NavigationEventSource
import com.evtetec.bootstrap.activity.bootstrap.SplashAnimationEvents
import com.evtetec.bootstrap.activity.bootstrap.NoOpSplashAnimationEvents
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.DeeplinkResolver
import com.evtetec.helper.app.StringHelper
import com.evtetec.libdeeplink.execution.DeepLinkRouter
import com.evtetec.libdeeplink.processing.UriTransformerChain
import com.evtetec.navigation.Arguments
import dagger.Module
import dagger.Provides

/**
 * Module defining and providing bootstrap singletons
 */
@Module
class BootstrapModule {

    /**
     * Provide the factory for the Google Play Store update manager.
     *
     * @return the factory creating the [AppUpdateManager] used to check for a newer version of the app
     */
    @Provides
    fun provideAppGoogleUpdateManagerFactory(): AppGoogleUpdateManagerFactory =
        DefaultAppGoogleUpdateManagerFactory()

    /**
     * Provide navigation that should be run when bootstrap completes and the activity is asked to dismiss.
     *
     * @property sharedPreferences persists key-value pairs locally
     * @property activityNavigatorSubcomponent holds an ActivityNavigator.
     *
     * @return onboarding screen or home screen navigation object
     */
    @Provides
    fun provideOnExitNavigationFactory(
        sharedPreferences: SharedPreferences,
        activityNavigatorSubcomponent: NavigationSubcomponent2
    ): NavigationEventSource =
        OnExitNavigationFactory(sharedPreferences, activityNavigatorSubcomponent)

    /**
     * Provide app splash animation on open events.
     *
     * @return the splash events
     */
    @Provides
    fun provideBootstrapSplashAnimationEvents(): SplashAnimationEvents = NoOpSplashAnimationEvents()

    /**
     * Provide deep-link resolution factory (DeeplinkResolver)
     *
     * @property telemetrySubcomponent accumulator of all analytic events for this app
     * @property deepLinkUriFactory provides transform operations on deeplink URIs
     * @property deepLinkFactory provides a method to resolve a deeplink URI into a method value
     *
     * @return creates the deep-link resolution factory
     */
    @Provides
    fun provideDeeplinkNavigationFactory(
        telemetrySubcomponent: AppSubcomponent,
        deepLinkUriFactory: UriTransformerChain,
        deepLinkFactory: DeepLinkRouter
    ): DeeplinkResolver =
        DeeplinkNavigationFactory(
            telemetrySubcomponent.courier,
            deepLinkUriFactory,
            deepLinkFactory
        )

    /**
     * Provide a resolver for platform specific DeepLinks.
     *
     * @property stringHelper helper method for the scheme component
     * @property subcomponent deep-link component providing deep-link specific services
     *
     * @return resolver for platform specific DeepLinks
     */
    @Provides
    fun provideDeepLinkUriFactory(
        stringHelper: StringHelper,
        subcomponent: ServiceSubcomponent
    ): UriTransformerChain =
        UriTransformerChain(
            listOf(
                SchemeDeepLinkTransformer(stringHelper = stringHelper),
                ApiDeepLinkTransformer(
                    api = subcomponent.webDeepLinkServiceConfiguration().webDeepLinkApi,
                    endpointRepository = subcomponent.webDeepLinkServiceConfiguration().deeplinkEndpointConfigurationRepository,
                    stringHelper = stringHelper
                ),
                WebUrlDeepLinkTransformer(
                    stringHelper = stringHelper
                )
            )
        )

    /**
     * Provide default navigation to the home screen
     *
     * @param activityNavigatorSubcomponent provides the collection navigator
     *
     * @return highest level navigation method call to navigate to the home screen's collection
     */
    @Provides
    fun provideDefaultNavigation(activityNavigatorSubcomponent: NavigationSubcomponent2): () -> Unit =
        {
            navigateToHomeScreen(activityNavigatorSubcomponent)
        }

    /**
     * Navigate to the home screen using the collection navigator
     *
     * @param navigationSubcomponent navigation methods provided by dagger subcomponent
     */
    private fun navigateToHomeScreen(
        navigationSubcomponent: NavigationSubcomponent2
    ) {
        // The navigator is fetched from the subcomponent when the block runs, not when it is
        // provided. Each run builds a new CollectionArguments with defaults, which is the same
        // navigation OnExitNavigationFactory uses for home. BootstrapDependencies receives this
        // block as defaultNavigation.
        navigationSubcomponent.collectionNavigator().navigate(Arguments.CollectionArguments())
    }
}
