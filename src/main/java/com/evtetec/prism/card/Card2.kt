package com.evtetec.prism.card

import android.net.Uri
import androidx.compose.runtime.Immutable
import com.evtetec.cuento.conditionevaluator.data.EvaluableCondition
import com.evtetec.helper.app.DatePattern
import com.evtetec.model.core.Actions2
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.AvailabilityBadge2
import com.evtetec.model.core.Badge2
import com.evtetec.model.core.ContributionType
import com.evtetec.model.core.DateSemantic
import com.evtetec.model.core.DateType
import com.evtetec.model.core.DetailTag2
import com.evtetec.model.core.Dimensions
import com.evtetec.model.core.DurationInfo
import com.evtetec.model.core.FastcastMessage
import com.evtetec.model.core.GroupCardSection2
import com.evtetec.model.core.Icon2
import com.evtetec.model.core.Image2
import com.evtetec.model.core.Interaction2
import com.evtetec.model.core.Link2
import com.evtetec.model.core.MetadataTag2
import com.evtetec.model.core.ModelReference
import com.evtetec.model.core.PhotoContent
import com.evtetec.model.core.Scale
import com.evtetec.model.core.TextStyle2
import com.evtetec.model.prism.PrismContentConfiguration
import com.evtetec.practical.Alignment2
import com.evtetec.practical.ItemWidth2
import com.evtetec.practical.Justification
import com.evtetec.practical.LayoutMode
import com.evtetec.widget.styleabletext.StylingInfo

