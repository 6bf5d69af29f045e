/*
 * Builds one fixed set of feed component styles from a single PrismTypography instance, so every
 * text role in the feed draws its font settings from that one typography object. Each property is
 * a read-only value that is built once, in declaration order, when the class is constructed. Most
 * entries pair a typography slot with a line limit, an alignment, paddings or sizes in dp. The
 * class has no methods and no mutable state, and the only input it needs is the typography passed
 * to its constructor. Two of the properties are not overrides, so they exist only on this class
 * and not on ComponentFeedStyle.
 */
package com.evtetec.cuento.compose.theme.componentfeed.defaults

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.theme.componentfeed.ActionBar
import com.evtetec.cuento.compose.theme.componentfeed.BodyComponentStyle
import com.evtetec.cuento.compose.theme.componentfeed.BodyStyle
import com.evtetec.cuento.compose.theme.componentfeed.ButtonStyle
import com.evtetec.cuento.compose.theme.componentfeed.BylineComponentStyle
import com.evtetec.cuento.compose.theme.componentfeed.CaptionStyle
import com.evtetec.cuento.compose.theme.componentfeed.CaptionStyle2
import com.evtetec.cuento.compose.theme.componentfeed.CarouselStyle
import com.evtetec.cuento.compose.theme.componentfeed.ComponentFeedStyle
import com.evtetec.cuento.compose.theme.componentfeed.ImmersiveComponentStyle
import com.evtetec.cuento.compose.theme.componentfeed.EmptyFeed
import com.evtetec.cuento.compose.theme.componentfeed.ErrorViewStyle
import com.evtetec.cuento.compose.theme.componentfeed.GroupCardSectionStyle
import com.evtetec.cuento.compose.theme.componentfeed.HeadingComponentStyle
import com.evtetec.cuento.compose.theme.componentfeed.ImageComponentStyle
import com.evtetec.cuento.compose.theme.componentfeed.ImageGalleryStyle
import com.evtetec.cuento.compose.theme.componentfeed.InformationDialogStyle
import com.evtetec.cuento.compose.theme.componentfeed.InlineComponentStyle
import com.evtetec.cuento.compose.theme.componentfeed.ListNodeStyle
import com.evtetec.cuento.compose.theme.componentfeed.CuentoPhotoComponentStyle
import com.evtetec.cuento.compose.theme.componentfeed.NewUpdatesPillStyle
import com.evtetec.cuento.compose.theme.componentfeed.NodeGroupCardSectionStyle
import com.evtetec.cuento.compose.theme.componentfeed.OverflowButtonStyle
import com.evtetec.cuento.compose.theme.componentfeed.OverflowStyle
import com.evtetec.cuento.compose.theme.componentfeed.PaddingStyle
import com.evtetec.cuento.compose.theme.componentfeed.PullQuoteStyle
import com.evtetec.cuento.compose.theme.componentfeed.SegmentedControlStyle
import com.evtetec.cuento.compose.theme.componentfeed.StackedComponentStyle
import com.evtetec.cuento.compose.theme.componentfeed.TextSpanStyle
import com.evtetec.cuento.compose.theme.componentfeed.TitleStyle
import com.evtetec.cuento.compose.theme.componentfeed.ProgressBarStyle
import com.evtetec.cuento.compose.theme.components.AvailabilityBadgeStyle
import com.evtetec.cuento.compose.theme.components.BadgeStyle
import com.evtetec.cuento.compose.theme.components.BorderStyle
import com.evtetec.cuento.compose.theme.components.CuentoButtonStyle
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle
import com.evtetec.cuento.compose.theme.components.DownloadStatusStyle
import com.evtetec.cuento.compose.theme.components.DpPaddingValues
import com.evtetec.cuento.compose.theme.components.ElevationStyle
import com.evtetec.cuento.compose.theme.components.CardStyle
import com.evtetec.cuento.compose.theme.components.IconStyle
import com.evtetec.cuento.compose.theme.components.ProgressBadgeStyle
import com.evtetec.cuento.compose.theme.components.PurchaseBadgeStyle
import com.evtetec.cuento.compose.theme.PrismTypography
import com.evtetec.model.core.AspectRatio

