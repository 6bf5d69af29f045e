/*
 * Builds WelcomeScreenDependencies from three parent subcomponents. The courier and tracker come
 * from the app subcomponent, the navigators from the navigation subcomponent, and the identity
 * services from the service subcomponent.
 */
package com.evtetec.abcnews.welcomescreen.injection

import dagger.Provides
import dagger.Module
import android.content.SharedPreferences
import com.evtetec.abcnews.application.injection.AppSubcomponent
import com.evtetec.abcnews.application.injection.NavigationSubcomponent2
import com.evtetec.abcnews.application.injection.ServiceSubcomponent

@Module
class WelcomeScreenDependenciesModule {
    @Provides
    fun createDependencies(
        telemetrySubcomponent: AppSubcomponent,
        activityNavigatorSubcomponent: NavigationSubcomponent2,
        sharedPreferences: SharedPreferences,
        serviceSubcomponent: ServiceSubcomponent
    ): WelcomeScreenDependencies = WelcomeScreenDependencies(
        telemetrySubcomponent.courier,
        telemetrySubcomponent.viewModelProvider,
        activityNavigatorSubcomponent.collectionNavigator(),
        activityNavigatorSubcomponent.loginNavigator(),
        activityNavigatorSubcomponent.movieNavigator(),
        sharedPreferences,
        serviceSubcomponent.oneIdRepository(),
        serviceSubcomponent.tokenProvider()
    )
}
