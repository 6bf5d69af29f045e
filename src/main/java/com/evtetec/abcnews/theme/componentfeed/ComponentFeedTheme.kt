/*
 * Defines the ABC News component-feed look as fixed values in one object: a compact style for
 * features, two regular card styles, and complete light and dark ComponentFeedColorScheme
 * instances. Nearly every color comes from AbcNewsColorPalette; the exceptions are the light
 * action bar text, which uses the shared ColorPalette.black, and Compose constants such as
 * Color.Transparent and Color.Unspecified. The object holds no mutable state: Kotlin initializes
 * its properties once, in declaration order, the first time the object is accessed, and callers
 * choose a style or scheme by reading a property. Many constructor arguments are positional
 * Colors, so their meaning rests entirely on the parameter order of the cuento scheme classes.
 */
package com.evtetec.abcnews.theme.componentfeed

import androidx.compose.ui.graphics.Color
import com.evtetec.abcnews.theme.AbcNewsColorPalette
import com.evtetec.abcnews.theme.AbcNewsDefaultTypography
import com.evtetec.abcnews.theme.AbcNewsTypography
import com.evtetec.cuento.compose.theme.componentfeed.ActionBarColorScheme
import com.evtetec.cuento.compose.theme.componentfeed.ProgressColorScheme
import com.evtetec.cuento.compose.theme.componentfeed.OverflowComponentColorScheme
import com.evtetec.cuento.compose.theme.componentfeed.BylineComponentColorScheme
import com.evtetec.cuento.compose.theme.componentfeed.NewUpdatesPillColorScheme
import com.evtetec.cuento.compose.theme.componentfeed.SegmentedControlStyleColorScheme
import com.evtetec.cuento.compose.theme.componentfeed.StackedComponentColorScheme
import com.evtetec.cuento.compose.theme.componentfeed.ImmersiveComponentColorScheme
import com.evtetec.cuento.compose.theme.componentfeed.GroupComponentColorScheme
import com.evtetec.cuento.compose.theme.componentfeed.InlineComponentColorScheme
import com.evtetec.cuento.compose.theme.componentfeed.ListNodeColorScheme
import com.evtetec.cuento.compose.theme.componentfeed.ImageComponentColorScheme
import com.evtetec.cuento.compose.theme.componentfeed.NodeComponentColorScheme
import com.evtetec.cuento.compose.theme.componentfeed.DekComponentColorScheme
import com.evtetec.cuento.compose.theme.componentfeed.PullQuoteColorScheme
import com.evtetec.cuento.compose.theme.componentfeed.EmptyComponentColorScheme
import com.evtetec.cuento.compose.theme.componentfeed.PrismPhotoComponentColorScheme
import com.evtetec.cuento.compose.theme.componentfeed.EmptyFeedColorScheme
import com.evtetec.cuento.compose.theme.componentfeed.BodyComponentColorScheme
import com.evtetec.cuento.compose.theme.componentfeed.HeadingComponentColorScheme
import com.evtetec.cuento.compose.theme.componentfeed.InformationDialogColorScheme
import com.evtetec.cuento.compose.theme.componentfeed.DateComponentColorScheme
import com.evtetec.cuento.compose.theme.componentfeed.ComponentFeedColorScheme
import com.evtetec.cuento.compose.theme.components.TransitionButtonColors
import com.evtetec.cuento.compose.theme.components.PageBackground
import com.evtetec.cuento.compose.theme.components.BackgroundContentColor
import com.evtetec.cuento.compose.theme.components.PurchaseBadgeColorScheme
import com.evtetec.cuento.compose.theme.components.TransitionState
import com.evtetec.cuento.compose.theme.components.ButtonColors2
import com.evtetec.cuento.compose.theme.components.CardColor
import com.evtetec.cuento.compose.theme.components.InteractiveColor
import com.evtetec.cuento.compose.theme.components.LayeredContentColor
import com.evtetec.cuento.compose.theme.defaults.ColorPalette

/**
 * Component feed styles and color schemes used by the ABC News theme.
 */
