package com.evtetec.prism.card

import android.net.Uri
import androidx.compose.runtime.Immutable
import com.evtetec.model.core.Actions2
import com.evtetec.model.core.AvailabilityBadge2
import com.evtetec.model.core.DurationInfo
import com.evtetec.model.core.FastcastMessage
import com.evtetec.model.core.Image2
import com.evtetec.model.core.MetadataTag2

/**
 * Compose treats every card as stable and may skip recomposition when a new instance equals the
 * old one. The lists and map passed in must therefore not be mutated after construction, because
 * that change would not be seen. Being sealed, every subclass is known to the compiler, so
 * exhaustive when-expressions over cards fail to compile once a new subclass is added.
 */
@Immutable
sealed class Card2 {
    /**
     * Every subclass takes id as a required constructor argument with no default, so no card can
     * be built without one. The generated equals also compares every other constructor field, so
     * matching ids alone do not make two cards equal.
     */
    abstract val id: String
    /**
     * Every subclass defaults this to an empty list, so an empty list means no tags rather than a
     * missing value.
     */
    abstract val tags: List<String>
    /**
     * Every subclass defaults this to an empty map. It takes part in data class equality, so two
     * cards that differ only in context are unequal and are treated as changed.
     */
    abstract val context: Map<String, String>
    /**
     * Null is the default in every subclass and means the card carries no live update message.
     */
    abstract val updates: FastcastMessage?

    @Immutable
    sealed class CardVariant : Card2() {

        /**
         * Returns an enhanced card.
         *
         * @param id Unique identifier for the card
         * @param primaryText Main text to display on card
         * @param secondaryText Secondary text to display on card
         * @param type Type of card: series, movie ect.
         * @param metadataTags collection of metadata tags to display
         * @param tapAction Action to take when card is tapped
         * @param mediaBadge Media icon to use as inline style
         * @param cardStyle The style for the card
         */
        data class Enhanced(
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

            val inlinePlayable: Boolean,

            val tapToPlayInline: Boolean,

            val autoplay: Boolean,

            val overflowMenu: Boolean,

            val continueReading: Boolean,

            val followButton: Boolean,

            val secondaryText: String,

            val contentId: String? = null,

            val durationBadge: DurationInfo? = null,

            val stateBadge: LiveStatus = LiveStatus.NONE,

            override val tags: List<String> = emptyList(),

            override val context: Map<String, String> = emptyMap(),

            override val updates: FastcastMessage? = null

        ) : CardVariant()

        // Each subclass narrows media from Media? to Image?, which the compiler accepts only while
        // Image is a subtype of Media. Code holding a CardOld sees only Media?, and needs the
        // concrete subclass to get an Image? back. EditorialCard and PortraitCard reuse the simple
        // names of classes under CardOld2, so refer to them through their parent class to avoid an
        // ambiguous import.
        sealed class CardOld : CardVariant() {
            /**
             * Null is a valid value and no subclass here supplies a default, so callers must pass
             * it explicitly.
             */
            abstract val media: Media?

            /**
             * Returns a regular, default-aspect, shelf-sized card
             *
             * @param id String unique identifier for the card, required for backend action execution
             * @param title String title of the card's content
             * @param summary String summary of the card's content
             * @param type CardType type of card: series, movie ect. Default is [CardType.BRAND]
             * @param mediaBadge MediaBadge media icon to use as inline style: Menu card should display no MediaIcon
             * @param availabilityIndicator String availability indicator for expiring content
             * @param tapAction Uri action to execute when card is tapped
             * @param media Image? image for the card
             * @param metadataTags List<MetadataTag2> list of metadata tags to display
             */
            @Immutable
            data class EditorialCard(
                override val id: String,
                val title: String,
                val summary: String?,
                val type: CardType = CardType.BRAND,
                val imageAlignment: ImageAlignment = ImageAlignment.CENTER,
                val mediaBadge: MediaBadge = MediaBadge.NONE,
                val availabilityIndicator: String?,
                val tapAction: Uri?,
                override val media: Image?,
                val metadataTags: List<MetadataTag2>,
                override val tags: List<String> = emptyList(),
                override val context: Map<String, String> = emptyMap(),
                override val updates: FastcastMessage? = null
            ) : CardOld()

