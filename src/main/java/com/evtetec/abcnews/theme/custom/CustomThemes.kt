package com.evtetec.abcnews.theme.custom

import androidx.compose.ui.graphics.Color
import com.evtetec.abcnews.theme.AbcNewsColorPalette
import com.evtetec.abcnews.theme.AbcNewsDefaultTypography
import com.evtetec.abcnews.theme.AbcNewsTypography
import com.evtetec.cuento.compose.abcnews.theme.custom.CustomThemeComponents
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcAiringLiveNowColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcArticleBodyColorScheme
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
import com.evtetec.cuento.compose.abcnews.theme.styles.SwitchColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.TextLinkColorScheme
import com.evtetec.cuento.compose.theme.CuentoSwitchColors
import com.evtetec.cuento.compose.theme.components.BackgroundContentColor
import com.evtetec.cuento.compose.theme.components.CardColor
import com.evtetec.cuento.compose.theme.components.InputFieldColor
import com.evtetec.cuento.compose.theme.components.TransitionButtonColors
import com.evtetec.cuento.compose.theme.components.TransitionState

/**
 * CustomThemes holds the app's fixed theme values as one Kotlin object. Its vals are created once,
 * when the object is first accessed, under the JVM class-initialisation lock, and every caller
 * then shares the same instances. Nothing here is rebuilt per composition. A change to any value
 * affects every screen that reads it, and no caller can alter them because all members are val.
 * Initialisation runs top to bottom in declaration order, reading AbcNewsColorPalette as it goes.
 * A reference from AbcNewsColorPalette, or from the typography classes, back to CustomThemes would
 * form an initialisation cycle in which one side can see the other's fields still unset.
 */
object CustomThemes {

    /**
     * abcNewsTheme is the only CompactTheme here and the only value built with AbcNewsTypography
     * rather than AbcNewsDefaultTypography. Switching the typography class changes only the text
     * settings this theme carries. It passes no colours, so any colour it has comes from
     * CompactTheme's defaults.
     */
    val abcNewsTheme = CompactTheme(
        typography = AbcNewsTypography()
    )

    /**
     * lightColors is a RegularTheme built with AbcNewsDefaultTypography and nothing else. Despite
     * the name, no colours are passed here, so whatever colours RegularTheme carries come from its
     * own defaults. The component colours for the light look live in lightTheme, a separate
     * CustomThemeComponents value. The argument list is identical to darkColors, so nothing at
     * these two calls tells them apart; a colour difference between them would have to be passed
     * in here.
     */
    val lightColors = RegularTheme(
        typography = AbcNewsDefaultTypography()
    )

    /**
     * darkColors is constructed exactly like lightColors, with a fresh AbcNewsDefaultTypography
     * and no other arguments. It is a separate instance, so a later change to either call affects
     * only that value. The dark component colours are in darkTheme, not here.
     */
    val darkColors = RegularTheme(
        typography = AbcNewsDefaultTypography()
    )

