/*
 * Supplies two complete, ready-made color schemes for the component feed, one for a white page and
 * one for a black page, each built from ColorPalette tokens into a single ComponentFeedColorScheme
 * tree. Most slots swap between the two: black text and icons on light become white on dark, and
 * the body, heading, photo and image accent moves from greenDeep to blueGlow. Some slots are the
 * same in both, such as the immersive block, which keeps white text over a transparent-to-black
 * gradient, and the segmented control. Several slots are set to Compose's Color.Unspecified, and
 * the purchase badges use PurchaseBadgeColorScheme's own constructor defaults.
 */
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

/**
 * Both styles are built when this object is first initialized and then stay fixed, so every caller
 * reads the same two instances. Each nested scheme is its own constructor call, so changing a
 * value inside lightStyle's block leaves darkStyle untouched, and a change meant for both must be
 * made twice. Disabled action-bar text is the enabled color at alpha 0.6: black at 60 percent
 * opacity on light, white at 60 percent on dark. The byline contributorLink stays greenDeep in
 * both styles, unlike the body and heading spans, which switch to blueGlow on dark.
 */
public object ComponentFeedDefaults {
    /** Component feed colors on a light page background. */
    public val lightStyle: ComponentFeedColorScheme = ComponentFeedColorScheme(
        pageBackground = PageBackground(
            color = ColorPalette.white
        ),
        primaryText = ColorPalette.black,
        actionBar = ActionBarColorScheme(
            buttonText = InteractiveColor(
                enabled = ColorPalette.black,
                disabled = ColorPalette.black.copy(alpha = 0.6f),
            ),
            divider = ColorPalette.grayDeepest,
        ),
        emptyFeed = EmptyFeedColorScheme(
            title = ColorPalette.black,
            description = ColorPalette.grayDeepest,
        ),
        immersive = ImmersiveComponentColorScheme(
            title = ColorPalette.white,
            secondaryText = ColorPalette.white,
            metaData = ColorPalette.grayDarker,
            badge = BackgroundContentColor(
                foreground = ColorPalette.white,
                background = ColorPalette.scrimDeep,
            ),
            iconTint = ColorPalette.white,
            transitionButton = TransitionButtonColors(
                borderColor = ColorPalette.blueGlow,
                unSelectedState = TransitionState.UnSelectedState(
                    BackgroundContentColor(
                        foreground = ColorPalette.blueGlow,
                        background = Color.Transparent,
                    )
                ),
                selectedState = TransitionState.SelectedState(
                    BackgroundContentColor(
                        foreground = ColorPalette.blueGrayDark,
                        background = ColorPalette.blueGlow
                    )
                ),
                inProgressState = TransitionState.InProgressState(
                    BackgroundContentColor(
                        foreground = Color.Unspecified,
                        background = Color.Unspecified
                    )
                )
            ),
            gradientColors = listOf(Color.Transparent, ColorPalette.black)
        ),
        stacked = StackedComponentColorScheme(
            cardBackground = ColorPalette.white,
            title = ColorPalette.black,
            secondaryText = ColorPalette.grayInk,
            metaData = ColorPalette.grayDeeper,
            thumbnailBackground = ColorPalette.grayDarker,
            thumbnailPlaceholderTint = ColorPalette.grayDeepest,
            mediaBadge = BackgroundContentColor(
                foreground = ColorPalette.white,
                background = ColorPalette.scrimDeep
            ),
            purchaseBadgeColorScheme = PurchaseBadgeColorScheme(),
            stateBadge = BackgroundContentColor(
                foreground = ColorPalette.white,
                background = ColorPalette.scrimDeep
            ),
            availabilityBadge = BackgroundContentColor(
                foreground = ColorPalette.white,
                background = ColorPalette.scrimDeep
            ),
            edgeToEdgeCardColor = CardColor(
                container = Color.Unspecified,
                containerDisabled = Color.Unspecified
            ),
            progressColorScheme = ProgressColorScheme(
                progressBadgeText = ColorPalette.black,
                progressBadgeIconTint = ColorPalette.greenDeep,
                progressIndicator = ColorPalette.shadowSubtle,
                progressBackground = ColorPalette.whiteMuted,
                progressTrack = ColorPalette.scrimDeep
            )
        ),
        inline = InlineComponentColorScheme(
            thumbnailBackgroundContentColor = BackgroundContentColor(
                foreground = ColorPalette.grayDarker,
                background = ColorPalette.grayDeepest,
            ),
            durationBadgeBackgroundContentColor = BackgroundContentColor(
                foreground = ColorPalette.white,
                background = ColorPalette.scrimStrong,
            ),
            titleAvailabilityBadgeBackground = ColorPalette.white,
            availabilityBadgeTextColor = ColorPalette.grayDeepest,
            title = ColorPalette.black,
            metaData = ColorPalette.grayDeepest,
            mediaBadgeBackgroundContentColor = BackgroundContentColor(
                foreground = ColorPalette.scrimStrong,
                background = ColorPalette.white,
            ),
            purchaseBadgeColorScheme = PurchaseBadgeColorScheme(),
            cardReadBadgeLayeredContentColor = LayeredContentColor(
                layer= ColorPalette.scrimDeep,
                content = BackgroundContentColor(
                    foreground = ColorPalette.shadowSubtle,
                    background = ColorPalette.whiteMuted
                )
            ),
            overFlowMenuColor = ColorPalette.black,
            progressColorScheme = ProgressColorScheme(
                progressBadgeText = ColorPalette.black,
                progressBadgeIconTint = ColorPalette.greenDeep,
                progressIndicator = ColorPalette.shadowSubtle,
                progressBackground = ColorPalette.whiteMuted,
                progressTrack = ColorPalette.scrimDeep
            )
        ),
        body = BodyComponentColorScheme(
            content = ColorPalette.black,
            textSpanStyle = ColorPalette.greenDeep,
            showMoreLessText = ColorPalette.greenDeep,
        ),
        heading = HeadingComponentColorScheme(
            content = ColorPalette.black,
            textSpanStyle = ColorPalette.greenDeep,
        ),
        dek = DekComponentColorScheme(
            content = ColorPalette.black,
        ),
        date = DateComponentColorScheme(
            content = ColorPalette.black,
        ),
        byline = BylineComponentColorScheme(
            content = ColorPalette.black,
            contributors = ColorPalette.black,
            contributorLink = ColorPalette.greenDeep,
        ),
        empty = EmptyComponentColorScheme(
            content = ColorPalette.black,
        ),
        photo = PrismPhotoComponentColorScheme(
            title = ColorPalette.black,
            caption = ColorPalette.grayDeepest,
            contributors = ColorPalette.grayMid,
            showMoreLessText = ColorPalette.greenDeep,
        ),
        groupComponentColorScheme = GroupComponentColorScheme(
            title = ColorPalette.black,
            description = ColorPalette.grayDeepest,
            headerAction = ColorPalette.black,
        ),
        nodeComponentColorScheme = NodeComponentColorScheme(
            cardBackground = CardColor(
                container = ColorPalette.grayMid,
                containerDisabled = ColorPalette.grayLightest,
                border = Color.Unspecified,
            ),
            title = ColorPalette.black,
            description = ColorPalette.grayDeepest,
            icon = ColorPalette.black,
            breakingNewsTitle = ColorPalette.white,
            breakingNewsBanner = ColorPalette.shadowSubtle,
            brandedBanner = ColorPalette.shadowSubtle,
            pinnedBackground = ColorPalette.grayLightest,
            secondaryBackground = ColorPalette.blueGrayDark,
            showMoreColor = ColorPalette.black,
        ),
        listNodeColorScheme = ListNodeColorScheme(
            divider = ColorPalette.grayLight
        ),
        image = ImageComponentColorScheme(
            caption = ColorPalette.black,
            credit = ColorPalette.scrimStrong,
            showMoreLess = ColorPalette.greenDeep
        ),
        pullQuoteColorScheme = PullQuoteColorScheme(
            dividerColor = ColorPalette.grayDeep,
            quoteTextColor = ColorPalette.black,
            attributionTextColor = ColorPalette.grayDeeper,
            quoteImageColor = ColorPalette.black
        ),
        newUpdatesPillColorScheme = NewUpdatesPillColorScheme(
            text = BackgroundContentColor(
                foreground = ColorPalette.white,
                background = ColorPalette.greenDeep
            )
        ),
        segmentControl = SegmentedControlStyleColorScheme(
            borderColor = ColorPalette.grayDeep,
            toggleBackground = ColorPalette.grayLightest,
            selectedTogglePrimary = BackgroundContentColor(
                foreground = ColorPalette.white,
                background = ColorPalette.grayDeep
            ),
            selectedToggleSecondary = BackgroundContentColor(
                foreground = ColorPalette.white,
                background = ColorPalette.greenDeep
            ),
            unSelectedToggle = BackgroundContentColor(
                foreground = ColorPalette.black,
                background = ColorPalette.grayLightest
            )
        ),
        overflow = OverflowComponentColorScheme(
            containerColor = ColorPalette.white,
            titleTextColor = ColorPalette.scrimDeepest,
            actionColor = ColorPalette.black,
            colorDivider = ColorPalette.grayDark,
            dragHandleColor = ColorPalette.grayDark
        ),
        informationDialog = InformationDialogColorScheme(
            containerColor = ColorPalette.white,
            titleTextColor = ColorPalette.black,
            messageTextColor = ColorPalette.black,
            confirmButtonColor = ButtonColors2(
                container = InteractiveColor(enabled = Color.Unspecified),
                content = InteractiveColor(
                    enabled = ColorPalette.black,
                    disabled = ColorPalette.grayDeep
                )
            ),
            dismissButtonColor = ButtonColors2(
                container = InteractiveColor(enabled = Color.Unspecified),
                content = InteractiveColor(
                    enabled = ColorPalette.black,
                    disabled = ColorPalette.grayDeep
                )
            )
        )
    )