            /**
             * Returns a slightly taller, portrait-aspect card
             *
             * @param id unique identifier for the card, required for backend action execution
             * @param title title of the card's content
             * @param metadataTags List<MetadataTag2> for this card (optional)
             * @param media Image? image for the card
             * @param mediaBadge MediaBadge media icon to use as inline style: Menu card should display no MediaIcon
             * @param availabilityIndicator String availability indicator for expiring content
             */
            @Immutable
            data class PortraitCard(
                override val id: String,
                val title: String,
                val metadataTags: List<MetadataTag2>,
                val mediaBadge: MediaBadge = MediaBadge.NONE,
                override val media: Image?,
                val availabilityIndicator: String?,
                override val context: Map<String, String> = emptyMap(),
                override val tags: List<String> = emptyList(),
                override val updates: FastcastMessage? = null) : CardOld()
            /**
             * Returns a card for Featured (Hero) Shelves.
             *
             * @param id String unique identifier for the card, required for backend action execution
             * @param title String title of the card's content
             * @param summary String summary of the card's content
             * @param tapAction Uri action to execute when card is tapped
             * @param logoUrl String? title logo url
             * @param media Image? image for the card
             * @param metadataTags List<MetadataTag2> list of metadata tags to display
             * @param type CardType type of card: SERIES, MOVIE, TRAILER, CONCEPT_ART, BONUS, or BRAND
             */
            @Immutable
            data class HeroCard(
                override val id: String,
                val title: String,
                val summary: String,
                val tapAction: Uri?,
                val logoUrl: String?,
                val type: CardType = CardType.BRAND,
                override val media: Image?,
                val metadataTags: List<MetadataTag2>,
                override val tags: List<String> = emptyList(),
                override val context: Map<String, String> = emptyMap(),
                override val updates: FastcastMessage? = null
            ) : CardOld()

            /**
             * Returns a card that displays a video in small, medium, and large sizes.
             *
             * @param id String unique identifier for the card, required for backend action execution
             * @param title String title of the card's content
             * @param summary String summary of the card's content
             * @param type CardType type of card: SERIES, MOVIE, TRAILER, CONCEPT_ART, BONUS, or BRAND
             * @param availabilityIndicator String availability indicator for expiring content
             * @param tapAction Uri action to execute when card is tapped
             * @param videos List<Video> video(s) for the card
             * @param media Image? image for the card
             * @param metadataTags List<MetadataTag2> of area tags to display
             */
            @Immutable
            data class VideoCard(
                override val id: String,
                val title: String,
                val summary: String?,
                val type: CardType = CardType.BRAND,
                val availabilityIndicator: String?,
                val tapAction: Uri?,
                val videos: List<Video>,
                override val media: Image?,
                val metadataTags: List<MetadataTag2>,
                override val tags: List<String> = emptyList(),
                override val context: Map<String, String> = emptyMap(),
                override val updates: FastcastMessage? = null
            ) : CardOld()
        }

        // CardOld.EditorialCard and CardOld2.EditorialCard have the same fields, but a data class
        // equals also checks the concrete class. Equal-looking instances of the two never compare
        // equal, and no conversion between them exists here.
        sealed class CardOld2 : CardVariant() {
            /**
             * Unlike CardOld, this is declared as Image? directly, so code holding a CardOld2 can
             * read the image without downcasting. Only RowCardQuote defaults it to null; every
             * other subclass requires it.
             */
            abstract val media: Image?