object ComponentFeedTheme {
    /**
     * Within this object, only featureStyle is built from AbcNewsTypography and the compact feed
     * theme. Both card styles below use AbcNewsDefaultTypography with the regular theme. Changing
     * the typography passed here therefore changes feature styling without touching either card
     * style.
     */
    val featureStyle = CompactComponentFeedTheme(AbcNewsTypography())
    /**
     * lightCardStyle and darkCardStyle are built the same way, from RegularComponentFeedTheme and
     * a fresh AbcNewsDefaultTypography, so nothing this object passes in tells them apart. Each is
     * still its own instance, created once when the object initializes. To give one card style
     * different typography, edit only its own line; the other keeps the default.
     */
    val lightCardStyle = RegularComponentFeedTheme(AbcNewsDefaultTypography())
    /**
     * Only typography is passed here, and it matches lightCardStyle's call. No light or dark color
     * choice enters through this constructor.
     */
    val darkCardStyle = RegularComponentFeedTheme(AbcNewsDefaultTypography())

    /**
     * Light scheme: the page background is lightBackground and most text is black. Link-like roles
     * such as body and heading text spans, show-more text and contributor links use lightAccent.
     * The action bar text pairs ColorPalette.black with the same color at 0.6 alpha, because
     * Color.copy's first parameter is alpha. Groups built with named arguments can be reordered
     * safely. Groups built with positional Colors, such as immersive, stacked, inline, node and
     * overflow, compile just as well with two arguments swapped. A swap would silently exchange
     * roles, so check any change against the constructor's parameter order.
     * PurchaseBadgeColorScheme() keeps its own defaults in both stacked and inline.
     */
    val lightFeedTheme = ComponentFeedColorScheme(
        pageBackground = PageBackground(AbcNewsColorPalette.lightBackground),
        primaryText = AbcNewsColorPalette.black,
        actionBar = ActionBarColorScheme(
            buttonText = InteractiveColor(ColorPalette.black, ColorPalette.black.copy(.6f)),
            divider = Color.Transparent
        ),
        emptyFeed = EmptyFeedColorScheme(
            title = AbcNewsColorPalette.black,
            description = AbcNewsColorPalette.mediumGray
        ),
        immersive = ImmersiveComponentColorScheme(
            AbcNewsColorPalette.white,
            AbcNewsColorPalette.white,
            AbcNewsColorPalette.lightGray,
            BackgroundContentColor(AbcNewsColorPalette.white, AbcNewsColorPalette.overlay),
            AbcNewsColorPalette.white,
            TransitionButtonColors(
                AbcNewsColorPalette.darkAccent,
                TransitionState.UnSelectedState(
                    BackgroundContentColor(AbcNewsColorPalette.darkAccent, Color.Transparent)
                ),
                TransitionState.SelectedState(
                    BackgroundContentColor(AbcNewsColorPalette.darkSurface, AbcNewsColorPalette.darkAccent)
                ),
                TransitionState.InProgressState(
                    BackgroundContentColor(Color.Transparent, Color.Transparent)
                )
            ),
            listOf(
                Color.Transparent, AbcNewsColorPalette.black
            )
        ),
        stacked = StackedComponentColorScheme(
            AbcNewsColorPalette.white,
            AbcNewsColorPalette.black,
            AbcNewsColorPalette.mediumGray,
            AbcNewsColorPalette.darkGray,
            AbcNewsColorPalette.lightGray,
            AbcNewsColorPalette.mediumGray,
            BackgroundContentColor(AbcNewsColorPalette.white, AbcNewsColorPalette.overlay),
            PurchaseBadgeColorScheme(),
            BackgroundContentColor(AbcNewsColorPalette.lightBorder, AbcNewsColorPalette.lightBackground),
            BackgroundContentColor(AbcNewsColorPalette.white, AbcNewsColorPalette.badge),
            CardColor(AbcNewsColorPalette.white, AbcNewsColorPalette.cardBorder),
            ProgressColorScheme(
                AbcNewsColorPalette.black,
                AbcNewsColorPalette.lightAccent,
                AbcNewsColorPalette.progress,
                AbcNewsColorPalette.white,
                AbcNewsColorPalette.lightAccent
            )
        ),
        inline = InlineComponentColorScheme(
            BackgroundContentColor(AbcNewsColorPalette.lightGray, AbcNewsColorPalette.mediumGray),
            BackgroundContentColor(AbcNewsColorPalette.white, AbcNewsColorPalette.emphasis),
            AbcNewsColorPalette.white,
            AbcNewsColorPalette.darkGray,
            AbcNewsColorPalette.black,
            AbcNewsColorPalette.darkGray,
            BackgroundContentColor(AbcNewsColorPalette.white, AbcNewsColorPalette.emphasis),
            PurchaseBadgeColorScheme(),
            LayeredContentColor(
                AbcNewsColorPalette.badge,
                BackgroundContentColor(AbcNewsColorPalette.progress, AbcNewsColorPalette.progressTrack)
            ),
            AbcNewsColorPalette.black,
            ProgressColorScheme(
                AbcNewsColorPalette.black,
                AbcNewsColorPalette.lightAccent,
                AbcNewsColorPalette.progress,
                AbcNewsColorPalette.white,
                AbcNewsColorPalette.lightAccent
            )
        ),
        body = BodyComponentColorScheme(
            content = AbcNewsColorPalette.black,
            textSpanStyle = AbcNewsColorPalette.lightAccent,
            showMoreLessText = AbcNewsColorPalette.lightAccent
        ),

        heading = HeadingComponentColorScheme(
            content = AbcNewsColorPalette.black,
            textSpanStyle = AbcNewsColorPalette.lightAccent
        ),
        dek = DekComponentColorScheme(
            content = AbcNewsColorPalette.mediumGray
        ),
        date = DateComponentColorScheme(
            content = AbcNewsColorPalette.darkGray
        ),
        byline = BylineComponentColorScheme(
            content = AbcNewsColorPalette.darkGray,
            contributors = AbcNewsColorPalette.black,
            contributorLink = AbcNewsColorPalette.lightAccent
        ),
        empty = EmptyComponentColorScheme(
            content = AbcNewsColorPalette.black
        ),
        photo = PrismPhotoComponentColorScheme(
            caption = AbcNewsColorPalette.black,
            title = AbcNewsColorPalette.black,
            contributors = AbcNewsColorPalette.emphasis,
            showMoreLessText = AbcNewsColorPalette.lightAccent
        ),
        groupComponentColorScheme = GroupComponentColorScheme(
            title = AbcNewsColorPalette.black,
            description = AbcNewsColorPalette.mediumGray,
            headerAction = AbcNewsColorPalette.black
        ),
        nodeComponentColorScheme = NodeComponentColorScheme(
            CardColor(AbcNewsColorPalette.white, AbcNewsColorPalette.mediumGray, Color.Unspecified),
            AbcNewsColorPalette.black,
            AbcNewsColorPalette.mediumGray,
            AbcNewsColorPalette.black,
            AbcNewsColorPalette.white,
            AbcNewsColorPalette.lightBorder,
            AbcNewsColorPalette.highlight,
            AbcNewsColorPalette.lightBackground,
            AbcNewsColorPalette.white,
            AbcNewsColorPalette.black
        ),
        listNodeColorScheme = ListNodeColorScheme(
            divider = AbcNewsColorPalette.divider
        ),
        image = ImageComponentColorScheme(
            AbcNewsColorPalette.black,
            AbcNewsColorPalette.darkGray,
            AbcNewsColorPalette.lightAccent
        ),
        pullQuoteColorScheme = PullQuoteColorScheme(
            AbcNewsColorPalette.darkGray,
            AbcNewsColorPalette.black,
            AbcNewsColorPalette.mediumGray,
            AbcNewsColorPalette.black
        ),
        newUpdatesPillColorScheme = NewUpdatesPillColorScheme(
            BackgroundContentColor(AbcNewsColorPalette.white, AbcNewsColorPalette.lightAccent)
        ),
        segmentControl = SegmentedControlStyleColorScheme(
            AbcNewsColorPalette.darkGray,
            AbcNewsColorPalette.lightBackground,
            BackgroundContentColor(AbcNewsColorPalette.white, AbcNewsColorPalette.lightBorder),
            BackgroundContentColor(AbcNewsColorPalette.white, AbcNewsColorPalette.lightAccent),
            BackgroundContentColor(AbcNewsColorPalette.black, AbcNewsColorPalette.lightBackground)
        ),
        overflow = OverflowComponentColorScheme(
            AbcNewsColorPalette.white,
            AbcNewsColorPalette.muted,
            AbcNewsColorPalette.black,
            AbcNewsColorPalette.outline,
            AbcNewsColorPalette.outline
        ),
        informationDialog = InformationDialogColorScheme(
            AbcNewsColorPalette.white,
            AbcNewsColorPalette.black,
            AbcNewsColorPalette.black,
            ButtonColors2(
                InteractiveColor(AbcNewsColorPalette.lightControl),
                InteractiveColor(AbcNewsColorPalette.lightControl),
                InteractiveColor(AbcNewsColorPalette.lightControlSecondary)
            ),
            ButtonColors2(
                InteractiveColor(AbcNewsColorPalette.lightControl),
                InteractiveColor(AbcNewsColorPalette.white),
                InteractiveColor(AbcNewsColorPalette.lightControlSecondary)
            )
        )
    )

