/*
 * Holds the app's fixed theme values in one Kotlin object: a compact typography theme, two regular
 * typography themes, and a light and a dark set of per-component colour schemes. Every colour
 * comes from AbcNewsColorPalette or from Compose's Color.Transparent and Color.Unspecified. Each
 * UI component's colours are grouped into their own scheme class, and those schemes are passed by
 * name into a single CustomThemeComponents for each of the light and dark sets. All values are
 * built once, on first access to the object, and are then shared by every reader. No code here
 * chooses between the light and dark sets, so callers pick one.
 */
package com.evtetec.abcnews.theme.custom

import androidx.compose.ui.graphics.Color
import com.evtetec.abcnews.theme.AbcNewsColorPalette
import com.evtetec.abcnews.theme.AbcNewsDefaultTypography
import com.evtetec.abcnews.theme.AbcNewsTypography
import com.evtetec.cuento.compose.abcnews.theme.custom.CustomThemeComponents
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcAiringLiveNowColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcShopEmbedComponentColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcArticleEmbedColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcBlogComponentColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcBodyComponentColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcBreakingNewsColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcDateComponentColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcDividerComponentColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcElectionHeaderColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcElectionTooltipColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcImmersiveLeadCTAButtonColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcImmersiveMediaOverlayColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcNewsVideoComponentColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcNewsVideoCtaButtonComponentColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcPlaylistEntryColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcPodcastEpisodeComponentColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcPodcastLeadComponentColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcProgramEntryColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcScheduledAiringColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcSearchLocationColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcShowLeadComponentColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcTopicLeadComponentColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcWeatherComponentColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.ArticleListColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.BadgeColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.BrowseLandingHeaderComponentColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.InlineCardColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.KeyRacesColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.NotYetProjectedColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.PinnedIcon
import com.evtetec.cuento.compose.abcnews.theme.styles.RecentProjectionColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.StackedCardColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.StackedHeroColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcLiveActivityToggleColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcBadgeComponentColorScheme
import com.evtetec.cuento.compose.theme.CuentoSwitchColors
import com.evtetec.cuento.compose.theme.components.BackgroundContentColor
import com.evtetec.cuento.compose.theme.components.CardColor
import com.evtetec.cuento.compose.theme.components.InputFieldColor
import com.evtetec.cuento.compose.theme.components.TransitionButtonColors
import com.evtetec.cuento.compose.theme.components.TransitionState

/**
 * Because this is a Kotlin object, there is exactly one instance, and the JVM initialises it once,
 * on first access to any member. Its vals are then evaluated top to bottom. Each val holds one
 * constructed instance, so every reader of lightTheme, for example, receives that same instance
 * rather than a fresh copy. No val refers to another, so reordering them changes no value. Every
 * constructor call and palette lookup still runs during that first access, though, and if any of
 * them throws, the object fails to initialise and none of its themes can be read.
 */
object CustomThemes {

    /**
     * Only typography is supplied here: AbcNewsTypography() goes in as
     * abcNewsLocalTypographyCompact. This is a different typography call from the
     * AbcNewsDefaultTypography() used by lightColors and darkColors below, and it goes through a
     * differently named parameter on a different theme type. Editing one typography source
     * therefore does not carry over to the other, and the compact and regular themes can change
     * independently.
     */
    val abcNewsTheme = CompactTheme(
        abcNewsLocalTypographyCompact = AbcNewsTypography()
    )

    /**
     * Built from a single argument, AbcNewsDefaultTypography(), passed as
     * abcNewsLocalTypographyRegular, and no colour value is given in this declaration. Its
     * argument list is the same as darkColors below, so within these two declarations nothing
     * tells them apart. A change meant for only one of them has to be made at that declaration
     * alone, because they share no helper.
     */
    val lightColors = RegularTheme(
        abcNewsLocalTypographyRegular = AbcNewsDefaultTypography()
    )

    /**
     * Matches lightColors argument for argument. It still makes its own RegularTheme(...) call, so
     * the two vals hold separate instances and not one shared reference.
     */
    val darkColors = RegularTheme(
        abcNewsLocalTypographyRegular = AbcNewsDefaultTypography()
    )

