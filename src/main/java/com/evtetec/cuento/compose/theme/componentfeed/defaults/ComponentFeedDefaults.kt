package com.evtetec.cuento.compose.theme.componentfeed.defaults

import androidx.compose.ui.graphics.Color
import com.evtetec.cuento.compose.theme.componentfeed.ActionBarColorScheme
import com.evtetec.cuento.compose.theme.componentfeed.BodyComponentColorScheme
import com.evtetec.cuento.compose.theme.componentfeed.BylineComponentColorScheme
import com.evtetec.cuento.compose.theme.componentfeed.ComponentFeedColorScheme
import com.evtetec.cuento.compose.theme.componentfeed.DateComponentColorScheme
import com.evtetec.cuento.compose.theme.componentfeed.DekComponentColorScheme
import com.evtetec.cuento.compose.theme.componentfeed.EmptyComponentColorScheme
import com.evtetec.cuento.compose.theme.componentfeed.EmptyFeedColorScheme
import com.evtetec.cuento.compose.theme.componentfeed.GroupComponentColorScheme
import com.evtetec.cuento.compose.theme.componentfeed.HeadingComponentColorScheme
import com.evtetec.cuento.compose.theme.componentfeed.ImageComponentColorScheme
import com.evtetec.cuento.compose.theme.componentfeed.ImmersiveComponentColorScheme
import com.evtetec.cuento.compose.theme.componentfeed.InformationDialogColorScheme
import com.evtetec.cuento.compose.theme.componentfeed.InlineComponentColorScheme
import com.evtetec.cuento.compose.theme.componentfeed.ListNodeColorScheme
import com.evtetec.cuento.compose.theme.componentfeed.NewUpdatesPillColorScheme
import com.evtetec.cuento.compose.theme.componentfeed.NodeComponentColorScheme
import com.evtetec.cuento.compose.theme.componentfeed.OverflowComponentColorScheme
import com.evtetec.cuento.compose.theme.componentfeed.PrismPhotoComponentColorScheme
import com.evtetec.cuento.compose.theme.componentfeed.ProgressColorScheme
import com.evtetec.cuento.compose.theme.componentfeed.PullQuoteColorScheme
import com.evtetec.cuento.compose.theme.componentfeed.SegmentedControlStyleColorScheme
import com.evtetec.cuento.compose.theme.componentfeed.StackedComponentColorScheme
import com.evtetec.cuento.compose.theme.components.BackgroundContentColor
import com.evtetec.cuento.compose.theme.components.ButtonColors2
import com.evtetec.cuento.compose.theme.components.CardColor
import com.evtetec.cuento.compose.theme.components.InteractiveColor
import com.evtetec.cuento.compose.theme.components.LayeredContentColor
import com.evtetec.cuento.compose.theme.components.PageBackground
import com.evtetec.cuento.compose.theme.components.PurchaseBadgeColorScheme
import com.evtetec.cuento.compose.theme.components.TransitionButtonColors
import com.evtetec.cuento.compose.theme.components.TransitionState
import com.evtetec.cuento.compose.theme.defaults.ColorPalette

