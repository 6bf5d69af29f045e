package com.evtetec.prism.card

import android.net.Uri
import androidx.compose.runtime.Immutable
import com.evtetec.model.core.Actions2
import com.evtetec.model.core.AvailabilityBadge2
import com.evtetec.model.core.DurationInfo
import com.evtetec.model.core.FastcastMessage
import com.evtetec.model.core.Image2
import com.evtetec.model.core.MetadataTag2

@Immutable
sealed class Card2 {
    abstract val id: String

    abstract val tags: List<String>

    /**
     * Key-value pairs of data.
     */
    abstract val context: Map<String, String>

    abstract val updates: FastcastMessage?

    @Immutable
    sealed class CardVariant : Card2() {

        data class RegularCard(
            override val id: String,
            val primaryText: String,
            val availabilityIndicator: String,
            val type: CardType,
            val detailTags: List<String>,
            val tapAction: Uri,
            val mediaBadge: MediaBadge,
            val cardStyle: CardStyle,
            val thumbnail: Image2?,
            val metadataTags: List<MetadataTag2>,
            val displayProgress: Boolean,
            val purchaseBadge: Boolean,
            val titleLogoUrl: String,
            val availabilityBadge: AvailabilityBadge2?,
            val action: Actions2?,
            val exclusive: Boolean,
            val deviceAspectRatio: DeviceAspectRatio,
            val premium: Boolean,
            val inlineInteractive: Boolean,
            val overflowMenu: Boolean,
            val continueReading: Boolean,
            val followButton: Boolean,
            val inlinePlayable: Boolean,
            val autoplay: Boolean,
            val tapToPlayInline: Boolean,
            val durationBadge: DurationInfo?,
            val stateBadge: LiveStatus,
            override val tags: List<String>,
            override val context: Map<String, String>,
            override val updates: FastcastMessage?
        ) : CardVariant() {
            /**
             * Written by hand so the output starts with "Regular" rather than the class name;
             * every constructor property must be listed here in the same order, or a new field
             * will be missing from logs.
             */
            override fun toString(): String =
                "Regular(id=$id, primaryText=$primaryText, availabilityIndicator=$availabilityIndicator, type=$type," +
                    " detailTags=$detailTags, tapAction=$tapAction, mediaBadge=$mediaBadge, cardStyle=$cardStyle," +
                    " thumbnail=$thumbnail, metadataTags=$metadataTags, displayProgress=$displayProgress," +
                    " purchaseBadge=$purchaseBadge, titleLogoUrl=$titleLogoUrl, availabilityBadge=$availabilityBadge, action=$action, " +
                    "exclusive=$exclusive, " +
                    "deviceAspectRatio=$deviceAspectRatio, premium=$premium, " +
                    "inlineInteractive=$inlineInteractive, overflowMenu=$overflowMenu, continueReading=$continueReading, " +
                    "followButton=$followButton, inlinePlayable=$inlinePlayable, autoplay=$autoplay, tapToPlayInline=$tapToPlayInline, " +
                    "durationBadge=$durationBadge, stateBadge=$stateBadge, " +
                    "tags=$tags, context=$context, updates=$updates)"
        }
    }

    @Immutable
    sealed class AdCard : Card2(){
        /**
         * AdCardBase is abstract rather than sealed, so its subclasses may live outside this
         * package, and a when over AdCard must handle AdCardBase as a whole instead of each of its
         * subclasses.
         */
        abstract class AdCardBase : AdCard()
        /**
         * Only id and adSystem are required.
         */
        data class AdSlotCard(
            override val id: String,
            val adSystem: String,
            val pathSuffix: String? = null,
            val parameters: Map<String, String> = emptyMap(),
            val adStyle: String = "",
            override val tags: List<String> = emptyList(),
            override val context: Map<String, String> = emptyMap(),
            override val updates: FastcastMessage? = null
        ) : AdCard() {
            /**
             * Prints "AdSlot" instead of the class name; keep this in step with the constructor
             * when adding fields.
             */
            override fun toString(): String =
                "AdSlot(id=$id, adSystem=$adSystem, pathSuffix=$pathSuffix, " +
                    "parameters=$parameters, adStyle=$adStyle, tags=$tags, context=$context, updates=$updates)"
        }
    }
}