/**
 * prismTypography is a plain constructor parameter, not a property, so only the initializers below
 * read it and the instance does not keep it afterwards; swapping the typography means constructing
 * a new theme.
 */
internal class DefaultComponentFeedTheme(prismTypography: PrismTypography): ComponentFeedStyle {
    /**
     * Title and secondaryText are capped at two lines, while metaData and badge have no cap. The
     * padding is 12dp at start and end, 8dp on top and 4dp at the bottom. edgeToEdgePadding passes
     * no arguments, so it takes whatever DpPaddingValues defaults to. The purchase, availability
     * and progress badges all reuse headlineMedium, and the progress badge adds a 4dp start gap
     * before its 12dp-high icon.
     */
    override val buttonStyle: StackedComponentStyle = StackedComponentStyle(
        title = CuentoTextStyle(
            textStyle = prismTypography.displayLarge,
            maxLines = 2,
        ),
        secondaryText = CuentoTextStyle(
            textStyle = prismTypography.labelSmall,
            maxLines = 2

        ),
        metaData = CuentoTextStyle(
            textStyle = prismTypography.caption,
        ),
        badge = CuentoTextStyle(
            textStyle = prismTypography.headlineMedium,
        ),
        mediaBadge = BadgeStyle.CenterBadge(),
        purchaseBadgeStyle = PurchaseBadgeStyle(
            textStyle = CuentoTextStyle(
                textStyle = prismTypography.headlineMedium,
            )
        ),
        availabilityBadge = AvailabilityBadgeStyle(
            textStyle = CuentoTextStyle(
                textStyle = prismTypography.headlineMedium,
            )
        ),
        imageStyle = BorderStyle(),
        padding = DpPaddingValues(
            start = 12.dp,
            top = 8.dp,
            end = 12.dp,
            bottom = 4.dp,
        ),
        edgeToEdgePadding = DpPaddingValues(),
        progressBadgeStyle = ProgressBadgeStyle(
            padding = PaddingValues(
                vertical = 4.dp,
            ),
            textStyle = CuentoTextStyle(
                textStyle = prismTypography.headlineMedium,
                maxLines = 2,
            ),
            iconPadding = PaddingValues(
                start = 4.dp
            ),
            iconHeight = 12.dp,
        ),
        progressBackgroundPadding = PaddingValues(4.dp),
        overflowButtonStyle = OverflowButtonStyle(
            size = 18.dp,
            padding = PaddingValues(top = 4.dp),
        ),
        downloadStatusStyle = DownloadStatusStyle(
            padding = PaddingValues(top = 4.dp),
            iconSize = 12.dp,
            textStyle = CuentoTextStyle(
                textStyle = prismTypography.caption,
                padding = PaddingValues(horizontal = 4.dp),
            ),
        ),
    )

    /**
     * Every argument is positional, so its meaning comes only from the parameter order of
     * PullQuoteStyle: two text styles, then ten Dp values, then a Float. Because the ten Dp values
     * share one type, swapping two of them still compiles and silently changes the layout. The
     * first text style is a copy of overline with only its alignment changed to centered, so the
     * shared typography value itself stays unchanged.
     */
    override val badgeStyle = PullQuoteStyle(
        CuentoTextStyle(
            textStyle = prismTypography.overline.copy(textAlign = TextAlign.Center),
        ),
        CuentoTextStyle(
            textStyle = prismTypography.caption,
        ),
        1.dp,
        8.dp,
        12.dp,
        24.dp,
        20.dp,
        48.dp,
        40.dp,
        8.dp,
        0.dp,
        1.0f,
    )

    /**
     * Padding is 8dp horizontal and 4dp vertical, so the pill is 16dp wider and 8dp taller than
     * its labelSmall text.
     */
    override val bottomBarStyle = NewUpdatesPillStyle(
        textStyle = CuentoTextStyle(
            textStyle = prismTypography.labelSmall
        ),
        padding = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
    )

    /**
     * Caption and credit use the same labelSmall style, and the caption sits 4dp below whatever
     * precedes it.
     */
    override val tabBarStyle = ImageComponentStyle(
        caption = CuentoTextStyle(
            textStyle = prismTypography.labelSmall,
        ),
        credit = CuentoTextStyle(
            textStyle = prismTypography.labelSmall,
        ),
        captionTopPadding = 4.dp,
    )

