package com.evtetec.cuento.compose.theme.componentfeed.defaults

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.theme.componentfeed.ActionBar2
import com.evtetec.cuento.compose.theme.componentfeed.BodyComponentStyle
import com.evtetec.cuento.compose.theme.componentfeed.BodyStyle
import com.evtetec.cuento.compose.theme.componentfeed.ButtonStyle
import com.evtetec.cuento.compose.theme.componentfeed.BylineComponentStyle
import com.evtetec.cuento.compose.theme.componentfeed.CaptionStyle
import com.evtetec.cuento.compose.theme.componentfeed.CaptionStyle2
import com.evtetec.cuento.compose.theme.componentfeed.CarouselStyle
import com.evtetec.cuento.compose.theme.componentfeed.ComponentFeedStyle
import com.evtetec.cuento.compose.theme.componentfeed.CardTypography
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
import com.evtetec.cuento.compose.theme.componentfeed.TopOverlayContainerStyle
import com.evtetec.cuento.compose.theme.components.AvailabilityBadgeStyle
import com.evtetec.cuento.compose.theme.components.BadgeStyle
import com.evtetec.cuento.compose.theme.components.BorderStyle
import com.evtetec.cuento.compose.theme.components.CuentoButtonStyle
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle
import com.evtetec.cuento.compose.theme.components.DownloadStatusStyle
import com.evtetec.cuento.compose.theme.components.DpPaddingValues
import com.evtetec.cuento.compose.theme.components.ElevationStyle
import com.evtetec.cuento.compose.theme.components.IconInsets
import com.evtetec.cuento.compose.theme.components.IconStyle
import com.evtetec.cuento.compose.theme.components.ProgressBadgeStyle
import com.evtetec.cuento.compose.theme.components.PurchaseBadgeStyle
import com.evtetec.cuento.compose.theme.PrismTypography
import com.evtetec.model.core.AspectRatio

/**
 * Built once from a PrismTypography. Every property is a val set during construction, so each
 * typography value is read a single time when the theme is created. A text style here changes only
 * if a different PrismTypography is passed in.
 */
internal class DefaultComponentFeedTheme(prismTypography: PrismTypography): ComponentFeedStyle {
    /**
     * Content spacing is 12.dp at the sides, 8.dp on top and 4.dp at the bottom.
     * actionButtonSpacing uses the DpPaddingValues defaults. Only the hero, medium button and
     * progress text cap lines at two. The other text styles keep CuentoTextStyle's default
     * maxLines.
     */
    override val buttonStyle: StackedComponentStyle = StackedComponentStyle(
        heroStyle = CuentoTextStyle(
            textStyle = prismTypography.displayLarge,
            maxLines = 2,
        ),
        buttonMediumStyle = CuentoTextStyle(
            textStyle = prismTypography.labelSmall,
            maxLines = 2

        ),
        buttonSmallStyle = CuentoTextStyle(
            textStyle = prismTypography.caption,
        ),
        bodyStyle = CuentoTextStyle(
            textStyle = prismTypography.headlineMedium,
        ),
        progressBadgeStyle = BadgeStyle.CenterBadge(),
        expirationStyle = PurchaseBadgeStyle(
            style = CuentoTextStyle(
                textStyle = prismTypography.headlineMedium,
            )
        ),
        availabilityBadgeStyle = AvailabilityBadgeStyle(
            style = CuentoTextStyle(
                textStyle = prismTypography.headlineMedium,
            )
        ),
        timeRemainingBadgeStyle = BorderStyle(),
        contentSpacing = DpPaddingValues(
            start = 12.dp,
            top = 8.dp,
            end = 12.dp,
            bottom = 4.dp,
        ),
        actionButtonSpacing = DpPaddingValues(),
        progressStyle = ProgressBadgeStyle(
            textMargins = PaddingValues(
                vertical = 4.dp,
            ),
            style = CuentoTextStyle(
                textStyle = prismTypography.headlineMedium,
                maxLines = 2,
            ),
            textPadding = PaddingValues(
                start = 4.dp
            ),
            spacing = 12.dp,
        ),
        padding = PaddingValues(4.dp),
        overflowStyle = OverflowButtonStyle(
            size = 18.dp,
            spacing = PaddingValues(top = 4.dp),
        ),
        downloadedStatusBadgeStyle = DownloadStatusStyle(
            padding = PaddingValues(top = 4.dp),
            spacing = 12.dp,
            style = CuentoTextStyle(
                textStyle = prismTypography.caption,
                padding = PaddingValues(horizontal = 4.dp),
            ),
        ),
    )