    /** Component feed colors on a dark page background. */
    public val darkStyle: ComponentFeedColorScheme = ComponentFeedColorScheme(
        pageBackground = PageBackground(
            color = ColorPalette.black
        ),
        primaryText = ColorPalette.white,
        actionBar = ActionBarColorScheme(
            buttonText = InteractiveColor(
                enabled = ColorPalette.white,
                disabled = ColorPalette.white.copy(alpha = 0.6f),
            ),
            divider = ColorPalette.grayDeepest,
        ),
        emptyFeed = EmptyFeedColorScheme(
            title = ColorPalette.white,
            description = ColorPalette.grayMid,
        ),
        immersive = ImmersiveComponentColorScheme(
            title = ColorPalette.white,
            secondaryText = ColorPalette.white,
            metaData = ColorPalette.grayDarker,
            badge = BackgroundContentColor(
                foreground = ColorPalette.white,
                background = ColorPalette.scrimDeep,
            ),
            iconTint = ColorPalette.white,
            transitionButton = TransitionButtonColors(
                borderColor = ColorPalette.blueGlow,
                unSelectedState = TransitionState.UnSelectedState(
                    BackgroundContentColor(
                        foreground = ColorPalette.blueGlow,
                        background = Color.Transparent,
                    )
                ),
                selectedState = TransitionState.SelectedState(
                    BackgroundContentColor(
                        foreground = ColorPalette.blueGrayDark,
                        background = ColorPalette.blueGlow
                    )
                ),
                inProgressState = TransitionState.InProgressState(
                    BackgroundContentColor(
                        foreground = Color.Unspecified,
                        background = Color.Unspecified
                    )
                )
            ),
            gradientColors = listOf(Color.Transparent, ColorPalette.black)
        ),
        stacked = StackedComponentColorScheme(
            cardBackground = ColorPalette.grayInk,
            title = ColorPalette.white,
            secondaryText = ColorPalette.whiteTertiary,
            metaData = ColorPalette.grayDeepest,
            thumbnailBackground = ColorPalette.grayDarker,
            thumbnailPlaceholderTint = ColorPalette.grayDeepest,
            mediaBadge = BackgroundContentColor(
                foreground = ColorPalette.white,
                background = ColorPalette.scrimDeep
            ),
            purchaseBadgeColorScheme = PurchaseBadgeColorScheme(),
            stateBadge = BackgroundContentColor(
                foreground = ColorPalette.white,
                background = ColorPalette.scrimDeep,
            ),
            availabilityBadge = BackgroundContentColor(
                foreground = ColorPalette.white,
                background = ColorPalette.scrimDeep,
            ),
            edgeToEdgeCardColor = CardColor(
                container = Color.Unspecified,
                containerDisabled = Color.Unspecified,
            ),
            progressColorScheme = ProgressColorScheme(
                progressBadgeText = ColorPalette.white,
                progressBadgeIconTint = ColorPalette.greenDeep,
                progressIndicator = ColorPalette.shadowSubtle,
                progressBackground = ColorPalette.whiteMuted,
                progressTrack = ColorPalette.scrimDeep
            )
        ),
        inline = InlineComponentColorScheme(
            thumbnailBackgroundContentColor = BackgroundContentColor(
                foreground = ColorPalette.grayDarker,
                background = ColorPalette.grayDeepest,
            ),
            durationBadgeBackgroundContentColor = BackgroundContentColor(
                foreground = ColorPalette.white,
                background = ColorPalette.scrimStrong,
            ),
            titleAvailabilityBadgeBackground = ColorPalette.white,
            availabilityBadgeTextColor = ColorPalette.grayDeepest,
            title = ColorPalette.white,
            metaData = ColorPalette.grayDeepest,
            mediaBadgeBackgroundContentColor = BackgroundContentColor(
                foreground = ColorPalette.scrimStrong,
                background = ColorPalette.white,
            ),
            purchaseBadgeColorScheme = PurchaseBadgeColorScheme(),
            cardReadBadgeLayeredContentColor = LayeredContentColor(
                layer = ColorPalette.scrimDeep,
                content = BackgroundContentColor(
                    foreground = ColorPalette.shadowSubtle,
                    background = ColorPalette.whiteMuted
                )
            ),
            overFlowMenuColor = ColorPalette.white,
            progressColorScheme = ProgressColorScheme(
                progressBadgeText = ColorPalette.white,
                progressBadgeIconTint = ColorPalette.greenDeep,
                progressIndicator = ColorPalette.shadowSubtle,
                progressBackground = ColorPalette.whiteMuted,
                progressTrack = ColorPalette.scrimDeep
            )
        ),
        body = BodyComponentColorScheme(
            content = ColorPalette.white,
            textSpanStyle = ColorPalette.blueGlow,
            showMoreLessText = ColorPalette.blueGlow,
        ),
        heading = HeadingComponentColorScheme(
            content = ColorPalette.white,
            textSpanStyle = ColorPalette.blueGlow,
        ),
        date = DateComponentColorScheme(
            content = ColorPalette.grayDarker,
        ),
        dek = DekComponentColorScheme(
            content = ColorPalette.white,
        ),
        byline = BylineComponentColorScheme(
            content = ColorPalette.grayDarker,
            contributors = ColorPalette.white,
            contributorLink = ColorPalette.greenDeep,
        ),
        empty = EmptyComponentColorScheme(
            content = ColorPalette.white,
        ),
        photo = PrismPhotoComponentColorScheme(
            title = ColorPalette.white,
            caption = ColorPalette.whiteTertiary,
            contributors = ColorPalette.grayMid,
            showMoreLessText = ColorPalette.blueGlow,
        ),
        groupComponentColorScheme = GroupComponentColorScheme(
            title = ColorPalette.white,
            description = ColorPalette.white,
            headerAction = ColorPalette.white,
        ),
        nodeComponentColorScheme = NodeComponentColorScheme(
            cardBackground = CardColor(
                container = ColorPalette.grayMid,
                containerDisabled = ColorPalette.grayLightest,
                border = Color.Unspecified,
            ),
            title = ColorPalette.white,
            description = ColorPalette.white,
            icon = ColorPalette.white,
            breakingNewsTitle = ColorPalette.black,
            breakingNewsBanner = ColorPalette.shadowSubtle,
            brandedBanner = ColorPalette.shadowSubtle,
            pinnedBackground = ColorPalette.grayInk,
            secondaryBackground = ColorPalette.blueGrayDark,
            showMoreColor = ColorPalette.white,
        ),
        listNodeColorScheme = ListNodeColorScheme(
            divider = ColorPalette.grayDeepest
        ),
        image = ImageComponentColorScheme(
            caption = ColorPalette.whiteTertiary,
            credit = ColorPalette.grayMid,
            showMoreLess = ColorPalette.blueGlow,
        ),
        pullQuoteColorScheme = PullQuoteColorScheme(
            dividerColor = ColorPalette.grayDeep,
            quoteTextColor = ColorPalette.white,
            attributionTextColor = ColorPalette.grayDeeper,
            quoteImageColor = ColorPalette.white
        ),
        newUpdatesPillColorScheme = NewUpdatesPillColorScheme(
            text = BackgroundContentColor(
                foreground = ColorPalette.black,
                background = ColorPalette.blueGlow,
            )
        ),
        segmentControl = SegmentedControlStyleColorScheme(
            borderColor = ColorPalette.grayDeep,
            toggleBackground = ColorPalette.grayLightest,
            selectedTogglePrimary = BackgroundContentColor(
                foreground = ColorPalette.white,
                background = ColorPalette.grayDeep
            ),
            selectedToggleSecondary = BackgroundContentColor(
                foreground = ColorPalette.white,
                background = ColorPalette.greenDeep
            ),
            unSelectedToggle = BackgroundContentColor(
                foreground = ColorPalette.black,
                background = ColorPalette.grayLightest
            )
        ),
        overflow = OverflowComponentColorScheme(
            containerColor = ColorPalette.black,
            titleTextColor = ColorPalette.white,
            actionColor = ColorPalette.white,
            colorDivider = ColorPalette.grayDeep,
            dragHandleColor = ColorPalette.grayDark
        ),
        informationDialog = InformationDialogColorScheme(
            containerColor = ColorPalette.black,
            titleTextColor = ColorPalette.white,
            messageTextColor = ColorPalette.white,
            confirmButtonColor = ButtonColors2(
                container = InteractiveColor(enabled = Color.Unspecified),
                content = InteractiveColor(
                    enabled = ColorPalette.white,
                    disabled = ColorPalette.grayMid
                )
            ),
            dismissButtonColor = ButtonColors2(
                container = InteractiveColor(enabled = Color.Unspecified),
                content = InteractiveColor(
                    enabled = ColorPalette.white,
                    disabled = ColorPalette.grayMid
                )
            )
        )
    )
}
