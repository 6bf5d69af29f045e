/*
 * Holds a video item and derives its display text from it: a formatted creation date, a combined
 * duration-and-date tag, and a category taken from taxonomy. These values are recomputed on each
 * read, and toMedia copies them into Media2.
 */
package com.evtetec.model.media

import androidx.compose.runtime.Immutable
import com.evtetec.helper.app.DateHelper
import com.evtetec.helper.app.DatePattern
import com.evtetec.model.core.ContentMetering2
import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.Image2
import com.evtetec.model.core.Logo2
import com.evtetec.model.core.Metadata2
import java.text.ParseException

@Immutable
data class Video2(
    override val id: String,
    val title: String?,
    val subtitle: String?,
    val duration: String?,
    val metadata: Metadata2?,
    val thumbnail: Image2?,
    val metering: ContentMetering2?,
    val streamType: String?,
    val logo: Logo2?,
    val aspectRatio: String?
) : Identifiable {

    /**
     * With duration "3:05" and a non-blank date D, this gives "3:05 • D". Duration alone gives
     * "3:05". With no duration, it gives the date, which may be blank.
     */
    val durationAndDate: String
        get() {
            val date = formattedDate
            return when {
                !duration.isNullOrBlank() && date.isNotBlank() -> "$duration • $date"
                !duration.isNullOrBlank() -> if (date.isBlank()) duration else ""
                else -> date
            }
        }

    /**
     * Reads metadata.created as UTC without shifting to the local zone. A ParseException yields an
     * empty string, so callers check for blankness.
     */
    val formattedDate: String
        get() {
            return try {
                DateHelper.formatDateString(
                    inputDatePattern = DatePattern.UTC,
                    outputDatePattern = DatePattern.SHORT_MONTH_DAY_YEAR,
                    inputDateString = metadata?.created ?: "",
                    useLocalTimeZone = false
                )
            } catch (e: ParseException) {
                ""
            }
        }

    /**
     * Title of the first taxonomy entry typed exactly "category". It is null if metadata, taxonomy
     * or a match is missing.
     */
    val category: String?
        get() = metadata?.taxonomy?.firstOrNull { it.type == "category" }?.title

    /**
     * pageName takes the category and tags take durationAndDate, which formats the date again.
     */
    fun toMedia(): Media2 {
        return Media2(
            id = id,
            metadata = MediaMetadata2(
                title = title,
                subtitle = subtitle,
                tags = durationAndDate,
                metering = metering,
                canonicalUrl = metadata?.canonicalUrl
            ),
            thumbnail = thumbnail,
            pageName = category,
            streamType = streamType,
            logo = logo,
        )
    }

    override fun toString(): String =
        "Video(id=$id, title=$title, subtitle=$subtitle, duration=$duration, metadata=$metadata, " +
            "thumbnail=$thumbnail, metering=$metering, streamType=$streamType, logo=$logo, aspectRatio=$aspectRatio)"
}

/** The name some callers use for [Video2]. */
typealias Video = Video2