/**
 * Compose treats this as unchanging after construction and may skip recomposing cards that compare
 * equal, so subtypes should expose only read-only properties.
 *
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
     * Key-value pairs of data.
     * Every subclass defaults this to an empty map. It takes part in data class equality, so two
     * cards that differ only in context are unequal and are treated as changed.
     */
    abstract val context: Map<String, String>
    /**
     * Null is the default in every subclass and means the card carries no live update message.
     */
    abstract val updates: FastcastMessage?

    // Concrete class of a card variant; any other card reports its runtime class.
    val variantClass: Class<out Card2>
        get() = when (this) {
            is CardVariant.CondensedCard -> CardVariant.CondensedCard::class.java
            is CardVariant.RegularCard -> CardVariant.RegularCard::class.java
            is CardVariant.EnhancedCard -> CardVariant.EnhancedCard::class.java
            is CardVariant.Group2 -> CardVariant.Group2::class.java
            is CardVariant.GroupPlaceholder -> CardVariant.GroupPlaceholder::class.java
            is CardVariant.GroupPlaceholder.Error -> CardVariant.GroupPlaceholder.Error::class.java
            is CardVariant.Placeholder2 -> CardVariant.Placeholder2::class.java
            else -> javaClass
        }

    @Immutable
    sealed class CardVariant : Card2() {

        /**
         * Equality covers every constructor property, including tags, context and updates; when
         * omitted, these default to an empty list, an empty map and null.
         */
        data class CondensedCard(
            override val id: String,
            val primaryText: String,
            val availabilityIndicator: String,
            val type: CardType,
            val detailTags: List<String>,
            val tapAction: Uri,
            val mediaBadge: MediaBadge,
            val cardStyle: CardStyle,
            override val tags: List<String> = emptyList(),
            override val context: Map<String, String> = emptyMap(),
            override val updates: FastcastMessage? = null
        ) : CardVariant()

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
        data class EnhancedCard(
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
                val mediaBadge: MediaBadge = MediaBadge(),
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
                val mediaBadge: MediaBadge = MediaBadge(),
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
                val mediaBadge: MediaBadge = MediaBadge(),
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
                val mediaBadge: MediaBadge = MediaBadge(),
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
                val mediaBadge: MediaBadge = MediaBadge(),
                override val media: Image?,
                override val tags: List<String> = emptyList(),
                override val context: Map<String, String> = emptyMap(),
                override val updates: FastcastMessage? = null
            ) : CardOld3()
        }

        @Immutable
        data class GroupPlaceholder(
            override val id: String,
            val prismContentConfiguration: PrismContentConfiguration,
            val header: GroupCardSection2?,
            val footer: GroupCardSection2?,
            val url: String,
            override val tags: List<String> = listOf(),
            override val context: Map<String, String> = mapOf(),
            override val updates: FastcastMessage? = null,
        ) : CardVariant() {

            /**
             * Nested only for naming as GroupPlaceholder.Error: it extends CardVariant directly,
             * so an "is GroupPlaceholder" check never matches it, and it carries no url.
             */
            @Immutable
            data class Error(
                override val id: String,
                val prismContentConfiguration: PrismContentConfiguration,
                val header: GroupCardSection2?,
                val footer: GroupCardSection2?,
                override val tags: List<String> = listOf(),
                override val context: Map<String, String> = mapOf(),
                override val updates: FastcastMessage? = null,
            ) : CardVariant()
        }

        @Immutable
        data class Group2(
            override val id: String,
            val cards: List<ComponentData.CardComponentData<out CardVariant>>,
            val header: GroupCardSection2?,
            val footer: GroupCardSection2?,
            val prismContentConfiguration: PrismContentConfiguration,
            override val tags: List<String> = listOf(),
            override val context: Map<String, String> = mapOf(),
            override val updates: FastcastMessage? = null,
        ) : CardVariant()


        /**
         * Empty card for handling placeholder card
         */
        @Immutable
        data class Placeholder2(
            override val id: String,
            override val tags: List<String> = listOf(),
            override val context: Map<String, String> = mapOf(),
            override val updates: FastcastMessage? = null
        ) : CardVariant()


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

    /**
     * Sealed as well, so a `when` over ad cards covers the nested types below plus `AdCardBase`.
     */
    @Immutable
    public sealed class AdCard : Card2() {
        /**
         * Abstract rather than sealed, so code in other packages or modules can add ad card types
         * by extending it. An exhaustive `when` over `AdCard` needs an `AdCardBase` branch to
         * cover them.
         */
        public abstract class AdCardBase : AdCard()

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

        /**
         * The only ad card here that also implements CardModelProvider; detailsTag may be null
         * even though it defaults to empty.
         */
        data class Byline2(
            override val id: String,

            val content: ModelReference<*>,

            val contributions: List<ContributionType>,

            val override: String = "",

            val detailsTag: List<DetailTag2>? = emptyList(),

            override val tags: List<String> = emptyList(),
            override val context: Map<String, String> = emptyMap(),
            override val updates: FastcastMessage? = null
        ) : AdCard(), CardModelProvider {
            override val model: ModelReference<*>
                get() = content
        }

        data class BadgeComponent2(
            override val id: String,
            override val tags: List<String> = emptyList(),
            val badge: Badge2,
            val accessibilityTitle: String?,
            override val context: Map<String, String> = emptyMap(),
            override val updates: FastcastMessage? = null
        ) : AdCard()

        data class CaptionComponent2(
            override val id: String,
            val text: String?,
            val links: List<Link2> = emptyList(),
            val styles: List<StylingInfo> = emptyList(),
            override val tags: List<String> = emptyList(),
            override val context: Map<String, String> = emptyMap(),
            override val updates: FastcastMessage? = null
        ) : AdCard()

        data class BodyComponent2(
            override val id: String,
            val text: String?,
            val behaviors: List<Behavior>,
            val links: List<Link2> = emptyList(),
            val styles: List<StylingInfo> = emptyList(),
            override val tags: List<String> = emptyList(),
            override val context: Map<String, String> = emptyMap(),
            override val updates: FastcastMessage? = null
        ) : AdCard() {
            /**
             * Implementations must live in this package and module, so a when over behaviors can
             * be exhaustive.
             */
            sealed interface Behavior
        }

        /**
         * An image card with an optional caption and tap action.
         *
         * @param image [Image2] The image to be displayed for this card.
         * @param tapAction [Uri] The action link the [AdCard] should redirect to (can be null).
         * @param caption [String] The caption text to be displayed with the image.
         */
        public data class Divider(
            override val id: String,
            public val image: Image2,
            override val tags: List<String> = emptyList(),
            public val tapAction: Uri? = null,
            public val caption: String? = null,
            override val context: Map<String, String> = emptyMap(),
            override val updates: FastcastMessage? = null
        ) : AdCard()

        /**
         * A heading text along with [Link2] elements.
         *
         * @property text The text to be displayed as a heading.
         * @property level The [TextStyle2] defining the heading level
         * @property links List of [Link2] to be associated with the header.
         */
        public data class HeadingNode(
            override val id: String,
            public val text: String?,
            public val level: TextStyle2 = TextStyle2.Headline,
            public val links: List<Link2> = emptyList(),
            override val tags: List<String> = emptyList(),
            override val context: Map<String, String> = emptyMap(),
            override val updates: FastcastMessage? = null,
            public val alignment: Alignment2? = null
        ) : AdCard()

        /**
         * A list container.
         *
         * @property style Style of the list represented by this card, as a [ListStyle].
         * @property components List of [ComponentData] nodes forming this list.
         * @property title [String] Title of this list node.
         * @property icons List of [Icon2] to be displayed as bullet points for this list.
         */
        public data class ListNode2(
            override val id: String,
            public val style: ListStyle,
            public val components: List<ComponentData<out Card2>>,
            public val title: String?,
            public val icons: List<Icon2> = emptyList(),
            override val tags: List<String> = emptyList(),
            override val context: Map<String, String> = emptyMap(),
            override val updates: FastcastMessage? = null
        ) : AdCard() {
            /** Defines a style of the list represented by this card. */
            public enum class ListStyle {
                /**
                 * Plain list with no marker before each component.
                 */
                NONE,

                BULLET,

                NUMBER,

                /**
                 * Per the class docs, bullet markers come from [icons], which defaults to empty,
                 * so pass icons when choosing this style.
                 */
                ICON
            }
        }

        /**
         * A container holding several cards.
         *
         * @property components List of [ComponentData] nodes that are contained within this flow card.
         */
        public data class Flow(
            override val id: String,
            public val components: List<ComponentData<out Card2>>,
            override val tags: List<String> = emptyList(),
            override val context: Map<String, String> = emptyMap(),
            override val updates: FastcastMessage? = null
        ) : AdCard()


        @Immutable
        data class Photo2(
            override val id: String,
            val content: ModelReference<PhotoContent>,
            val aspectRatio: AspectRatio,
            override val tags: List<String> = listOf(),
            override val context: Map<String, String> = mapOf(),
            override val updates: FastcastMessage? = null
        ) : AdCard(), CardModelProvider {
            override val model: ModelReference<PhotoContent>
                get() = content
        }

        data class Note2(
            override val id: String,
            val text: String,
            val title: String,
            val links: List<Link2> = listOf(),
            val styles: List<StylingInfo> = listOf(),
            override val tags: List<String> = listOf(),
            override val context: Map<String, String> = mapOf(),
            override val updates: FastcastMessage? = null
        ) : AdCard()

        data class PullQuote2(
            override val id: String,
            val text: String,
            val attribution: String,
            val title: String,
            override val tags: List<String> = listOf(),
            val attributionImageUrl: String,
            override val context: Map<String, String> = mapOf(),
            override val updates: FastcastMessage? = null
        ) : AdCard()

        data class Node2(
            override val id: String,
            val components: List<ComponentData<out Card2>>,
            val header: GroupCardSection2?,
            val footer: GroupCardSection2?,
            val prismContentConfiguration: PrismContentConfiguration,
            val backgroundColorId: String? = null,
            override val tags: List<String> = emptyList(),
            override val context: Map<String, String> = emptyMap(),
            override val updates: FastcastMessage? = null
        ) : AdCard()

        /** A stack of components laid out along an axis with a given alignment. */
        @Suppress("LongParameterList")
        public data class Stack2(
            override val id: String,
            override val tags: List<String> = emptyList(),
            val axis: LayoutMode = LayoutMode.VERTICAL,
            val alignment: Alignment2 = Alignment2.LEFT,
            val content: List<StackItem>,
            override val context: Map<String, String> = emptyMap(),
            override val updates: FastcastMessage? = null,
        ) : AdCard() {
            /**
             * An item used inside a [Stack2].
             *
             * @param position the item's position inside the [Stack2].
             * @param distribution how the item is distributed inside the [Stack2].
             * @param component the component shown by the item.
             */
            @Immutable
            public data class StackItem(
                val position: Justification,
                val distribution: ItemWidth2,
                val component: ComponentData<out Card2>,
            )
        }

        /**
         * A segmented control model.
         *
         * @property id the control unique id.
         * @property actions the control's actions.
         */
        public data class SegmentedControl(
            override val id: String,
            override val tags: List<String> = emptyList(),
            val actions: List<Actions2>,
            override val context: Map<String, String> = emptyMap(),
            override val updates: FastcastMessage? = null,
        ) : AdCard()

        /**
         * A title model with an optional subtitle.
         *
         * @property id the unique id.
         */
        public data class Title2(
            override val id: String,
            val text: String,
            val subtitle: String? = null,
            override val tags: List<String> = emptyList(),
            override val context: Map<String, String> = emptyMap(),
            override val updates: FastcastMessage? = null,
        ) : AdCard()

        /**
         * A recommendation model.
         *
         * @property id the unique id.
         */
        public data class Recommendation(
            override val id: String,
            val content: ModelReference<*>,
            val primaryText: String,
            val secondaryText: String?,
            val leadAction: Interaction2?,
            val interactions: List<Interaction2>,
            override val tags: List<String>,
            override val context: Map<String, String>,
            override val updates: FastcastMessage?,
        ) : AdCard(), CardModelProvider {
            override val model: ModelReference<*>
                get() = content
        }

        /**
         * This data class represents a card that displays web content.
         *
         * @property id Identifier of the card.
         * @property content Web content to be displayed in a WebView
         * @property tags Tag values applicable to the card.
         * @property context Key/value attributes of the card.
         */

        data class WebView2(
            override val id: String,
            val content: WebContent,
            override val tags: List<String> = emptyList(),
            override val context: Map<String, String> = emptyMap(),
            override val updates: FastcastMessage? = null,
        ): AdCard() {

            /**
             * Labels the output "WebView" rather than the default "WebView2", with the fields in
             * constructor order like the generated form.
             */
            override fun toString(): String =
                "WebView(id=$id, content=$content, tags=$tags, context=$context, updates=$updates)"

            sealed class WebContent {


                data class UrlContent(
                    val url: String,
                    val sizeConfiguration: WebSize,
                ) : WebContent() {

                    override fun toString(): String = "Url(url=$url, sizeConfiguration=$sizeConfiguration)"
                }


                data class HtmlContent(
                    val html: String,
                    val baseUrl: String,
                    val sizeConfiguration: WebSize,
                ) : WebContent() {

                    /**
                     * The full html string is printed, so the log line grows with the markup.
                     */
                    override fun toString(): String =
                        "Html(html=$html, baseUrl=$baseUrl, sizeConfiguration=$sizeConfiguration)"
                }
            }

            /**
             * A web card's size is given either as fixed dimensions or as an aspect ratio, never
             * both.
             */
            sealed class WebSize {

                data class FixedSize(val size: Dimensions) : WebSize() {

                    override fun toString(): String = "Size(size=$size)"
                }

                data class RatioSize(val ratio: AspectRatio) : WebSize() {

                    override fun toString(): String = "Ratio(ratio=$ratio)"
                }
            }
        }

        data class Variant2(
            override val id: String,
            val defaultVariantId: String,
            val components: List<ConditionalComponent<out Card2>>,
            override val tags: List<String> = emptyList(),
            override val context: Map<String, String> = emptyMap(),
            override val updates: FastcastMessage? = null,
        ): AdCard() {

            override fun toString(): String =
                "Variant(id=$id, defaultVariantId=$defaultVariantId, components=$components, tags=$tags, context=$context, updates=$updates)"

            data class ConditionalComponent<DetailType: Card2> (
                val id: String,
                val data: ComponentData<DetailType>,
                val condition: EvaluableCondition,
            ) {

                override fun toString(): String = "Conditional(id=$id, data=$data, condition=$condition)"
            }
        }

        /**
         * A date line for the content it references; type picks which of the content's dates is
         * shown, semantics how it is worded and format, when set, the pattern it is printed in.
         */
        data class DateBlock(
            override val id: String,
            val content: ModelReference<*>,
            val type: DateType,
            val semantics: DateSemantic,
            val format: DatePattern? = null,
            override val tags: List<String> = emptyList(),
            override val context: Map<String, String> = emptyMap(),
            override val updates: FastcastMessage? = null
        ) : AdCard(), CardModelProvider {
            override val model: ModelReference<*>
                get() = content
        }

        /** A summary (dek) text. */
        data class DekBlock(
            override val id: String,
            val text: String,
            override val tags: List<String> = emptyList(),
            override val context: Map<String, String> = emptyMap(),
            override val updates: FastcastMessage? = null
        ) : AdCard()

        /** A card with nothing but a title, shown where a feed has no content. */
        data class EmptyBlock(
            override val id: String,
            val title: String,
            override val tags: List<String> = emptyList(),
            override val context: Map<String, String> = emptyMap(),
            override val updates: FastcastMessage? = null
        ) : AdCard()

        /**
         * A horizontally paged row of components.
         *
         * @property items the components shown as pages.
         * @property itemWidth the width of each page.
         * @property contentScale how images inside the pages are scaled.
         * @property carouselActions the interactions of the carousel, e.g. selecting a page.
         */
        data class Carousel2(
            override val id: String,
            val items: List<ComponentData<out Card2>>,
            val itemWidth: com.evtetec.model.prism.ItemWidth2,
            val contentScale: Scale = Scale.None,
            val carouselActions: List<Interaction2> = emptyList(),
            override val tags: List<String> = emptyList(),
            override val context: Map<String, String> = emptyMap(),
            override val updates: FastcastMessage? = null
        ) : AdCard()
    }
}
