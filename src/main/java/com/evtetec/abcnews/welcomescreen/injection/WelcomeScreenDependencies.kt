package com.evtetec.abcnews.welcomescreen.injection

import android.content.SharedPreferences
import com.evtetec.courier.EventChainNode
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.identity.token.TokenProvider
import com.evtetec.mvi.viewmodel.MviTracker
import com.evtetec.navigation.CollectionNavigator
import com.evtetec.navigation.LoginNavigator
import com.evtetec.navigation.MovieNavigator

/**
 * Data class for welcome screen dependencies.
 */
data class WelcomeScreenDependencies(
    val parentCourier: EventChainNode,
    val breadCrumber: MviTracker,
    val homeNavigator: CollectionNavigator,
    val entitySelectionNavigator: LoginNavigator,
    val identityNavigator: MovieNavigator,
    val sharedPreferences: SharedPreferences,
    val oneIdRepository: OneIdRepository,
    val tokenRepository: TokenProvider
)
