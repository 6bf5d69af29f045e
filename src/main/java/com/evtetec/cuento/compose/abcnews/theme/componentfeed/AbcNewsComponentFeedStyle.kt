/*
 * Builds a fixed set of component-feed style values for a ComponentFeedStyle implementation. Every
 * text style comes from the single PrismTypography passed to the constructor, combined with
 * constant dp sizes, paddings, line limits and shapes. Each property is a val computed once, in
 * declaration order, when an instance is constructed, and nothing here runs later. Almost every
 * style constructor takes positional arguments, so neighbouring dp values can be swapped without a
 * compile error.
 */
package com.evtetec.cuento.compose.abcnews.theme.componentfeed

import com.evtetec.cuento.compose.theme.componentfeed.ActionBar
import com.evtetec.cuento.compose.theme.componentfeed.ImmersiveComponentStyle
import com.evtetec.cuento.compose.theme.componentfeed.NodeGroupCardSectionStyle
import com.evtetec.cuento.compose.theme.componentfeed.CaptionStyle
import com.evtetec.cuento.compose.theme.componentfeed.PaddingStyle
import com.evtetec.cuento.compose.theme.componentfeed.InformationDialogStyle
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
import com.evtetec.cuento.compose.theme.componentfeed.OverflowButtonStyle
import com.evtetec.cuento.compose.theme.componentfeed.BodyComponentStyle
import com.evtetec.cuento.compose.theme.componentfeed.BodyStyle
import com.evtetec.cuento.compose.theme.componentfeed.BylineComponentStyle
import com.evtetec.cuento.compose.theme.componentfeed.CaptionStyle2
import com.evtetec.cuento.compose.theme.componentfeed.ProgressBarStyle
import com.evtetec.cuento.compose.theme.componentfeed.CarouselStyle
import com.evtetec.cuento.compose.theme.componentfeed.ComponentFeedStyle
import com.evtetec.cuento.compose.theme.componentfeed.CuentoPhotoComponentStyle
import com.evtetec.cuento.compose.theme.componentfeed.TextSpanStyle
import com.evtetec.cuento.compose.theme.componentfeed.EmptyFeed
import com.evtetec.cuento.compose.theme.componentfeed.GroupCardSectionStyle
import com.evtetec.cuento.compose.theme.componentfeed.HeadingComponentStyle
import com.evtetec.cuento.compose.theme.componentfeed.ImageComponentStyle
import com.evtetec.cuento.compose.theme.componentfeed.ImageGalleryStyle
import com.evtetec.cuento.compose.theme.componentfeed.InlineComponentStyle
import com.evtetec.cuento.compose.theme.componentfeed.LabelStyle
import com.evtetec.cuento.compose.theme.componentfeed.ListNodeStyle
import com.evtetec.cuento.compose.theme.componentfeed.NewUpdatesPillStyle
import com.evtetec.cuento.compose.theme.componentfeed.OverflowStyle
import com.evtetec.cuento.compose.theme.componentfeed.PullQuoteStyle
import com.evtetec.cuento.compose.theme.componentfeed.SegmentedControlStyle
import com.evtetec.cuento.compose.theme.componentfeed.StackedComponentStyle
import com.evtetec.cuento.compose.theme.componentfeed.TileSizeStyle
import com.evtetec.cuento.compose.theme.componentfeed.TitleStyle
import com.evtetec.cuento.compose.theme.componentfeed.TopOverlayContainerStyle
import com.evtetec.model.core.AspectRatio

/**
 * prismTypography is a plain constructor parameter, not a property, so only the initializers below
 * can read it. Every text role draws from it, so a subclass passing a different typography
 * restyles all of them together while dp values, shapes and line limits stay fixed.
 */
@StabilityInferred(parameters = 1)
abstract class AbcNewsComponentFeedStyle(prismTypography: PrismTypography) : ComponentFeedStyle {