            /**
             * Returns a Vertical Card.
             *
             * @param id Unique identifier for the card, required for backend action execution
             * @param title Main text to display on card
             * @param summary Main usages: summary content.
             * @param type Type of card: series, movie ect. Default is [CardType.BRAND]
             * @param imageAlignment Vertical position of the image
             * @param mediaBadge Media icon to use as inline style: Menu card should display no MediaIcon
             * @param availabilityBadge stylistic highlighted badge with text and background coloring
             * @param tapAction Action to take when card is tapped
             * @param media Hero image
             * @param metadataTags collection of metadata tags to display: text background colors, border styling, etc
             */
            @Immutable
            data class EditorialCard(
                override val id: String,
                val title: String,
                val summary: String?,
                val type: CardType = CardType.BRAND,
                val imageAlignment: ImageAlignment = ImageAlignment.CENTER,
                val mediaBadge: MediaBadge = MediaBadge.NONE,
                val availabilityIndicator: String?,
                val tapAction: Uri?,
                override val media: Image?,
                val metadataTags: List<MetadataTag2>,
                override val tags: List<String> = emptyList(),
                override val context: Map<String, String> = emptyMap(),
                override val updates: FastcastMessage? = null
            ) : CardOld2()

            /**
             * Returns a Vertical - Tile Card.
             *
             * @param id Unique identifier for the card, required for backend action execution
             * @param title Main text to display on card
             * @param summary Main usages: summary content.
             * @param type Type of card: series, movie ect. Default is [CardType.BRAND]
             * @param metadataTags collection of metadata tags to display: text background colors, border styling, etc
             * @param tapAction Action to take when card is tapped
             * @param mediaBadge Media icon to use as inline style: Menu card should display no MediaIcon
             */
            @Immutable
            data class PortraitCard(
                override val id: String,
                val title: String,
                val newTag: Boolean = false,
                val specialIcon: Boolean = false,
                val exclusiveTag: Boolean = false,
                val availabilityIndicator: String?,
                override val media: Image?,
                val mediaBadge: MediaBadge = MediaBadge.NONE,
                override val context: Map<String, String> = emptyMap(),
                override val tags: List<String> = emptyList(),
                override val updates: FastcastMessage? = null
            ) : CardOld2()

            /**
             * Returns a Portrait Cards for Row 1
             *
             * @param id Unique identifier for the card, required for backend action execution
             * @param title Main text to display on card
             * @param availabilityIndicator stylistic highlighted badge with text and background coloring
             * @param media large image
             */
            @Immutable
            data class RowCardPortrait(
                override val id: String,
                val title: String?,
                val afrag: String?,
                val availabilityIndicator: String?,
                override val media: Image?,
                override val context: Map<String, String> = emptyMap(),
                override val tags: List<String> = emptyList(),
                override val updates: FastcastMessage? = null
            ) : CardOld2()

            /**
             * Returns a Landscape Cards for Row 1
             *
             * @param id Unique identifier for the card, required for backend action execution
             * @param title Main text to display on card
             * @param newReleaseText
             * @param availabilityIndicator stylistic highlighted badge with text and background coloring
             * @param media large image
             */
            data class RowCardLandscape(
                override val id: String,
                val title: String?,
                val newReleaseText: String?,
                val availabilityIndicator: String?,
                override val media: Image?,
                override val context: Map<String, String> = emptyMap(),
                override val tags: List<String> = emptyList(),
                override val updates: FastcastMessage? = null
            ) : CardOld2()

            /**
             * newIndicator is a nullable Boolean, so it has three states. Readers must handle null
             * separately from false rather than treating a missing flag as false.
             */
            data class CollectionCardPortrait(
                override val id: String,
                val title: String?,
                val newIndicator: Boolean?,
                override val media: Image?,
                override val context: Map<String, String> = emptyMap(),
                override val tags: List<String> = emptyList(),
                override val updates: FastcastMessage? = null
            ) : CardOld2()

            /**
             * This holds no text or flag of its own. Media is its only content field and may be
             * null, so a card can carry nothing beyond id, tags, context and updates.
             */
            data class CollectionCardLandscape(
                override val id: String,
                override val media: Image?,
                override val context: Map<String, String> = emptyMap(),
                override val tags: List<String> = emptyList(),
                override val updates: FastcastMessage? = null
            ) : CardOld2()

