package com.evtetec.cuento.compose.abcnews.theme.componentfeed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.components.TruncationMode
import com.evtetec.cuento.compose.theme.PrismTypography
import com.evtetec.cuento.compose.theme.components.AvailabilityBadgeStyle
import com.evtetec.cuento.compose.theme.components.BadgeStyle
import com.evtetec.cuento.compose.theme.components.BorderStyle
import com.evtetec.cuento.compose.theme.components.CardStyle
import com.evtetec.cuento.compose.theme.components.CuentoButtonStyle
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle
import com.evtetec.cuento.compose.theme.components.DownloadStatusStyle
import com.evtetec.cuento.compose.theme.components.DpPaddingValues
import com.evtetec.cuento.compose.theme.components.ElevationStyle
import com.evtetec.cuento.compose.theme.components.IconStyle
import com.evtetec.cuento.compose.theme.components.ProgressBadgeStyle
import com.evtetec.cuento.compose.theme.components.PurchaseBadgeStyle
import com.evtetec.cuento.compose.theme.defaults.ShapeDefaults
import com.evtetec.cuento.compose.theme.componentfeed.ActionBar2
import com.evtetec.cuento.compose.theme.componentfeed.BodyComponentStyle
import com.evtetec.cuento.compose.theme.componentfeed.BodyStyle
import com.evtetec.cuento.compose.theme.componentfeed.BylineComponentStyle
import com.evtetec.cuento.compose.theme.componentfeed.CaptionStyle2
import com.evtetec.cuento.compose.theme.componentfeed.CardTypography
import com.evtetec.cuento.compose.theme.componentfeed.CarouselStyle
import com.evtetec.cuento.compose.theme.componentfeed.ComponentFeedStyle
import com.evtetec.cuento.compose.theme.componentfeed.ComponentGroupStyle
import com.evtetec.cuento.compose.theme.componentfeed.CuentoPhotoComponentStyle
import com.evtetec.cuento.compose.theme.componentfeed.TextSpanStyle
import com.evtetec.cuento.compose.theme.componentfeed.EmptyFeed
import com.evtetec.cuento.compose.theme.componentfeed.GroupCardSectionStyle
import com.evtetec.cuento.compose.theme.componentfeed.HeadingComponentStyle
import com.evtetec.cuento.compose.theme.componentfeed.ImageComponentStyle
import com.evtetec.cuento.compose.theme.componentfeed.ImageGalleryStyle
import com.evtetec.cuento.compose.theme.componentfeed.InlineComponentStyle
import com.evtetec.cuento.compose.theme.componentfeed.LabelStyle
import com.evtetec.cuento.compose.theme.componentfeed.LabeledTextStyle
import com.evtetec.cuento.compose.theme.componentfeed.ListNodeStyle
import com.evtetec.cuento.compose.theme.componentfeed.NewUpdatesPillStyle
import com.evtetec.cuento.compose.theme.componentfeed.OverflowStyle
import com.evtetec.cuento.compose.theme.componentfeed.ProgressOverlayStyle
import com.evtetec.cuento.compose.theme.componentfeed.PullQuoteStyle
import com.evtetec.cuento.compose.theme.componentfeed.SectionHeaderStyle
import com.evtetec.cuento.compose.theme.componentfeed.SegmentedControlStyle
import com.evtetec.cuento.compose.theme.componentfeed.SpacingStyle
import com.evtetec.cuento.compose.theme.componentfeed.StackedComponentStyle
import com.evtetec.cuento.compose.theme.componentfeed.TileSizeStyle
import com.evtetec.cuento.compose.theme.componentfeed.TitleStyle
import com.evtetec.cuento.compose.theme.componentfeed.TopOverlayContainerStyle
import com.evtetec.model.core.AspectRatio

/**
 * Each style below is built once, when the object is constructed, from the given typography. A
 * subclass that swaps the typography changes every text style here, but not the fixed dp sizes and
 * shapes.
 */
@StabilityInferred(parameters = 1)
abstract class AbcNewsComponentFeedStyle(prismTypography: PrismTypography) : ComponentFeedStyle {

    /**
     * The default and filtered empty states use separate but identical centered heading and
     * description styles. Editing one leaves the other unchanged.
     */
    override val emptyFeed: EmptyFeed = EmptyFeed(
        EmptyFeed.Default(
            CuentoTextStyle(textStyle = prismTypography.heading, textAlign = TextAlign.Center),
            CuentoTextStyle(textStyle = prismTypography.description, textAlign = TextAlign.Center)
        ),
        EmptyFeed.DueToFilters(
            CuentoTextStyle(textStyle = prismTypography.heading, textAlign = TextAlign.Center),
            CuentoTextStyle(textStyle = prismTypography.description, textAlign = TextAlign.Center)
        )
    )

