package com.evtetec.abcnews.fullscreenplayer.injection.activity

import com.evtetec.courier.EventChainNode
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.mvi.viewmodel.MviTracker
import dagger.Module
import dagger.Provides

/**
 * Holds the dependencies handed to the fullscreen player component.
 */
@Module
class ActivityDependencies(@get:Provides val courier: EventChainNode,
                           @get:Provides val breadCrumber: MviTracker,
                           @get:Provides val customThemeConfiguration: CustomThemeConfiguration)
