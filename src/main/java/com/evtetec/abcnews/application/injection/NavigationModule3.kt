/*
 * Binds EntityLayoutFragmentFactory to WeatherFragmentFactory, a new factory per injection since
 * the binding is unscoped.
 */
package com.evtetec.abcnews.application.injection

import com.evtetec.abcnews.navigation.WeatherFragmentFactory
import com.evtetec.navigation.EntityLayoutFragmentFactory
import dagger.Module
import dagger.Provides

@Module
class NavigationModule3 {

    @Provides
    fun navigator(): EntityLayoutFragmentFactory = WeatherFragmentFactory()
}
