/*
 * Builds one fixed set of ABC News component styles, for video cards, breaking news, blogs,
 * elections, shopping embeds, weather and more, from a single PrismTypography passed to the
 * constructor. Each override (except pinnedStyle) is created once by its initializer while the
 * object is constructed, in declaration order, and every text style comes from that typography.
 * Shapes come from ShapeDefaults or explicit RoundedCornerShape and CircleShape values, and
 * spacing is given as literal dp. The typography is a plain constructor parameter rather than a
 * property, so it is read only during construction; changing its values later does not change
 * styles already built here. Subclasses supply the rest of AbcNewsThemeSpec.
 */
package com.evtetec.cuento.compose.abcnews.theme.custom

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.abcnews.components.TooltipAppearance
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcActionIconStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcAiringLiveNowStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcArticleEmbedStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcBadgeComponentStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.BalanceOfPowerSectionStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcBalanceOfPowerStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcBlogComponentStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcBrowseLandingHeaderComponentStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcCaptionStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcElectionHeaderStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcElectionTooltipStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcImmersiveMediaOverlayContentStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcImmersiveVideoLeadCardStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcInlineAmbientStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcBodyComponentStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcLocationStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcNewsVideoComponentStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcPlaylistEntryStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcPodcastEpisodeComponentStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcPodcastLeadComponentStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcProgramEntryStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcScheduledAiringStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcSearchLocationComponentStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcShopEmbedStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcStackedHeroStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcStakedLiveStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcTopicLeadComponentStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.ArticleListStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.BreakingNewsStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.NotYetProjectedStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.EpgModuleStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.FollowRaceStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.IconStyles
import com.evtetec.cuento.compose.abcnews.theme.styles.InlineCardStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.InterestTagButtonStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.KeyRacesStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.LiveActivityToggleStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.PaddingStyles
import com.evtetec.cuento.compose.abcnews.theme.styles.PinnedStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.RecentProjectionStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.ShowLeadComponentStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.StackedCardStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcDurationBadgeStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcStateBadgeStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.WeatherComponentStyle
import com.evtetec.cuento.compose.theme.components.BadgeStyle
import com.evtetec.cuento.compose.theme.components.CardStyle
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle
import com.evtetec.cuento.compose.theme.components.ElevationStyle
import com.evtetec.cuento.compose.theme.components.InputFieldStyle
import com.evtetec.cuento.compose.theme.PrismTypography
import com.evtetec.cuento.compose.components.TruncationMode
import com.evtetec.helper.app.DatePattern
import com.evtetec.helper.app.DateHelper.isWithinFourHours
import com.evtetec.model.core.AspectRatio
import com.evtetec.practical.DimensionConstraint
import com.evtetec.cuento.compose.theme.defaults.ShapeDefaults

/**
 * Contains styling data to render delegate components
 */
