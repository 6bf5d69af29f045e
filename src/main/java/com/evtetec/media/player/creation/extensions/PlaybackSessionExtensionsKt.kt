/*
 * Builds the player-side models for a media item: a plugin MediaSession, and a
 * PlayerConfigurationInfo that pairs a Walkman data source with a control mode. toPlayerModel
 * takes the URL, stream format and ad tag from the playback session. buildPlaybackParams gathers
 * the ad-marker and DRM parameters into a property map, and the subtitle and content-type mappers
 * fill the remaining fields.
 */
package com.evtetec.media.player.creation.extensions

import com.evtetec.media.datasource.model.MediaItem
import com.evtetec.media.datasource.model.SupportedMediaCommands
import com.evtetec.media.datasource.model.TextTrack2
import com.evtetec.media.player.ads.AdType
import com.evtetec.media.player.base.model.PlayerConfigurationInfo
import com.evtetec.media.player.common.model.Track
import com.evtetec.media.player.model.ControlConfiguration
import com.evtetec.media.playbacksession.model.ContentType
import com.evtetec.media.playbacksession.model.DrmSystem
import com.evtetec.media.playbacksession.model.PlaybackSession
import com.evtetec.media.plugin.model.MediaSession
import com.evtetec.media.walkman.WalkmanPlayer
import com.evtetec.media.walkman.model.DataSourceInfo
import com.evtetec.media.walkman.model.ExternalSubtitleDataSourceInfo

fun MediaItem.toPluginModel(signpostId: String, isCasting: Boolean = false): MediaSession =
    MediaSession(signpostId, title, id, duration, streamType.name, type.name, schedule?.current?.id, isCasting)

fun MediaItem.toPlayerModel(playbackSession: PlaybackSession): PlayerConfigurationInfo {
    val playbackUrl = playbackSession.playbackUrl.toString()
    val streamFormat = playbackSession.playbackConfig.contentType.toWalkmanContentType()
    // This is null when neither ad markers nor DRM apply, so the data source then gets no property
    // map at all rather than an empty one.
    val playbackParams: Map<Any, Any>? = buildPlaybackParams(playbackSession)

    val dataSource = DataSourceInfo(
        assetPath = playbackUrl,
        mediaType = streamFormat,
        propertyMap = playbackParams,
        externalSubtitle = textTracks.firstOrNull()?.toWalkmanModel(),
        id = id,
        adTag = playbackSession.adConfig.adTag,
    )
    // Extended command support gives LINEAR controls; every other value gives ALL.
    val controlConfiguration = when (supportedMediaCommands == SupportedMediaCommands.Extended) {
        true -> ControlConfiguration.LINEAR
        else -> ControlConfiguration.ALL
    }
    return PlayerConfigurationInfo(dataSource, controlConfiguration)
}

private fun buildPlaybackParams(playbackSession: PlaybackSession): Map<Any, Any>? {
    val playbackParams = mutableMapOf<Any, Any>()
    val adType = playbackSession.adConfig.type
    if (adType == AdType.DynamicManifestMarkersType) {
        playbackParams["MetadataType"] = "DynamicManifestMarkers"
    }

    val licenseUrl = playbackSession.playbackConfig.licenseUrl
    // DRM keys need both a non-blank license URL and Widevine as the key system. For example,
    // Widevine with a blank URL adds nothing.
    if (!licenseUrl.isNullOrBlank() && playbackSession.playbackConfig.keySystem === DrmSystem.WIDEVINE) {
        playbackParams["DrmType"] = "widevine"
        playbackParams["DrmLicenseURL"] = licenseUrl
    }
    return if (playbackParams.isEmpty()) null else playbackParams
}

fun TextTrack2.toWalkmanModel(): ExternalSubtitleDataSourceInfo {
    val textTrack = Track.TextTrack(name, language, contentType)
    return ExternalSubtitleDataSourceInfo(source, textTrack)
}

fun ContentType.toWalkmanContentType(): WalkmanPlayer.StreamFormat = when (this) {
    ContentType.DASH -> WalkmanPlayer.StreamFormat.DASH
    ContentType.HLS -> WalkmanPlayer.StreamFormat.HLS
    // Content with no adaptive type is played as a progressive stream.
    ContentType.NONE -> WalkmanPlayer.StreamFormat.PROGRESSIVE
}
