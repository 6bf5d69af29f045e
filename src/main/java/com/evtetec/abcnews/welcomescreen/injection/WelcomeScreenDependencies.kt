package com.evtetec.abcnews.welcomescreen.injection

import dagger.Provides
import dagger.Module
import android.content.SharedPreferences
import com.evtetec.courier.EventChainNode
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.identity.token.TokenProvider
import com.evtetec.mvi.viewmodel.MviTracker
import com.evtetec.navigation.CollectionNavigator
import com.evtetec.navigation.LoginNavigator
import com.evtetec.navigation.MovieNavigator

/**
 * Data class for welcome screen dependencies. The shared preferences are bound by the app's graph
 * already, so they are not provided from here.
 */
@Module
data class WelcomeScreenDependencies(
    @get:Provides val parentCourier: EventChainNode,
    @get:Provides val breadCrumber: MviTracker,
    @get:Provides val homeNavigator: CollectionNavigator,
    @get:Provides val entitySelectionNavigator: LoginNavigator,
    @get:Provides val identityNavigator: MovieNavigator,
    val sharedPreferences: SharedPreferences,
    @get:Provides val oneIdRepository: OneIdRepository,
    @get:Provides val tokenRepository: TokenProvider
)
