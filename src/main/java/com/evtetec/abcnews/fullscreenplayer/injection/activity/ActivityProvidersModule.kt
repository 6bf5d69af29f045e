/*
 * Supplies the two module instances the fullscreen component's builder needs: the dependencies
 * drawn from the telemetry subcomponent and the theme, and the arguments read from the activity.
 */
package com.evtetec.abcnews.fullscreenplayer.injection.activity

import com.evtetec.abcnews.application.injection.TelemetrySubcomponent
import com.evtetec.abcnews.fullscreenplayer.FullscreenPlayerActivity
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import dagger.Module
import dagger.Provides

@Module
class ActivityProvidersModule {

    @Provides
    fun createActivityDependencies(telemetrySubcomponent: TelemetrySubcomponent,
                                   customThemeConfiguration: CustomThemeConfiguration): ActivityDependencies {
        // The telemetry subcomponent's viewModelProvider fills the MviTracker slot that the view
        // model later receives as its breadCrumber.
        return ActivityDependencies(
                courier = telemetrySubcomponent.courier,
                breadCrumber = telemetrySubcomponent.viewModelProvider,
                customThemeConfiguration = customThemeConfiguration
        )
    }

    @Provides
    fun createActivityArguments(activity: FullscreenPlayerActivity) = ActivityArguments(activity)
}
