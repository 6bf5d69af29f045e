/*
 * Describes audio and text tracks and builds a localized label for each. Both track kinds share
 * name, language, MIME type and role fields. createDisplayName picks a label in order: an unknown
 * or raw name when there is no language, an "off" label for the shared off track or a forced text
 * track, and otherwise the language's display name. The captions or described-video string
 * resource may wrap that name, based on the roles and the MIME type.
 */
package com.evtetec.media.player.common.model

import android.content.res.Resources
import com.evtetec.media.player.common.PlayerCommonIds
import java.util.Locale

sealed class Track(
    private val nameValue: String?,
    private val languageValue: String?,
    private val mimeTypeValue: String?,
    private val rolesValue: Set<TrackRole>
) {

    companion object {
        /**
         * Single shared off entry; its language is the non-empty "Off", so createDisplayName gets
         * past the first check and reaches the off branch.
         */
        private val offTrack = TextTrack(
            name = "",
            language = "Off",
            mimeType = "",
            roles = emptySet(),
            forced = false
        )

        fun getOffTrack(): TextTrack {
            return offTrack
        }
    }

    abstract val name: String?
    abstract val language: String?
    abstract val mimeType: String?
    abstract val roles: Set<TrackRole>

    data class AudioTrack(
        override val name: String? = null,
        override val language: String? = null,
        override val mimeType: String? = null,
        override val roles: Set<TrackRole> = emptySet()
    ) : Track(name, language, mimeType, roles)

    data class TextTrack(
        override val name: String? = null,
        override val language: String? = null,
        override val mimeType: String? = null,
        override val roles: Set<TrackRole> = emptySet(),
        private val forced: Boolean = false
    ) : Track(name, language, mimeType, roles) {
        val isForced: Boolean
            get() = forced
    }

    /**
     * Creates a display name.
     * @param resources The resources. Cannot be null.
     * @param regionPrimaryLanguage The region primary language (optional). If this parameter is null, "en" will be used instead.
     * @return The localized display name.
     */
    fun createDisplayName(resources: Resources, regionPrimaryLanguage: String? = null): String {
        // Checked first, so a track without a language gets its own name or the unknown string,
        // even if it is forced.
        return if (language.isNullOrEmpty()) {
            name ?: resources.getString(PlayerCommonIds.trackNameUnknownId)
        } else if (this == offTrack || (this is TextTrack && this.isForced)) {
            resources.getString(PlayerCommonIds.trackNameOffId)
        } else {
            val locale = Locale.forLanguageTag(this.language ?: "")
            val language =
                locale.getDisplayLanguage(Locale(regionPrimaryLanguage ?: "en")).let { lang ->
                    if (lang.isNotEmpty()) {
                        "${lang[0].toString().uppercase(Locale.ROOT)}${lang.substring(1)}"
                    } else {
                        lang
                    }
                }
            // Captions are checked before described video, so a track with both roles gets the
            // captioned label.
            if (this.hasCaptions()) {
                resources.getString(PlayerCommonIds.trackNameCaptionedId, language)
            } else if (this.isDescribesVideo()) {
                resources.getString(PlayerCommonIds.trackNameDescribedVideoId, language)
            } else {
                language
            }
        }
    }

    private fun hasCaptions(): Boolean {
        return roles.contains(TrackRole.CAPTION) || roles.contains(TrackRole.TRANSCRIBES_DIALOG) ||
                mimeType?.startsWith("cea") == true
    }

    private fun isDescribesVideo(): Boolean {
        return roles.contains(TrackRole.DESCRIBES_VIDEO)
    }
}
