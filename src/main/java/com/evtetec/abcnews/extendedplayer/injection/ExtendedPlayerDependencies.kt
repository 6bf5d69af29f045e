package com.evtetec.abcnews.extendedplayer.injection

import com.evtetec.courier.EventChainNode
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.media.player.creation.cast.CastState
import com.evtetec.mvi.viewmodel.MviTracker
import com.evtetec.navigation.PlayerNavigator
import dagger.Module
import dagger.Provides

/**
 * The components needed by the extended player to play back a video.
 */
@Module
class ExtendedPlayerDependencies(val courier: EventChainNode,
                                 @get:Provides val breadCrumber: MviTracker,
                                 private val extendedPlayerNavigator: PlayerNavigator,
                                 @get:Provides val castConnectionService: CastState,
                                 val customThemeConfiguration: CustomThemeConfiguration)
