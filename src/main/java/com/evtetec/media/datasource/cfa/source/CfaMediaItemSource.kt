/*
 * Turns a CfaService response into a list of MediaItem. load picks the fetch call by params.type,
 * then maps every returned Media through toMediaItem, which calls the private converters for
 * images, crops, text tracks, network, schedule and source. The converters are extension functions
 * that share no state; each builds one model object from its counterpart and fills defaults where
 * fields are missing. A failed request or any failed conversion ends the whole Single with one
 * error, and any error that is not a MediaException is wrapped as UNEXPECTED_ERROR with code
 * "000".
 */
package com.evtetec.media.datasource.cfa.source

import com.evtetec.media.common.error.MediaErrorCode
import com.evtetec.media.common.error.MediaException
import com.evtetec.media.datasource.analytics.MediaItemTracker
import com.evtetec.media.datasource.cfa.error.createError
import com.evtetec.media.datasource.cfa.model.Media
import com.evtetec.media.datasource.cfa.model.MediaAdvertisingInfo
import com.evtetec.media.datasource.cfa.model.MediaCrop
import com.evtetec.media.datasource.cfa.model.MediaImage
import com.evtetec.media.datasource.cfa.model.MediaNetwork
import com.evtetec.media.datasource.cfa.model.MediaSchedule
import com.evtetec.media.datasource.cfa.model.MediaSource
import com.evtetec.media.datasource.cfa.model.TextTrack
import com.evtetec.media.datasource.model.AuthenticationType
import com.evtetec.media.datasource.model.Crop
import com.evtetec.media.datasource.model.EntityType
import com.evtetec.media.datasource.model.ImageSize
import com.evtetec.media.datasource.model.MediaItem
import com.evtetec.media.datasource.model.MediaItemAdvertisingInfo
import com.evtetec.media.datasource.model.MediaItemImage
import com.evtetec.media.datasource.model.MediaItemNetwork
import com.evtetec.media.datasource.model.MediaItemSchedule
import com.evtetec.media.datasource.model.MediaItemScheduleSlot
import com.evtetec.media.datasource.model.MediaItemSource
import com.evtetec.media.datasource.model.MediaType
import com.evtetec.media.datasource.model.MetadataKey
import com.evtetec.media.datasource.model.NetworkType
import com.evtetec.media.datasource.model.SourceType
import com.evtetec.media.datasource.model.StreamType
import com.evtetec.media.datasource.model.SupportedMediaCommands
import com.evtetec.media.datasource.model.TextTrack2
import com.evtetec.media.datasource.source.MediaItemSource as MediaItemFetcher
import com.evtetec.media.datasource.source.MediaItemParams
import io.reactivex.Single
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CfaMediaItemSource(private val cfaService: CfaService):
    MediaItemFetcher {

    override fun load(params: MediaItemParams, url: URL?, mediaItemTracker: MediaItemTracker?): Single<List<MediaItem>> {
       // Matching is exact and case-sensitive. A null or unknown type returns the error at once,
       // without passing through onErrorResumeNext below.
       val observable = when(params.type) {

            "video" -> cfaService.fetchVideo(params)

            "audio" -> cfaService.fetchAudio(params)

            CfaSourceParams.PARAM_TYPE_PODCAST -> cfaService.fetchPodcast(params)

            else -> return Single.error(createError(MediaErrorCode.UNEXPECTED_ERROR, "Invalid MediaItemParams.type provided, provided ${params.type}. Unable to request MediaItem data.", "002"))

       }

        // If one Media fails conversion, such as by throwing INVALID_MEDIA, the whole list fails
        // rather than that item being skipped.
        return observable
            .map { media -> media.map { it.toMediaItem() } }
            .onErrorResumeNext { error -> Single.error(error.toCfaError())  }

    }

    /**
     * Returns null when the crop has no url, and toMediaImage's mapNotNull then drops it. A
     * missing size or dimension becomes 1, so a crop with no size gets ImageSize(1, 1).
     */
    private fun MediaCrop.toImageCrop(): Crop? {
        return this.url?.let {
            val width = this.size?.width ?: 1
            val height = this.size?.height ?: 1

            return Crop(this.name, it, ImageSize(width, height))
        }
    }

    /**
     * Null input gives null. Otherwise the text must carry milliseconds and a numeric zone offset
     * such as +0000. If it does not, SimpleDateFormat.parse throws ParseException, which load
     * turns into a "000" error.
     */
    private fun String?.toDate(): Date? {
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)

        return if (this != null) {
            formatter.parse(this)
        } else {
            null
        }

    }

    /**
     * Leaves MediaException as it is, so codes such as "2000" from toMediaItem reach the caller
     * unchanged.
     */
    private fun Throwable.toCfaError(): MediaException {
        return if (this is MediaException) {
            this
        } else {
            createError(MediaErrorCode.UNEXPECTED_ERROR, message, "000", this)
        }
    }

    private fun Media.toMediaItem(): MediaItem {
        val cfaMedia = this
        val mediaId = id
        val mediaTitle = title
        val source = source

        // Rejects a Media with an empty id or title, no source, or a source whose isValid is
        // false. The throw fails the whole load.
        if (mediaId.isNullOrEmpty() || mediaTitle.isNullOrEmpty() || source == null || !source.isValid) {
            throw createError(MediaErrorCode.INVALID_MEDIA, "Media doesn't contain correct information, unable to convert to MediaItem", "2000")
        }

        // Kotlin's String?.equals returns false for a null streamType, so null and any value other
        // than "live" give ON_DEMAND.
        val isLive = streamType.equals("live", true)
        val mediaType = cfaMedia.type.toMediaType()
        // Defaults the language to "en" when it is missing.
        val lang = language ?: "en"

        // Any entityType other than "shortform", in any case and including null, is treated as
        // long form.
        val entity = if (cfaMedia.entityType.equals("shortform", true)) EntityType.SHORT_FORM else EntityType.LONG_FORM
        val stream = if (isLive) StreamType.LIVE else StreamType.ON_DEMAND
        val auth = authenticationTypes.map { AuthenticationType.convertToAuthenticationType(it) }
        // Live items get the Extended command set, and on-demand items get the Standard one.
        val commands = if (isLive) SupportedMediaCommands.Extended.instance else SupportedMediaCommands.Standard.instance
        val mediaImages = cfaMedia.images.map { it.toMediaImage() }
        // Text tracks missing any required field are dropped rather than failing the item.
        val tracks = cfaMedia.textTracks.mapNotNull { it.toTextTrack() }
        // If two raw keys parse to the same MetadataKey, mapKeys keeps the value of the later
        // entry.
        val metadata = cfaMedia.tracking.mapKeys { MetadataKey.parse(it.key) }
        val advertisingInfo = cfaMedia.advertisingInfo?.toAdvertisingInfo()
        val network = cfaMedia.network?.toNetwork()
        val schedule = cfaMedia.schedule?.toSchedule()

        // Parameters not passed here keep their default values
        return MediaItem(
            mediaId, mediaTitle, duration, lang, source.toMediaSource(), mediaType,
            entity, stream, auth, description,
            supportedMediaCommands = commands,
            network = network,
            images = mediaImages,
            textTracks = tracks,
            tracking = metadata,
            advertisingInfo = advertisingInfo,
            schedule = schedule
        )
    }

    private fun MediaAdvertisingInfo.toAdvertisingInfo(): MediaItemAdvertisingInfo {
        // Null base or custom maps become empty maps, so the result never holds null maps.
        return MediaItemAdvertisingInfo(this.base ?: emptyMap(), this.custom ?: emptyMap())
    }
    private fun MediaImage.toMediaImage(): MediaItemImage {
        // A null crops list stays null, while a list has its url-less crops removed.
        return MediaItemImage(this.name, this.crops?.mapNotNull { it.toImageCrop() })
    }

    private fun MediaNetwork.toNetwork(): MediaItemNetwork {
        // Only "linear", in any case, maps to LINEAR. Every other value becomes EVENT.
        val type = if (this.type.equals("linear", true)) NetworkType.LINEAR else NetworkType.EVENT

        return MediaItemNetwork(this.id, type, this.name)
    }

    private fun MediaSchedule.toSchedule(): MediaItemSchedule {
        val cfaSchedule = this

        // A missing current or next slot still produces a MediaItemScheduleSlot, with a null id,
        // start and end.
        return MediaItemSchedule(
                MediaItemScheduleSlot(cfaSchedule.current?.id, cfaSchedule.current?.start.toDate(), cfaSchedule.current?.end.toDate()),
                MediaItemScheduleSlot(cfaSchedule.next?.id, cfaSchedule.next?.start.toDate(), cfaSchedule.next?.end.toDate())
        )
    }

    private fun MediaSource.toMediaSource(): MediaItemSource {
        // The URL constructor throws MalformedURLException for an unparsable url, and load reports
        // that as a "000" error.
        return MediaItemSource(URL(url), SourceType.parse(type))
    }

    private fun TextTrack.toTextTrack(): TextTrack2? {
        // All four fields must be non-empty. A track missing any one of them returns null.
        return if (this.name.isNullOrEmpty() || this.language.isNullOrEmpty() || this.source.isNullOrEmpty() || this.contentType.isNullOrEmpty()) {
            null
        } else {
            TextTrack2(this.name, this.language, this.source, this.contentType)
        }

    }

    private fun String?.toMediaType(): MediaType {
        // Case-insensitive, so "Podcast" gives AUDIO. Null or any other value gives VIDEO.
        return if (equals("audio", true) || equals("podcast", true)) MediaType.AUDIO else MediaType.VIDEO
    }

}