public object ComponentFeedDefaults {
    /** Component feed colors on a light page background. */
    public val lightStyle: ComponentFeedColorScheme = ComponentFeedColorScheme(
        pageBackground = PageBackground(
            content = ColorPalette.white
        ),
        divider = ColorPalette.black,
        actionBar = ActionBarColorScheme(
            interactiveColor = InteractiveColor(
                default = ColorPalette.black,
                muted = ColorPalette.black.copy(alpha = 0.6f),
            ),
            pressAndSelectedBackground = ColorPalette.grayDeepest,
        ),
        emptyFeed = EmptyFeedColorScheme(
            content = ColorPalette.black,
            contentBackground = ColorPalette.grayDeepest,
        ),
        immersive = ImmersiveComponentColorScheme(
            actionBar = ColorPalette.white,
            mutedActionBar = ColorPalette.white,
            selectedAction = ColorPalette.grayDarker,
            altText = BackgroundContentColor(
                foreground = ColorPalette.white,
                background = ColorPalette.scrimDeep,
            ),
            defaultContent = ColorPalette.white,
            button = TransitionButtonColors(
                indicatorBackground = ColorPalette.blueGlow,
                unselectedSlider = TransitionState.UnSelectedState(
                    BackgroundContentColor(
                        foreground = ColorPalette.blueGlow,
                        background = Color.Transparent,
                    )
                ),
                selectedSlider = TransitionState.SelectedState(
                    BackgroundContentColor(
                        foreground = ColorPalette.blueGrayDark,
                        background = ColorPalette.blueGlow
                    )
                ),
                inProgress = TransitionState.InProgressState(
                    BackgroundContentColor(
                        foreground = Color.Unspecified,
                        background = Color.Unspecified
                    )
                )
            ),
            scrimColors = listOf(Color.Transparent, ColorPalette.black)
        ),
        stacked = StackedComponentColorScheme(
            default = ColorPalette.white,
            photoBackground = ColorPalette.black,
            bleedingThroughPhotos = ColorPalette.grayInk,
            altText = ColorPalette.grayDeeper,
            presentation = ColorPalette.grayDarker,
            presentationMuted = ColorPalette.grayDeepest,
            capturedMediaColors = BackgroundContentColor(
                foreground = ColorPalette.white,
                background = ColorPalette.scrimDeep
            ),
            purchaseBadge = PurchaseBadgeColorScheme(),
            endCard = BackgroundContentColor(
                foreground = ColorPalette.white,
                background = ColorPalette.scrimDeep
            ),
            platform = BackgroundContentColor(
                foreground = ColorPalette.white,
                background = ColorPalette.scrimDeep
            ),
            walkOff = CardColor(
                fill = Color.Unspecified,
                outline = Color.Unspecified
            ),
            progress = ProgressColorScheme(
                track = ColorPalette.black,
                foreground = ColorPalette.greenDeep,
                thumbBorder = ColorPalette.shadowSubtle,
                thumbFill = ColorPalette.whiteMuted,
                loading = ColorPalette.scrimDeep
            )
        ),
        inline = InlineComponentColorScheme(
            card = BackgroundContentColor(
                foreground = ColorPalette.grayDarker,
                background = ColorPalette.grayDeepest,
            ),
            image = BackgroundContentColor(
                foreground = ColorPalette.white,
                background = ColorPalette.scrimStrong,
            ),
            defaultContent = ColorPalette.white,
            playerOverlay = ColorPalette.grayDeepest,
            topBarContent = ColorPalette.black,
            bottomBarContent = ColorPalette.grayDeepest,
            playButton = BackgroundContentColor(
                foreground = ColorPalette.scrimStrong,
                background = ColorPalette.white,
            ),
            purchaseBadge = PurchaseBadgeColorScheme(),
            seeAllContent = LayeredContentColor(
                content= ColorPalette.scrimDeep,
                highlight = BackgroundContentColor(
                    foreground = ColorPalette.shadowSubtle,
                    background = ColorPalette.whiteMuted
                )
            ),
            indicatorBackground = ColorPalette.black,
            progress = ProgressColorScheme(
                track = ColorPalette.black,
                foreground = ColorPalette.greenDeep,
                thumbBorder = ColorPalette.shadowSubtle,
                thumbFill = ColorPalette.whiteMuted,
                loading = ColorPalette.scrimDeep
            )
        ),
        body = BodyComponentColorScheme(
            content = ColorPalette.black,
            link = ColorPalette.greenDeep,
            highlight = ColorPalette.greenDeep,
        ),
        heading = HeadingComponentColorScheme(
            content = ColorPalette.black,
            link = ColorPalette.greenDeep,
        ),
        dek = DekComponentColorScheme(
            content = ColorPalette.black,
        ),
        date = DateComponentColorScheme(
            content = ColorPalette.black,
        ),
        byline = BylineComponentColorScheme(
            default = ColorPalette.black,
            metaText = ColorPalette.black,
            link = ColorPalette.greenDeep,
        ),
        empty = EmptyComponentColorScheme(
            content = ColorPalette.black,
        ),
        photo = PrismPhotoComponentColorScheme(
            default = ColorPalette.black,
            background = ColorPalette.grayDeepest,
            progressTrackUnfocused = ColorPalette.grayMid,
            progressTrack = ColorPalette.greenDeep,
        ),
        group = GroupComponentColorScheme(
            moreLink = ColorPalette.black,
            headerBackground = ColorPalette.grayDeepest,
            headerHighlight = ColorPalette.black,
        ),
        node = NodeComponentColorScheme(
            walkOff = CardColor(
                fill = ColorPalette.grayMid,
                outline = ColorPalette.grayLightest,
                content = Color.Unspecified,
            ),
            walkOffButton = ColorPalette.black,
            walkOffActionSheet = ColorPalette.grayDeepest,
            walkOffContent = ColorPalette.black,
            walkOffContentButton = ColorPalette.white,
            loadingShimmer = ColorPalette.shadowSubtle,
            loadingShimmerIcon = ColorPalette.shadowSubtle,
            loadingSkeleton = ColorPalette.grayLightest,
            loadingSkeletonIcon = ColorPalette.blueGrayDark,
            notice = ColorPalette.black,
        ),
        listNode = ListNodeColorScheme(
            background = ColorPalette.grayLight
        ),
        image = ImageComponentColorScheme(
            altText = ColorPalette.black,
            heroAltText = ColorPalette.scrimStrong,
            link = ColorPalette.greenDeep
        ),
        pullQuote = PullQuoteColorScheme(
            block = ColorPalette.grayDeep,
            body = ColorPalette.black,
            cite = ColorPalette.grayDeeper,
            segment = ColorPalette.black
        ),
        newUpdatesPill = NewUpdatesPillColorScheme(
            container = BackgroundContentColor(
                foreground = ColorPalette.white,
                background = ColorPalette.greenDeep
            )
        ),
        segmentControl = SegmentedControlStyleColorScheme(
            container = ColorPalette.grayDeep,
            unselected = ColorPalette.grayLightest,
            filledButton = BackgroundContentColor(
                foreground = ColorPalette.white,
                background = ColorPalette.grayDeep
            ),
            outlinedButton = BackgroundContentColor(
                foreground = ColorPalette.white,
                background = ColorPalette.greenDeep
            ),
            borderlessButton = BackgroundContentColor(
                foreground = ColorPalette.black,
                background = ColorPalette.grayLightest
            )
        ),
        overflow = OverflowComponentColorScheme(
            container = ColorPalette.white,
            scrim = ColorPalette.scrimDeepest,
            content = ColorPalette.black,
            iconContainer = ColorPalette.grayDark,
            iconContent = ColorPalette.grayDark
        ),
        informationDialog = InformationDialogColorScheme(
            container = ColorPalette.white,
            title = ColorPalette.black,
            body = ColorPalette.black,
            primaryButton = ButtonColors2(
                container = InteractiveColor(default = Color.Unspecified),
                content = InteractiveColor(
                    default = ColorPalette.black,
                    muted = ColorPalette.grayDeep
                )
            ),
            secondaryButton = ButtonColors2(
                container = InteractiveColor(default = Color.Unspecified),
                content = InteractiveColor(
                    default = ColorPalette.black,
                    muted = ColorPalette.grayDeep
                )
            )
        )
    )

