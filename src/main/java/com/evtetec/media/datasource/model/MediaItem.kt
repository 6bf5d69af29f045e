/*
 * Read-only description of one playable item, gathering its source, metadata, images, text tracks,
 * tracking, references, advertising and schedule data. Only id, title, duration and source have no
 * default, so a minimal item needs just those four, with the rest given by named arguments when
 * needed. As a data class it gets equals, hashCode and copy, so a changed item is built with copy
 * instead of by assigning to fields.
 */
package com.evtetec.media.datasource.model

data class MediaItem(
        val id: String,
        val title: String,
        val duration: Int,
        val language: String = "en",
        val source: MediaItemSource,
        val type: MediaType = MediaType.VIDEO,
        val entityType: EntityType? = null,
        val streamType: StreamType = StreamType.ON_DEMAND,
        val authenticationTypes: List<AuthenticationType> = emptyList(),
        val description: String? = null,
        val seekInSeconds: Int? = null,
        val supportedMediaCommands: SupportedMediaCommands = SupportedMediaCommands.Standard.instance,
        val mrss: String? = null,
        val network: MediaItemNetwork? = null,
        val images:List<MediaItemImage> = emptyList(),
        val textTracks: List<TextTrack2> = emptyList(),
        val tracking: Map<MetadataKey, Map<String, Any>> = emptyMap(),
        val references: Map<Reference2, String> = emptyMap(),
        val rating: Rating? = null,
        val cues: List<Any> = emptyList(), //Cue points
        val location: Location? = null,
        val requiresLbs: Boolean = false,
        val advertisingInfo: MediaItemAdvertisingInfo? = null,
        val schedule: MediaItemSchedule? = null
)