    val lightTheme = CustomThemeComponents(
        videoComponent = AbcNewsVideoComponentColorScheme(
            progressBackground = AbcNewsColorPalette.gray6,
            progressRail = AbcNewsColorPalette.gray6,
            progressMedia = BackgroundContentColor(
                background = AbcNewsColorPalette.neutral,
                foreground = AbcNewsColorPalette.blackAlpha60
            ),
            errorIcon = AbcNewsColorPalette.gray6,
            offlineText = AbcNewsColorPalette.gray8,
            playIcon = AbcNewsColorPalette.green1,
            expandButton = AbcNewsColorPalette.overlay90
        ),
        dividerComponent = AbcDividerComponentColorScheme(
            horizontalColor = AbcNewsColorPalette.gray3
        ),
        breakingNewsComponent = AbcBreakingNewsColorScheme(
            container = CardColor(
                container = AbcNewsColorPalette.neutral,
                border = AbcNewsColorPalette.whiteAlpha80,
                shadow = AbcNewsColorPalette.whiteTransparent
            ),
            title = AbcNewsColorPalette.red,
            text = AbcNewsColorPalette.gray6,
            liveLabel = BackgroundContentColor(
                background = AbcNewsColorPalette.neutral,
                foreground = AbcNewsColorPalette.purple1
            ),
            slashIcon = BackgroundContentColor(
                background = AbcNewsColorPalette.neutral,
                foreground = AbcNewsColorPalette.green1
            ),
        ),
        searchLocationComponent = AbcSearchLocationColorScheme(
            backgroundColor = AbcNewsColorPalette.neutral,
            geoLocLabel = AbcNewsColorPalette.red,
            geoLoc = AbcNewsColorPalette.red,
            geoLocAddress = AbcNewsColorPalette.neutral,
            autoSuggestList = InputFieldColor(
                container = AbcNewsColorPalette.neutral,
                border = AbcNewsColorPalette.gray3,
                text = AbcNewsColorPalette.red,
                focusBorder = AbcNewsColorPalette.red,
                errorBorder = AbcNewsColorPalette.red,
                placeHolder = AbcNewsColorPalette.gray6,
            ),
            search = AbcNewsColorPalette.red,
            searchAddress = AbcNewsColorPalette.red,
            searchMatchingCharacter = AbcNewsColorPalette.red,
            searchDivider = AbcNewsColorPalette.red,
            lastSearchText = AbcNewsColorPalette.gray6,
            checkSearch = AbcNewsColorPalette.red
        ),
        blogComponent = AbcBlogComponentColorScheme(
            container = CardColor(
                container = AbcNewsColorPalette.neutral,
                border = AbcNewsColorPalette.neutral
            ),
            logo = AbcNewsColorPalette.purple1,
            bodyText = AbcNewsColorPalette.red,
            headline = AbcNewsColorPalette.gray8,
            meta = AbcNewsColorPalette.gray6,
            link = BackgroundContentColor(
                background = AbcNewsColorPalette.gray8,
                foreground = AbcNewsColorPalette.gray6
            )
        ),
        topicLeadComponent = AbcTopicLeadComponentColorScheme(
            title = AbcNewsColorPalette.neutral,
            titleBorder = Color.Transparent,
            byLine = AbcNewsColorPalette.overlay85
        ),
        immersiveMediaOverlay = AbcImmersiveMediaOverlayColorScheme(
            title = AbcNewsColorPalette.neutral,
            subhead = AbcNewsColorPalette.neutral,
            gradient = listOf(
                AbcNewsColorPalette.blackAlpha53,
                AbcNewsColorPalette.blackAlpha53,
                AbcNewsColorPalette.transparent
            ),
            alternativeGradient = listOf(
                AbcNewsColorPalette.transparent,
                AbcNewsColorPalette.blackAlpha53,
                AbcNewsColorPalette.blackAlpha53
            ),
            tableOfContent = AbcNewsColorPalette.blackAlpha53
        ),
        immersiveLeadCta = AbcImmersiveLeadCTAButtonColorScheme(
            icon = AbcNewsColorPalette.green1,
            text = AbcNewsColorPalette.neutral,
            border = AbcNewsColorPalette.gray3,
            background = AbcNewsColorPalette.blue5.copy(alpha = 0.15f)
        ),
        inlineCard = InlineCardColorScheme(
            bodyText = AbcNewsColorPalette.red,
            headline = AbcNewsColorPalette.gray6,
            dateTime = AbcNewsColorPalette.gray2,
            PRBaseColor = BackgroundContentColor(
                background = AbcNewsColorPalette.neutral,
                foreground = AbcNewsColorPalette.blackAlpha75
            ),
            link = BackgroundContentColor(
                background = AbcNewsColorPalette.gray5,
                foreground = AbcNewsColorPalette.gray8
            ),
            badgePRLabel = BadgeColorScheme(
                PRBaseColor = BackgroundContentColor(
                    background = AbcNewsColorPalette.neutral,
                    foreground = AbcNewsColorPalette.blackAlpha75
                )
            ),
        ),
        stackedCard = StackedCardColorScheme(
            container = AbcNewsColorPalette.neutral,
            title = AbcNewsColorPalette.red,
            timeStamp = AbcNewsColorPalette.gray2,
            label = AbcNewsColorPalette.gray8,
            copyright = AbcNewsColorPalette.gray6,
            subhead = AbcNewsColorPalette.gray5,
            link = AbcNewsColorPalette.gray8,
            standardImageBackground = BackgroundContentColor(
                background = AbcNewsColorPalette.neutral,
                foreground = AbcNewsColorPalette.blackAlpha60
            ),
            imageSpecialBackground = BackgroundContentColor(
                background = AbcNewsColorPalette.neutral,
                foreground = AbcNewsColorPalette.purple1
            ),
            badgePRLabel = BadgeColorScheme(
                PRBaseColor = BackgroundContentColor(
                    background = AbcNewsColorPalette.neutral,
                    foreground = AbcNewsColorPalette.blackAlpha75
                )
            )
        ),
        textLinkComponent = TextLinkColorScheme(
            text = BackgroundContentColor(
                background = AbcNewsColorPalette.neutral,
                foreground = AbcNewsColorPalette.purple1
            )
        ),
        dateComponent = AbcDateComponentColorScheme(
            label = BackgroundContentColor(
                background = AbcNewsColorPalette.gray7
            ),
            date = BackgroundContentColor(
                background = AbcNewsColorPalette.gray6
            ),
            time = BackgroundContentColor(
                background = AbcNewsColorPalette.purple1
            ),
            listening = AbcNewsColorPalette.red,
            pinnedIcon = PinnedIcon(
                background = AbcNewsColorPalette.neutral,
                foreground = AbcNewsColorPalette.gray6
            )
        ),
        podcastLeadComponent = AbcPodcastLeadComponentColorScheme(
            title = AbcNewsColorPalette.neutral,
            episodeTypename = AbcNewsColorPalette.gray3,
            byLine = AbcNewsColorPalette.gray5
        ),
        podcastEpisodeComponent = AbcPodcastEpisodeComponentColorScheme(
            title = AbcNewsColorPalette.red,
            listened = AbcNewsColorPalette.red,
            durationLabel = AbcNewsColorPalette.green1,
            played = AbcNewsColorPalette.red
        ),
        playListEntryComponent = AbcPlaylistEntryColorScheme(
            playlistTitle = AbcNewsColorPalette.red,
            stationTitle = AbcNewsColorPalette.gray6,
            nextProgram = BackgroundContentColor(
                background = AbcNewsColorPalette.gray5,
                foreground = AbcNewsColorPalette.gray8
            ),
            onAir = BackgroundContentColor(
                background = AbcNewsColorPalette.neutral,
                foreground = AbcNewsColorPalette.blackAlpha75
            ),
            listenLive = BadgeColorScheme(
                PRBaseColor = BackgroundContentColor(
                    background = AbcNewsColorPalette.red,
                    foreground = AbcNewsColorPalette.gray1
                )
            ),
            badgePRLabel = BadgeColorScheme(
                PRBaseColor = BackgroundContentColor(
                    background = AbcNewsColorPalette.neutral,
                    foreground = AbcNewsColorPalette.blackAlpha75
                )
            ),
        ),
        programEntryComponent = AbcProgramEntryColorScheme(
            programTitle = AbcNewsColorPalette.red,
            stationTitle = AbcNewsColorPalette.gray6,
            programTime = AbcNewsColorPalette.gray2,
            location = BackgroundContentColor(
                background = AbcNewsColorPalette.neutral,
                foreground = AbcNewsColorPalette.purple1
            ),
        ),
        stackedHero = StackedHeroColorScheme(
            directoryIcon = AbcNewsColorPalette.green1
        ),
        articleListComponent = ArticleListColorScheme(
            date = AbcNewsColorPalette.red,
            title = AbcNewsColorPalette.red,
            description = AbcNewsColorPalette.red
        ),
        articleEmbedComponent = AbcArticleEmbedColorScheme(
            title = AbcNewsColorPalette.red,
            titleBorder = AbcNewsColorPalette.gray8,
            description = AbcNewsColorPalette.gray6,
            link = BackgroundContentColor(
                background = AbcNewsColorPalette.gray5,
                foreground = AbcNewsColorPalette.gray8
            )
        ),
        videoCtaComponent = AbcNewsVideoCtaButtonComponentColorScheme(
            background = AbcNewsColorPalette.red,
            text = AbcNewsColorPalette.neutral,
            focus = AbcNewsColorPalette.blackAlpha75
        ),
        weatherComponent = AbcWeatherComponentColorScheme(
            windGustTitle = AbcNewsColorPalette.green4,
            windGustValue = AbcNewsColorPalette.green4,
            forecastCardTitle = AbcNewsColorPalette.neutral,
            tabSelected = AbcNewsColorPalette.blue3,
            uvIndex = AbcNewsColorPalette.green1,
            linkContainer = BackgroundContentColor(
                background = AbcNewsColorPalette.gray9,
                foreground = AbcNewsColorPalette.neutral
            ),
            chip = BackgroundContentColor(
                background = AbcNewsColorPalette.neutral,
                foreground = AbcNewsColorPalette.green5
            ),
            precipitationBarEmpty = AbcNewsColorPalette.blue2
        ),
        stackedHeroBrowse = StackedHeroColorScheme(
            directoryIcon = AbcNewsColorPalette.green1
        ),
        browseLandingHeader = BrowseLandingHeaderComponentColorScheme(
            title = AbcNewsColorPalette.gray6,
            subTitle = AbcNewsColorPalette.red,
            body = AbcNewsColorPalette.gray3
        ),
        articleBody = AbcArticleBodyColorScheme(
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
            date = AbcNewsColorPalette.gray9,
            time = AbcNewsColorPalette.white,
            scheduledButton = BackgroundContentColor(
                background = AbcNewsColorPalette.neutral,
                foreground = AbcNewsColorPalette.gray8
            )
        ),
        airingLiveNow = AbcAiringLiveNowColorScheme(
            title = AbcNewsColorPalette.neutral,
            liveNowLabel = BackgroundContentColor(
                background = AbcNewsColorPalette.neutral,
                foreground = AbcNewsColorPalette.purple1
            ),
            listenButton = AbcNewsColorPalette.gray9,
            listenText = AbcNewsColorPalette.white
        ),
        bodyComponent = AbcBodyComponentColorScheme(
            bullet = AbcNewsColorPalette.red,
            text = AbcNewsColorPalette.gray7,
        ),
        showLead = AbcShowLeadComponentColorScheme(
            title = AbcNewsColorPalette.neutral,
            titleBorder = Color.Transparent,
            description = AbcNewsColorPalette.overlay85
        ),
        recentProjection = RecentProjectionColorScheme(
            notYetProjected = NotYetProjectedColorScheme(
                container = AbcNewsColorPalette.gray1,
                icon = AbcNewsColorPalette.neutral,
                title = AbcNewsColorPalette.gray8
            ),
            recent = AbcNewsColorPalette.green1,
            republicanVote = AbcNewsColorPalette.slate5,
            republicanSeat = AbcNewsColorPalette.slate3,
            democratVote = AbcNewsColorPalette.white
        ),
        electionHeader = AbcElectionHeaderColorScheme(
            navBarText = AbcNewsColorPalette.gray6
        ),
        keyRaces = KeyRacesColorScheme(
            parties = AbcNewsColorPalette.gray1,
            units = Color.Transparent,
            republicanVote = AbcNewsColorPalette.slate5,
            democratVote = AbcNewsColorPalette.tone4,
            otherParty = AbcNewsColorPalette.tone6,
        ),
        inputComponent = CardColor(
            container = AbcNewsColorPalette.neutral,
            border = AbcNewsColorPalette.gray8,
            shadow = AbcNewsColorPalette.gray3
        ),
        toggleButton = TransitionButtonColors(
            icon = AbcNewsColorPalette.tone1,
            unSelectedContainer = TransitionState.UnSelectedState(
                BackgroundContentColor(
                    background = AbcNewsColorPalette.neutral,
                    foreground = AbcNewsColorPalette.tone2
                )
            ),
            selectedContainer = TransitionState.SelectedState(
                BackgroundContentColor(
                    background = AbcNewsColorPalette.tone2,
                    foreground = AbcNewsColorPalette.neutral
                )
            ),
            inProgressContainer = TransitionState.InProgressState(
                BackgroundContentColor(
                    background = AbcNewsColorPalette.neutral,
                    foreground = AbcNewsColorPalette.tone2
                )
            )
        ),
        abcElectionTooltip = AbcElectionTooltipColorScheme(
            tooltipText = AbcNewsColorPalette.gray9,
            close = AbcNewsColorPalette.neutral
        ),
        switch = SwitchColorScheme(
            switchColor = CuentoSwitchColors(
                checkedCircle = AbcNewsColorPalette.neutral,
                checkedThumbColor = AbcNewsColorPalette.tone0,
                checkedTrackColor = AbcNewsColorPalette.accent2,
                checkedBorderColor = Color.Unspecified,
                disabledCheckedTrackColor = AbcNewsColorPalette.accent3,
                disabledCheckedThumbColor = AbcNewsColorPalette.accent4,
                disabledCheckedBorderColor = AbcNewsColorPalette.accent5,
                disabledCheckedCircle = Color.Unspecified,
                uncheckedThumbColor = Color.Unspecified,
                uncheckedCircle = Color.Unspecified,
                uncheckedTrackColor = Color.Unspecified,
                uncheckedBorderColor = Color.Unspecified,
                disabledUncheckedThumbColor = Color.Unspecified,
                disabledUncheckedTrackColor = Color.Unspecified,
                disabledUncheckedBorderColor = Color.Unspecified,
                disabledUncheckedCircle = Color.Unspecified
            )
        )
    )