    /** Component feed colors on a dark page background. */
    public val darkStyle: ComponentFeedColorScheme = ComponentFeedColorScheme(
        pageBackground = PageBackground(
            content = ColorPalette.black
        ),
        divider = ColorPalette.white,
        actionBar = ActionBarColorScheme(
            interactiveColor = InteractiveColor(
                default = ColorPalette.white,
                muted = ColorPalette.white.copy(alpha = 0.6f),
            ),
            pressAndSelectedBackground = ColorPalette.grayDeepest,
        ),
        emptyFeed = EmptyFeedColorScheme(
            content = ColorPalette.white,
            contentBackground = ColorPalette.grayMid,
        ),
        immersive = ImmersiveComponentColorScheme(
            actionBar = ColorPalette.white,
            mutedActionBar = ColorPalette.white,
            selectedAction = ColorPalette.grayDarker,
            altText = BackgroundContentColor(
                foreground = ColorPalette.white,
                background = ColorPalette.scrimDeep,
            ),
            defaultContent = ColorPalette.white,
            button = TransitionButtonColors(
                indicatorBackground = ColorPalette.blueGlow,
                unselectedSlider = TransitionState.UnSelectedState(
                    BackgroundContentColor(
                        foreground = ColorPalette.blueGlow,
                        background = Color.Transparent,
                    )
                ),
                selectedSlider = TransitionState.SelectedState(
                    BackgroundContentColor(
                        foreground = ColorPalette.blueGrayDark,
                        background = ColorPalette.blueGlow
                    )
                ),
                inProgress = TransitionState.InProgressState(
                    BackgroundContentColor(
                        foreground = Color.Unspecified,
                        background = Color.Unspecified
                    )
                )
            ),
            scrimColors = listOf(Color.Transparent, ColorPalette.black)
        ),
        stacked = StackedComponentColorScheme(
            default = ColorPalette.grayInk,
            photoBackground = ColorPalette.white,
            bleedingThroughPhotos = ColorPalette.grayInk,
            altText = ColorPalette.grayDeepest,
            presentation = ColorPalette.grayDarker,
            presentationMuted = ColorPalette.grayDeepest,
            capturedMediaColors = BackgroundContentColor(
                foreground = ColorPalette.white,
                background = ColorPalette.scrimDeep
            ),
            purchaseBadge = PurchaseBadgeColorScheme(),
            endCard = BackgroundContentColor(
                foreground = ColorPalette.white,
                background = ColorPalette.scrimDeep,
            ),
            platform = BackgroundContentColor(
                foreground = ColorPalette.white,
                background = ColorPalette.scrimDeep,
            ),
            walkOff = CardColor(
                fill = Color.Unspecified,
                outline = Color.Unspecified,
            ),
            progress = ProgressColorScheme(
                track = ColorPalette.white,
                foreground = ColorPalette.greenDeep,
                thumbBorder = ColorPalette.shadowSubtle,
                thumbFill = ColorPalette.whiteMuted,
                loading = ColorPalette.scrimDeep
            )
        ),
        inline = InlineComponentColorScheme(
            card = BackgroundContentColor(
                foreground = ColorPalette.grayDarker,
                background = ColorPalette.grayDeepest,
            ),
            image = BackgroundContentColor(
                foreground = ColorPalette.white,
                background = ColorPalette.scrimStrong,
            ),
            defaultContent = ColorPalette.white,
            playerOverlay = ColorPalette.grayDeepest,
            topBarContent = ColorPalette.white,
            bottomBarContent = ColorPalette.grayDeepest,
            playButton = BackgroundContentColor(
                foreground = ColorPalette.scrimStrong,
                background = ColorPalette.white,
            ),
            purchaseBadge = PurchaseBadgeColorScheme(),
            seeAllContent = LayeredContentColor(
                content = ColorPalette.scrimDeep,
                highlight = BackgroundContentColor(
                    foreground = ColorPalette.shadowSubtle,
                    background = ColorPalette.whiteMuted
                )
            ),
            indicatorBackground = ColorPalette.white,
            progress = ProgressColorScheme(
                track = ColorPalette.white,
                foreground = ColorPalette.greenDeep,
                thumbBorder = ColorPalette.shadowSubtle,
                thumbFill = ColorPalette.whiteMuted,
                loading = ColorPalette.scrimDeep
            )
        ),
        body = BodyComponentColorScheme(
            content = ColorPalette.white,
            link = ColorPalette.blueGlow,
            highlight = ColorPalette.blueGlow,
        ),
        heading = HeadingComponentColorScheme(
            content = ColorPalette.white,
            link = ColorPalette.blueGlow,
        ),
        date = DateComponentColorScheme(
            content = ColorPalette.grayDarker,
        ),
        dek = DekComponentColorScheme(
            content = ColorPalette.white,
        ),
        byline = BylineComponentColorScheme(
            default = ColorPalette.grayDarker,
            metaText = ColorPalette.white,
            link = ColorPalette.greenDeep,
        ),
        empty = EmptyComponentColorScheme(
            content = ColorPalette.white,
        ),
        photo = PrismPhotoComponentColorScheme(
            default = ColorPalette.white,
            background = ColorPalette.whiteTertiary,
            progressTrackUnfocused = ColorPalette.grayMid,
            progressTrack = ColorPalette.blueGlow,
        ),
        group = GroupComponentColorScheme(
            moreLink = ColorPalette.white,
            headerBackground = ColorPalette.white,
            headerHighlight = ColorPalette.white,
        ),
        node = NodeComponentColorScheme(
            walkOff = CardColor(
                fill = ColorPalette.grayMid,
                outline = ColorPalette.grayLightest,
                content = Color.Unspecified,
            ),
            walkOffButton = ColorPalette.white,
            walkOffActionSheet = ColorPalette.white,
            walkOffContent = ColorPalette.white,
            walkOffContentButton = ColorPalette.black,
            loadingShimmer = ColorPalette.shadowSubtle,
            loadingShimmerIcon = ColorPalette.shadowSubtle,
            loadingSkeleton = ColorPalette.grayInk,
            loadingSkeletonIcon = ColorPalette.blueGrayDark,
            notice = ColorPalette.white,
        ),
        listNode = ListNodeColorScheme(
            background = ColorPalette.grayDeepest
        ),
        image = ImageComponentColorScheme(
            altText = ColorPalette.whiteTertiary,
            heroAltText = ColorPalette.grayMid,
            link = ColorPalette.blueGlow,
        ),
        pullQuote = PullQuoteColorScheme(
            block = ColorPalette.grayDeep,
            body = ColorPalette.black,
            cite = ColorPalette.grayDeeper,
            segment = ColorPalette.white
        ),
        newUpdatesPill = NewUpdatesPillColorScheme(
            container = BackgroundContentColor(
                foreground = ColorPalette.black,
                background = ColorPalette.blueGlow,
            )
        ),
        segmentControl = SegmentedControlStyleColorScheme(
            container = ColorPalette.grayDeep,
            unselected = ColorPalette.grayLightest,
            filledButton = BackgroundContentColor(
                foreground = ColorPalette.white,
                background = ColorPalette.grayDeep
            ),
            outlinedButton = BackgroundContentColor(
                foreground = ColorPalette.white,
                background = ColorPalette.greenDeep
            ),
            borderlessButton = BackgroundContentColor(
                foreground = ColorPalette.black,
                background = ColorPalette.grayLightest
            )
        ),
        overflow = OverflowComponentColorScheme(
            container = ColorPalette.black,
            scrim = ColorPalette.white,
            content = ColorPalette.white,
            iconContainer = ColorPalette.grayDeep,
            iconContent = ColorPalette.grayDark
        ),
        informationDialog = InformationDialogColorScheme(
            container = ColorPalette.black,
            title = ColorPalette.white,
            body = ColorPalette.white,
            primaryButton = ButtonColors2(
                container = InteractiveColor(default = Color.Unspecified),
                content = InteractiveColor(
                    default = ColorPalette.white,
                    muted = ColorPalette.grayMid
                )
            ),
            secondaryButton = ButtonColors2(
                container = InteractiveColor(default = Color.Unspecified),
                content = InteractiveColor(
                    default = ColorPalette.white,
                    muted = ColorPalette.grayMid
                )
            )
        )
    )
}