    /**
     * The action bar gets 20.dp of padding on both horizontal sides.
     */
    override val actionBar: ActionBar2 = ActionBar2(
        CuentoButtonStyle(CuentoTextStyle(textStyle = prismTypography.button)),
        summary = CuentoTextStyle(textStyle = prismTypography.description),
        padding = PaddingValues(horizontal = 20.dp)
    )

    /**
     * Line caps are 3 for the heading, 2 for the description, and 2 and 1 for the two metadata
     * styles. The positional Dp values that follow share one type, so their order is the only
     * thing telling them apart.
     */
    override val cardTypography: CardTypography = CardTypography(
        CuentoTextStyle(textStyle = prismTypography.heading, maxLines = 3),
        CuentoTextStyle(textStyle = prismTypography.description, maxLines = 2),
        CuentoTextStyle(
            textStyle = prismTypography.metadata,
            maxLines = 2,
            padding = PaddingValues(end = 8.dp)
        ),
        CuentoTextStyle(textStyle = prismTypography.metadata, maxLines = 1),
        BadgeStyle.CenterBadge(48.dp, 24.dp),
        BorderStyle(),
        PaddingValues(bottom = 6.dp),
        20.dp,
        DpPaddingValues(top = 8.dp, end = 12.dp, bottom = 12.dp),
        32.dp,
        16.dp
    )

    /**
     * This badge uses a CircleShape, unlike the default-shaped badge in the card typography.
     */
    override val stackedComponent: StackedComponentStyle = StackedComponentStyle(
        CuentoTextStyle(textStyle = prismTypography.description, maxLines = 2),
        CuentoTextStyle(textStyle = prismTypography.metadata),
        CuentoTextStyle(textStyle = prismTypography.metadata),
        CuentoTextStyle(textStyle = prismTypography.footnote),
        BadgeStyle.CenterBadge(48.dp, 24.dp, CircleShape),
        PurchaseBadgeStyle(CuentoTextStyle(textStyle = prismTypography.metadata)),
        AvailabilityBadgeStyle(text = CuentoTextStyle(textStyle = prismTypography.metadata)),
        BorderStyle(ShapeDefaults.mediumShape),
        DpPaddingValues(0.dp, 8.dp, 0.dp, 18.dp),
        DpPaddingValues(22.dp, 12.dp),
        ProgressBadgeStyle(
            PaddingValues(vertical = 4.dp),
            CuentoTextStyle(textStyle = prismTypography.metadata, maxLines = 2),
            PaddingValues(start = 4.dp),
            12.dp
        ),
        PaddingValues(0.dp),
        TopOverlayContainerStyle(18.dp, PaddingValues(top = 4.dp)),
        DownloadStatusStyle(
            PaddingValues(top = 4.dp),
            12.dp,
            CuentoTextStyle(
                textStyle = prismTypography.metadata,
                padding = PaddingValues(horizontal = 4.dp)
            )
        )
    )

    override val carousel: CarouselStyle = CarouselStyle(
        PaddingValues(),
        PaddingValues(start = 12.dp, end = 12.dp),
        106.dp,
        CuentoTextStyle(textStyle = prismTypography.itemTitle, maxLines = 3),
        CuentoTextStyle(textStyle = prismTypography.metadata, maxLines = 2),
        BadgeStyle.CenterBadge(),
        PurchaseBadgeStyle(CuentoTextStyle(textStyle = prismTypography.metadata)),
        BorderStyle(),
        CuentoTextStyle(textStyle = prismTypography.metadata, maxLines = 1),
        AvailabilityBadgeStyle(text = CuentoTextStyle(textStyle = prismTypography.button, maxLines = 1)),
        DownloadStatusStyle(
            PaddingValues(),
            12.dp,
            CuentoTextStyle(
                textStyle = prismTypography.metadata,
                padding = PaddingValues(horizontal = 4.dp)
            )
        ),
        ProgressOverlayStyle(
            ProgressBadgeStyle(
                PaddingValues(start = 6.dp),
                CuentoTextStyle(textStyle = prismTypography.metadata, maxLines = 2),
                PaddingValues(start = 4.dp),
                12.dp
            ),
            PaddingValues(4.dp)
        ),
        false
    )

    override val title: TitleStyle = TitleStyle(
        CuentoTextStyle(textStyle = prismTypography.title)
    )

    /**
     * Body text is capped at five lines. Its span style applies both bold and underline.
     */
    override val body: BodyStyle = BodyStyle(
        CuentoTextStyle(textStyle = prismTypography.body, maxLines = 5),
        TextSpanStyle(FontWeight.Bold, TextDecoration.Underline)
    )