    /**
     * DueToFilters and Default receive identical arguments, a centered headlineLarge followed by a
     * centered bodyLarge, so both empty-feed cases look the same unless one branch is edited.
     */
    override val switchStyle: EmptyFeed = EmptyFeed(
        EmptyFeed.DueToFilters(
            CuentoTextStyle(textStyle = prismTypography.headlineLarge, textAlign = TextAlign.Center),
            CuentoTextStyle(textStyle = prismTypography.bodyLarge, textAlign = TextAlign.Center)
        ),
        EmptyFeed.Default(
            CuentoTextStyle(textStyle = prismTypography.headlineLarge, textAlign = TextAlign.Center),
            CuentoTextStyle(textStyle = prismTypography.bodyLarge, textAlign = TextAlign.Center)
        )
    )

    /**
     * PaddingValues(horizontal = 20.dp) puts 20dp on start and end and leaves top and bottom at 0.
     */
    override val dividerStyle: ActionBar = ActionBar(
        CuentoButtonStyle(CuentoTextStyle(textStyle = prismTypography.labelSmall)),
        selectedOptionsText = CuentoTextStyle(textStyle = prismTypography.bodyLarge),
        padding = PaddingValues(horizontal = 20.dp)
    )

    /**
     * The text styles step down from headlineLarge with up to 3 lines, through bodyLarge with 2
     * lines, to two bodySmall styles: the first allows 2 lines with 8dp end padding, the second
     * allows 1. The center badge takes 48dp and 24dp with no shape argument, unlike buttonStyle,
     * which adds CircleShape.
     */
    override val tooltipStyle: ImmersiveComponentStyle = ImmersiveComponentStyle(
        CuentoTextStyle(textStyle = prismTypography.headlineLarge, maxLines = 3),
        CuentoTextStyle(textStyle = prismTypography.bodyLarge, maxLines = 2),
        CuentoTextStyle(
            textStyle = prismTypography.bodySmall,
            maxLines = 2,
            padding = PaddingValues(end = 8.dp)
        ),
        CuentoTextStyle(textStyle = prismTypography.bodySmall, maxLines = 1),
        BadgeStyle.CenterBadge(48.dp, 24.dp),
        BorderStyle(),
        PaddingValues(bottom = 6.dp),
        20.dp,
        DpPaddingValues(top = 8.dp, end = 12.dp, bottom = 12.dp),
        32.dp,
        16.dp
    )

    /**
     * Only the bodyLarge style caps lines, at 2. The border uses ShapeDefaults.mediumShape rather
     * than the default BorderStyle(). The progress badge and download status both pass 12.dp.
     * PaddingValues(horizontal = 4.dp) puts 4dp on each side of the download text.
     */
    override val buttonStyle: StackedComponentStyle = StackedComponentStyle(
        CuentoTextStyle(textStyle = prismTypography.bodyLarge, maxLines = 2),
        CuentoTextStyle(textStyle = prismTypography.bodySmall),
        CuentoTextStyle(textStyle = prismTypography.bodySmall),
        CuentoTextStyle(textStyle = prismTypography.headlineMedium),
        BadgeStyle.CenterBadge(48.dp, 24.dp, CircleShape),
        PurchaseBadgeStyle(CuentoTextStyle(textStyle = prismTypography.bodySmall)),
        AvailabilityBadgeStyle(textStyle = CuentoTextStyle(textStyle = prismTypography.bodySmall)),
        BorderStyle(ShapeDefaults.mediumShape),
        DpPaddingValues(0.dp, 8.dp, 0.dp, 18.dp),
        DpPaddingValues(22.dp, 12.dp),
        ProgressBadgeStyle(
            PaddingValues(vertical = 4.dp),
            CuentoTextStyle(textStyle = prismTypography.bodySmall, maxLines = 2),
            PaddingValues(start = 4.dp),
            12.dp
        ),
        PaddingValues(0.dp),
        OverflowButtonStyle(18.dp, PaddingValues(top = 4.dp)),
        DownloadStatusStyle(
            PaddingValues(top = 4.dp),
            12.dp,
            CuentoTextStyle(
                textStyle = prismTypography.bodySmall,
                padding = PaddingValues(horizontal = 4.dp)
            )
        )
    )