abstract class AbcNewsThemeStyles(
    prismTypography: PrismTypography
) : AbcNewsThemeSpec {
    /**
     * Only the title is capped, at two lines; subTitle and durationText keep CuentoTextStyle's own
     * maxLines default. SHOW_MORE_LESS is the truncation mode handed to the video component for
     * expandable text.
     */
    override val videoComponentStyle: AbcNewsVideoComponentStyle = AbcNewsVideoComponentStyle(
        title = CuentoTextStyle(
            textStyle = prismTypography.caption,
            maxLines = 2
        ),
        subTitle = CuentoTextStyle(
            textStyle = prismTypography.headlineMedium
        ),
        durationText = CuentoTextStyle(
            textStyle = prismTypography.caption
        ),
        cuentoExpandableTextDecorationType = TruncationMode.SHOW_MORE_LESS,
        shape = ShapeDefaults.smallShape
    )

    /**
     * CardStyle gets 0.dp as its first positional argument, where followRaceStyle passes 0.5.dp in
     * the same position. contentPadding names no bottom, so in Compose it is 0.dp and the card
     * content sits flush with the bottom edge while top, start and end get 16.dp. The badge pads
     * 12.dp sideways and 8.dp up and down around its one-line text.
     */
    override val breakingNewsStyle: BreakingNewsStyle = BreakingNewsStyle(
        cardStyle = CardStyle(0.dp),
        primaryText = CuentoTextStyle(
            textStyle = prismTypography.displayMedium,
            maxLines = 3
        ),
        timestamp = CuentoTextStyle(
            textStyle = prismTypography.headlineMedium,
            maxLines = 1
        ),
        badgeText = CuentoTextStyle(
            textStyle = prismTypography.bodyLarge,
            maxLines = 1
        ),
        badgePadding = PaddingValues(
            horizontal = 12.dp,
            vertical = 8.dp
        ),
        contentPadding = PaddingValues(
            top = 16.dp,
            start = 16.dp,
            end = 16.dp
        ),
        contentSpacing = 16.dp,
        shape = ShapeDefaults.mediumShape
    )

    /**
     * enableLocation and location hold identical values but are separate instances, so editing one
     * leaves the other unchanged. currentLocation is indented 36.dp against 8.dp for the others,
     * 28.dp further in. noLocationFound alone adds 8.dp of top padding and uses labelLarge. The
     * input field pads 20.dp at the sides and 14.dp at the top, with no bottom padding.
     */
    override val searchLocationComponentStyle: AbcSearchLocationComponentStyle =
        AbcSearchLocationComponentStyle(
            cuentoInputFieldStyle = InputFieldStyle(
                paddingValues = PaddingValues(
                    start = 20.dp,
                    top = 14.dp,
                    end = 20.dp
                ),
                shape = ShapeDefaults.mediumShape
            ),
            enableLocation = AbcLocationStyle(
                textStyle = CuentoTextStyle(
                    textStyle = prismTypography.labelMedium
                ),
                paddingValues = PaddingValues(
                    start = 8.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = 0.dp
                )
            ),
            location = AbcLocationStyle(
                textStyle = CuentoTextStyle(
                    textStyle = prismTypography.labelMedium
                ),
                paddingValues = PaddingValues(
                    start = 8.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = 0.dp
                )
            ),
            currentLocation = AbcLocationStyle(
                textStyle = CuentoTextStyle(
                    textStyle = prismTypography.headlineMedium
                ),
                paddingValues = PaddingValues(
                    start = 36.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = 0.dp
                ),
            ),
            noLocationFound = AbcLocationStyle(
                textStyle = CuentoTextStyle(
                    textStyle = prismTypography.labelLarge
                ),
                paddingValues = PaddingValues(
                    start = 8.dp,
                    top = 8.dp,
                    end = 0.dp,
                    bottom = 0.dp
                )
            ),
            searchTextStyle = CuentoTextStyle(
                textStyle = prismTypography.labelMedium
            )
        )

    /**
     * Card padding is split into a top part with no bottom and a bottom part with no top. Applied
     * at the two ends of the card they give 16.dp on all four sides without doubling in the
     * middle. The title's vertical = 16.dp puts 16.dp both above and below it. entryTimestamp and
     * entryTitle share an 8.dp start inset so the two line up. entryTitle also adds 16.dp below
     * each entry.
     */
    override val abcBlogStyle: AbcBlogComponentStyle = AbcBlogComponentStyle(
        cardPaddingTop = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp),
        cardPaddingBottom = PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp),
        liveBadgeTitle = CuentoTextStyle(
            textStyle = prismTypography.bodyLarge
        ),
        iconSize = 10.dp,
        inlineAction = CuentoTextStyle(
            textStyle = prismTypography.headlineMedium
        ),
        title = CuentoTextStyle(
            textStyle = prismTypography.bodySmall,
            maxLines = 4,
            padding = PaddingValues(
                vertical = 16.dp
            )
        ),
        entryTimestamp = CuentoTextStyle(
            textStyle = prismTypography.headlineMedium,
            padding = PaddingValues(
                start = 8.dp
            )
        ),
        entryTitle = CuentoTextStyle(
            textStyle = prismTypography.titleLarge,
            maxLines = 4,
            padding = PaddingValues(
                start = 8.dp,
                bottom = 16.dp
            )
        ),
        entryDotIndicatorSize = 3.dp,
        entryDividerWidth = 1.dp,
        footer = CuentoTextStyle(
            textStyle = prismTypography.caption,
            padding = PaddingValues(
                top = 4.dp
            )
        ),
        thumbnailShape = ShapeDefaults.mediumShape
    )

    /**
     * The topic lead title uses bodySmall and wraps to at most two lines.
     */
    override val topicLead: AbcTopicLeadComponentStyle = AbcTopicLeadComponentStyle(
        title = CuentoTextStyle(
            textStyle = prismTypography.bodySmall,
            maxLines = 2
        )
    )

    /**
     * Unlike most styles here, the texts are raw typography TextStyles rather than
     * CuentoTextStyle, so no maxLines or padding travels with them. All spacing is plain Dp. The
     * CTA button gets 16.dp on each side and at least 48.dp height, and the play button is at
     * least 38.dp in both directions with 14.dp padding. gradientVerticalPadding, 172.dp, is a
     * separate value from verticalPadding, 56.dp.
     */
    override val immersiveVideoLeadCardStyle: AbcImmersiveMediaOverlayContentStyle =
        AbcImmersiveMediaOverlayContentStyle(
            horizontalPadding = 22.dp,
            verticalPadding = 56.dp,
            spaceBetweenTitleSubtitle = 8.dp,
            spaceTopCtaButton = 24.dp,
            ctaButtonStartPadding = 16.dp,
            playButtonPadding = 14.dp,
            ctaButtonEndPadding = 16.dp,
            ctaButtonMinHeight = 48.dp,
            playButtonMinWidthHeight = 38.dp,
            titleTextStyle = prismTypography.displayLarge,
            subtitleTextStyle = prismTypography.titleLarge,
            gradientVerticalPadding = 172.dp,
        )

    /**
     * The images are 100.dp wide with a 16:9 thumbnail ratio, and sit 12.dp from the text. In the
     * 32.dp circular media badge the numbers add up exactly: a 16.dp icon plus 8.dp padding on
     * each side is 16 + 2×8 = 32. The duration badge sits at the bottom start, inset 8.dp from the
     * start and bottom edges. It holds a 12.dp icon 4.dp from its one-line text.
     */
    override val inlineCardStyle: InlineCardStyle = InlineCardStyle(
        title = CuentoTextStyle(
            textStyle = prismTypography.titleLarge,
            maxLines = 3
        ),
        metadata = CuentoTextStyle(
            textStyle = prismTypography.headlineMedium
        ),
        imageWidth = 100.dp,
        imageRadius = ShapeDefaults.smallShape,
        contentSpacing = 12.dp,
        mediaBadge = BadgeStyle.CustomBadge(
            alignment = Alignment.Center,
            badgeSize = 32.dp,
            iconSize = 16.dp,
            paddingValues = PaddingValues(all = 8.dp),
            shape = CircleShape,
        ),
        metaDataPaddingValues = PaddingValues(horizontal = 0.dp, vertical = 4.dp),
        durationBadge = AbcDurationBadgeStyle(
            text = CuentoTextStyle(
                textStyle = prismTypography.headlineMedium,
                maxLines = 1
            ),
            internalPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
            externalPaddingValues = PaddingValues(start = 8.dp, bottom = 8.dp),
            internalSpacing = 4.dp,
            iconSize = 12.dp,
            alignment = Alignment.BottomStart,
            shape = ShapeDefaults.smallShape
        ),
        dividerThickness = 0.5.dp,
        footerPadding = PaddingValues(
            vertical = 4.dp
        ),
        thumbnailAspectRatio = AspectRatio.Ratio._16x9
    )

    /**
     * metadataVisibilityPredicate ignores its input and returns true, so metadata is always shown
     * here; articleEmbed instead decides from the date string. The duration badge sets iconSize
     * and internalSpacing to 0.dp where inline cards use 12.dp and 4.dp. The media badge is 48.dp
     * with a 24.dp icon and 8.dp padding: 24 + 2×8 = 40, leaving 8.dp of the badge size unused by
     * that sum. CardStyle() keeps all of CardStyle's own defaults.
     */
    override val stackedCardStyle: StackedCardStyle = StackedCardStyle(
        title = CuentoTextStyle(
            textStyle = prismTypography.titleLarge,
            maxLines = 4
        ),
        secondaryText = CuentoTextStyle(
            textStyle = prismTypography.caption,
            maxLines = 3
        ),
        dividerThickness = 0.5.dp,
        dividerPaddingValues = PaddingValues(
            top = 12.dp,
            bottom = 8.dp
        ),
        metaData = CuentoTextStyle(
            textStyle = prismTypography.headlineMedium
        ),
        metaDataPaddingValues = PaddingValues(
            top = 4.dp
        ),
        metadataVisibilityPredicate = { true },
        badge = CuentoTextStyle(
            textStyle = prismTypography.headlineMedium
        ),
        mediaBadge = BadgeStyle.CustomBadge(
            alignment = Alignment.Center,
            badgeSize = 48.dp,
            iconSize = 24.dp,
            paddingValues = PaddingValues(all = 8.dp),
            shape = CircleShape,
        ),
        durationBadgeStyle = AbcDurationBadgeStyle(
            text = CuentoTextStyle(
                textStyle = prismTypography.headlineMedium,
                maxLines = 1
            ),
            internalPadding = PaddingValues(
                horizontal = 8.dp,
                vertical = 4.dp
            ),
            externalPaddingValues = PaddingValues(all = 8.dp),
            internalSpacing = 0.dp,
            iconSize = 0.dp,
            alignment = Alignment.BottomStart,
            shape = ShapeDefaults.smallShape
        ),
        stateBadge = AbcStateBadgeStyle(
            alignment = Alignment.BottomStart,
            textStyle = CuentoTextStyle(
                textStyle = prismTypography.bodyLarge
            )
        ),
        bottomContentSpacing = 12.dp,
        horizontalContentSpacing = 0.dp,
        bottomContentVerticalArrangement = 4.dp,
        thumbnailCornerShape = ShapeDefaults.mediumShape,
        footerVerticalPadding = 4.dp,
        cardContentStyle = CardStyle()
    )

    /**
     * The shared badge has a fixed 32.dp height. With 4.dp vertical padding above and below, 24.dp
     * is left for the one-line bodyLarge title.
     */
    override val badge: AbcBadgeComponentStyle = AbcBadgeComponentStyle(
        padding = PaddingValues(
            horizontal = 12.dp,
            vertical = 4.dp
        ),
        title = CuentoTextStyle(
            textStyle = prismTypography.bodyLarge,
            maxLines = 1
        ),
        shape = ShapeDefaults.mediumShape,
        height = 32.dp
    )

    /**
     * This property is typed AbcPodcastLeadComponentStyle, while podcastEpisode below uses
     * AbcPodcastEpisodeComponentStyle. Title and description each wrap to three lines at most, and
     * metadata is left at the default line limit.
     */
    override val podcastEpisodeComponentStyle: AbcPodcastLeadComponentStyle =
        AbcPodcastLeadComponentStyle(
            title = CuentoTextStyle(
                textStyle = prismTypography.displayLarge,
                maxLines = 3
            ),
            description = CuentoTextStyle(
                textStyle = prismTypography.caption,
                maxLines = 3
            ),
            metadata = CuentoTextStyle(
                textStyle = prismTypography.headlineMedium,
            )
        )

    /**
     * Both texts use CuentoTextStyle's default maxLines and padding; only the typography differs,
     * headlineLarge against caption.
     */
    override val podcastEpisode: AbcPodcastEpisodeComponentStyle =
        AbcPodcastEpisodeComponentStyle(
            title = CuentoTextStyle(textStyle = prismTypography.headlineLarge),
            text = CuentoTextStyle(textStyle = prismTypography.caption)
        )

    /**
     * Only start padding is set, 8.dp for the title and 4.dp for the subtitle, so the subtitle
     * sits 4.dp less inset. Both texts are limited to three lines.
     */
    override val immersiveVideoLeadCardStyleElections: AbcImmersiveVideoLeadCardStyle =
        AbcImmersiveVideoLeadCardStyle(
            title = CuentoTextStyle(
                textStyle = prismTypography.displayLarge,
                maxLines = 3
            ),
            subTitle = CuentoTextStyle(
                textStyle = prismTypography.bodyLarge,
                maxLines = 3
            ),
            titlePadding = PaddingValues(
                start = 8.dp,
            ),
            subTitlePadding = PaddingValues(
                start = 4.dp,
            )
        )


    /**
     * The duration badge repeats the inline card's values field for field, but is its own
     * instance, so the two can be changed independently. contentPadding gives 16.dp above and
     * below each entry and nothing at the sides, and 4.dp separates the title from the timestamp.
     */
    override val playListEntry: AbcPlaylistEntryStyle = AbcPlaylistEntryStyle(
        title = CuentoTextStyle(
            textStyle = prismTypography.titleLarge,
            maxLines = 3
        ),
        timestamp = CuentoTextStyle(
            textStyle = prismTypography.headlineMedium
        ),
        contentPadding = PaddingValues(horizontal = 0.dp, vertical = 16.dp),
        contentSpacing = 4.dp,
        mediaBadge = BadgeStyle.CustomBadge(
            alignment = Alignment.Center,
            badgeSize = 48.dp,
            iconSize = 24.dp,
            paddingValues = PaddingValues(all = 8.dp),
            shape = CircleShape,
        ),
        durationBadgeStyle = AbcDurationBadgeStyle(
            text = CuentoTextStyle(
                textStyle = prismTypography.headlineMedium,
                maxLines = 1
            ),
            internalPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
            externalPaddingValues = PaddingValues(start = 8.dp, bottom = 8.dp),
            internalSpacing = 4.dp,
            iconSize = 12.dp,
            alignment = Alignment.BottomStart,
            shape = ShapeDefaults.smallShape
        ),
        mediaCornerShape = ShapeDefaults.mediumShape
    )

    /**
     * The tooltip pads 12.dp on every side and keeps its close icon 8.dp from the content before
     * it.
     */
    override val tooltip: AbcElectionTooltipStyle = AbcElectionTooltipStyle(
        internalPadding = PaddingValues(all = 12.dp),
        closeIconPadding = PaddingValues(
            start = 8.dp
        )
    )

    /**
     * horizontal = 0.dp and the unnamed vertical sides default to 0.dp, so the header content has
     * no padding at all. Only the date text style carries a setting.
     */
    override val electionHeader: AbcElectionHeaderStyle = AbcElectionHeaderStyle(
        date = CuentoTextStyle(
            textStyle = prismTypography.headlineMedium
        ),
        contentPadding = PaddingValues(
            horizontal = 0.dp
        )
    )

    /**
     * emptyStateWidths is an ordered list of three widths, 30, 29 and 65 dp, used in that order by
     * whatever draws the empty state. ratio (368f) and ratioProportion (128) are passed on as
     * given. The tooltip anchors at TopEnd with its caret at End, 12.dp in from the end. Stacked
     * bars round their corners by 2.dp and empty-state shapes by 6.dp.
     */
    override val keyRaceStyle: KeyRacesStyle = KeyRacesStyle(
        containerPadding = PaddingValues(horizontal = 0.dp, vertical = 12.dp),
        emptyStateWidths = listOf(
            30.dp,
            29.dp,
            65.dp
        ),
        defaultSpacer = 12.dp,
        subHeaderPadding = PaddingValues(vertical = 4.dp),
        emptyStateShape = RoundedCornerShape(6.dp),
        leadingImageWidth = 32.dp,
        subHeaderParagraphPadding = PaddingValues(end = 8.dp),
        horizontalSpacer = 8.dp,
        ratio = 368f,
        ratioProportion = 128,
        tooltipAppearance = TooltipAppearance(
            alignment = Alignment.TopEnd,
            caretIconAlignment = Alignment.End,
            caretIconPadding = PaddingValues(end = 12.dp)
        ),
        iconPadding = PaddingValues(end = 4.dp, bottom = 4.dp),
        stackBarCorner = RoundedCornerShape(2.dp),
        iconSize = 16.dp)

    /**
     * The title has no horizontal padding and uses caption; other text settings keep
     * CuentoTextStyle defaults.
     */
    override val stackedLiveHeader: AbcStakedLiveStyle = AbcStakedLiveStyle(
        titlePadding = PaddingValues(horizontal = 0.dp),
        title = CuentoTextStyle(
            textStyle = prismTypography.caption
        ))

    /**
     * CardStyle gets three positional arguments: 0.5.dp, the medium shape, and an ElevationStyle
     * with 0.dp for all six of its arguments. The card's content pads 12.dp on every side and
     * spaces items 12.dp apart. Party entries sit 24.dp apart, and the outer contentPadding is
     * zero horizontally.
     */
    override val followRaceStyle: FollowRaceStyle = FollowRaceStyle(
        contentPadding = PaddingValues(
            horizontal = 0.dp
        ),
        contentInternalPadding = PaddingValues(all = 12.dp),
        contentSpacing = 12.dp,
        partySpacing = 24.dp,
        card = CardStyle(
            0.5.dp,
            ShapeDefaults.mediumShape,
            ElevationStyle(0.dp, 0.dp, 0.dp, 0.dp, 0.dp, 0.dp)
        )
    )

    /**
     * The hint text uses labelLarge, and the header pads 20.dp on every side.
     */
    override val avatarStyle: AbcBrowseLandingHeaderComponentStyle = AbcBrowseLandingHeaderComponentStyle(
        padding = PaddingValues(all = 20.dp),
        hint = CuentoTextStyle(
            textStyle = prismTypography.labelLarge
        )
    )

    /**
     * normalPriceWhenDeal copies the caption style with a line-through added; Compose's
     * TextStyle.copy returns a new style and leaves prismTypography.caption as it was. Without a
     * deal the normal price instead uses titleLarge. description sets maxLines to Int.MAX_VALUE,
     * so its line count is not limited. offerPrice and offerDialogTitle are the only centered
     * texts, and the CTA button is at least 212.dp wide.
     */
    override val shopEmbed: AbcShopEmbedStyle = AbcShopEmbedStyle(
        title = CuentoTextStyle(
            textStyle = prismTypography.bodySmall
        ),
        credit = CuentoTextStyle(
            textStyle = prismTypography.caption
        ),
        normalPriceNoDeal = CuentoTextStyle(
            textStyle = prismTypography.titleLarge
        ),
        normalPriceWhenDeal = CuentoTextStyle(
            textStyle = prismTypography.caption.copy(
                textDecoration = TextDecoration.LineThrough
            )
        ),
        discountedPrice = CuentoTextStyle(
            textStyle = prismTypography.titleLarge
        ),
        metadata = CuentoTextStyle(
            textStyle = prismTypography.caption
        ),
        description = CuentoTextStyle(
            textStyle = prismTypography.labelLarge,
            maxLines = Int.MAX_VALUE
        ),
        discountBadgeTitle = CuentoTextStyle(
            textStyle = prismTypography.caption
        ),
        ctaButtonMinWidth = 212.dp,
        galleryPageTextIndicator = CuentoTextStyle(
            textStyle = prismTypography.labelLarge
        ),
        offerPrice = CuentoTextStyle(
            textStyle = prismTypography.bodySmall,
            textAlign = TextAlign.Center
        ),
        offerDialogTitle = CuentoTextStyle(
            textStyle = prismTypography.labelLarge,
            textAlign = TextAlign.Center
        ),
        offerDialogSubtitle = CuentoTextStyle(
            textStyle = prismTypography.labelLarge,
            maxLines = 1
        ),
        offerDialogOfferTitle = CuentoTextStyle(
            textStyle = prismTypography.headlineMedium,
            maxLines = 1
        ),
        offerDialogOfferSubtitle = CuentoTextStyle(
            textStyle = prismTypography.headlineMedium
    ),
        galleryPageIndicatorPadding = 8.dp
    )

    /**
     * Program times sit in a fixed 64.dp by 24.dp area with centered text of up to two lines. The
     * container is inset 22.dp at the start and 16.dp at the end, and titles wrap to four lines.
     */
    override val scheduledAiring: AbcScheduledAiringStyle = AbcScheduledAiringStyle(
        containerPadding = PaddingValues(
            start = 22.dp,
            end = 16.dp
        ),
        programTime = CuentoTextStyle(
            textStyle = prismTypography.headlineMedium,
            maxLines = 2,
            textAlign = TextAlign.Center
        ),
        programTimeWidth = 64.dp,
        programTimeHeight = 24.dp,
        programTimeShape = ShapeDefaults.mediumShape,
        title = CuentoTextStyle(
            textStyle = prismTypography.caption,
            maxLines = 4
        )
    )

    /**
     * The logo is 32.dp, inset 38.dp from the start, and the title starts 32.dp after it. The
     * live-now label has 8.dp before it and 16.dp after it, 8.dp of horizontal inner padding, and
     * one line of text. liveNowShape and shape both use the small default shape. The container has
     * 22.dp of vertical padding and none at the sides.
     */
    override val airingLiveNowStyle: AbcAiringLiveNowStyle = AbcAiringLiveNowStyle(
        containerPadding = PaddingValues(
            vertical = 22.dp
        ),
        logoSize = 32.dp,
        logoPadding = PaddingValues(
            start = 38.dp,
            top = 0.dp,
            end = 0.dp,
            bottom = 0.dp
        ),
        titlePadding = PaddingValues(
            start = 32.dp,
            top = 0.dp,
            end = 0.dp,
            bottom = 0.dp
        ),
        title = CuentoTextStyle(
            textStyle = prismTypography.caption,
            maxLines = 4
        ),
        liveNowPadding = PaddingValues(
            start = 8.dp,
            top = 0.dp,
            end = 16.dp,
            bottom = 0.dp
        ),
        liveNowInnerPadding = PaddingValues(
            horizontal = 8.dp
        ),
        liveNowShape = ShapeDefaults.smallShape,
        liveNow = CuentoTextStyle(
            textStyle = prismTypography.headlineMedium,
            maxLines = 1
        ),
        shape = ShapeDefaults.smallShape
    )

    /**
     * This property is typed AbcStackedHeroStyle. Only the bottom padding is non-zero, so 12.dp is
     * left below the hero and nothing on the other sides.
     */
    override val staggeredHeroStyle: AbcStackedHeroStyle = AbcStackedHeroStyle(
        textLinkStyle = CuentoTextStyle(
            textStyle = prismTypography.bodyLarge
        ),
        padding = PaddingValues(
            start = 0.dp,
            top = 0.dp,
            end = 0.dp,
            bottom = 12.dp
        )
    )

    override val layoutStyle: AbcBodyComponentStyle = AbcBodyComponentStyle(
        epeContent = CuentoTextStyle(
            textStyle = prismTypography.labelLarge
        ),
        copyright = CuentoTextStyle(
            textStyle = prismTypography.headlineMedium
        )
    )

    /**
     * Action icons are 36.dp with 4.dp after each one, so neighbouring icons sit 4.dp apart.
     */
    override val actionIconStyle: AbcActionIconStyle = AbcActionIconStyle(
        size = 36.dp,
        padding = PaddingValues(
            end = 4.dp
        )
    )

    /**
     * Bullets sit 8.dp from their text, and list items are 16.dp apart.
     */
    override val articleList: ArticleListStyle = ArticleListStyle(
        title = CuentoTextStyle(
            textStyle = prismTypography.bodyLarge
        ),
        resource = CuentoTextStyle(
            textStyle = prismTypography.titleLarge
        ),
        bullet = CuentoTextStyle(
            textStyle = prismTypography.headlineMedium
        ),
        bulletSpacing = 8.dp,
        contentSpacing = 16.dp
    )

    /**
     * This property is typed EpgModuleStyle. It sets a 0.5.dp divider with 12.dp of divider
     * padding, and 0.dp for compactPadding.
     */
    override val tickerItemStyle: EpgModuleStyle = EpgModuleStyle(
        dividerPadding = 12.dp,
        compactPadding = 0.dp,
        dividerThickness = 0.5.dp
    )

    /**
     * The predicate receives a date string as `it` and passes it to isWithinFourHours with the UTC
     * pattern. Because the check runs each time the predicate is called, the same article can show
     * metadata at first and hide it once enough time has passed. Title and description are each
     * limited to four lines. The main content has 24.dp above it and 12.dp between its items.
     */
    override val articleEmbed: AbcArticleEmbedStyle = AbcArticleEmbedStyle(
        title = CuentoTextStyle(
            textStyle = prismTypography.displayMedium,
            maxLines = 4
        ),
        description = CuentoTextStyle(
            textStyle = prismTypography.labelLarge,
            maxLines = 4
        ),
        metadata = CuentoTextStyle(
            textStyle = prismTypography.caption
        ),
        metadataVisibilityPredicate = { isWithinFourHours(DatePattern.UTC, inputDateString = it) },
        mainContentPadding = PaddingValues(
            top = 24.dp
        ),
        mainContentSpacing = 12.dp
    )

    /**
     * Padding is uneven: 4.dp at start and top, 25.dp at end and bottom, so content is pulled
     * toward the top-start corner.
     */
    override val inlineAmbientStyle: AbcInlineAmbientStyle = AbcInlineAmbientStyle(
        padding = PaddingValues(
            start = 4.dp,
            top = 4.dp,
            end = 25.dp,
            bottom = 25.dp
        ),
        actionButtonText = CuentoTextStyle(
            textStyle = prismTypography.headlineLarge
        )
    )

    /**
     * Content has 12.dp on every side except the start, which is 0.dp so entries line up with the
     * start edge. 2.dp separates the title from the metadata, and a 0.5.dp divider sits 12.dp
     * away. Headings are inset 8.dp from the start, and 6.dp of inner horizontal padding surrounds
     * their text. Metadata dividers are 0.5.dp with 8.dp at the sides and 1.dp above and below.
     */
    override val programEntry: AbcProgramEntryStyle = AbcProgramEntryStyle(
        title = CuentoTextStyle(
            textStyle = prismTypography.caption,
            maxLines = 2
        ),
        metadata = CuentoTextStyle(
            textStyle = prismTypography.headlineMedium
        ),
        contentPadding = PaddingValues(
            start = 0.dp,
            top = 12.dp,
            end = 12.dp,
            bottom = 12.dp
        ),
        contentSpacing = 2.dp,
        dividerWidth = 0.5.dp,
        dividerSpacing = 12.dp,
        headingOuterPadding = PaddingValues(
            start = 8.dp,
            top = 0.dp,
            end = 0.dp,
            bottom = 0.dp
        ),
        headingInnerPadding = PaddingValues(
            horizontal = 6.dp,
            vertical = 0.dp
        ),
        metadataDividerPadding = PaddingValues(
            horizontal = 8.dp,
            vertical = 1.dp
        ),
        metadataDividerWidth = 0.5.dp,
        shape = ShapeDefaults.smallShape,
    )

    /**
     * This property is typed LiveActivityToggleStyle. It gives a bodyLarge title with 16.dp of
     * space above it.
     */
    override val subtitleStyle: LiveActivityToggleStyle = LiveActivityToggleStyle(
        title = CuentoTextStyle(
            textStyle = prismTypography.bodyLarge
        ),
        padding = PaddingValues(
            top = 16.dp
        )
    )

    /**
     * The component is forced to a 3:2 ratio while its thumbnail uses Fit. The title is limited to
     * two lines, padded 16.dp at the sides and bottom with none on top.
     */
    override val showLead: ShowLeadComponentStyle = ShowLeadComponentStyle(
        title = CuentoTextStyle(
            textStyle = prismTypography.bodySmall,
            maxLines = 2
        ),
        titlePadding = PaddingValues(
            start = 16.dp,
            top = 0.dp,
            end = 16.dp,
            bottom = 16.dp
        ),
        componentAspectRatioOverride = AspectRatio.Ratio._3x2,
        thumbnailAspectRatioOverride = AspectRatio.Fit
    )

    // A new instance is created on each access.
    override val pinnedStyle: PinnedStyle
        get() {
            // The four Dp values are passed by position, so their meaning depends on PinnedStyle's
            // parameter order; a change to that order would swap them without a compile error.
            // Because this is a getter, callers never share an instance.
            return PinnedStyle(40.dp, 12.dp, 4.dp, 10.dp)
        }

    /**
     * staticForecastCount is a plain count, four forecast entries, rather than a dimension. Low
     * and high forecast values use different typography, headlineMedium against titleLarge, so
     * they are styled apart. Content is padded 20.dp horizontally.
     */
    override val weatherComponentStyle: WeatherComponentStyle = WeatherComponentStyle(
        contentPaddingHorizontal = 20.dp,
        locationText = CuentoTextStyle(
            textStyle = prismTypography.bodyLarge
        ),
        primaryText = CuentoTextStyle(
            textStyle = prismTypography.bodyMedium
        ),
        secondaryText = CuentoTextStyle(
            textStyle = prismTypography.caption
        ),
        staticForecastCount = 4,
        forecastToggleText = CuentoTextStyle(
            textStyle = prismTypography.labelMedium
        ),
        forecastLowText = CuentoTextStyle(
            textStyle = prismTypography.headlineMedium
        ),
        forecastHighText = CuentoTextStyle(
            textStyle = prismTypography.titleLarge
        ),
        inlineActionText = CuentoTextStyle(
            textStyle = prismTypography.headlineMedium
        ),
        locationDropdownShape = ShapeDefaults.mediumShape
    )

    /**
     * The only argument, padding, is given a CuentoTextStyle built from labelMedium.
     */
    override val iconStyles: IconStyles = IconStyles(
        padding = CuentoTextStyle(
            textStyle = prismTypography.labelMedium
        )
    )

    /**
     * centerFixedWidth gives 284.dp for both DimensionConstraint arguments. leftWrappedWidth
     * leaves the first argument Dp.Unspecified and keeps only 284.dp in the second. Tag buttons
     * are a fixed 32.dp tall.
     */
    override val tagButton: InterestTagButtonStyle = InterestTagButtonStyle(
        shape = ShapeDefaults.mediumShape,
        title = CuentoTextStyle(
            textStyle = prismTypography.bodyLarge
        ),
        height = 32.dp,
        centerFixedWidth = DimensionConstraint(284.dp, 284.dp),
        leftWrappedWidth = DimensionConstraint(Dp.Unspecified, 284.dp)
    )

    /**
     * Both horizontal and the unnamed vertical sides are 0.dp, so editorial notes get no padding
     * from this style.
     */
    override val paddingStyles: PaddingStyles = PaddingStyles(
        editorialNotePaddingValues =  PaddingValues(
            horizontal = 0.dp
        )
    )

    /**
     * Leading and trailing sections mirror each other: start and end insets swap, and alignment is
     * Start against End. Both keep 2.dp icon padding and an 8.dp icon width. The center section
     * sets only titlePadding, so its other fields keep BalanceOfPowerSectionStyle's defaults. The
     * outer shape rounds only the two bottom corners by 8.dp.
     */
    override val balanceOfPower: AbcBalanceOfPowerStyle = AbcBalanceOfPowerStyle(
        shape = RoundedCornerShape(bottomStart = 8.dp, bottomEnd = 8.dp),
        padding = PaddingValues(horizontal = 0.dp),
        leading = BalanceOfPowerSectionStyle(
            imagePadding = PaddingValues(start = 8.dp, top = 4.dp, bottom = 4.dp),
            titlePadding = PaddingValues(start = 8.dp, top = 4.dp),
            labelsPadding = PaddingValues(start = 8.dp, end = 4.dp, bottom = 4.dp),
            alignment = Alignment.Start,
            iconPadding = 2.dp,
            iconWidth = 8.dp
        ),
        trailing = BalanceOfPowerSectionStyle(
            imagePadding = PaddingValues(top = 4.dp, end = 8.dp, bottom = 4.dp),
            titlePadding = PaddingValues(top = 4.dp, end = 8.dp),
            labelsPadding = PaddingValues(start = 4.dp, end = 8.dp, bottom = 4.dp),
            alignment = Alignment.End,
            iconPadding = 2.dp,
            iconWidth = 8.dp
        ),
        center = BalanceOfPowerSectionStyle(
            titlePadding = PaddingValues(start = 2.dp, top = 4.dp, end = 2.dp)
        ),
        imageWidth = 40.dp
    )

    /**
     * In the not-yet-projected block, the expanded title rounds only its top corners and the
     * expanded section only its bottom corners; together they carry the same four 8.dp corners as
     * the collapsed title. titleStyleId is passed on as the literal string it is. PaddingValues
     * with one argument, as in 12.dp and 8.dp here, applies it to all four sides. Projected header
     * images are 40.dp and closed ones 24.dp, and the header column is 88.dp wide.
     */
    override val recentProjection: RecentProjectionStyle = RecentProjectionStyle(
        notYetProjected = NotYetProjectedStyle(
            height = 44.dp,
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            titleStyleId = "T10",
            iconSize = 18.dp,
            paragraphIconPadding = 4.dp,
            columnCount = 2,
            expandedContentPadding = PaddingValues(12.dp),
            expandedContentItemPadding = PaddingValues(8.dp),
            expandedContentItemSpacing = 8.dp,
            expandedContentShape = RoundedCornerShape(size = 8.dp),
            expandedContentMinHeight = 56.dp,
            titleShapeCollapsed = RoundedCornerShape(size = 8.dp),
            titleShapeExpanded = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
            expandedSectionShape = RoundedCornerShape(bottomStart = 8.dp, bottomEnd = 8.dp)
        ),
        footerText = CuentoTextStyle(textStyle = prismTypography.labelMedium,
            textAlign = TextAlign.Center),
        contentInternalPadding = PaddingValues(top = 12.dp),
        contentPadding = PaddingValues(8.dp),
        contentInternalSpacing = 4.dp,
        contentShape = RoundedCornerShape(8.dp),
        dividerPaddingValues = PaddingValues(horizontal = 8.dp),
        headerWidth = 88.dp,
        headerInternalSpacing = 4.dp,
        projectedHeaderImageSize = 40.dp,
        closedHeaderImageSize = 24.dp,
        paragraphIconPadding = 4.dp
    )

}