    /**
     * The two subheading entries are distinct instances of the same style, so either can be
     * changed without affecting the other.
     */
    override val bodyComponent: BodyComponentStyle = BodyComponentStyle(
        CuentoTextStyle(textStyle = prismTypography.headline),
        CuentoTextStyle(textStyle = prismTypography.caption),
        CuentoTextStyle(textStyle = prismTypography.subheading),
        CuentoTextStyle(textStyle = prismTypography.subheading),
        CuentoTextStyle(textStyle = prismTypography.heading),
        TextSpanStyle(textDecoration = TextDecoration.Underline)
    )

    override val headingComponent: HeadingComponentStyle = HeadingComponentStyle(
        CuentoTextStyle(textStyle = prismTypography.title)
    )

    override val bylineComponent: BylineComponentStyle = BylineComponentStyle(
        CuentoTextStyle(textStyle = prismTypography.description)
    )

    /**
     * The second text style is the first one with an underline added. Keep their typography in
     * step if the first one changes.
     */
    override val caption: CaptionStyle2 = CaptionStyle2(
        CuentoTextStyle(textStyle = prismTypography.description),
        CuentoTextStyle(
            textStyle = prismTypography.description.copy(textDecoration = TextDecoration.Underline)
        ),
        24.dp,
        2.dp,
        32.dp,
        4.dp
    )

    override val photoComponent: CuentoPhotoComponentStyle = CuentoPhotoComponentStyle(
        CuentoTextStyle(textStyle = prismTypography.heading)
    )

    /**
     * A two-line metadata limit is paired with SHOW_MORE_LESS truncation.
     */
    override val inlineComponent: InlineComponentStyle = InlineComponentStyle(
        CuentoTextStyle(textStyle = prismTypography.description),
        CuentoTextStyle(textStyle = prismTypography.metadata, maxLines = 2),
        CuentoTextStyle(textStyle = prismTypography.metadata),
        TruncationMode.SHOW_MORE_LESS,
        ShapeDefaults.mediumShape
    )

    /**
     * Almost every argument here is a positional Dp or PaddingValues. Swapping two values of the
     * same type still compiles but feeds the wrong spacing, so keep them in the constructor's
     * parameter order.
     */
    override val listNode: ListNodeStyle = ListNodeStyle(
        CuentoTextStyle(textStyle = prismTypography.itemTitle),
        PaddingValues(bottom = 24.dp),
        40.dp,
        PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        48.dp,
        PaddingValues(0.dp),
        PaddingValues(top = 24.dp),
        8.dp,
        CuentoTextStyle(textStyle = prismTypography.heading, maxLines = 2),
        PaddingValues(bottom = 16.dp),
        CuentoTextStyle(textStyle = prismTypography.description),
        32.dp,
        PaddingValues(end = 8.dp),
        215.dp,
        32.dp,
        12.dp,
        22.dp,
        0.dp,
        RectangleShape,
        CuentoTextStyle(
            textStyle = prismTypography.footnote.copy(textDecoration = TextDecoration.Underline)
        ),
        PaddingValues(vertical = 0.dp)
    )

    /**
     * The icon uses only the raw number of the metadata font size, so a 12.sp font gives a 12.dp
     * icon. The icon keeps that dp size when the user's font scale changes, while the text beside
     * it does not.
     */
    override val imageGallery: ImageGalleryStyle = ImageGalleryStyle(
        CardStyle(elevation = ElevationStyle(0.dp, 0.dp, 0.dp, 0.dp, 0.dp, 0.dp)),
        CuentoTextStyle(textStyle = prismTypography.subheading, maxLines = 1),
        16.dp,
        0.dp,
        CuentoTextStyle(textStyle = prismTypography.metadata, maxLines = 1),
        // Icon sized to match the metadata font size
        IconStyle(prismTypography.metadata.fontSize.value.dp, PaddingValues(start = 4.dp)),
        215.dp,
        32.dp,
        12.dp
    )

    /**
     * The pair gives rounded top corners only to the first card and rounded bottom corners only to
     * the last. Both use the same 6.dp radius, so changing one radius without the other leaves the
     * group's ends mismatched.
     */
    override val groupCardSection: GroupCardSectionStyle = GroupCardSectionStyle(
        CuentoTextStyle(
            textStyle = prismTypography.heading,
            maxLines = 1,
            padding = PaddingValues(bottom = 16.dp)
        ),
        PaddingValues(0.dp),
        CuentoTextStyle(
            textStyle = prismTypography.metadata,
            maxLines = 1,
            padding = PaddingValues(end = 8.dp)
        ),
        8.dp,
        Alignment.Top,
        // Shapes of the first and the last card in a group
        RoundedCornerShape(topStart = 6.dp, topEnd = 6.dp) to
            RoundedCornerShape(bottomEnd = 6.dp, bottomStart = 6.dp),
        0.5.dp
    )