    val darkTheme = CustomThemeComponents(
        videoComponent = AbcNewsVideoComponentColorScheme(
            progressBackground = AbcNewsColorPalette.gray5,
            progressRail = AbcNewsColorPalette.gray3,
            progressMedia = BackgroundContentColor(
                background = AbcNewsColorPalette.neutral,
                foreground = AbcNewsColorPalette.blackAlpha60
            ),
            errorIcon = AbcNewsColorPalette.gray6,
            offlineText = AbcNewsColorPalette.gray8,
            playIcon = AbcNewsColorPalette.blue5,
            expandButton = AbcNewsColorPalette.overlay90
        ),
        dividerComponent = AbcDividerComponentColorScheme(
            horizontalColor = AbcNewsColorPalette.gray6
        ),
        breakingNewsComponent = AbcBreakingNewsColorScheme(
            container = CardColor(
                container = AbcNewsColorPalette.white,
                border = AbcNewsColorPalette.gray8,
                shadow = AbcNewsColorPalette.whiteTransparent
            ),
            title = AbcNewsColorPalette.neutral,
            text = AbcNewsColorPalette.gray6,
            liveLabel = BackgroundContentColor(
                background = AbcNewsColorPalette.red,
                foreground = AbcNewsColorPalette.amber5
            ),
            slashIcon = BackgroundContentColor(
                background = AbcNewsColorPalette.red,
                foreground = AbcNewsColorPalette.blue5
            ),
        ),
        searchLocationComponent = AbcSearchLocationColorScheme(
            backgroundColor = AbcNewsColorPalette.gray9,
            geoLocLabel = AbcNewsColorPalette.neutral,
            geoLoc = AbcNewsColorPalette.neutral,
            geoLocAddress = AbcNewsColorPalette.gray9,
            autoSuggestList = InputFieldColor(
                container = AbcNewsColorPalette.gray9,
                border = AbcNewsColorPalette.gray7,
                text = AbcNewsColorPalette.neutral,
                focusBorder = AbcNewsColorPalette.neutral,
                errorBorder = AbcNewsColorPalette.neutral,
                placeHolder = AbcNewsColorPalette.gray8,
            ),
            search = AbcNewsColorPalette.neutral,
            searchAddress = AbcNewsColorPalette.neutral,
            searchMatchingCharacter = AbcNewsColorPalette.neutral,
            searchDivider = AbcNewsColorPalette.neutral,
            lastSearchText = AbcNewsColorPalette.gray3,
            checkSearch = AbcNewsColorPalette.neutral
        ),
        blogComponent = AbcBlogComponentColorScheme(
            container = CardColor(
                container = AbcNewsColorPalette.white,
                border = AbcNewsColorPalette.white,
            ),
            logo = AbcNewsColorPalette.amber5,
            bodyText = AbcNewsColorPalette.neutral,
            headline = AbcNewsColorPalette.gray3,
            meta = AbcNewsColorPalette.gray5,
            link = BackgroundContentColor(
                background = AbcNewsColorPalette.gray8,
                foreground = AbcNewsColorPalette.gray6
            )
        ),
        topicLeadComponent = AbcTopicLeadComponentColorScheme(
            title = AbcNewsColorPalette.neutral,
            titleBorder = Color.Transparent,
            byLine = AbcNewsColorPalette.overlay85
        ),
        immersiveMediaOverlay = AbcImmersiveMediaOverlayColorScheme(
            title = AbcNewsColorPalette.neutral,
            subhead = AbcNewsColorPalette.neutral,
            gradient = listOf(
                AbcNewsColorPalette.blackAlpha53,
                AbcNewsColorPalette.blackAlpha53,
                AbcNewsColorPalette.transparent
            ),
            alternativeGradient = listOf(
                AbcNewsColorPalette.transparent,
                AbcNewsColorPalette.blackAlpha53,
                AbcNewsColorPalette.blackAlpha53
            ),
            tableOfContent = AbcNewsColorPalette.blackAlpha53
        ),
        immersiveLeadCta = AbcImmersiveLeadCTAButtonColorScheme(
            icon = AbcNewsColorPalette.green1,
            text = AbcNewsColorPalette.neutral,
            border = AbcNewsColorPalette.gray3,
            background = AbcNewsColorPalette.blue5.copy(alpha = 0.15f)
        ),
        inlineCard = InlineCardColorScheme(
            bodyText = AbcNewsColorPalette.neutral,
            headline = AbcNewsColorPalette.gray5,
            dateTime = AbcNewsColorPalette.gray8,
            PRBaseColor = BackgroundContentColor(
                background = AbcNewsColorPalette.neutral,
                foreground = AbcNewsColorPalette.blackAlpha75
            ),
            link = BackgroundContentColor(
                background = AbcNewsColorPalette.gray5,
                foreground = AbcNewsColorPalette.gray8
            ),
            badgePRLabel = BadgeColorScheme(
                PRBaseColor = BackgroundContentColor(
                    background = AbcNewsColorPalette.neutral,
                    foreground = AbcNewsColorPalette.blackAlpha75
                )
            ),
        ),
        stackedCard = StackedCardColorScheme(
            container = AbcNewsColorPalette.white,
            title = AbcNewsColorPalette.neutral,
            timeStamp = AbcNewsColorPalette.gray8,
            label = AbcNewsColorPalette.gray3,
            copyright = AbcNewsColorPalette.gray5,
            subhead = AbcNewsColorPalette.gray5,
            link = AbcNewsColorPalette.gray8,
            standardImageBackground = BackgroundContentColor(
                background = AbcNewsColorPalette.neutral,
                foreground = AbcNewsColorPalette.blackAlpha60
            ),
            imageSpecialBackground = BackgroundContentColor(
                background = AbcNewsColorPalette.neutral,
                foreground = AbcNewsColorPalette.purple1
            ),
            badgePRLabel = BadgeColorScheme(
                PRBaseColor = BackgroundContentColor(
                    background = AbcNewsColorPalette.neutral,
                    foreground = AbcNewsColorPalette.blackAlpha75
                )
            )
        ),
        textLinkComponent = TextLinkColorScheme(
            text = BackgroundContentColor(
                background = AbcNewsColorPalette.red,
                foreground = AbcNewsColorPalette.amber5
            )
        ),
        dateComponent = AbcDateComponentColorScheme(
            label = BackgroundContentColor(
                background = AbcNewsColorPalette.gray4
            ),
            date = BackgroundContentColor(
                background = AbcNewsColorPalette.gray5
            ),
            time = BackgroundContentColor(
                background = AbcNewsColorPalette.amber5
            ),
            listening = AbcNewsColorPalette.neutral,
            pinnedIcon = PinnedIcon(
                background = AbcNewsColorPalette.gray9,
                foreground = AbcNewsColorPalette.gray3
            )
        ),
        podcastLeadComponent = AbcPodcastLeadComponentColorScheme(
            title = AbcNewsColorPalette.neutral,
            episodeTypename = AbcNewsColorPalette.gray3,
            byLine = AbcNewsColorPalette.gray5
        ),
        podcastEpisodeComponent = AbcPodcastEpisodeComponentColorScheme(
            title = AbcNewsColorPalette.neutral,
            listened = AbcNewsColorPalette.neutral,
            durationLabel = AbcNewsColorPalette.blue5,
            played = AbcNewsColorPalette.neutral
        ),
        playListEntryComponent = AbcPlaylistEntryColorScheme(
            playlistTitle = AbcNewsColorPalette.neutral,
            stationTitle = AbcNewsColorPalette.gray5,
            nextProgram = BackgroundContentColor(
                background = AbcNewsColorPalette.gray5,
                foreground = AbcNewsColorPalette.gray8
            ),
            onAir = BackgroundContentColor(
                background = AbcNewsColorPalette.neutral,
                foreground = AbcNewsColorPalette.blackAlpha75
            ),
            listenLive = BadgeColorScheme(
                PRBaseColor = BackgroundContentColor(
                    background = AbcNewsColorPalette.neutral,
                    foreground = AbcNewsColorPalette.red
                )
            ),
            badgePRLabel = BadgeColorScheme(
                PRBaseColor = BackgroundContentColor(
                    background = AbcNewsColorPalette.neutral,
                    foreground = AbcNewsColorPalette.blackAlpha75
                )
            ),
        ),
        programEntryComponent = AbcProgramEntryColorScheme(
            programTitle = AbcNewsColorPalette.neutral,
            stationTitle = AbcNewsColorPalette.gray5,
            programTime = AbcNewsColorPalette.gray8,
            location = BackgroundContentColor(
                background = AbcNewsColorPalette.red,
                foreground = AbcNewsColorPalette.amber5
            ),
        ),
        stackedHero = StackedHeroColorScheme(
            directoryIcon = AbcNewsColorPalette.blue5
        ),
        articleListComponent = ArticleListColorScheme(
            date = AbcNewsColorPalette.neutral,
            title = AbcNewsColorPalette.neutral,
            description = AbcNewsColorPalette.neutral
        ),
        articleEmbedComponent = AbcArticleEmbedColorScheme(
            title = AbcNewsColorPalette.neutral,
            titleBorder = AbcNewsColorPalette.gray3,
            description = AbcNewsColorPalette.gray5,
            link = BackgroundContentColor(
                background = AbcNewsColorPalette.gray5,
                foreground = AbcNewsColorPalette.gray8
            )
        ),
        videoCtaComponent = AbcNewsVideoCtaButtonComponentColorScheme(
            background = AbcNewsColorPalette.red,
            text = AbcNewsColorPalette.neutral,
            focus = AbcNewsColorPalette.blackAlpha75
        ),
        weatherComponent = AbcWeatherComponentColorScheme(
            windGustTitle = AbcNewsColorPalette.gray9,
            windGustValue = AbcNewsColorPalette.white,
            forecastCardTitle = AbcNewsColorPalette.neutral,
            tabSelected = AbcNewsColorPalette.gray5,
            uvIndex = AbcNewsColorPalette.gray6,
            linkContainer = BackgroundContentColor(
                background = AbcNewsColorPalette.gray9,
                foreground = AbcNewsColorPalette.neutral
            ),
            chip = BackgroundContentColor(
                background = AbcNewsColorPalette.neutral,
                foreground = AbcNewsColorPalette.gray9
            ),
            precipitationBarEmpty = AbcNewsColorPalette.gray8
        ),
        stackedHeroBrowse = StackedHeroColorScheme(
            directoryIcon = AbcNewsColorPalette.blue5
        ),
        browseLandingHeader = BrowseLandingHeaderComponentColorScheme(
            title = AbcNewsColorPalette.gray8,
            subTitle = AbcNewsColorPalette.neutral,
            body = AbcNewsColorPalette.gray7
        ),
        articleBody = AbcArticleBodyColorScheme(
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
            date = AbcNewsColorPalette.gray9,
            time = AbcNewsColorPalette.white,
            scheduledButton = BackgroundContentColor(
                background = AbcNewsColorPalette.neutral,
                foreground = AbcNewsColorPalette.gray8
            )
        ),
        airingLiveNow = AbcAiringLiveNowColorScheme(
            title = AbcNewsColorPalette.neutral,
            liveNowLabel = BackgroundContentColor(
                background = AbcNewsColorPalette.neutral,
                foreground = AbcNewsColorPalette.purple1
            ),
            listenButton = AbcNewsColorPalette.gray9,
            listenText = AbcNewsColorPalette.white
        ),
        bodyComponent = AbcBodyComponentColorScheme(
            bullet = AbcNewsColorPalette.neutral,
            text = AbcNewsColorPalette.gray5,
        ),
        showLead = AbcShowLeadComponentColorScheme(
            title = AbcNewsColorPalette.neutral,
            titleBorder = Color.Transparent,
            description = AbcNewsColorPalette.overlay85
        ),
        recentProjection = RecentProjectionColorScheme(
            notYetProjected = NotYetProjectedColorScheme(
                container = AbcNewsColorPalette.gray9,
                icon = AbcNewsColorPalette.white,
                title = AbcNewsColorPalette.gray8
            ),
            recent = AbcNewsColorPalette.blue5,
            republicanVote = AbcNewsColorPalette.neutral,
            republicanSeat = AbcNewsColorPalette.slate4,
            democratVote = AbcNewsColorPalette.neutral
        ),
        electionHeader = AbcElectionHeaderColorScheme(
            navBarText = AbcNewsColorPalette.gray5
        ),
        keyRaces = KeyRacesColorScheme(
            parties = AbcNewsColorPalette.gray9,
            units = Color.Transparent,
            republicanVote = AbcNewsColorPalette.neutral,
            democratVote = AbcNewsColorPalette.tone5,
            otherParty = AbcNewsColorPalette.tone7,
        ),
        inputComponent = CardColor(
            container = AbcNewsColorPalette.white,
            border = AbcNewsColorPalette.gray4,
            shadow = AbcNewsColorPalette.gray8
        ),
        toggleButton = TransitionButtonColors(
            icon = AbcNewsColorPalette.gray8,
            unSelectedContainer = TransitionState.UnSelectedState(
                BackgroundContentColor(
                    background = AbcNewsColorPalette.red,
                    foreground = AbcNewsColorPalette.tone3
                )
            ),
            selectedContainer = TransitionState.SelectedState(
                BackgroundContentColor(
                    background = AbcNewsColorPalette.neutral,
                    foreground = AbcNewsColorPalette.white
                )
            ),
            inProgressContainer = TransitionState.InProgressState(
                BackgroundContentColor(
                    background = AbcNewsColorPalette.neutral,
                    foreground = AbcNewsColorPalette.tone3
                )
            )
        ),
        abcElectionTooltip = AbcElectionTooltipColorScheme(
            tooltipText = AbcNewsColorPalette.gray2,
            close = AbcNewsColorPalette.red
        ),
        switch = SwitchColorScheme(
            switchColor = CuentoSwitchColors(
                checkedCircle = AbcNewsColorPalette.neutral,
                checkedThumbColor = AbcNewsColorPalette.accent6,
                checkedTrackColor = AbcNewsColorPalette.accent7,
                checkedBorderColor = Color.Unspecified,
                disabledCheckedTrackColor = AbcNewsColorPalette.neutral,
                disabledCheckedThumbColor = AbcNewsColorPalette.accent8,
                disabledCheckedBorderColor = AbcNewsColorPalette.accent9,
                disabledCheckedCircle = Color.Unspecified,
                uncheckedThumbColor = Color.Unspecified,
                uncheckedCircle = Color.Unspecified,
                uncheckedTrackColor = Color.Unspecified,
                uncheckedBorderColor = Color.Unspecified,
                disabledUncheckedThumbColor = Color.Unspecified,
                disabledUncheckedTrackColor = Color.Unspecified,
                disabledUncheckedBorderColor = Color.Unspecified,
                disabledUncheckedCircle = Color.Unspecified,
            )
        )
    )
}
