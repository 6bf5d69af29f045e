/*
 * Provides the home screen's configuration and its dependency bundle to Dagger. The popup timeout
 * is read from the remote catalog when the configuration is provided, not each time the popup
 * shows. The dependency bundle gathers the navigators, the preference store, shared preferences
 * and the parent courier, whose named binding HomeTelemetryModule supplies.
 */
package com.evtetec.abcnews.home

import com.evtetec.activity.home.injection.PARENT_COURIER
import javax.inject.Named
import dagger.Provides
import dagger.Module
import android.content.SharedPreferences
import com.evtetec.abcnews.application.injection.AppSubcomponent
import com.evtetec.abcnews.application.injection.NavigationSubcomponent2
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.configuration.feature.firstTypedFeature
import com.evtetec.abcnews.configuration.feature.active
import com.evtetec.activity.home.injection.HomeDependencies
import com.evtetec.activity.home.view.HomeConfiguration
import com.evtetec.activity.home.view.HomePopupView
import com.evtetec.activity.home.viewmodel.service.HomeService
import com.evtetec.courier.EventChainNode
import com.evtetec.helper.app.StringHelper
import com.evtetec.navigation.unsupported.UnsupportedStateHandler
import com.melrolio.prism.abcnews.PrismStrings

@Module
class HomeModule {

    /**
     * The timeOut is chosen once, at provision: it is 5000 when the first typed feature of
     * "election-interest-opt-in" is active and 0 otherwise. Original tab icon colours are kept and
     * the onboarding paywall is off.
     */
    @Provides
    fun createHomeConfiguration(
        stringHelper: StringHelper,
        serviceSubcomponent: ServiceSubcomponent
    ):HomeConfiguration =
        HomeConfiguration(
            showOriginalTabIconColors = true,
            showOnboardingPaywall = false,
            popupView = HomePopupView(
                text =  stringHelper.getString(PrismStrings.POPUP_SUBTITLE),
                index = 4,
                // the popup is only delayed while the opt-in feature is active
                timeOut = if (serviceSubcomponent.reactiveCatalog().getConfigurations("election-interest-opt-in")
                        .firstTypedFeature().active
                ) 5000L else 0L
            )
        )

    /**
     * The paywall navigator is an UnsupportedStateHandler, and legacyUser always answers false, so
     * home never treats the user as legacy. The breadCrumber is taken from the telemetry
     * subcomponent's viewModelProvider.
     */
    @Provides
    fun createHomeInjection(
        telemetrySubcomponent: AppSubcomponent,
        serviceSubcomponent: ServiceSubcomponent,
        navigatorSubcomponent: NavigationSubcomponent2,
        configurationService: HomeService,
        homeConfiguration: HomeConfiguration,
        @Named(PARENT_COURIER) courier: EventChainNode,
        sharedPreferences: SharedPreferences,
    ): HomeDependencies =
        HomeDependencies(
            courier = courier,
            breadCrumber = telemetrySubcomponent.viewModelProvider,
            paywallNavigator = UnsupportedStateHandler(),
            settingsNavigator = navigatorSubcomponent.downloadNavigator(),
            preferenceRepository = serviceSubcomponent.preferenceStore(),
            configurationService = configurationService,
            configuration = homeConfiguration,
            sharedPreferences = sharedPreferences,
            legacyUser = { false }
        )
}