    /**
     * PaddingValues() is zero on every side, and PaddingValues(4.dp) is 4dp on all four sides. The
     * nested progress badge matches buttonStyle's except for its first padding, start = 6.dp
     * instead of vertical = 4.dp. The trailing false is positional, so check the constructor
     * before reordering.
     */
    override val menuStyle: InlineComponentStyle = InlineComponentStyle(
        PaddingValues(),
        PaddingValues(start = 12.dp, end = 12.dp),
        106.dp,
        CuentoTextStyle(textStyle = prismTypography.titleMedium, maxLines = 3),
        CuentoTextStyle(textStyle = prismTypography.bodySmall, maxLines = 2),
        BadgeStyle.CenterBadge(),
        PurchaseBadgeStyle(CuentoTextStyle(textStyle = prismTypography.bodySmall)),
        BorderStyle(),
        CuentoTextStyle(textStyle = prismTypography.bodySmall, maxLines = 1),
        AvailabilityBadgeStyle(textStyle = CuentoTextStyle(textStyle = prismTypography.labelSmall, maxLines = 1)),
        DownloadStatusStyle(
            PaddingValues(),
            12.dp,
            CuentoTextStyle(
                textStyle = prismTypography.bodySmall,
                padding = PaddingValues(horizontal = 4.dp)
            )
        ),
        ProgressBarStyle(
            ProgressBadgeStyle(
                PaddingValues(start = 6.dp),
                CuentoTextStyle(textStyle = prismTypography.bodySmall, maxLines = 2),
                PaddingValues(start = 4.dp),
                12.dp
            ),
            PaddingValues(4.dp)
        ),
        false
    )

    override val title: TitleStyle = TitleStyle(
        CuentoTextStyle(textStyle = prismTypography.titleLarge)
    )

    /**
     * Body text is capped at 5 lines, and the span style pairs bold weight with underline.
     */
    override val cardContentStyle: BodyComponentStyle = BodyComponentStyle(
        CuentoTextStyle(textStyle = prismTypography.bodyMedium, maxLines = 5),
        TextSpanStyle(FontWeight.Bold, TextDecoration.Underline)
    )

    /**
     * The two labelMedium entries are identical. The span style sets only textDecoration by name
     * and leaves its other parameters at their defaults.
     */
    override val purchaseBadgeStyle: HeadingComponentStyle = HeadingComponentStyle(
        CuentoTextStyle(textStyle = prismTypography.displayMedium),
        CuentoTextStyle(textStyle = prismTypography.caption),
        CuentoTextStyle(textStyle = prismTypography.labelMedium),
        CuentoTextStyle(textStyle = prismTypography.labelMedium),
        CuentoTextStyle(textStyle = prismTypography.headlineLarge),
        TextSpanStyle(textDecoration = TextDecoration.Underline)
    )

    override val snackbarStyle: BodyStyle = BodyStyle(
        CuentoTextStyle(textStyle = prismTypography.titleLarge)
    )

    override val searchStyle: CaptionStyle2 = CaptionStyle2(
        CuentoTextStyle(textStyle = prismTypography.bodyLarge)
    )

    /**
     * TextStyle.copy returns a new style, so adding the underline here leaves the shared bodyLarge
     * in prismTypography unchanged for the other properties.
     */
    override val toggleStyle: BylineComponentStyle = BylineComponentStyle(
        CuentoTextStyle(textStyle = prismTypography.bodyLarge),
        CuentoTextStyle(
            textStyle = prismTypography.bodyLarge.copy(textDecoration = TextDecoration.Underline)
        ),
        24.dp,
        2.dp,
        32.dp,
        4.dp
    )

    override val chipStyle: CaptionStyle = CaptionStyle(
        CuentoTextStyle(textStyle = prismTypography.headlineLarge)
    )

