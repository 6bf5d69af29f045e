package com.evtetec.abcnews.fullscreenplayer.injection.activity

import com.evtetec.courier.EventChainNode
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.mvi.viewmodel.MviTracker

/**
 * Holds the dependencies handed to the fullscreen player component.
 */
class ActivityDependencies(val courier: EventChainNode,
                           val breadCrumber: MviTracker,
                           val customThemeConfiguration: CustomThemeConfiguration)