    /**
     * Light set of component colours, passed to CustomThemeComponents as 35 named arguments, so
     * the compiler matches them by name and not by position. darkTheme passes the same names in
     * the same order, which keeps the two sets comparable line by line. A nested constructor that
     * leaves out a parameter takes that parameter's default from its own declaration. Examples are
     * the foreground-only BackgroundContentColor in dateComponent and the border-less CardColor in
     * blogComponent. blue5.copy(alpha = 0.15f) keeps blue5's red, green and blue values and sets
     * the alpha to 0.15, whatever blue5's own alpha is. In interestButtonV2, selectedState swaps
     * unselectedState's background and foreground, while inProgressState repeats unselectedState.
     */
    val lightTheme = CustomThemeComponents(
        videoComponent = AbcNewsVideoComponentColorScheme(
            title = AbcNewsColorPalette.gray6,
            subtitle = AbcNewsColorPalette.gray6,
            durationText = BackgroundContentColor(
                background = AbcNewsColorPalette.neutral,
                foreground = AbcNewsColorPalette.blackAlpha60
            ),
            thumbnailBackground = AbcNewsColorPalette.gray6,
            thumbnailPlaceHolderColorTint = AbcNewsColorPalette.gray8,
            showMoreLess = AbcNewsColorPalette.green1,
            playButtonBackGround = AbcNewsColorPalette.overlay90
        ),
        dividerComponent = AbcDividerComponentColorScheme(
            divider = AbcNewsColorPalette.gray3
        ),
        breakingNews = AbcBreakingNewsColorScheme(
            cardColor = CardColor(
                container = AbcNewsColorPalette.neutral,
                border = AbcNewsColorPalette.whiteAlpha80,
                containerDisabled = AbcNewsColorPalette.whiteTransparent
            ),
            primaryText = AbcNewsColorPalette.red,
            timestamp = AbcNewsColorPalette.gray6,
            breakingNewsBadge = BackgroundContentColor(
                background = AbcNewsColorPalette.neutral,
                foreground = AbcNewsColorPalette.purple1
            ),
            developingNewsBadge = BackgroundContentColor(
                background = AbcNewsColorPalette.neutral,
                foreground = AbcNewsColorPalette.green1
            ),
        ),
        searchLocationComponent = AbcSearchLocationColorScheme(
            appbarBackground = AbcNewsColorPalette.neutral,
            appbarTitle = AbcNewsColorPalette.red,
            appbarNavigationIcon = AbcNewsColorPalette.red,
            contentBackground = AbcNewsColorPalette.neutral,
            cuentoInputFieldColor = InputFieldColor(
                inputFieldBackground = AbcNewsColorPalette.neutral,
                inputFieldHint = AbcNewsColorPalette.gray3,
                inputFieldText = AbcNewsColorPalette.red,
                inputFieldCursor = AbcNewsColorPalette.red,
                inputFieldIcon = AbcNewsColorPalette.red,
                inputFieldBorder = AbcNewsColorPalette.gray6,
            ),
            searchViewLocationIcon = AbcNewsColorPalette.red,
            searchViewLocationText = AbcNewsColorPalette.red,
            searchViewEnableLocationIcon = AbcNewsColorPalette.red,
            searchViewEnableLocationText = AbcNewsColorPalette.red,
            searchViewCurrentLocationText = AbcNewsColorPalette.gray6,
            searchViewNoLocationFoundTextColor = AbcNewsColorPalette.red
        ),
        blogComponent = AbcBlogComponentColorScheme(
            cardColor = CardColor(
                container = AbcNewsColorPalette.neutral,
                containerDisabled = AbcNewsColorPalette.neutral
            ),
            badge = AbcNewsColorPalette.purple1,
            primary = AbcNewsColorPalette.red,
            secondary = AbcNewsColorPalette.gray8,
            entryChain = AbcNewsColorPalette.gray6,
            thumbnail = BackgroundContentColor(
                background = AbcNewsColorPalette.gray8,
                foreground = AbcNewsColorPalette.gray6
            )
        ),
        topicLeadComponent = AbcTopicLeadComponentColorScheme(
            title = AbcNewsColorPalette.neutral,
            gradientStart = Color.Transparent,
            gradientEnd = AbcNewsColorPalette.overlay85
        ),
        immersiveMediaOverlayView = AbcImmersiveMediaOverlayColorScheme(
            title = AbcNewsColorPalette.neutral,
            subTitle = AbcNewsColorPalette.neutral,
            topGradientColors = listOf(
                AbcNewsColorPalette.blackAlpha53,
                AbcNewsColorPalette.blackAlpha53,
                AbcNewsColorPalette.transparent
            ),
            bottomGradientColors = listOf(
                AbcNewsColorPalette.transparent,
                AbcNewsColorPalette.blackAlpha53,
                AbcNewsColorPalette.blackAlpha53
            ),
            centeredGradientBackgroundColor = AbcNewsColorPalette.blackAlpha53
        ),
        immersiveLeadCTAButton = AbcImmersiveLeadCTAButtonColorScheme(
            containerColor = AbcNewsColorPalette.green1,
            contentColor = AbcNewsColorPalette.neutral,
            disabledContainerColor = AbcNewsColorPalette.gray3,
            disabledContentColor = AbcNewsColorPalette.blue5.copy(alpha = 0.15f)
        ),
        inlineCardColorScheme = InlineCardColorScheme(
            title = AbcNewsColorPalette.red,
            metadata = AbcNewsColorPalette.gray6,
            divider = AbcNewsColorPalette.gray2,
            mediaBadgeContentColor = BackgroundContentColor(
                background = AbcNewsColorPalette.neutral,
                foreground = AbcNewsColorPalette.blackAlpha75
            ),
            thumbnailContentColor = BackgroundContentColor(
                background = AbcNewsColorPalette.gray5,
                foreground = AbcNewsColorPalette.gray8
            ),
            durationBadgeColorScheme = BadgeColorScheme(
                badge = BackgroundContentColor(
                    background = AbcNewsColorPalette.neutral,
                    foreground = AbcNewsColorPalette.blackAlpha75
                )
            ),
        ),
        stackedCardColorScheme = StackedCardColorScheme(
            cardBackground = AbcNewsColorPalette.neutral,
            title = AbcNewsColorPalette.red,
            divider = AbcNewsColorPalette.gray2,
            secondaryText = AbcNewsColorPalette.gray8,
            metaData = AbcNewsColorPalette.gray6,
            thumbnailBackground = AbcNewsColorPalette.gray5,
            thumbnailPlaceholderTint = AbcNewsColorPalette.gray8,
            mediaBadge = BackgroundContentColor(
                background = AbcNewsColorPalette.neutral,
                foreground = AbcNewsColorPalette.blackAlpha60
            ),
            stateBadge = BackgroundContentColor(
                background = AbcNewsColorPalette.neutral,
                foreground = AbcNewsColorPalette.purple1
            ),
            durationBadge = BadgeColorScheme(
                badge = BackgroundContentColor(
                    background = AbcNewsColorPalette.neutral,
                    foreground = AbcNewsColorPalette.blackAlpha75
                )
            )
        ),
        badgeComponent = AbcBadgeComponentColorScheme(
            text = BackgroundContentColor(
                background = AbcNewsColorPalette.neutral,
                foreground = AbcNewsColorPalette.purple1
            )
        ),
        dateComponent = AbcDateComponentColorScheme(
            pinned = BackgroundContentColor(
                foreground = AbcNewsColorPalette.gray7
            ),
            other = BackgroundContentColor(
                foreground = AbcNewsColorPalette.gray6
            ),
            recentPost = BackgroundContentColor(
                foreground = AbcNewsColorPalette.purple1
            ),
            shareIcon = AbcNewsColorPalette.red,
            pinnedIcon = PinnedIcon(
                outerBoxBackground = AbcNewsColorPalette.neutral,
                iconColor = AbcNewsColorPalette.gray6
            )
        ),
        podcastLead = AbcPodcastLeadComponentColorScheme(
            title = AbcNewsColorPalette.neutral,
            description = AbcNewsColorPalette.gray3,
            metadata = AbcNewsColorPalette.gray5
        ),
        podcastEpisode = AbcPodcastEpisodeComponentColorScheme(
            title = AbcNewsColorPalette.red,
            text = AbcNewsColorPalette.red,
            expandCollapseTextColor = AbcNewsColorPalette.green1,
            currentlyPlayingIcon = AbcNewsColorPalette.red
        ),
        playListEntry = AbcPlaylistEntryColorScheme(
            title = AbcNewsColorPalette.red,
            timestamp = AbcNewsColorPalette.gray6,
            thumbnailContentColor = BackgroundContentColor(
                background = AbcNewsColorPalette.gray5,
                foreground = AbcNewsColorPalette.gray8
            ),
            mediaBadgeContentColor = BackgroundContentColor(
                background = AbcNewsColorPalette.neutral,
                foreground = AbcNewsColorPalette.blackAlpha75
            ),
            mediaDurationBadgeColorScheme = BadgeColorScheme(
                badge = BackgroundContentColor(
                    background = AbcNewsColorPalette.red,
                    foreground = AbcNewsColorPalette.gray1
                )
            ),
            durationBadgeColorScheme = BadgeColorScheme(
                badge = BackgroundContentColor(
                    background = AbcNewsColorPalette.neutral,
                    foreground = AbcNewsColorPalette.blackAlpha75
                )
            ),
        ),
        programEntry = AbcProgramEntryColorScheme(
            title = AbcNewsColorPalette.red,
            metadata = AbcNewsColorPalette.gray6,
            divider = AbcNewsColorPalette.gray2,
            badge = BackgroundContentColor(
                background = AbcNewsColorPalette.neutral,
                foreground = AbcNewsColorPalette.purple1
            ),
        ),
        stackedHero = StackedHeroColorScheme(
            textLinkColor = AbcNewsColorPalette.green1
        ),
        articleList = ArticleListColorScheme(
            resource = AbcNewsColorPalette.red,
            title = AbcNewsColorPalette.red,
            bullet = AbcNewsColorPalette.red
        ),
        articleEmbed = AbcArticleEmbedColorScheme(
            title = AbcNewsColorPalette.red,
            metadata = AbcNewsColorPalette.gray8,
            description = AbcNewsColorPalette.gray6,
            thumbnailContentColor = BackgroundContentColor(
                background = AbcNewsColorPalette.gray5,
                foreground = AbcNewsColorPalette.gray8
            )
        ),
        videoCtaButton = AbcNewsVideoCtaButtonComponentColorScheme(
            backgroundColor = AbcNewsColorPalette.red,
            contentColor = AbcNewsColorPalette.neutral,
            overlayColor = AbcNewsColorPalette.blackAlpha75
        ),
        weather = AbcWeatherComponentColorScheme(
            feedBackground = AbcNewsColorPalette.green4,
            headerBackground = AbcNewsColorPalette.green4,
            primaryText = AbcNewsColorPalette.neutral,
            secondaryText = AbcNewsColorPalette.blue3,
            forecastLowText = AbcNewsColorPalette.green1,
            selectedForecastToggle = BackgroundContentColor(
                background = AbcNewsColorPalette.gray9,
                foreground = AbcNewsColorPalette.neutral
            ),
            unselectedForecastToggle = BackgroundContentColor(
                background = AbcNewsColorPalette.neutral,
                foreground = AbcNewsColorPalette.green5
            ),
            divider = AbcNewsColorPalette.blue2
        ),
        manageInterest = StackedHeroColorScheme(
            textLinkColor = AbcNewsColorPalette.green1
        ),
        browseLandingHeader = BrowseLandingHeaderComponentColorScheme(
            border = AbcNewsColorPalette.gray6,
            icon = AbcNewsColorPalette.red,
            hint = AbcNewsColorPalette.gray3
        ),
        shopEmbedComponent = AbcShopEmbedComponentColorScheme(
            articleBackground = AbcNewsColorPalette.neutral,
            articleDeck = AbcNewsColorPalette.gray1,
            articleHeadline = AbcNewsColorPalette.red,
            articleAuthor = AbcNewsColorPalette.red,
            articleAffiliateLink = AbcNewsColorPalette.gray8,
            articleAffiliateLinkCounter = AbcNewsColorPalette.green1,
            articleUnorderListArrow = AbcNewsColorPalette.gray6,
            articleOrderListNumber = AbcNewsColorPalette.gray6,
            articleBlockQuoteSlash = AbcNewsColorPalette.slate1,
            articleBlockQuoteSlashBackground = AbcNewsColorPalette.overlay85,
            articleBlockQuoteSlashForeground = AbcNewsColorPalette.neutral,
            articleBlockQuoteText = AbcNewsColorPalette.neutral,
            articleBlockQuoteAuthor = AbcNewsColorPalette.green1,
            articleShareButtonText = AbcNewsColorPalette.neutral,
            articleShareButtonBackground = AbcNewsColorPalette.overlay85,
            articleHorizontalDivider = AbcNewsColorPalette.gray5,
            articleFootnotesText = AbcNewsColorPalette.neutral,
            articleFootnotesNumber = AbcNewsColorPalette.neutral,
            articleSocialMediaIcon = AbcNewsColorPalette.overlay85,
            articleSocialMediaIconBackground = AbcNewsColorPalette.gray8,
            articleCreditText = AbcNewsColorPalette.overlay85,
            articleCreditBackground = AbcNewsColorPalette.gray8,
            articleImageCaptionText = AbcNewsColorPalette.red,
            articleImageCredit = AbcNewsColorPalette.red,
            articleImageCreditIcon = AbcNewsColorPalette.gray2
        ),
        scheduledAiring = AbcScheduledAiringColorScheme(
            defaultBackground = AbcNewsColorPalette.gray9,
            darkBackground = AbcNewsColorPalette.white,
            text = BackgroundContentColor(
                background = AbcNewsColorPalette.neutral,
                foreground = AbcNewsColorPalette.gray8
            )
        ),
        airingLiveNow = AbcAiringLiveNowColorScheme(
            title = AbcNewsColorPalette.neutral,
            liveNow = BackgroundContentColor(
                background = AbcNewsColorPalette.neutral,
                foreground = AbcNewsColorPalette.purple1
            ),
            defaultBackgroundColor = AbcNewsColorPalette.gray9,
            darkBackgroundColor = AbcNewsColorPalette.white
        ),
        bodyContent = AbcBodyComponentColorScheme(
            epeContent = AbcNewsColorPalette.red,
            copyright = AbcNewsColorPalette.gray7,
        ),
        showLeadComponent = AbcShowLeadComponentColorScheme(
            title = AbcNewsColorPalette.neutral,
            gradientStart = Color.Transparent,
            gradientEnd = AbcNewsColorPalette.overlay85
        ),
        recentProjection = RecentProjectionColorScheme(
            notYetProjected = NotYetProjectedColorScheme(
                background = AbcNewsColorPalette.gray1,
                tileBackground = AbcNewsColorPalette.neutral,
                iconColor = AbcNewsColorPalette.gray8
            ),
            footerTextButton = AbcNewsColorPalette.green1,
            defaultDate = AbcNewsColorPalette.slate5,
            recentDate = AbcNewsColorPalette.slate3,
            imagePlaceholderFallback = AbcNewsColorPalette.white
        ),
        electionHeaderComponent = AbcElectionHeaderColorScheme(
            dateColor = AbcNewsColorPalette.gray6
        ),
        keyRacesComponent = KeyRacesColorScheme(
            emptyStateBackgroundColor = AbcNewsColorPalette.gray1,
            rowBackgroundColor = Color.Transparent,
            infoIconColor = AbcNewsColorPalette.slate5,
            barColorVotes = AbcNewsColorPalette.tone4,
            barColorVotesBackground = AbcNewsColorPalette.tone6,
        ),
        followRace = CardColor(
            container = AbcNewsColorPalette.neutral,
            border = AbcNewsColorPalette.gray8,
            containerDisabled = AbcNewsColorPalette.gray3
        ),
        interestButtonV2 = TransitionButtonColors(
            borderColor = AbcNewsColorPalette.tone1,
            unSelectedState = TransitionState.UnSelectedState(
                BackgroundContentColor(
                    background = AbcNewsColorPalette.neutral,
                    foreground = AbcNewsColorPalette.tone2
                )
            ),
            selectedState = TransitionState.SelectedState(
                BackgroundContentColor(
                    background = AbcNewsColorPalette.tone2,
                    foreground = AbcNewsColorPalette.neutral
                )
            ),
            inProgressState = TransitionState.InProgressState(
                BackgroundContentColor(
                    background = AbcNewsColorPalette.neutral,
                    foreground = AbcNewsColorPalette.tone2
                )
            )
        ),
        electionTooltipComponent = AbcElectionTooltipColorScheme(
            background = AbcNewsColorPalette.gray9,
            closeIconTint = AbcNewsColorPalette.neutral
        ),
        liveActivityToggle = AbcLiveActivityToggleColorScheme(
            switchColor = CuentoSwitchColors(
                checkedIconColor = AbcNewsColorPalette.neutral,
                checkedThumbColor = AbcNewsColorPalette.tone0,
                checkedTrackColor = AbcNewsColorPalette.accent2,
                checkedBorderColor = Color.Unspecified,
                disabledCheckedTrackColor = AbcNewsColorPalette.accent3,
                disabledCheckedThumbColor = AbcNewsColorPalette.accent4,
                disabledCheckedBorderColor = AbcNewsColorPalette.accent5,
                uncheckedIconColor = Color.Unspecified,
                uncheckedThumbColor = Color.Unspecified,
                disabledCheckedIconColor = Color.Unspecified,
                uncheckedTrackColor = Color.Unspecified,
                uncheckedBorderColor = Color.Unspecified,
                disabledUncheckedThumbColor = Color.Unspecified,
                disabledUncheckedTrackColor = Color.Unspecified,
                disabledUncheckedBorderColor = Color.Unspecified,
                disabledUncheckedIconColor = Color.Unspecified
            )
        )
    )