    /**
     * Uses the same SHOW_MORE_LESS mode and mediumShape pair that tabBarStyle passes.
     */
    override val cardStyle: CuentoPhotoComponentStyle = CuentoPhotoComponentStyle(
        CuentoTextStyle(textStyle = prismTypography.bodyLarge),
        CuentoTextStyle(textStyle = prismTypography.bodySmall, maxLines = 2),
        CuentoTextStyle(textStyle = prismTypography.bodySmall),
        TruncationMode.SHOW_MORE_LESS,
        ShapeDefaults.mediumShape
    )

    /**
     * Keep the order aligned with the NodeGroupCardSectionStyle constructor, because the many
     * adjacent dp arguments share a type. The run 215.dp, 32.dp, 12.dp also ends progressStyle, so
     * change both if they should match. PaddingValues(vertical = 0.dp) is zero on every side
     * because horizontal defaults to 0.
     */
    override val listStyle: NodeGroupCardSectionStyle = NodeGroupCardSectionStyle(
        CuentoTextStyle(textStyle = prismTypography.titleMedium),
        PaddingValues(bottom = 24.dp),
        40.dp,
        PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        48.dp,
        PaddingValues(0.dp),
        PaddingValues(top = 24.dp),
        8.dp,
        CuentoTextStyle(textStyle = prismTypography.headlineLarge, maxLines = 2),
        PaddingValues(bottom = 16.dp),
        CuentoTextStyle(textStyle = prismTypography.bodyLarge),
        32.dp,
        PaddingValues(end = 8.dp),
        215.dp,
        32.dp,
        12.dp,
        22.dp,
        0.dp,
        RectangleShape,
        CuentoTextStyle(
            textStyle = prismTypography.headlineMedium.copy(textDecoration = TextDecoration.Underline)
        ),
        PaddingValues(vertical = 0.dp)
    )

    /**
     * All six ElevationStyle values are zero. The icon size takes the raw number of bodySmall's
     * font size: 12.sp gives a 12dp icon, and 1.em would give 1dp. Since dp ignores the user's
     * font scale, the icon keeps that dp size when text is enlarged.
     */
    override val progressStyle: GroupCardSectionStyle = GroupCardSectionStyle(
        CardStyle(cardElevation = ElevationStyle(0.dp, 0.dp, 0.dp, 0.dp, 0.dp, 0.dp)),
        CuentoTextStyle(textStyle = prismTypography.labelMedium, maxLines = 1),
        16.dp,
        0.dp,
        CuentoTextStyle(textStyle = prismTypography.bodySmall, maxLines = 1),
        // Icon sized to match the metadata font size
        IconStyle(prismTypography.bodySmall.fontSize.value.dp, PaddingValues(start = 4.dp)),
        215.dp,
        32.dp,
        12.dp
    )

