/*
 * Wires the home screen's dependencies and its static configuration from the app's injection
 * subcomponents. provideDependencies takes most services from those subcomponents. The HomeService
 * passed in is stored as configurationService, while homeService comes from the service
 * subcomponent. provideHomeConfiguration builds the error-tab item, with a title from the string
 * helper and a delay value that depends on a remote feature flag.
 */
package com.evtetec.abcnews.home

import android.content.SharedPreferences
import com.evtetec.abcnews.application.injection.NavigatorSubcomponent
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.application.injection.TelemetrySubcomponent
import com.evtetec.abcnews.configuration.feature.ConfigurationFeatures
import com.evtetec.activity.home.injection.HomeDependencies
import com.evtetec.activity.home.view.HomeConfiguration
import com.evtetec.activity.home.view.HomeConfigurationItem
import com.evtetec.activity.home.viewmodel.service.HomeService
import com.evtetec.courier.Courier
import com.evtetec.helper.app.StringHelper
import com.evtetec.navigation.unsupported.UnsupportedNavigator
import com.melrolio.prism.abcnews.PrismStrings

class HomeDependencyModule {

    fun provideDependencies(
        telemetrySubcomponent: TelemetrySubcomponent,
        serviceSubcomponent: ServiceSubcomponent,
        navigatorSubcomponent: NavigatorSubcomponent,
        configurationService: HomeService,
        homeConfiguration: HomeConfiguration,
        courier: Courier,
        sharedPreferences: SharedPreferences
    ): HomeDependencies {
        // idlingResourceService gets a new UnsupportedNavigator on every call, and the fallback
        // lambda does nothing when invoked.
        return HomeDependencies(
            courier = courier,
            telemetry = telemetrySubcomponent.telemetry(),
            idlingResourceService = UnsupportedNavigator(),
            navigatorService = navigatorSubcomponent.navigator(),
            homeService = serviceSubcomponent.homeService(),
            configurationService = configurationService,
            homeConfiguration = homeConfiguration,
            sharedPreferences = sharedPreferences,
            fallback = { }
        )
    }

    /**
     * The feature flag is read once, when this method runs, so the returned configuration keeps
     * that value even if the flag changes later.
     */
    fun provideHomeConfiguration(
        stringHelper: StringHelper,
        serviceSubcomponent: ServiceSubcomponent
    ) = HomeConfiguration(true, false, errorTabs = HomeConfigurationItem(
        stringHelper.getString(PrismStrings.home_error_tab_title),
        4,
        registeredForElection = when {
            // Example: with election-interest-opt-in enabled the value is 5000L; with it disabled
            // it is 0L.
            ConfigurationFeatures(serviceSubcomponent.configuration().feature("election-interest-opt-in")).isEnabled -> 5000L
            else -> 0L
        }
    )
    )
}