    /**
     * The first style is limited to two lines under SHOW_MORE_LESS truncation. The second has no
     * line limit and adds 9.dp above and 8.dp below.
     */
    override val pullQuote: PullQuoteStyle = PullQuoteStyle(
        CuentoTextStyle(textStyle = prismTypography.metadata, maxLines = 2),
        CuentoTextStyle(
            textStyle = prismTypography.metadata,
            padding = PaddingValues(top = 9.dp, bottom = 8.dp)
        ),
        8.dp,
        TruncationMode.SHOW_MORE_LESS,
        ShapeDefaults.mediumShape
    )

    /**
     * Images default to the standard horizontal aspect ratio, with insets of 8.dp horizontally and
     * 6.dp vertically.
     */
    override val imageComponent: ImageComponentStyle = ImageComponentStyle(
        CuentoTextStyle(textStyle = prismTypography.heading, maxLines = 3),
        AspectRatio.Horizontal.Standard,
        ImageComponentStyle.Insets(8.dp, 6.dp, 8.dp, 6.dp),
        2.dp
    )

    /**
     * Centering is set inside the caption appearance copy, not through the textAlign parameter
     * used for the empty feed. Both approaches produce centered text, but a textAlign passed here
     * would be a second setting alongside it.
     */
    override val overflow: OverflowStyle = OverflowStyle(
        CuentoTextStyle(textStyle = prismTypography.caption.copy(textAlign = TextAlign.Center)),
        CuentoTextStyle(textStyle = prismTypography.description),
        1.dp,
        8.dp,
        12.dp,
        24.dp,
        20.dp,
        48.dp,
        40.dp,
        8.dp,
        0.dp,
        1f
    )

    /**
     * The label color is forced to black, whatever color the typography's label carries.
     */
    private val labelStyle: LabelStyle = LabelStyle(
        CuentoTextStyle(textStyle = prismTypography.label.copy(color = Color.Black))
    )

    /**
     * Horizontal padding is deliberately asymmetric: 12.dp at the start and 8.dp at the end, with
     * 4.dp above and below.
     */
    override val newUpdatesPill: NewUpdatesPillStyle = NewUpdatesPillStyle(
        CuentoTextStyle(textStyle = prismTypography.label),
        PaddingValues(start = 12.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
        ShapeDefaults.mediumShape
    )

    override val labeledText: LabeledTextStyle = LabeledTextStyle(
        1.dp,
        4.dp,
        CuentoTextStyle(textStyle = prismTypography.label),
        CuentoTextStyle(textStyle = prismTypography.metadata)
    )

    /**
     * This group style takes all of its constructor defaults.
     */
    override val componentGroup: ComponentGroupStyle = ComponentGroupStyle()

    /**
     * The caption is limited to a single line and is marked as spannable text.
     */
    override val sectionHeader: SectionHeaderStyle = SectionHeaderStyle(
        CuentoTextStyle(
            textStyle = prismTypography.caption,
            maxLines = 1,
            padding = PaddingValues(horizontal = 16.dp),
            isSpannableText = true
        ),
        CuentoTextStyle(textStyle = prismTypography.title),
        60.dp,
        40.dp,
        PaddingValues(horizontal = 16.dp)
    )

    private val tileSize: TileSizeStyle = TileSizeStyle(124.dp)

    /**
     * The spacing scale runs from 0.dp to 24.dp in 4.dp steps, giving seven values in increasing
     * order.
     */
    override val spacing: SpacingStyle = SpacingStyle(
        0.dp,
        4.dp,
        8.dp,
        12.dp,
        16.dp,
        20.dp,
        24.dp
    )

    /**
     * The two footnote styles mirror each other's horizontal padding, 6/8 and 8/6. Change them
     * together to keep that symmetry.
     */
    override val segmentedControl: SegmentedControlStyle = SegmentedControlStyle(
        CuentoTextStyle(textStyle = prismTypography.display, textAlign = TextAlign.Center),
        CuentoTextStyle(textStyle = prismTypography.description, textAlign = TextAlign.Center),
        CuentoTextStyle(
            textStyle = prismTypography.footnote,
            padding = PaddingValues(start = 6.dp, end = 8.dp, bottom = 8.dp)
        ),
        CuentoTextStyle(
            textStyle = prismTypography.footnote,
            padding = PaddingValues(start = 8.dp, end = 6.dp, bottom = 8.dp)
        ),
        ShapeDefaults.mediumShape,
        1.dp
    )
}