    /**
     * Every argument after the two text styles is positional, and most are Dp. Reordering or
     * inserting a Dp parameter in PullQuoteStyle would still compile, but it would shift each
     * value into a different slot. The overline copy only replaces textAlign and keeps every other
     * attribute of overline.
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
     * Private, so it cannot be reached through ComponentFeedStyle. Callers of the theme cannot
     * read it.
     */
    private val bottomBarStyle = NewUpdatesPillStyle(
        style = CuentoTextStyle(
            textStyle = prismTypography.labelSmall
        )
    )

    override val tabBarStyle = ImageComponentStyle(
        textStyle = CuentoTextStyle(
            textStyle = prismTypography.labelSmall,
        ),
        padding = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
    )

    /**
     * With maxLines = 1, the content text never takes more than one line, even though softWrap is
     * on. Vertical insets and padding are set to 0.dp explicitly, and the same horizontal 16.dp
     * appears both as text insets and as padding.
     */
    override val textStyle = OverflowStyle(
        contentTextStyle = CuentoTextStyle(
            textStyle = prismTypography.overline,
            padding = PaddingValues(horizontal = 16.dp, vertical = 0.dp),
            softWrap = true,
            maxLines = 1,
        ),
        indicatorTextStyle = CuentoTextStyle(
            textStyle = prismTypography.labelMedium,
        ),
        iconSize = 60.dp,
        iconSpacing = 40.dp,
        padding = PaddingValues(horizontal = 16.dp, vertical = 0.dp),
    )

    /**
     * Links in body text are drawn bold and underlined. purchaseBadgeStyle builds its own separate
     * TextSpanStyle with the same two settings.
     */
    override val cardContentStyle: BodyComponentStyle = BodyComponentStyle(
        bodyStyle = CuentoTextStyle(
            textStyle = prismTypography.titleMedium,
        ),
        hrefStyle = TextSpanStyle(
            fontWeight = FontWeight.Bold,
            textDecoration = TextDecoration.Underline
        )
    )

    /**
     * The four-argument PaddingValues is start, top, end, bottom, which gives 8.dp on each side
     * and 16.dp above and below. The header text adds its own 16.dp bottom inset on top of the
     * bottom padding.
     */
    override val progressStyle: GroupCardSectionStyle = GroupCardSectionStyle(
        headerStyle = CuentoTextStyle(
            textStyle = prismTypography.displayLarge,
            maxLines = 1,
            padding = PaddingValues(bottom = 16.dp),
        ),
        headerPadding = PaddingValues(8.dp, 16.dp, 8.dp, 16.dp),
        footerStyle = CuentoTextStyle(
            textStyle = prismTypography.caption,
            maxLines = 1,
        ),
        footerTopPadding = 8.dp,
        alignment = Alignment.Top,
    )