    /**
     * The title is a single overline line with 16dp horizontal and 0dp vertical padding, the same
     * values itemPadding uses. Each item is 40dp high, and the drag handle is 60dp wide.
     */
    override val textStyle = OverflowStyle(
        titleTextStyle = CuentoTextStyle(
            textStyle = prismTypography.overline,
            padding = PaddingValues(horizontal = 16.dp, vertical = 0.dp),
            maxLines = 1,
        ),
        actionTextStyle = CuentoTextStyle(
            textStyle = prismTypography.labelMedium,
        ),
        dragHandleWidth = 60.dp,
        itemHeight = 40.dp,
        itemPadding = PaddingValues(horizontal = 16.dp, vertical = 0.dp),
    )

    /**
     * Links in body text are drawn bold and underlined. purchaseBadgeStyle builds its own separate
     * TextSpanStyle with the same two settings.
     */
    override val cardContentStyle: BodyComponentStyle = BodyComponentStyle(
        content = CuentoTextStyle(
            textStyle = prismTypography.titleMedium,
        ),
        textSpanStyle = TextSpanStyle(
            fontWeight = FontWeight.Bold,
            textDecoration = TextDecoration.Underline
        )
    )

    /**
     * The four-argument PaddingValues is start, top, end, bottom, so the divider gets 8dp at each
     * side and 16dp above and below. Listing icons are 8dp and aligned to the top of their row
     * rather than centered. Both the title and the listings are limited to one line.
     */
    override val iconStyle: ListNodeStyle = ListNodeStyle(
        title = CuentoTextStyle(
            textStyle = prismTypography.displayLarge,
            maxLines = 1,
            padding = PaddingValues(bottom = 16.dp),
        ),
        dividerPadding = PaddingValues(8.dp, 16.dp, 8.dp, 16.dp),
        listingStyle = CuentoTextStyle(
            textStyle = prismTypography.caption,
            maxLines = 1,
        ),
        listingIconSize = 8.dp,
        listingIconAlignment = Alignment.Top,
    )

    /**
     * The root padding is zero on all sides, and the 12dp start and end inset applies only to the
     * inner content, next to a 124dp-wide image. The media badge is EmptyBadge here, while
     * buttonStyle and tooltipStyle use CenterBadge. Progress settings are nested inside a
     * ProgressBarStyle instead of being passed directly as in buttonStyle. The badge padding here
     * is a 6dp start gap rather than 4dp vertical, and the download status has no outer padding.
     */
    override val menuStyle: InlineComponentStyle = InlineComponentStyle(
        rootPaddingValues = PaddingValues(),
        internalHorizontalPaddingValues = PaddingValues(start = 12.dp, end = 12.dp),
        imageWidth = 124.dp,
        title = CuentoTextStyle(
            textStyle = prismTypography.titleLarge,
            maxLines = 2,
        ),
        metadata = CuentoTextStyle(
            textStyle = prismTypography.headlineMedium,
            maxLines = 2,
        ),
        mediaBadgeStyle = BadgeStyle.EmptyBadge,
        purchaseBadgeStyle = PurchaseBadgeStyle(
            textStyle = CuentoTextStyle(
                textStyle = prismTypography.headlineMedium
            ),
        ),
        imageStyle = BorderStyle(),
        durationBadge = CuentoTextStyle(
            textStyle = prismTypography.headlineMedium,
            maxLines = 1,
        ),
        availabilityBadge = AvailabilityBadgeStyle(
            textStyle = CuentoTextStyle(
                textStyle = prismTypography.bodyLarge,
                maxLines = 1,
            ),
        ),
        downloadStatusStyle = DownloadStatusStyle(
            padding = PaddingValues(),
            iconSize = 12.dp,
            textStyle = CuentoTextStyle(
                textStyle = prismTypography.headlineMedium,
                padding = PaddingValues(horizontal = 4.dp),
            ),
        ),
        progressBarStyle = ProgressBarStyle(
            progressBadgeStyle = ProgressBadgeStyle(
                padding = PaddingValues(start = 6.dp),
                textStyle = CuentoTextStyle(
                    textStyle = prismTypography.headlineMedium,
                    maxLines = 2,
                ),
                iconPadding = PaddingValues(start = 4.dp),
                iconHeight = 12.dp,
            ),
            progressBackgroundPadding = PaddingValues(4.dp),
        ),
    )