            /**
             * The three colour fields are plain required strings and no format check happens here.
             * media comes last with a null default, unlike its siblings where it sits before
             * context. Build it with named arguments so the positional order of other cards is not
             * copied by mistake. Quote and credit may be null independently.
             */
            data class RowCardQuote(
                override val id: String,
                val quote: String?,
                val credit: String?,
                val backgroundColor: String,
                val textColor: String,
                val creditColor: String,
                override val context: Map<String, String> = emptyMap(),
                override val tags: List<String> = emptyList(),
                override val updates: FastcastMessage? = null,
                override val media: Image? = null,
            ) : CardOld2()

            /**
             * As with CollectionCardLandscape, media is the only content field and it may be null.
             */
            data class RowCardIcon(
                override val id: String,
                override val media: Image?,
                override val context: Map<String, String> = emptyMap(),
                override val tags: List<String> = emptyList(),
                override val updates: FastcastMessage? = null
            ) : CardOld2()

            /**
             * date is kept as an optional string and is never parsed here, so any format rules
             * belong to the code that reads it. title, description, icon, date and
             * availabilityIndicator may each be null on their own.
             */
            data class RowCardRich(
                override val id: String,
                val title: String?,
                val description: String?,
                val icon: String?,
                val date: String?,
                override val media: Image?,
                val availabilityIndicator: String?,
                override val context: Map<String, String> = emptyMap(),
                override val tags: List<String> = emptyList(),
                override val updates: FastcastMessage? = null
            ) : CardOld2()
        }

        // LogoCard's tapAction is an Actions2? rather than the Uri? used by the CardOld cards, so
        // tap handling must switch on this subclass before reading it.
        sealed class CardOld3 : CardVariant() {
            /**
             * As in CardOld2, this is Image? directly and no subclass gives it a default, so
             * callers pass null explicitly when there is no image.
             */
            abstract val media: Image?

            /**
             * Returns a widget optimized for logos of any shape and size.
             *
             * @param id String unique identifier for the card, required for backend action execution
             * @param title String title of the card's content
             * @param logoUrl String image url for the logo
             * @param backplateUrl String image url for the logo backplate
             * @param targetPlatform Target platform to display this card on.
             * @param availabilityIndicator availability indicator for dates for this card (optional)
             * @param tapAction Action to perform when the card is tapped. This can either be type [Actions2.Navigate] or [Actions2.Popup]
             * @param media Media for this card
             */
            @Immutable
            data class LogoCard(
                override val id: String,
                val title: String,
                val logoUrl: String?,
                val backplateUrl: String?,
                val targetPlatform: TargetPlatform = TargetPlatform.ALL,
                val availabilityIndicator: String?,
                val tapAction: Actions2?,
                override val media: Image?,
                override val tags: List<String> = emptyList(),
                override val context: Map<String, String> = emptyMap(),
                override val updates: FastcastMessage? = null
            ) : CardOld3()
            /**
             * Returns a regular, default-aspect card for rounded user images to
             * be show on for example display in a [ListPortrait] shelf
             *
             * @param id String unique identifier for the card, required for backend action execution
             * @param title String title of the card's content
             * @param availabilityIndicator String availability indicator for expiring content
             * @param mediaBadge MediaBadge media icon to use as inline style: Menu card should display no MediaIcon
             * @param media Image? image for the item. If null then default placeholder image will be displayed.
             */
            @Immutable
            data class UserCard(
                override val id: String,
                val title: String,
                val availabilityIndicator: String?,
                val mediaBadge: MediaBadge = MediaBadge.NONE,
                override val media: Image?,
                override val tags: List<String> = emptyList(),
                override val context: Map<String, String> = emptyMap(),
                override val updates: FastcastMessage? = null
            ) : CardOld3()
        }
    }
}