    /**
     * The 124.dp spacing is much larger than every other gap in this theme. Header, body and
     * progress text all allow two lines, while the label and availability text allow one. The
     * overlay progress margin sets only start, 6.dp, unlike buttonStyle's vertical 4.dp.
     */
    override val menuStyle: InlineComponentStyle = InlineComponentStyle(
        contentInsets = PaddingValues(),
        contentPadding = PaddingValues(start = 12.dp, end = 12.dp),
        contentSpacing = 124.dp,
        headerStyle = CuentoTextStyle(
            textStyle = prismTypography.titleLarge,
            maxLines = 2,
        ),
        bodyStyle = CuentoTextStyle(
            textStyle = prismTypography.headlineMedium,
            maxLines = 2,
        ),
        badgeStyle = BadgeStyle.None,
        purchaseBadgeStyle = PurchaseBadgeStyle(
            style = CuentoTextStyle(
                textStyle = prismTypography.headlineMedium
            ),
        ),
        borderStyle = BorderStyle(),
        labelStyle = CuentoTextStyle(
            textStyle = prismTypography.headlineMedium,
            maxLines = 1,
        ),
        availabilityBadgeStyle = AvailabilityBadgeStyle(
            style = CuentoTextStyle(
                textStyle = prismTypography.bodyLarge,
                maxLines = 1,
            ),
        ),
        downloadStatusStyle = DownloadStatusStyle(
            padding = PaddingValues(),
            spacing = 12.dp,
            style = CuentoTextStyle(
                textStyle = prismTypography.headlineMedium,
                padding = PaddingValues(horizontal = 4.dp),
            ),
        ),
        overlayStyle = TopOverlayContainerStyle(
            progressStyle = ProgressBadgeStyle(
                textMargins = PaddingValues(start = 6.dp),
                style = CuentoTextStyle(
                    textStyle = prismTypography.headlineMedium,
                    maxLines = 2,
                ),
                textPadding = PaddingValues(start = 4.dp),
                spacing = 12.dp,
            ),
            padding = PaddingValues(4.dp),
        ),
    )