    /**
     * Dark counterpart of lightTheme. Some schemes are written identically in both sets:
     * topicLeadComponent, immersiveMediaOverlayView, immersiveLeadCTAButton, podcastLead,
     * videoCtaButton, scheduledAiring, airingLiveNow and showLeadComponent. They are separate
     * literals, though, so a colour change meant for both modes must be repeated in each block. In
     * both overlay gradients, the list order is the colour order: the top list ends in transparent
     * and the bottom list starts from it. In both switch blocks, Color.Unspecified is Compose's
     * marker for "no colour", so every unchecked state, and the checked border, gets no concrete
     * value here. manageInterest reuses StackedHeroColorScheme with the same link colour as
     * stackedHero in each set.
     */
    val darkTheme = CustomThemeComponents(
        videoComponent = AbcNewsVideoComponentColorScheme(
            title = AbcNewsColorPalette.gray5,
            subtitle = AbcNewsColorPalette.gray3,
            durationText = BackgroundContentColor(
                background = AbcNewsColorPalette.neutral,
                foreground = AbcNewsColorPalette.blackAlpha60
            ),
            thumbnailBackground = AbcNewsColorPalette.gray6,
            thumbnailPlaceHolderColorTint = AbcNewsColorPalette.gray8,
            showMoreLess = AbcNewsColorPalette.blue5,
            playButtonBackGround = AbcNewsColorPalette.overlay90
        ),
        dividerComponent = AbcDividerComponentColorScheme(
            divider = AbcNewsColorPalette.gray6
        ),
        breakingNews = AbcBreakingNewsColorScheme(
            cardColor = CardColor(
                container = AbcNewsColorPalette.white,
                border = AbcNewsColorPalette.gray8,
                containerDisabled = AbcNewsColorPalette.whiteTransparent
            ),
            primaryText = AbcNewsColorPalette.neutral,
            timestamp = AbcNewsColorPalette.gray6,
            breakingNewsBadge = BackgroundContentColor(
                background = AbcNewsColorPalette.red,
                foreground = AbcNewsColorPalette.amber5
            ),
            developingNewsBadge = BackgroundContentColor(
                background = AbcNewsColorPalette.red,
                foreground = AbcNewsColorPalette.blue5
            ),
        ),
        searchLocationComponent = AbcSearchLocationColorScheme(
            appbarBackground = AbcNewsColorPalette.gray9,
            appbarTitle = AbcNewsColorPalette.neutral,
            appbarNavigationIcon = AbcNewsColorPalette.neutral,
            contentBackground = AbcNewsColorPalette.gray9,
            cuentoInputFieldColor = InputFieldColor(
                inputFieldBackground = AbcNewsColorPalette.gray9,
                inputFieldHint = AbcNewsColorPalette.gray7,
                inputFieldText = AbcNewsColorPalette.neutral,
                inputFieldCursor = AbcNewsColorPalette.neutral,
                inputFieldIcon = AbcNewsColorPalette.neutral,
                inputFieldBorder = AbcNewsColorPalette.gray8,
            ),
            searchViewLocationIcon = AbcNewsColorPalette.neutral,
            searchViewLocationText = AbcNewsColorPalette.neutral,
            searchViewEnableLocationIcon = AbcNewsColorPalette.neutral,
            searchViewEnableLocationText = AbcNewsColorPalette.neutral,
            searchViewCurrentLocationText = AbcNewsColorPalette.gray3,
            searchViewNoLocationFoundTextColor = AbcNewsColorPalette.neutral
        ),
        blogComponent = AbcBlogComponentColorScheme(
            cardColor = CardColor(
                container = AbcNewsColorPalette.white,
                containerDisabled = AbcNewsColorPalette.white,
            ),
            badge = AbcNewsColorPalette.amber5,
            primary = AbcNewsColorPalette.neutral,
            secondary = AbcNewsColorPalette.gray3,
            entryChain = AbcNewsColorPalette.gray5,
            thumbnail = BackgroundContentColor(
                background = AbcNewsColorPalette.gray8,
                foreground = AbcNewsColorPalette.gray6
            )
        ),
        topicLeadComponent = AbcTopicLeadComponentColorScheme(
            title = AbcNewsColorPalette.neutral,
            gradientStart = Color.Transparent,
            gradientEnd = AbcNewsColorPalette.overlay85
        ),
        immersiveMediaOverlayView = AbcImmersiveMediaOverlayColorScheme(
            title = AbcNewsColorPalette.neutral,
            subTitle = AbcNewsColorPalette.neutral,
            topGradientColors = listOf(
                AbcNewsColorPalette.blackAlpha53,
                AbcNewsColorPalette.blackAlpha53,
                AbcNewsColorPalette.transparent
            ),
            bottomGradientColors = listOf(
                AbcNewsColorPalette.transparent,
                AbcNewsColorPalette.blackAlpha53,
                AbcNewsColorPalette.blackAlpha53
            ),
            centeredGradientBackgroundColor = AbcNewsColorPalette.blackAlpha53
        ),
        immersiveLeadCTAButton = AbcImmersiveLeadCTAButtonColorScheme(
            containerColor = AbcNewsColorPalette.green1,
            contentColor = AbcNewsColorPalette.neutral,
            disabledContainerColor = AbcNewsColorPalette.gray3,
            disabledContentColor = AbcNewsColorPalette.blue5.copy(alpha = 0.15f)
        ),
        inlineCardColorScheme = InlineCardColorScheme(
            title = AbcNewsColorPalette.neutral,
            metadata = AbcNewsColorPalette.gray5,
            divider = AbcNewsColorPalette.gray8,
            mediaBadgeContentColor = BackgroundContentColor(
                background = AbcNewsColorPalette.neutral,
                foreground = AbcNewsColorPalette.blackAlpha75
            ),
            thumbnailContentColor = BackgroundContentColor(
                background = AbcNewsColorPalette.gray5,
                foreground = AbcNewsColorPalette.gray8
            ),
            durationBadgeColorScheme = BadgeColorScheme(
                badge = BackgroundContentColor(
                    background = AbcNewsColorPalette.neutral,
                    foreground = AbcNewsColorPalette.blackAlpha75
                )
            ),
        ),
        stackedCardColorScheme = StackedCardColorScheme(
            cardBackground = AbcNewsColorPalette.white,
            title = AbcNewsColorPalette.neutral,
            divider = AbcNewsColorPalette.gray8,
            secondaryText = AbcNewsColorPalette.gray3,
            metaData = AbcNewsColorPalette.gray5,
            thumbnailBackground = AbcNewsColorPalette.gray5,
            thumbnailPlaceholderTint = AbcNewsColorPalette.gray8,
            mediaBadge = BackgroundContentColor(
                background = AbcNewsColorPalette.neutral,
                foreground = AbcNewsColorPalette.blackAlpha60
            ),
            stateBadge = BackgroundContentColor(
                background = AbcNewsColorPalette.neutral,
                foreground = AbcNewsColorPalette.purple1
            ),
            durationBadge = BadgeColorScheme(
                badge = BackgroundContentColor(
                    background = AbcNewsColorPalette.neutral,
                    foreground = AbcNewsColorPalette.blackAlpha75
                )
            )
        ),
        badgeComponent = AbcBadgeComponentColorScheme(
            text = BackgroundContentColor(
                background = AbcNewsColorPalette.red,
                foreground = AbcNewsColorPalette.amber5
            )
        ),
        dateComponent = AbcDateComponentColorScheme(
            pinned = BackgroundContentColor(
                foreground = AbcNewsColorPalette.gray4
            ),
            other = BackgroundContentColor(
                foreground = AbcNewsColorPalette.gray5
            ),
            recentPost = BackgroundContentColor(
                foreground = AbcNewsColorPalette.amber5
            ),
            shareIcon = AbcNewsColorPalette.neutral,
            pinnedIcon = PinnedIcon(
                outerBoxBackground = AbcNewsColorPalette.gray9,
                iconColor = AbcNewsColorPalette.gray3
            )
        ),
        podcastLead = AbcPodcastLeadComponentColorScheme(
            title = AbcNewsColorPalette.neutral,
            description = AbcNewsColorPalette.gray3,
            metadata = AbcNewsColorPalette.gray5
        ),
        podcastEpisode = AbcPodcastEpisodeComponentColorScheme(
            title = AbcNewsColorPalette.neutral,
            text = AbcNewsColorPalette.neutral,
            expandCollapseTextColor = AbcNewsColorPalette.blue5,
            currentlyPlayingIcon = AbcNewsColorPalette.neutral
        ),
        playListEntry = AbcPlaylistEntryColorScheme(
            title = AbcNewsColorPalette.neutral,
            timestamp = AbcNewsColorPalette.gray5,
            thumbnailContentColor = BackgroundContentColor(
                background = AbcNewsColorPalette.gray5,
                foreground = AbcNewsColorPalette.gray8
            ),
            mediaBadgeContentColor = BackgroundContentColor(
                background = AbcNewsColorPalette.neutral,
                foreground = AbcNewsColorPalette.blackAlpha75
            ),
            mediaDurationBadgeColorScheme = BadgeColorScheme(
                badge = BackgroundContentColor(
                    background = AbcNewsColorPalette.neutral,
                    foreground = AbcNewsColorPalette.red
                )
            ),
            durationBadgeColorScheme = BadgeColorScheme(
                badge = BackgroundContentColor(
                    background = AbcNewsColorPalette.neutral,
                    foreground = AbcNewsColorPalette.blackAlpha75
                )
            ),
        ),
        programEntry = AbcProgramEntryColorScheme(
            title = AbcNewsColorPalette.neutral,
            metadata = AbcNewsColorPalette.gray5,
            divider = AbcNewsColorPalette.gray8,
            badge = BackgroundContentColor(
                background = AbcNewsColorPalette.red,
                foreground = AbcNewsColorPalette.amber5
            ),
        ),
        stackedHero = StackedHeroColorScheme(
            textLinkColor = AbcNewsColorPalette.blue5
        ),
        articleList = ArticleListColorScheme(
            resource = AbcNewsColorPalette.neutral,
            title = AbcNewsColorPalette.neutral,
            bullet = AbcNewsColorPalette.neutral
        ),
        articleEmbed = AbcArticleEmbedColorScheme(
            title = AbcNewsColorPalette.neutral,
            metadata = AbcNewsColorPalette.gray3,
            description = AbcNewsColorPalette.gray5,
            thumbnailContentColor = BackgroundContentColor(
                background = AbcNewsColorPalette.gray5,
                foreground = AbcNewsColorPalette.gray8
            )
        ),
        videoCtaButton = AbcNewsVideoCtaButtonComponentColorScheme(
            backgroundColor = AbcNewsColorPalette.red,
            contentColor = AbcNewsColorPalette.neutral,
            overlayColor = AbcNewsColorPalette.blackAlpha75
        ),
        weather = AbcWeatherComponentColorScheme(
            feedBackground = AbcNewsColorPalette.gray9,
            headerBackground = AbcNewsColorPalette.white,
            primaryText = AbcNewsColorPalette.neutral,
            secondaryText = AbcNewsColorPalette.gray5,
            forecastLowText = AbcNewsColorPalette.gray6,
            selectedForecastToggle = BackgroundContentColor(
                background = AbcNewsColorPalette.gray9,
                foreground = AbcNewsColorPalette.neutral
            ),
            unselectedForecastToggle = BackgroundContentColor(
                background = AbcNewsColorPalette.neutral,
                foreground = AbcNewsColorPalette.gray9
            ),
            divider = AbcNewsColorPalette.gray8
        ),
        manageInterest = StackedHeroColorScheme(
            textLinkColor = AbcNewsColorPalette.blue5
        ),
        browseLandingHeader = BrowseLandingHeaderComponentColorScheme(
            border = AbcNewsColorPalette.gray8,
            icon = AbcNewsColorPalette.neutral,
            hint = AbcNewsColorPalette.gray7
        ),
        shopEmbedComponent = AbcShopEmbedComponentColorScheme(
            articleBackground = AbcNewsColorPalette.red,
            articleDeck = AbcNewsColorPalette.gray9,
            articleHeadline = AbcNewsColorPalette.neutral,
            articleAuthor = AbcNewsColorPalette.neutral,
            articleAffiliateLink = AbcNewsColorPalette.gray3,
            articleAffiliateLinkCounter = AbcNewsColorPalette.blue5,
            articleUnorderListArrow = AbcNewsColorPalette.gray5,
            articleOrderListNumber = AbcNewsColorPalette.gray5,
            articleBlockQuoteSlash = AbcNewsColorPalette.slate2,
            articleBlockQuoteSlashBackground = AbcNewsColorPalette.overlay85,
            articleBlockQuoteSlashForeground = AbcNewsColorPalette.neutral,
            articleBlockQuoteText = AbcNewsColorPalette.red,
            articleBlockQuoteAuthor = AbcNewsColorPalette.green1,
            articleShareButtonText = AbcNewsColorPalette.neutral,
            articleShareButtonBackground = AbcNewsColorPalette.overlay85,
            articleHorizontalDivider = AbcNewsColorPalette.gray5,
            articleFootnotesText = AbcNewsColorPalette.neutral,
            articleFootnotesNumber = AbcNewsColorPalette.gray9,
            articleSocialMediaIcon = AbcNewsColorPalette.neutral,
            articleSocialMediaIconBackground = AbcNewsColorPalette.gray3,
            articleCreditText = AbcNewsColorPalette.neutral,
            articleCreditBackground = AbcNewsColorPalette.gray5,
            articleImageCaptionText = AbcNewsColorPalette.neutral,
            articleImageCredit = AbcNewsColorPalette.neutral,
            articleImageCreditIcon = AbcNewsColorPalette.gray8
        ),
        scheduledAiring = AbcScheduledAiringColorScheme(
            defaultBackground = AbcNewsColorPalette.gray9,
            darkBackground = AbcNewsColorPalette.white,
            text = BackgroundContentColor(
                background = AbcNewsColorPalette.neutral,
                foreground = AbcNewsColorPalette.gray8
            )
        ),
        airingLiveNow = AbcAiringLiveNowColorScheme(
            title = AbcNewsColorPalette.neutral,
            liveNow = BackgroundContentColor(
                background = AbcNewsColorPalette.neutral,
                foreground = AbcNewsColorPalette.purple1
            ),
            defaultBackgroundColor = AbcNewsColorPalette.gray9,
            darkBackgroundColor = AbcNewsColorPalette.white
        ),
        bodyContent = AbcBodyComponentColorScheme(
            epeContent = AbcNewsColorPalette.neutral,
            copyright = AbcNewsColorPalette.gray5,
        ),
        showLeadComponent = AbcShowLeadComponentColorScheme(
            title = AbcNewsColorPalette.neutral,
            gradientStart = Color.Transparent,
            gradientEnd = AbcNewsColorPalette.overlay85
        ),
        recentProjection = RecentProjectionColorScheme(
            notYetProjected = NotYetProjectedColorScheme(
                background = AbcNewsColorPalette.gray9,
                tileBackground = AbcNewsColorPalette.white,
                iconColor = AbcNewsColorPalette.gray8
            ),
            footerTextButton = AbcNewsColorPalette.blue5,
            defaultDate = AbcNewsColorPalette.neutral,
            recentDate = AbcNewsColorPalette.slate4,
            imagePlaceholderFallback = AbcNewsColorPalette.neutral
        ),
        electionHeaderComponent = AbcElectionHeaderColorScheme(
            dateColor = AbcNewsColorPalette.gray5
        ),
        keyRacesComponent = KeyRacesColorScheme(
            emptyStateBackgroundColor = AbcNewsColorPalette.gray9,
            rowBackgroundColor = Color.Transparent,
            infoIconColor = AbcNewsColorPalette.neutral,
            barColorVotes = AbcNewsColorPalette.tone5,
            barColorVotesBackground = AbcNewsColorPalette.tone7,
        ),
        followRace = CardColor(
            container = AbcNewsColorPalette.white,
            border = AbcNewsColorPalette.gray4,
            containerDisabled = AbcNewsColorPalette.gray8
        ),
        interestButtonV2 = TransitionButtonColors(
            borderColor = AbcNewsColorPalette.gray8,
            unSelectedState = TransitionState.UnSelectedState(
                BackgroundContentColor(
                    background = AbcNewsColorPalette.red,
                    foreground = AbcNewsColorPalette.tone3
                )
            ),
            selectedState = TransitionState.SelectedState(
                BackgroundContentColor(
                    background = AbcNewsColorPalette.neutral,
                    foreground = AbcNewsColorPalette.white
                )
            ),
            inProgressState = TransitionState.InProgressState(
                BackgroundContentColor(
                    background = AbcNewsColorPalette.neutral,
                    foreground = AbcNewsColorPalette.tone3
                )
            )
        ),
        electionTooltipComponent = AbcElectionTooltipColorScheme(
            background = AbcNewsColorPalette.gray2,
            closeIconTint = AbcNewsColorPalette.red
        ),
        liveActivityToggle = AbcLiveActivityToggleColorScheme(
            switchColor = CuentoSwitchColors(
                checkedIconColor = AbcNewsColorPalette.neutral,
                checkedThumbColor = AbcNewsColorPalette.accent6,
                checkedTrackColor = AbcNewsColorPalette.accent7,
                checkedBorderColor = Color.Unspecified,
                disabledCheckedTrackColor = AbcNewsColorPalette.neutral,
                disabledCheckedThumbColor = AbcNewsColorPalette.accent8,
                disabledCheckedBorderColor = AbcNewsColorPalette.accent9,
                uncheckedIconColor = Color.Unspecified,
                uncheckedThumbColor = Color.Unspecified,
                disabledCheckedIconColor = Color.Unspecified,
                uncheckedTrackColor = Color.Unspecified,
                uncheckedBorderColor = Color.Unspecified,
                disabledUncheckedThumbColor = Color.Unspecified,
                disabledUncheckedTrackColor = Color.Unspecified,
                disabledUncheckedBorderColor = Color.Unspecified,
                disabledUncheckedIconColor = Color.Unspecified,
            )
        )
    )
}