    /**
     * All six ElevationStyle arguments are 0dp, so the card has no elevation in any of the states
     * it models. The header action icon size is the numeric font size of headlineMedium read as
     * dp, so 14.sp would give a 14dp icon. Dp does not follow the user's font scale, so the icon
     * keeps that size when the text is scaled. The footer button settings (215dp by 32dp minimum,
     * 12dp top gap) are the same as in listStyle.
     */
    override val progressStyle = GroupCardSectionStyle(
        cardStyle = CardStyle(
            cardElevation = ElevationStyle(0.dp, 0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
        ),
        title = CuentoTextStyle(
            textStyle = prismTypography.displayLarge,
            maxLines = 1,
        ),
        titleBottomPadding = 16.dp,
        headerHorizontalPadding = 0.dp,
        headerAction = CuentoTextStyle(
            textStyle = prismTypography.headlineMedium,
            maxLines = 1,
        ),
        headerActionIcon = IconStyle(
            size = prismTypography.headlineMedium.fontSize.value.dp,
            iconPadding = PaddingValues(start = 4.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
        ),
        footerButtonMinWidth = 215.dp,
        footerButtonMinHeight = 32.dp,
        footerButtonTopPadding = 12.dp,
    )

    /**
     * The breaking-news block reserves at least 40dp of height and adds 24dp below itself. Its
     * footer is 8dp high and sits 32dp below the content, and branded images are capped at 48dp
     * high inside 16dp padding. The pinned card uses square corners with no horizontal margin.
     * showMore is a copy of bodySmall with only an underline added.
     */
    override val listStyle = NodeGroupCardSectionStyle(
        breakingNews = CuentoTextStyle(
            textStyle = prismTypography.titleLarge,
        ),
        breakingNewsOuterPadding = PaddingValues(bottom = 24.dp),
        breakingNewsMinHeight = 40.dp,
        breakingNewsTitlePadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        brandedImageMaxHeight = 48.dp,
        brandedImagePadding = PaddingValues(16.dp),
        breakingNewsFooterPadding = PaddingValues(top = 32.dp),
        breakingNewsFooterHeight = 8.dp,
        title = CuentoTextStyle(
            textStyle = prismTypography.displayMedium,
            maxLines = 1,
        ),
        titlePadding = PaddingValues(bottom = 16.dp),
        description = CuentoTextStyle(
            textStyle = prismTypography.caption,
            maxLines = 1,
        ),
        iconSize = 48.dp,
        iconPadding = PaddingValues(end = 8.dp),
        footerButtonMinWidth = 215.dp,
        footerButtonMinHeight = 32.dp,
        footerButtonTopPadding = 12.dp,
        pinnedPadding = 24.dp,
        pinnedHorizontalMargin = 0.dp,
        pinnedShape = RectangleShape,
        showMore = CuentoTextStyle(
            textStyle = prismTypography.bodySmall.copy(textDecoration = TextDecoration.Underline),
        ),
        cardPadding = PaddingValues(12.dp),
    )

    /**
     * Only the text style is set, using displayMedium; any other CaptionStyle2 parameters keep
     * their defaults.
     */
    override val searchStyle = CaptionStyle2(
        textStyle = CuentoTextStyle(
            textStyle = prismTypography.displayMedium,
        )
    )

    /**
     * title3 and headline both use displayLarge, so the two levels look the same unless something
     * else tells them apart. title1 uses bodyMedium and title2 uses overline.
     */
    override val purchaseBadgeStyle = HeadingComponentStyle(
        title1 = CuentoTextStyle(
            textStyle = prismTypography.bodyMedium,
        ),
        title2 = CuentoTextStyle(
            textStyle = prismTypography.overline,
        ),
        title3 = CuentoTextStyle(
            textStyle = prismTypography.displayLarge,
        ),
        headline = CuentoTextStyle(
            textStyle = prismTypography.displayLarge,
        ),
        subHeadline = CuentoTextStyle(
            textStyle = prismTypography.displayMedium,
        ),
        textSpanStyle = TextSpanStyle(fontWeight = FontWeight.Bold, textDecoration = TextDecoration.Underline))

    /**
     * Only labelMedium is given, so every other CaptionStyle setting keeps its default.
     */
    override val chipStyle =CaptionStyle(
        textStyle = CuentoTextStyle(
            textStyle = prismTypography.labelMedium,

            ),

        )

    /**
     * Built entirely from CarouselStyle defaults, and it is the only entry here besides tileStyle
     * that does not read the typography.
     */
    override val sliderStyle: CarouselStyle = CarouselStyle()

    /**
     * Title and contribution share headlineMedium, but only the title is limited to two lines.
     */
    override val cardStyle: CuentoPhotoComponentStyle =  CuentoPhotoComponentStyle(
        caption = CuentoTextStyle(
            textStyle = prismTypography.caption,
        ),
        title = CuentoTextStyle(
            textStyle = prismTypography.headlineMedium,
            maxLines = 2,
        ),
        contribution = CuentoTextStyle(
            textStyle = prismTypography.headlineMedium,
        )
    )

    /**
     * Both empty-feed variants center all their text. They differ only in typography: overline
     * with labelMedium for the filtered case, and displayMedium with caption for the default case.
     * Centering is set through the textAlign argument of CuentoTextStyle here, whereas badgeStyle
     * copies the TextStyle instead.
     */
    override val switchStyle: EmptyFeed = EmptyFeed(
        dueToFilters = EmptyFeed.DueToFilters(
            title = CuentoTextStyle(
                textStyle = prismTypography.overline,
                textAlign = TextAlign.Center,
            ),
            description = CuentoTextStyle(
                textStyle = prismTypography.labelMedium,
                textAlign = TextAlign.Center,
            ),
        ),
        default = EmptyFeed.Default(
            title = CuentoTextStyle(
                textStyle = prismTypography.displayMedium,
                textAlign = TextAlign.Center,
            ),
            description = CuentoTextStyle(
                textStyle = prismTypography.caption,
                textAlign = TextAlign.Center,
            )
        ),
    )

    /**
     * A single caption text style with every other BodyStyle setting left at its default.
     */
    override val snackbarStyle = BodyStyle(
        textStyle = CuentoTextStyle(
            textStyle = prismTypography.caption,
        )
    )

    /**
     * secondaryText, metaData, badge, mediaBadge and imageStyle match buttonStyle, but the title
     * uses labelLarge and allows three lines. The outer padding is zero.
     * bottomContentMetadataPadding leaves out start, so that side takes the DpPaddingValues
     * default, and the 20dp bottomContentStartMargin supplies the start offset separately.
     */
    override val tooltipStyle: ImmersiveComponentStyle = ImmersiveComponentStyle(
        title = CuentoTextStyle(
            textStyle = prismTypography.labelLarge,
            maxLines= 3
        ),
        secondaryText = CuentoTextStyle(
            textStyle = prismTypography.labelSmall,
            maxLines = 2,
        ),
        metaData = CuentoTextStyle(
            textStyle = prismTypography.caption,
        ),
        badge = CuentoTextStyle(
            textStyle = prismTypography.headlineMedium,
        ),
        mediaBadge = BadgeStyle.CenterBadge(),
        imageStyle = BorderStyle(),
        padding = PaddingValues(),
        bottomContentStartMargin = 20.dp,
        bottomContentMetadataPadding = DpPaddingValues(
            top = 8.dp,
            end = 12.dp,
            bottom = 12.dp,
        ),
        titleEndMargin = 32.dp,
        subscriberExclusiveMargin = 16.dp,
    )

    /**
     * Content and contributorLink both use caption. The logo is 24dp with 2dp padding, and the
     * contributor image is 32dp with 4dp padding.
     */
    override val toggleStyle: BylineComponentStyle = BylineComponentStyle(
        content = CuentoTextStyle(
            textStyle = prismTypography.caption,
        ),
        contributorLink = CuentoTextStyle(
            textStyle = prismTypography.caption,
        ),
        logoSize = 24.dp,
        logoPadding = 2.dp,
        contributorImageSize = 32.dp,
        contributorImagePadding = 4.dp,
    )

    /**
     * The toggle box adds 1dp vertically and 4dp horizontally around its labelSmall title.
     */
    override val tabStyle: SegmentedControlStyle =  SegmentedControlStyle(
        toggleBoxPaddingVertical = 1.dp,
        toggleBoxPaddingHorizontal = 4.dp,
        toggleTitleText = CuentoTextStyle(
            textStyle = prismTypography.labelSmall,
        ),
        inlineActionText = CuentoTextStyle(
            textStyle = prismTypography.headlineMedium,
        ),
    )

    /**
     * Galleries fall back to a 4x3 aspect ratio. The selected page dot is 8dp against 6dp for the
     * others, and the arrows use the same 8dp and 6dp sizes.
     */
    override val dialogStyle: ImageGalleryStyle =  ImageGalleryStyle(
        title = CuentoTextStyle(
            textStyle = prismTypography.labelLarge,
            maxLines = 3
        ),
        defaultAspectRatio = AspectRatio.Ratio._4x3,
        pageIndicatorStyle = ImageGalleryStyle.PageIndicatorStyle(
            selectedPageSize = 8.dp,
            unselectedPageSize = 6.dp,
            arrowSelectedSize = 8.dp,
            arrowUnselectedSize = 6.dp,
        ),
        bottomMargin = 2.dp,
    )

    /**
     * Seven positional Dp values, rising from 0dp to 24dp in steps of 4dp. Which value means what
     * is fixed only by the parameter order of PaddingStyle.
     */
    override val avatarStyle: PaddingStyle = PaddingStyle(
        0.dp,
        4.dp,
        8.dp,
        12.dp,
        16.dp,
        20.dp,
        24.dp,
    )

    /**
     * There is no override keyword, so this does not implement a ComponentFeedStyle member and can
     * be reached only through a DefaultComponentFeedTheme reference; it uses all ButtonStyle
     * defaults.
     */
    val tileStyle: ButtonStyle = ButtonStyle()


    /**
     * The title and message share caption, and both buttons share labelSmall, so the dialog has
     * only two distinct text looks.
     */
    override val informationDialogStyle: InformationDialogStyle = InformationDialogStyle(
        titleTextStyle = CuentoTextStyle(
            textStyle = prismTypography.caption,
        ),
        messageTextStyle = CuentoTextStyle(
            textStyle = prismTypography.caption
        ),
        confirmationTextStyle = CuentoTextStyle(
            textStyle = prismTypography.labelSmall,
        ),
        dismissTextStyle = CuentoTextStyle(
            textStyle = prismTypography.labelSmall,
        ),
    )

    /**
     * Also not an override, so it is visible only on this class. The error text is capped at two
     * lines while the body is not. The body gets 9dp above and 8dp below, plus 8dp of spacing.
     */
    val errorViewStyle: ErrorViewStyle = ErrorViewStyle(
        errorStyle = CuentoTextStyle(
            textStyle = prismTypography.headlineMedium,
            maxLines = 2,
        ),
        bodyStyle = CuentoTextStyle(
            textStyle = prismTypography.headlineMedium,
            padding = PaddingValues(top = 9.dp, bottom = 8.dp),
        ),
        spacing = 8.dp,
    )


    /**
     * The bar is inset 20dp horizontally with no vertical padding, and the button text uses
     * bodyLarge.
     */
    override val dividerStyle: ActionBar = ActionBar(
        button = CuentoButtonStyle(
            textStyle = CuentoTextStyle(
                textStyle = prismTypography.bodyLarge
            ),
        ),
        selectedOptionsText = CuentoTextStyle(
            textStyle = prismTypography.caption
        ),
        padding = PaddingValues(horizontal = 20.dp, vertical = 0.dp),
    )

    /**
     * The TitleStyle type is inferred from the initializer, and only the labelMedium text style is
     * set.
     */
    override val title = TitleStyle(
        textStyle = CuentoTextStyle(
            textStyle = prismTypography.labelMedium
        )
    )
}
