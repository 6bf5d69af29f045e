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
import com.evtetec.cuento.compose.abcnews.theme.styles.CardSections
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
import com.evtetec.cuento.compose.abcnews.theme.styles.VideoCardStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.WeatherComponentStyle
import com.evtetec.cuento.compose.theme.components.BadgeStyle.BadgeCircleStyle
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
     * prismTypography is a plain constructor parameter, not a stored property, so only these
     * initializers can read it. Each style below is built once when the instance is constructed;
     * caption is the only one rebuilt on every access. The collapsed show-more/less text is capped
     * at 2 lines.
     */
    override val videoComponentStyle: AbcNewsVideoComponentStyle = AbcNewsVideoComponentStyle(
        showMoreLessTextStyle = CuentoTextStyle(
            textStyle = prismTypography.caption,
            maxLines = 2
        ),
        lessTextStyle = CuentoTextStyle(
            textStyle = prismTypography.headlineMedium
        ),
        moreTextStyle = CuentoTextStyle(
            textStyle = prismTypography.caption
        ),
        showMoreLess = TruncationMode.SHOW_MORE_LESS,
        shape = ShapeDefaults.smallShape
    )

    /**
     * CardStyle takes 0.dp positionally as its first argument. textParentPadding sets no bottom,
     * so the bottom falls back to the PaddingValues default of 0.dp, leaving the text flush with
     * whatever follows it.
     */
    override val breakingNewsStyle: BreakingNewsStyle = BreakingNewsStyle(
        cardStyle = CardStyle(0.dp),
        titleTextStyle = CuentoTextStyle(
            textStyle = prismTypography.displayMedium,
            maxLines = 3
        ),
        headlineTextStyle = CuentoTextStyle(
            textStyle = prismTypography.headlineMedium,
            maxLines = 1
        ),
        captionTextStyle = CuentoTextStyle(
            textStyle = prismTypography.bodyLarge,
            maxLines = 1
        ),
        textSubPadding = PaddingValues(
            horizontal = 12.dp,
            vertical = 8.dp
        ),
        textParentPadding = PaddingValues(
            top = 16.dp,
            start = 16.dp,
            end = 16.dp
        ),
        pageMargin = 16.dp,
        contentShape = ShapeDefaults.mediumShape
    )

    /**
     * latLongStyle and publishDateStyle hold identical values but are separate instances, so
     * either can change without affecting the other. The search label is indented 36.dp where the
     * other location rows use 8.dp. Every explicit 0.dp here only restates the PaddingValues
     * default.
     */
    override val searchLocationComponentStyle: AbcSearchLocationComponentStyle =
        AbcSearchLocationComponentStyle(
            inputFieldStyle = InputFieldStyle(
                labelPadding = PaddingValues(
                    start = 20.dp,
                    top = 14.dp,
                    end = 20.dp
                ),
                contentShape = ShapeDefaults.mediumShape
            ),
            latLongStyle = AbcLocationStyle(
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
            publishDateStyle = AbcLocationStyle(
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
            searchLabelStyle = AbcLocationStyle(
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
            searchAddressStyle = AbcLocationStyle(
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
            linkStyle = CuentoTextStyle(
                textStyle = prismTypography.labelMedium
            )
        )

    /**
     * imagePadding has no bottom and textPadding has no top. When the image sits above the text,
     * the pair frames the content with 16.dp on every outer side and adds nothing between the two
     * blocks. The "Large" quote and attribution variants shift in by 8.dp from the start.
     */
    override val abcBlogStyle: AbcBlogComponentStyle = AbcBlogComponentStyle(
        imagePadding = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp),
        textPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp),
        slugTextStyle = CuentoTextStyle(
            textStyle = prismTypography.bodyLarge
        ),
        slugDividerHeight = 10.dp,
        quoteTextStyle = CuentoTextStyle(
            textStyle = prismTypography.headlineMedium
        ),
        quoteAttributionTextStyle = CuentoTextStyle(
            textStyle = prismTypography.bodySmall,
            maxLines = 4,
            padding = PaddingValues(
                vertical = 16.dp
            )
        ),
        quoteTextStyleLarge = CuentoTextStyle(
            textStyle = prismTypography.headlineMedium,
            padding = PaddingValues(
                start = 8.dp
            )
        ),
        quoteAttributionTextStyleLarge = CuentoTextStyle(
            textStyle = prismTypography.titleLarge,
            maxLines = 4,
            padding = PaddingValues(
                start = 8.dp,
                bottom = 16.dp
            )
        ),
        lineWidthImageSize = 3.dp,
        lineHeightImageSize = 1.dp,
        captionTextStyle = CuentoTextStyle(
            textStyle = prismTypography.caption,
            padding = PaddingValues(
                top = 4.dp
            )
        ),
        contentShape = ShapeDefaults.mediumShape
    )

    /**
     * The eyebrow is limited to 2 lines; the component's other text styles are not set here.
     */
    override val topicLead: AbcTopicLeadComponentStyle = AbcTopicLeadComponentStyle(
        eyebrowTextStyle = CuentoTextStyle(
            textStyle = prismTypography.bodySmall,
            maxLines = 2
        )
    )

    override val immersiveVideoLeadCardStyle: AbcImmersiveMediaOverlayContentStyle =
        AbcImmersiveMediaOverlayContentStyle(
            iconSize = 22.dp,
            titleTextSize = 56.dp,
            topIconPadding = 8.dp,
            bottomIconPadding = 24.dp,
            horizontalIconPadding = 16.dp,
            verticalIconPadding = 14.dp,
            verticalIconSpace = 16.dp,
            headlineTextMaxLines = 48.dp,
            titleTextMaxLines = 38.dp,
            textStyleHeadline = prismTypography.displayLarge,
            textStyleTitle = prismTypography.titleLarge,
            minimumContainerHeightSize = 172.dp,
        )

    /**
     * The badge content is 16.dp plus 8.dp padding on each side: 16 + 8 + 8 = 32.dp, which is
     * exactly imageSizeMax, so there is no headroom if either value grows. The nested
     * VideoCardStyle pins its content to the bottom-start corner and pads only the start and
     * bottom by 8.dp.
     */
    override val recentProjection: RecentProjectionStyle = RecentProjectionStyle(
        eyebrowTextStyle = CuentoTextStyle(
            textStyle = prismTypography.titleLarge,
            maxLines = 3
        ),
        headlineTextStyle = CuentoTextStyle(
            textStyle = prismTypography.headlineMedium
        ),
        imageHeightDp = 100.dp,
        contentShape = ShapeDefaults.smallShape,
        imageSize = 12.dp,
        description = BadgeCircleStyle(
            alignment = Alignment.Center,
            imageSizeMax = 32.dp,
            imageSize = 16.dp,
            imagePadding = PaddingValues(all = 8.dp),
            shape = CircleShape,
        ),
        textPadding = PaddingValues(horizontal = 0.dp, vertical = 4.dp),
        imageContainer = VideoCardStyle(
            videoTitle = CuentoTextStyle(
                textStyle = prismTypography.headlineMedium,
                maxLines = 1
            ),
            textPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
            containerPadding = PaddingValues(start = 8.dp, bottom = 8.dp),
            availableSpace = 4.dp,
            staticRankingSize = 12.dp,
            contentPadding = Alignment.BottomStart,
            contentShape = ShapeDefaults.smallShape
        ),
        imageRatio = 0.5.dp,
        rankingPadding = PaddingValues(
            vertical = 4.dp
        ),
        broadcastCount = AspectRatio.Preset.Ratio16x9
    )

    /**
     * itemPredicate returns true for every input, so this style never filters out an item. The
     * badge is 24.dp plus 8.dp padding on each side, 40.dp in total, below the 48.dp imageSizeMax.
     * videoStyleFull sets availableSpace and staticRankingSize to 0.dp, unlike the 4.dp and 12.dp
     * used by the other VideoCardStyle instances.
     */
    override val stackedCardStyle: StackedCardStyle = StackedCardStyle(
        titleTextStyle = CuentoTextStyle(
            textStyle = prismTypography.titleLarge,
            maxLines = 4
        ),
        captionTextStyle = CuentoTextStyle(
            textStyle = prismTypography.caption,
            maxLines = 3
        ),
        dividerThickness = 0.5.dp,
        contentPadding = PaddingValues(
            top = 12.dp,
            bottom = 8.dp
        ),
        headlineTextStyle = CuentoTextStyle(
            textStyle = prismTypography.headlineMedium
        ),
        headlinePadding = PaddingValues(
            top = 4.dp
        ),
        itemPredicate = { true },
        playVideoTextStyle = CuentoTextStyle(
            textStyle = prismTypography.headlineMedium
        ),
        badgeCircleStyle = BadgeCircleStyle(
            alignment = Alignment.Center,
            imageSizeMax = 48.dp,
            imageSize = 24.dp,
            imagePadding = PaddingValues(all = 8.dp),
            shape = CircleShape,
        ),
        videoStyleFull = VideoCardStyle(
            videoTitle = CuentoTextStyle(
                textStyle = prismTypography.headlineMedium,
                maxLines = 1
            ),
            textPadding = PaddingValues(
                horizontal = 8.dp,
                vertical = 4.dp
            ),
            containerPadding = PaddingValues(all = 8.dp),
            availableSpace = 0.dp,
            staticRankingSize = 0.dp,
            contentPadding = Alignment.BottomStart,
            contentShape = ShapeDefaults.smallShape
        ),
        videoContainerElements = AbcStakedLiveStyle(
            contentPadding = Alignment.BottomStart,
            durationTextStyle = CuentoTextStyle(
                textStyle = prismTypography.bodyLarge
            )
        ),
        widthVideoPlayer = 12.dp,
        paddingVideoContainer = 0.dp,
        elevationStyle = 4.dp,
        contentShape = ShapeDefaults.mediumShape,
        roundedCornersThumbnail = 4.dp,
        cardStyle = CardStyle()
    )

    /**
     * The single-line badge text gets 12.dp of horizontal and 4.dp of vertical padding inside the
     * medium shape.
     */
    override val badge: AbcBadgeComponentStyle = AbcBadgeComponentStyle(
        padding = PaddingValues(
            horizontal = 12.dp,
            vertical = 4.dp
        ),
        badgeTextStyle = CuentoTextStyle(
            textStyle = prismTypography.bodyLarge,
            maxLines = 1
        ),
        shape = ShapeDefaults.mediumShape,
        imageContainerSize = 32.dp
    )

    /**
     * The eyebrow and headline are each capped at 3 lines; the title keeps the CuentoTextStyle
     * default line limit.
     */
    override val podcastEpisodeComponentStyle: AbcPodcastLeadComponentStyle =
        AbcPodcastLeadComponentStyle(
            eyebrowTextStyle = CuentoTextStyle(
                textStyle = prismTypography.displayLarge,
                maxLines = 3
            ),
            headlineTextStyle = CuentoTextStyle(
                textStyle = prismTypography.caption,
                maxLines = 3
            ),
            titleTextStyle = CuentoTextStyle(
                textStyle = prismTypography.headlineMedium,
            )
        )

    override val podcastEpisode: AbcPodcastEpisodeComponentStyle =
        AbcPodcastEpisodeComponentStyle(
            eyebrowTextStyle = CuentoTextStyle(textStyle = prismTypography.headlineLarge),
            headlineTextStyle = CuentoTextStyle(textStyle = prismTypography.caption)
        )

    /**
     * Both paddings set only the start edge, 8.dp for the title and 4.dp for the headline; every
     * other edge stays 0.dp.
     */
    override val immersiveVideoLeadCardStyleElections: AbcImmersiveVideoLeadCardStyle =
        AbcImmersiveVideoLeadCardStyle(
            eyebrowTextStyle = CuentoTextStyle(
                textStyle = prismTypography.displayLarge,
                maxLines = 3
            ),
            headlineTextStyle = CuentoTextStyle(
                textStyle = prismTypography.bodyLarge,
                maxLines = 3
            ),
            paddingTitleText = PaddingValues(
                start = 8.dp,
            ),
            paddingHeadlineText = PaddingValues(
                start = 4.dp,
            )
        )


    /**
     * The badge works out to 24 + 8 + 8 = 40.dp, under the 48.dp imageSizeMax. The nested
     * VideoCardStyle repeats the values used in projectionLiveStyle but is a separate instance.
     */
    override val inlineCardStyle: InlineCardStyle = InlineCardStyle(
        eyebrowTextStyle = CuentoTextStyle(
            textStyle = prismTypography.titleLarge,
            maxLines = 3
        ),
        headlineTextStyle = CuentoTextStyle(
            textStyle = prismTypography.headlineMedium
        ),
        textPadding = PaddingValues(horizontal = 0.dp, vertical = 16.dp),
        imageSize = 4.dp,
        description = BadgeCircleStyle(
            alignment = Alignment.Center,
            imageSizeMax = 48.dp,
            imageSize = 24.dp,
            imagePadding = PaddingValues(all = 8.dp),
            shape = CircleShape,
        ),
        imageContainer = VideoCardStyle(
            videoTitle = CuentoTextStyle(
                textStyle = prismTypography.headlineMedium,
                maxLines = 1
            ),
            textPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
            containerPadding = PaddingValues(start = 8.dp, bottom = 8.dp),
            availableSpace = 4.dp,
            staticRankingSize = 12.dp,
            contentPadding = Alignment.BottomStart,
            contentShape = ShapeDefaults.smallShape
        ),
        contentShape = ShapeDefaults.mediumShape
    )

    /**
     * The tooltip content is padded 12.dp on all sides, while boxPadding offsets only the start
     * edge.
     */
    override val tooltip: AbcElectionTooltipStyle = AbcElectionTooltipStyle(
        padding = PaddingValues(all = 12.dp),
        boxPadding = PaddingValues(
            start = 8.dp
        )
    )

    /**
     * With only horizontal = 0.dp given, vertical also defaults to 0.dp, so the header text has no
     * padding at all.
     */
    override val electionHeader: AbcElectionHeaderStyle = AbcElectionHeaderStyle(
        headerText = CuentoTextStyle(
            textStyle = prismTypography.headlineMedium
        ),
        paddingHeaderText = PaddingValues(
            horizontal = 0.dp
        )
    )

    /**
     * cardProgressWidth holds three positional entries summing to 30 + 29 + 65 = 124.dp, so
     * reordering them changes which slot gets which width. minHeightItem is a raw Float and
     * heightItem a raw Int rather than Dp, so neither is scaled by density here; their unit is
     * whatever the consumer applies. The tooltip arrow is anchored to the top end.
     */
    override val keyRaceStyle: KeyRacesStyle = KeyRacesStyle(
        contentPadding = PaddingValues(horizontal = 0.dp, vertical = 12.dp),
        cardProgressWidth = listOf(
            30.dp,
            29.dp,
            65.dp
        ),
        itemSpacing = 12.dp,
        itemPadding = PaddingValues(vertical = 4.dp),
        borderItemShape = RoundedCornerShape(6.dp),
        headerHeight = 32.dp,
        yieldItemPadding = PaddingValues(end = 8.dp),
        dividerSpacing = 8.dp,
        minHeightItem = 368f,
        heightItem = 128,
        tooltipAppearance = TooltipAppearance(
            arrowAlignment = Alignment.TopEnd,
            arrowPosition = Alignment.End,
            tooltipContentPadding = PaddingValues(end = 12.dp)
        ),
        partyIndicatorPadding = PaddingValues(end = 4.dp, bottom = 4.dp),
        partyIndicatorShape = RoundedCornerShape(2.dp),
        bottomPadding = 16.dp)

    /**
     * The padding is zero on every side, because the vertical values also default to 0.dp.
     */
    override val followRaceStyle: FollowRaceStyle = FollowRaceStyle(
        contentPadding = PaddingValues(horizontal = 0.dp),
        textStyle = CuentoTextStyle(
            textStyle = prismTypography.caption
        ))

    /**
     * CardStyle receives 0.5.dp, the shape and the elevation positionally. All six ElevationStyle
     * arguments are 0.dp, so their order has no effect until one of them differs.
     */
    override val cardSections: CardSections = CardSections(
        padding = PaddingValues(
            horizontal = 0.dp
        ),
        textPadding = PaddingValues(all = 12.dp),
        imageHeightDp = 12.dp,
        imageWidthDp = 24.dp,
        cardStyle = CardStyle(
            0.5.dp,
            ShapeDefaults.mediumShape,
            ElevationStyle(0.dp, 0.dp, 0.dp, 0.dp, 0.dp, 0.dp)
        )
    )

    /**
     * The avatar area is padded 20.dp on all sides.
     */
    override val avatarStyle: AbcBrowseLandingHeaderComponentStyle = AbcBrowseLandingHeaderComponentStyle(
        padding = PaddingValues(all = 20.dp),
        textStyle = CuentoTextStyle(
            textStyle = prismTypography.labelLarge
        )
    )

    /**
     * priceRegularTextStyle is a copy of the caption style with a line-through added; the copy
     * does not change the shared caption entry. buyNowTextStyle uses Int.MAX_VALUE for maxLines,
     * which places no practical limit on the line count. Both end-of-story styles are centered,
     * and both disclosure styles are capped at one line.
     */
    override val shopEmbed: AbcShopEmbedStyle = AbcShopEmbedStyle(
        takeOutsTitle = CuentoTextStyle(
            textStyle = prismTypography.bodySmall
        ),
        priceTextStyle = CuentoTextStyle(
            textStyle = prismTypography.caption
        ),
        productName = CuentoTextStyle(
            textStyle = prismTypography.titleLarge
        ),
        priceRegularTextStyle = CuentoTextStyle(
            textStyle = prismTypography.caption.copy(
                textDecoration = TextDecoration.LineThrough
            )
        ),
        productDescriptionTextStyle = CuentoTextStyle(
            textStyle = prismTypography.titleLarge
        ),
        productDetailsTextStyle = CuentoTextStyle(
            textStyle = prismTypography.caption
        ),
        buyNowTextStyle = CuentoTextStyle(
            textStyle = prismTypography.labelLarge,
            maxLines = Int.MAX_VALUE
        ),
        showMoreTextStyle = CuentoTextStyle(
            textStyle = prismTypography.caption
        ),
        takeOutsMaxHeight = 212.dp,
        additionalInfoTextStyle = CuentoTextStyle(
            textStyle = prismTypography.labelLarge
        ),
        endOfStoryTextStyle = CuentoTextStyle(
            textStyle = prismTypography.bodySmall,
            textAlign = TextAlign.Center
        ),
        endOfStorySubHeadlineTextStyle = CuentoTextStyle(
            textStyle = prismTypography.labelLarge,
            textAlign = TextAlign.Center
        ),
        amazonFullDisclosureTextStyle = CuentoTextStyle(
            textStyle = prismTypography.labelLarge,
            maxLines = 1
        ),
        amazonMainDisclosureTextStyle = CuentoTextStyle(
            textStyle = prismTypography.headlineMedium,
            maxLines = 1
        ),
        bodyTextStyle = CuentoTextStyle(
            textStyle = prismTypography.headlineMedium
    ),
        headerLeadSpace = 8.dp
    )

    /**
     * The title is padded asymmetrically, 22.dp at the start and 16.dp at the end, and is centered
     * within two lines. The 24.dp image sits inside a 64.dp container.
     */
    override val scheduledAiring: AbcScheduledAiringStyle = AbcScheduledAiringStyle(
        lebbTitlePadding = PaddingValues(
            start = 22.dp,
            end = 16.dp
        ),
        lebbTitleTextStyle = CuentoTextStyle(
            textStyle = prismTypography.headlineMedium,
            maxLines = 2,
            textAlign = TextAlign.Center
        ),
        imageContainerSize = 64.dp,
        imageSize = 24.dp,
        imageShape = ShapeDefaults.mediumShape,
        lebbDescriptionTextStyle = CuentoTextStyle(
            textStyle = prismTypography.caption,
            maxLines = 4
        )
    )

    /**
     * The details padding sets only the top and bottom edges, at 22.dp each.
     * headlineDetailsPadding starts at 38.dp and titleDetailsPadding at 32.dp, which is the same
     * value as imageSize. The explicit zero edges simply restate the defaults.
     */
    override val airingLiveNowStyle: AbcAiringLiveNowStyle = AbcAiringLiveNowStyle(
        detailsPadding = PaddingValues(
            vertical = 22.dp
        ),
        imageSize = 32.dp,
        headlineDetailsPadding = PaddingValues(
            start = 38.dp,
            top = 0.dp,
            end = 0.dp,
            bottom = 0.dp
        ),
        titleDetailsPadding = PaddingValues(
            start = 32.dp,
            top = 0.dp,
            end = 0.dp,
            bottom = 0.dp
        ),
        eyebrowTextStyle = CuentoTextStyle(
            textStyle = prismTypography.caption,
            maxLines = 4
        ),
        eyebrowTextPadding = PaddingValues(
            start = 8.dp,
            top = 0.dp,
            end = 16.dp,
            bottom = 0.dp
        ),
        titleTextPadding = PaddingValues(
            horizontal = 8.dp
        ),
        imageShape = ShapeDefaults.smallShape,
        titleTextStyle = CuentoTextStyle(
            textStyle = prismTypography.headlineMedium,
            maxLines = 1
        ),
        contentShape = ShapeDefaults.smallShape
    )

    /**
     * Only the bottom of the title is padded, by 12.dp; the other three edges are explicitly 0.dp.
     */
    override val staggeredHeroStyle: AbcStackedHeroStyle = AbcStackedHeroStyle(
        headlineTextStyle = CuentoTextStyle(
            textStyle = prismTypography.bodyLarge
        ),
        titlePadding = PaddingValues(
            start = 0.dp,
            top = 0.dp,
            end = 0.dp,
            bottom = 12.dp
        )
    )

    /**
     * Only text styles are set here; spacing and shape keep whatever defaults
     * AbcInlineAmbientStyle has.
     */
    override val inlineAmbientStyle: AbcInlineAmbientStyle = AbcInlineAmbientStyle(
        titleTextStyle = CuentoTextStyle(
            textStyle = prismTypography.labelLarge
        ),
        subtitleTextStyle = CuentoTextStyle(
            textStyle = prismTypography.headlineMedium
        )
    )

    /**
     * The 36.dp icon has a 4.dp gap at its end and none at its start.
     */
    override val actionIconStyle: AbcActionIconStyle = AbcActionIconStyle(
        iconSize = 36.dp,
        padding = PaddingValues(
            end = 4.dp
        )
    )

    /**
     * The summary headline spacing and the bottom padding are plain Dp values, not PaddingValues.
     */
    override val articleList: ArticleListStyle = ArticleListStyle(
        headlineTextStyle = CuentoTextStyle(
            textStyle = prismTypography.bodyLarge
        ),
        labelStyle = CuentoTextStyle(
            textStyle = prismTypography.titleLarge
        ),
        futureDateStyle = CuentoTextStyle(
            textStyle = prismTypography.headlineMedium
        ),
        summaryHeadlinePadding = 8.dp,
        bottomPadding = 16.dp
    )

    /**
     * There is no container padding, items get 12.dp, and the divider spacing is a hairline
     * 0.5.dp.
     */
    override val tickerItemStyle: EpgModuleStyle = EpgModuleStyle(
        itemPadding = 12.dp,
        itemContainerPadding = 0.dp,
        dividerSpacing = 0.5.dp
    )

    /**
     * hasDotSeparator is a lambda, so isWithinFourHours runs each time it is invoked rather than
     * once at construction. Its result for a given input can therefore change over the lifetime of
     * this style. Both the headline and the label are capped at 4 lines.
     */
    override val articleEmbed: AbcArticleEmbedStyle = AbcArticleEmbedStyle(
        headlineTextStyle = CuentoTextStyle(
            textStyle = prismTypography.displaySmall,
            maxLines = 4
        ),
        labelTextStyle = CuentoTextStyle(
            textStyle = prismTypography.labelLarge,
            maxLines = 4
        ),
        captionBodyTextStyle = CuentoTextStyle(
            textStyle = prismTypography.caption
        ),
        hasDotSeparator = { isWithinFourHours(DatePattern.UTC, checkedTime = it) },
        horizontalSeparatorSpacing = PaddingValues(
            top = 24.dp
        ),
        listHeaderPadding = 12.dp
    )

    /**
     * The padding is lopsided: 4.dp at the start and top, 25.dp at the end and bottom.
     */
    override val playListEntry: AbcPlaylistEntryStyle = AbcPlaylistEntryStyle(
        padding = PaddingValues(
            start = 4.dp,
            top = 4.dp,
            end = 25.dp,
            bottom = 25.dp
        ),
        titleTextStyle = CuentoTextStyle(
            textStyle = prismTypography.headlineLarge
        )
    )

    /**
     * contentPadding leaves the start edge at 0.dp while padding the other three edges by 12.dp.
     * The divider and border both use 0.5.dp. The label is padded 8.dp horizontally and 1.dp
     * vertically.
     */
    override val programEntry: AbcProgramEntryStyle = AbcProgramEntryStyle(
        titleTextStyle = CuentoTextStyle(
            textStyle = prismTypography.caption,
            maxLines = 2
        ),
        subTitleTextStyle = CuentoTextStyle(
            textStyle = prismTypography.headlineMedium
        ),
        contentPadding = PaddingValues(
            start = 0.dp,
            top = 12.dp,
            end = 12.dp,
            bottom = 12.dp
        ),
        width = 2.dp,
        dividerThickness = 0.5.dp,
        imageSize = 12.dp,
        imagePadding = PaddingValues(
            start = 8.dp,
            top = 0.dp,
            end = 0.dp,
            bottom = 0.dp
        ),
        yieldItemPadding = PaddingValues(
            horizontal = 6.dp,
            vertical = 0.dp
        ),
        labelPadding = PaddingValues(
            horizontal = 8.dp,
            vertical = 1.dp
        ),
        borderThickness = 0.5.dp,
        contentShape = ShapeDefaults.smallShape,
    )

    /**
     * Only the top of the location text is padded, by 16.dp.
     */
    override val locationStyle: AbcLocationStyle = AbcLocationStyle(
        textStyle = CuentoTextStyle(
            textStyle = prismTypography.bodyLarge
        ),
        paddingValues = PaddingValues(
            top = 16.dp
        )
    )

    /**
     * The headline is padded 16.dp at the start, end and bottom but not at the top, and is capped
     * at 2 lines. The image uses the 3x2 preset.
     */
    override val showLead: ShowLeadComponentStyle = ShowLeadComponentStyle(
        headlineTextStyle = CuentoTextStyle(
            textStyle = prismTypography.bodySmall,
            maxLines = 2
        ),
        paddingHeadlineText = PaddingValues(
            start = 16.dp,
            top = 0.dp,
            end = 16.dp,
            bottom = 16.dp
        ),
        aspectRatio = AspectRatio.Preset.Ratio3x2,
        imageContentScale = AspectRatio.Preset.ContentScale2
    )

    // A new instance is created on each access.
    override val caption: AbcCaptionStyle
        get() {
            // The four Dp arguments are positional, so their order must match the AbcCaptionStyle
            // constructor. Because they share one type, swapping two of them still compiles and
            // silently changes the layout.
            return AbcCaptionStyle(40.dp, 12.dp, 4.dp, 10.dp)
        }

    /**
     * forecastItemCount is a count, not a dimension, and is set to 4. titleTextSize is a Dp,
     * unlike the neighbouring CuentoTextStyle entries.
     */
    override val weatherComponentStyle: WeatherComponentStyle = WeatherComponentStyle(
        titleTextSize = 20.dp,
        durationTextStyle = CuentoTextStyle(
            textStyle = prismTypography.bodyLarge
        ),
        separatorTextStyle = CuentoTextStyle(
            textStyle = prismTypography.bodyMedium
        ),
        forecastTitleTextStyle = CuentoTextStyle(
            textStyle = prismTypography.caption
        ),
        forecastItemCount = 4,
        infoTextStyle = CuentoTextStyle(
            textStyle = prismTypography.labelMedium
        ),
        paddingHumidityText = CuentoTextStyle(
            textStyle = prismTypography.headlineMedium
        ),
        temperatureTextStyle = CuentoTextStyle(
            textStyle = prismTypography.titleLarge
        ),
        temperatureDegreesStyle = CuentoTextStyle(
            textStyle = prismTypography.headlineMedium
        ),
        shape = ShapeDefaults.mediumShape
    )

    /**
     * The padding parameter takes a CuentoTextStyle built from labelMedium, not PaddingValues.
     */
    override val iconStyles: IconStyles = IconStyles(
        padding = CuentoTextStyle(
            textStyle = prismTypography.labelMedium
        )
    )

    /**
     * The regular constraint caps both dimensions at 284.dp. The compact one leaves its first
     * dimension as Dp.Unspecified and keeps the second at 284.dp. The button height is fixed at
     * 32.dp.
     */
    override val tagButton: InterestTagButtonStyle = InterestTagButtonStyle(
        roundedCorner = ShapeDefaults.mediumShape,
        labelTextStyle = CuentoTextStyle(
            textStyle = prismTypography.bodyLarge
        ),
        height = 32.dp,
        maxSize = DimensionConstraint(284.dp, 284.dp),
        compactMaxSize = DimensionConstraint(Dp.Unspecified, 284.dp)
    )

    /**
     * Only horizontal = 0.dp is given, and vertical defaults to 0.dp as well, so the editorial
     * note has no padding on any side.
     */
    override val paddingStyles: PaddingStyles = PaddingStyles(
        editorialNotePaddingValues =  PaddingValues(
            horizontal = 0.dp
        )
    )

    /**
     * The leading and trailing columns mirror each other: start-side paddings become end-side
     * ones, and Alignment.Start becomes Alignment.End. Change both together to keep them
     * symmetric. The container rounds only its bottom corners. The center column sets only
     * textPadding, so its other fields keep their defaults.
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
     * The toggle refers to its text style by the token string, not by a typography entry like the
     * other styles here. turnOffShape rounds only the top corners and turnOnAlertOffShape only the
     * bottom ones, both at 8.dp, the same radius as the two fully rounded shapes. The toggle's
     * 44.dp buttonHeight is separate from the 40.dp buttonHeight of the pinned style itself.
     */
    override val pinnedStyle: PinnedStyle = PinnedStyle(
        toggleStyle = LiveActivityToggleStyle(
            buttonHeight = 44.dp,
            turnAlertOffContentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            textStyleToken = "T10",
            iconSize = 18.dp,
            smallSpacer = 4.dp,
            maxLines = 2,
            turnOnRowContentPadding = PaddingValues(12.dp),
            turnOnColumnContentPadding = PaddingValues(8.dp),
            verticalPadding = 8.dp,
            turnAlertOnShape = RoundedCornerShape(size = 8.dp),
            containerPopupMenu = 56.dp,
            turnAlertOffShape = RoundedCornerShape(size = 8.dp),
            turnOffShape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
            turnOnAlertOffShape = RoundedCornerShape(bottomStart = 8.dp, bottomEnd = 8.dp)
        ),
        titleTextStyle = CuentoTextStyle(textStyle = prismTypography.labelMedium,
            textAlign = TextAlign.Center),
        titlePadding = PaddingValues(top = 12.dp),
        contentPadding = PaddingValues(8.dp),
        contentSpacing = 4.dp,
        contentShape = RoundedCornerShape(8.dp),
        buttonPadding = PaddingValues(horizontal = 8.dp),
        imagePlaceHolderSize = 88.dp,
        imageSpacing = 4.dp,
        buttonHeight = 40.dp,
        iconSize = 24.dp,
        bottomSpacing = 4.dp
    )

}
