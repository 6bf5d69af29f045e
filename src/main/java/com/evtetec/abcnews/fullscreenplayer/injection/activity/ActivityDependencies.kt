package com.evtetec.abcnews.fullscreenplayer.injection.activity

import com.evtetec.courier.EventChainNode
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.mvi.viewmodel.MviTracker
import dagger.Module
import dagger.Provides

/**
 * Holds the dependencies handed to the fullscreen player component. The theme is not provided from
 * here: the application graph already binds it.
 */
@Module
class ActivityDependencies(@get:Provides val courier: EventChainNode,
                           @get:Provides val breadCrumber: MviTracker,
                           val customThemeConfiguration: CustomThemeConfiguration)
