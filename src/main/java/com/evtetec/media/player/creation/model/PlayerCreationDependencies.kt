/*
 * Collects the collaborators needed to create a player: factories, a data source router,
 * coordinators, managers, analytics and track data. Callers must pass the required ones; the rest
 * fall back to default ad, thumbnail and advertising-info implementations and an empty plugin
 * list.
 */
package com.evtetec.media.player.creation.model

import com.evtetec.media.authentication.AuthorizationCoordinator
import com.evtetec.media.datasource.DataSourceRouter
import com.evtetec.media.player.audio.AudioFocusManager
import com.evtetec.media.player.configuration.FeatureProvider
import com.evtetec.media.player.creation.advertisinginfo.AdvertisingInfoProvider
import com.evtetec.media.player.creation.advertisinginfo.DefaultAdvertisingInfoProvider
import com.evtetec.media.player.creation.analytics.CreationAnalytics
import com.evtetec.media.player.creation.factories.AdFactory
import com.evtetec.media.player.creation.factories.ThumbnailFactory
import com.evtetec.media.player.creation.factories.WalkmanFactory
import com.evtetec.media.player.creation.factories.default_.DefaultAdFactory
import com.evtetec.media.player.creation.factories.default_.DefaultThumbnailFactory
import com.evtetec.media.playbacksession.SessionManager
import com.evtetec.media.plugin.helper.PlayerPluginFactory

/**
 * Defaulted parameters sit between required ones, so Kotlin callers that skip pluginHelpers must
 * name later arguments. Default expressions run per construction: each instance built without them
 * gets a new DefaultAdFactory and DefaultAdvertisingInfoProvider, while DefaultThumbnailFactory is
 * referenced rather than constructed, so those instances share it.
 */
data class PlayerCreationDependencies(
    val walkmanFactory: WalkmanFactory,
    val dataSourceManager: DataSourceRouter,
    val authenticationManager: AuthorizationCoordinator,
    val sessionManager: SessionManager,
    val configurationManager: FeatureProvider,
    val audioFocusManager: AudioFocusManager,
    val pluginHelpers: List<PlayerPluginFactory> = emptyList(),
    val creationAnalyticsTracker: CreationAnalytics,
    val playerTracksData: PlayerTracksData,
    val adsManagerFactory: AdFactory = DefaultAdFactory(),
    val thumbnailManagerFactory: ThumbnailFactory = DefaultThumbnailFactory,
    val advertisingInfoService: AdvertisingInfoProvider = DefaultAdvertisingInfoProvider()
)