    /**
     * The elevation takes the raw number of headlineMedium's font size and drops its unit. For
     * example, 16.sp becomes 16.dp, and an em size of 1.5 would become 1.5.dp. The result follows
     * the theme's font size, but not the user's font scale, because the sp conversion is skipped.
     * The six zero IconInsets are positional, so their order follows the IconInsets constructor.
     */
    override val iconStyle = ListNodeStyle(
        style = IconStyle(
            insets = IconInsets(0.dp, 0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
        ),
        textStyle = CuentoTextStyle(
            textStyle = prismTypography.displayLarge,
            maxLines = 1,
        ),
        iconSpacing = 16.dp,
        spacing = 0.dp,
        headerStyle = CuentoTextStyle(
            textStyle = prismTypography.headlineMedium,
            maxLines = 1,
        ),
        expiryStyle = ElevationStyle(
            elevation = prismTypography.headlineMedium.fontSize.value.dp,
            spacing = PaddingValues(start = 4.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
        ),
        containerWidth = 215.dp,
        iconSize = 32.dp,
        padding = 12.dp,
    )

    /**
     * The three container paddings are separate fields, and no top value is given among them.
     * containerMinHeight of 0.dp sets no minimum height. The link copy forces an underline,
     * whatever decoration the typography's link style has. containerWidth matches imageSize at
     * 48.dp, and independentSection matches iconStyle's containerWidth of 215.dp, but these are
     * independent literals.
     */
    override val avatarStyle = PaddingStyle(
        textStyle = CuentoTextStyle(
            textStyle = prismTypography.titleLarge,
        ),
        textPadding = PaddingValues(bottom = 24.dp),
        avatarSize = 40.dp,
        padding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        imageSize = 48.dp,
        contentInsets = PaddingValues(16.dp),
        section = PaddingValues(top = 32.dp),
        headerSpacing = 8.dp,
        headerStyle = CuentoTextStyle(
            textStyle = prismTypography.displayMedium,
            maxLines = 1,
        ),
        footerSpacing = PaddingValues(bottom = 16.dp),
        footerStyle = CuentoTextStyle(
            textStyle = prismTypography.caption,
            maxLines = 1,
        ),
        containerWidth = 48.dp,
        containerSpacing = PaddingValues(end = 8.dp),
        independentSection = 215.dp,
        containerPaddingRight = 32.dp,
        containerPaddingBottom = 12.dp,
        containerPaddingLeft = 24.dp,
        containerMinHeight = 0.dp,
        containerShape = RectangleShape,
        linkStyle = CuentoTextStyle(
            textStyle = prismTypography.link.copy(textDecoration = TextDecoration.Underline),
        ),
        containerPadding = PaddingValues(12.dp),
    )

    override val searchStyle = CaptionStyle2(
        textStyle = CuentoTextStyle(
            textStyle = prismTypography.displayMedium,
        )
    )

    override val purchaseBadgeStyle = HeadingComponentStyle(
        bodyStyle = CuentoTextStyle(
            textStyle = prismTypography.body,
        ),
        labelStyle = CuentoTextStyle(
            textStyle = prismTypography.overline,
        ),
        headerStyle = CuentoTextStyle(
            textStyle = prismTypography.displayLarge,
        ),
        subHeaderStyle = CuentoTextStyle(
            textStyle = prismTypography.displayLarge,
        ),
        subtitleStyle = CuentoTextStyle(
            textStyle = prismTypography.displayMedium,
        ),
        linkStyle = TextSpanStyle(fontWeight = FontWeight.Bold, textDecoration = TextDecoration.Underline))

    override val chipStyle =CaptionStyle(
        textStyle = CuentoTextStyle(
            textStyle = prismTypography.labelMedium,

            ),

        )

    /**
     * Private, like bottomBarStyle. Its 124.dp width is a separate literal from menuStyle's
     * contentSpacing of 124.dp, so changing one does not change the other.
     */
    private val sliderStyle: CarouselStyle = CarouselStyle(
        contentWidth = 124.dp,
    )

    override val cardStyle: CuentoPhotoComponentStyle =  CuentoPhotoComponentStyle(
        captionStyle = CuentoTextStyle(
            textStyle = prismTypography.caption,
        ),
        titleStyle = CuentoTextStyle(
            textStyle = prismTypography.headlineMedium,
            maxLines = 2,
        ),
        subtitleStyle = CuentoTextStyle(
            textStyle = prismTypography.headlineMedium,
        )
    )

    /**
     * All four texts are centered, in both the message and image variants. A new variant would
     * need textAlign set explicitly to match.
     */
    override val switchStyle: EmptyFeed = EmptyFeed(
        message = EmptyFeed.Message(
            titleStyle = CuentoTextStyle(
                textStyle = prismTypography.overline,
                textAlign = TextAlign.Center,
            ),
            subtitleStyle = CuentoTextStyle(
                textStyle = prismTypography.labelMedium,
                textAlign = TextAlign.Center,
            ),
        ),
        image = EmptyFeed.Default(
            titleStyle = CuentoTextStyle(
                textStyle = prismTypography.displayMedium,
                textAlign = TextAlign.Center,
            ),
            subtitleStyle = CuentoTextStyle(
                textStyle = prismTypography.caption,
                textAlign = TextAlign.Center,
            )
        ),
    )

    override val snackbarStyle = BodyStyle(
        textStyle = CuentoTextStyle(
            textStyle = prismTypography.caption,
        )
    )

    /**
     * rowPadding leaves start at the DpPaddingValues default and sets only top, end and bottom.
     * The title may take up to three lines and the body two.
     */
    override val tooltipStyle: CardTypography = CardTypography(
        titleStyle = CuentoTextStyle(
            textStyle = prismTypography.labelLarge,
            maxLines= 3
        ),
        bodyStyle = CuentoTextStyle(
            textStyle = prismTypography.labelSmall,
            maxLines = 2,
        ),
        captionStyle = CuentoTextStyle(
            textStyle = prismTypography.caption,
        ),
        descriptionStyle = CuentoTextStyle(
            textStyle = prismTypography.headlineMedium,
        ),
        badgeStyle = BadgeStyle.CenterBadge(),
        borderStyle = BorderStyle(),
        padding = PaddingValues(),
        textSpacing = 20.dp,
        rowPadding = DpPaddingValues(
            top = 8.dp,
            end = 12.dp,
            bottom = 12.dp,
        ),
        badgeSize = 32.dp,
        badgePadding = 16.dp,
    )

    /**
     * Title and subtitle share the caption style and differ only by the spacing values here.
     */
    override val toggleStyle: BylineComponentStyle = BylineComponentStyle(
        titleStyle = CuentoTextStyle(
            textStyle = prismTypography.caption,
        ),
        subtitleStyle = CuentoTextStyle(
            textStyle = prismTypography.caption,
        ),
        titleToSubtitleSpacing = 24.dp,
        rootSpacing = 2.dp,
        containerSpacing = 32.dp,
        labelSpacing = 4.dp,
    )

    override val tabStyle: SegmentedControlStyle =  SegmentedControlStyle(
        backgroundBorderWidth = 1.dp,
        tabPadding = 4.dp,
        textStyle = CuentoTextStyle(
            textStyle = prismTypography.labelSmall,
        ),
        roundedTabTextStyle = CuentoTextStyle(
            textStyle = prismTypography.headlineMedium,
        ),
    )

    /**
     * Page indicator spacing is asymmetric: 8.dp horizontal and left, 6.dp vertical and right.
     */
    override val dialogStyle: ImageGalleryStyle =  ImageGalleryStyle(
        titleTextStyle = CuentoTextStyle(
            textStyle = prismTypography.labelLarge,
            maxLines = 3
        ),
        imageCardRatio = AspectRatio.Preset.Ratio4x3,
        pageIndicatorStyle = ImageGalleryStyle.PageIndicatorStyle(
            horizontalSpacing = 8.dp,
            verticalSpacing = 6.dp,
            leftSpacing = 8.dp,
            rightSpacing = 6.dp,
        ),
        margin = 2.dp,
    )

    /**
     * All seven values are positional Dp in steps of 4.dp, from 0.dp to 24.dp. A change to
     * NodeGroupCardSectionStyle's parameter order would silently reassign them.
     */
    override val listStyle: NodeGroupCardSectionStyle = NodeGroupCardSectionStyle(
        0.dp,
        4.dp,
        8.dp,
        12.dp,
        16.dp,
        20.dp,
        24.dp,
    )

    /**
     * Uses every ButtonStyle default. No typography from this theme is applied here.
     */
    override val tileStyle: ButtonStyle = ButtonStyle()


    override val informationDialogStyle: InformationDialogStyle = InformationDialogStyle(
        headerStyle = CuentoTextStyle(
            textStyle = prismTypography.caption,
        ),
        titleStyle = CuentoTextStyle(
            textStyle = prismTypography.caption
        ),
        subHeaderStyle = CuentoTextStyle(
            textStyle = prismTypography.labelSmall,
        ),
        subTitleStyle = CuentoTextStyle(
            textStyle = prismTypography.labelSmall,
        ),
    )

    /**
     * The body insets are 9.dp on top and 8.dp at the bottom, with a separate 8.dp spacing.
     */
    override val errorViewStyle: ErrorViewStyle = ErrorViewStyle(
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
     * The vertical padding is set to 0.dp explicitly, so only the 20.dp horizontal padding takes
     * effect.
     */
    override val dividerStyle: ActionBar2 = ActionBar2(
        buttonStyle = CuentoButtonStyle(
            textStyle = CuentoTextStyle(
                textStyle = prismTypography.bodyLarge
            ),
        ),
        textStyle = CuentoTextStyle(
            textStyle = prismTypography.caption
        ),
        padding = PaddingValues(horizontal = 20.dp, vertical = 0.dp),
    )

    override val title = TitleStyle(
        style = CuentoTextStyle(
            textStyle = prismTypography.labelMedium
        )
    )
}