    /**
     * Dark scheme: mirrors lightFeedTheme group for group, but the page background is black,
     * primary text is white, and link-like roles use darkAccent instead of lightAccent. Body,
     * heading, dek, date, byline and other groups pass the same roles positionally that the light
     * scheme names, so argument order must follow the light scheme's named order. For example,
     * body's third argument is showMoreLessText. The immersive and segmentControl groups are
     * value-for-value identical to the light scheme, so a change meant for both themes must be
     * made twice. In the dialog's second ButtonColors2, the middle entry is darkControl, matching
     * the dialog's first color, just as the light scheme pairs white with white.
     */
    val darkFeedTheme = ComponentFeedColorScheme(
        pageBackground = PageBackground(AbcNewsColorPalette.black),
        primaryText = AbcNewsColorPalette.white,
        actionBar = ActionBarColorScheme(
            buttonText = InteractiveColor(AbcNewsColorPalette.white, AbcNewsColorPalette.white.copy(.6f)),
            divider = Color.Transparent
        ),
        emptyFeed = EmptyFeedColorScheme(
            AbcNewsColorPalette.white,
            AbcNewsColorPalette.paleGray
        ),
        immersive = ImmersiveComponentColorScheme(
            AbcNewsColorPalette.white,
            AbcNewsColorPalette.white,
            AbcNewsColorPalette.lightGray,
            BackgroundContentColor(AbcNewsColorPalette.white, AbcNewsColorPalette.overlay),
            AbcNewsColorPalette.white,
            TransitionButtonColors(
                AbcNewsColorPalette.darkAccent,
                TransitionState.UnSelectedState(
                    BackgroundContentColor(AbcNewsColorPalette.darkAccent, Color.Transparent)
                ),
                TransitionState.SelectedState(
                    BackgroundContentColor(AbcNewsColorPalette.darkSurface, AbcNewsColorPalette.darkAccent)
                ),
                TransitionState.InProgressState(
                    BackgroundContentColor(Color.Transparent, Color.Transparent)
                )
            ),
            listOf(
                Color.Transparent, AbcNewsColorPalette.black
            )
        ),
        stacked = StackedComponentColorScheme(
            AbcNewsColorPalette.darkSurface,
            AbcNewsColorPalette.white,
            AbcNewsColorPalette.paleGray,
            AbcNewsColorPalette.lightGray,
            AbcNewsColorPalette.lightGray,
            AbcNewsColorPalette.mediumGray,
            BackgroundContentColor(AbcNewsColorPalette.white, AbcNewsColorPalette.overlay),
            PurchaseBadgeColorScheme(),
            BackgroundContentColor(AbcNewsColorPalette.darkBorder, AbcNewsColorPalette.mediumGray),
            BackgroundContentColor(AbcNewsColorPalette.white, AbcNewsColorPalette.badge),
            CardColor(AbcNewsColorPalette.darkSurface, AbcNewsColorPalette.mediumGray),
            ProgressColorScheme(
                AbcNewsColorPalette.white,
                AbcNewsColorPalette.lightAccent,
                AbcNewsColorPalette.progress,
                AbcNewsColorPalette.darkSurface,
                AbcNewsColorPalette.lightAccent
            )
        ),
        inline = InlineComponentColorScheme(
            BackgroundContentColor(AbcNewsColorPalette.lightGray, AbcNewsColorPalette.mediumGray),
            BackgroundContentColor(AbcNewsColorPalette.white, AbcNewsColorPalette.emphasis),
            AbcNewsColorPalette.white,
            AbcNewsColorPalette.lightGray,
            AbcNewsColorPalette.white,
            AbcNewsColorPalette.lightGray,
            BackgroundContentColor(AbcNewsColorPalette.white, AbcNewsColorPalette.emphasis),
            PurchaseBadgeColorScheme(),
            LayeredContentColor(
                AbcNewsColorPalette.badge,
                BackgroundContentColor(AbcNewsColorPalette.progress, AbcNewsColorPalette.progressTrack)
            ),
            AbcNewsColorPalette.white,
            ProgressColorScheme(
                AbcNewsColorPalette.white,
                AbcNewsColorPalette.lightAccent,
                AbcNewsColorPalette.progress,
                AbcNewsColorPalette.darkSurface,
                AbcNewsColorPalette.lightAccent
            )
        ),
        body = BodyComponentColorScheme(
            AbcNewsColorPalette.paleGray,
            AbcNewsColorPalette.darkAccent,
            AbcNewsColorPalette.darkAccent
        ),
        heading = HeadingComponentColorScheme(
            AbcNewsColorPalette.white,
            AbcNewsColorPalette.darkAccent
        ),
        dek = DekComponentColorScheme(
            AbcNewsColorPalette.paleGray
        ),
        date = DateComponentColorScheme(
            AbcNewsColorPalette.lightGray
        ),
        byline = BylineComponentColorScheme(
            AbcNewsColorPalette.lightGray,
            AbcNewsColorPalette.white,
            AbcNewsColorPalette.darkAccent
        ),
        empty = EmptyComponentColorScheme(
            AbcNewsColorPalette.white
        ),
        photo = PrismPhotoComponentColorScheme(
            AbcNewsColorPalette.white,
            AbcNewsColorPalette.paleGray,
            AbcNewsColorPalette.paleGray,
            AbcNewsColorPalette.darkAccent
        ),
        groupComponentColorScheme = GroupComponentColorScheme(
            AbcNewsColorPalette.white,
            AbcNewsColorPalette.white,
            AbcNewsColorPalette.white
        ),
        nodeComponentColorScheme = NodeComponentColorScheme(
            CardColor(AbcNewsColorPalette.darkSurface, AbcNewsColorPalette.outline, Color.Unspecified),
            AbcNewsColorPalette.white,
            AbcNewsColorPalette.divider,
            AbcNewsColorPalette.white,
            AbcNewsColorPalette.black,
            AbcNewsColorPalette.darkBorder,
            AbcNewsColorPalette.lightAccent,
            AbcNewsColorPalette.darkSurface,
            AbcNewsColorPalette.darkSurface,
            AbcNewsColorPalette.white
        ),
        listNodeColorScheme = ListNodeColorScheme(
            divider = AbcNewsColorPalette.mediumGray
        ),
        image = ImageComponentColorScheme(
            AbcNewsColorPalette.paleGray,
            AbcNewsColorPalette.lightGray,
            AbcNewsColorPalette.darkAccent
        ),
        pullQuoteColorScheme = PullQuoteColorScheme(
            AbcNewsColorPalette.darkGray,
            AbcNewsColorPalette.white,
            AbcNewsColorPalette.paleGray,
            AbcNewsColorPalette.white
        ),
        newUpdatesPillColorScheme = NewUpdatesPillColorScheme(
            BackgroundContentColor(AbcNewsColorPalette.black, AbcNewsColorPalette.darkAccent)
        ),
        segmentControl = SegmentedControlStyleColorScheme(
            AbcNewsColorPalette.darkGray,
            AbcNewsColorPalette.lightBackground,
            BackgroundContentColor(AbcNewsColorPalette.white, AbcNewsColorPalette.lightBorder),
            BackgroundContentColor(AbcNewsColorPalette.white, AbcNewsColorPalette.lightAccent),
            BackgroundContentColor(AbcNewsColorPalette.black, AbcNewsColorPalette.lightBackground)
        ),
        overflow = OverflowComponentColorScheme(
            AbcNewsColorPalette.black,
            AbcNewsColorPalette.white,
            AbcNewsColorPalette.white,
            AbcNewsColorPalette.darkGray,
            AbcNewsColorPalette.outline
        ),
        informationDialog = InformationDialogColorScheme(
            AbcNewsColorPalette.darkControl,
            AbcNewsColorPalette.white,
            AbcNewsColorPalette.white,
            ButtonColors2(
                InteractiveColor(AbcNewsColorPalette.mediumGray),
                InteractiveColor(AbcNewsColorPalette.mediumGray),
                InteractiveColor(AbcNewsColorPalette.white)
            ),
            ButtonColors2(
                InteractiveColor(AbcNewsColorPalette.mediumGray),
                InteractiveColor(AbcNewsColorPalette.darkControl),
                InteractiveColor(AbcNewsColorPalette.white)
            )
        )
    )
}