    /**
     * Both text styles are single-line: headlineLarge with 16dp bottom padding, and bodySmall with
     * 8dp end padding. The `to` builds a Kotlin Pair whose first shape rounds only the top corners
     * by 6dp and whose second rounds only the bottom corners.
     */
    override val iconStyle: ListNodeStyle = ListNodeStyle(
        CuentoTextStyle(
            textStyle = prismTypography.headlineLarge,
            maxLines = 1,
            padding = PaddingValues(bottom = 16.dp)
        ),
        PaddingValues(0.dp),
        CuentoTextStyle(
            textStyle = prismTypography.bodySmall,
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
     * The second bodySmall style has no line limit and uneven vertical padding, 9dp above and 8dp
     * below. The first is capped at 2 lines.
     */
    override val tabBarStyle: ImageComponentStyle = ImageComponentStyle(
        CuentoTextStyle(textStyle = prismTypography.bodySmall, maxLines = 2),
        CuentoTextStyle(
            textStyle = prismTypography.bodySmall,
            padding = PaddingValues(top = 9.dp, bottom = 8.dp)
        ),
        8.dp,
        TruncationMode.SHOW_MORE_LESS,
        ShapeDefaults.mediumShape
    )

    /**
     * Images use the 16:9 aspect ratio. The page indicator takes 8, 6, 8 and 6dp in that order.
     */
    override val dialogStyle: ImageGalleryStyle = ImageGalleryStyle(
        CuentoTextStyle(textStyle = prismTypography.headlineLarge, maxLines = 3),
        AspectRatio.Ratio._16x9,
        ImageGalleryStyle.PageIndicatorStyle(8.dp, 6.dp, 8.dp, 6.dp),
        2.dp
    )

    /**
     * Here caption.copy changes the TextStyle itself to center the text, while other properties
     * pass textAlign to CuentoTextStyle. The last of the twelve arguments is a Float, 1f, not a
     * dp.
     */
    override val badgeStyle: PullQuoteStyle = PullQuoteStyle(
        CuentoTextStyle(textStyle = prismTypography.caption.copy(textAlign = TextAlign.Center)),
        CuentoTextStyle(textStyle = prismTypography.bodyLarge),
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
     * Private, and built from labelLarge with its color fixed to Color.Black, so the typography's
     * own color is overridden.
     */
    private val labelStyle: LabelStyle = LabelStyle(
        CuentoTextStyle(textStyle = prismTypography.labelLarge.copy(color = Color.Black))
    )

    /**
     * The padding is uneven: 12dp start, 8dp end, and 4dp top and bottom.
     */
    override val bottomBarStyle: NewUpdatesPillStyle = NewUpdatesPillStyle(
        CuentoTextStyle(textStyle = prismTypography.labelLarge),
        PaddingValues(start = 12.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
        ShapeDefaults.mediumShape
    )

    override val tabStyle: SegmentedControlStyle = SegmentedControlStyle(
        1.dp,
        4.dp,
        CuentoTextStyle(textStyle = prismTypography.labelLarge),
        CuentoTextStyle(textStyle = prismTypography.bodySmall)
    )

    /**
     * Built with all default arguments, so every value comes from CarouselStyle itself.
     */
    override val sliderStyle: CarouselStyle = CarouselStyle()

    /**
     * The caption is capped at one line and carries its own 16dp horizontal padding, and another
     * PaddingValues(horizontal = 16.dp) is passed as the last argument.
     */
    override val textStyle: OverflowStyle = OverflowStyle(
        CuentoTextStyle(
            textStyle = prismTypography.caption,
            maxLines = 1,
            padding = PaddingValues(horizontal = 16.dp)
        ),
        CuentoTextStyle(textStyle = prismTypography.titleLarge),
        60.dp,
        40.dp,
        PaddingValues(horizontal = 16.dp)
    )

    /**
     * Private 124dp tile size, readable only inside this class.
     */
    private val tileSize: TileSizeStyle = TileSizeStyle(124.dp)

    /**
     * Seven positional spacing values rising from 0 to 24dp in steps of 4: 0, 4, 8, 12, 16, 20,
     * 24.
     */
    override val avatarStyle: PaddingStyle = PaddingStyle(
        0.dp,
        4.dp,
        8.dp,
        12.dp,
        16.dp,
        20.dp,
        24.dp
    )

    /**
     * The two headlineMedium styles mirror their horizontal padding, start 6/end 8 versus start
     * 8/end 6, with 8dp bottom on both. The first two styles are centered through
     * CuentoTextStyle's textAlign.
     */
    override val informationDialogStyle: InformationDialogStyle = InformationDialogStyle(
        CuentoTextStyle(textStyle = prismTypography.displayLarge, textAlign = TextAlign.Center),
        CuentoTextStyle(textStyle = prismTypography.bodyLarge, textAlign = TextAlign.Center),
        CuentoTextStyle(
            textStyle = prismTypography.headlineMedium,
            padding = PaddingValues(start = 6.dp, end = 8.dp, bottom = 8.dp)
        ),
        CuentoTextStyle(
            textStyle = prismTypography.headlineMedium,
            padding = PaddingValues(start = 8.dp, end = 6.dp, bottom = 8.dp)
        ),
        ShapeDefaults.mediumShape,
        1.dp
    )
}
