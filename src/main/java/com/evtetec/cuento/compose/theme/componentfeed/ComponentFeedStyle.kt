/*
 * Declares the full set of sub-styles a component feed theme supplies, one property per feed
 * element. Composables read the current implementation through the style property of
 * CuentoComponentFeedThemeAccessor.
 */
package com.evtetec.cuento.compose.theme.componentfeed

import androidx.compose.runtime.Immutable

/**
 * Marking the interface immutable lets Compose treat an implementation as unchanging once built.
 * Each property holds a value of the type it declares, whatever its name suggests; for example,
 * textStyle holds an OverflowStyle.
 */
@Immutable
interface ComponentFeedStyle {
    val cardStyle: CuentoPhotoComponentStyle
    val textStyle: OverflowStyle
    val informationDialogStyle: InformationDialogStyle
    val buttonStyle: StackedComponentStyle
    val chipStyle: CaptionStyle
    val dialogStyle: ImageGalleryStyle
    val dividerStyle: ActionBar
    val title: TitleStyle
    val menuStyle: InlineComponentStyle
    val switchStyle: EmptyFeed
    val tabStyle: SegmentedControlStyle
    val toggleStyle: BylineComponentStyle
    val tooltipStyle: ImmersiveComponentStyle
    val snackbarStyle: BodyStyle
    val sliderStyle: CarouselStyle
    val purchaseBadgeStyle: HeadingComponentStyle
    val badgeStyle: PullQuoteStyle
    val searchStyle: CaptionStyle2
    val progressStyle: GroupCardSectionStyle
    val avatarStyle: PaddingStyle
    val iconStyle: ListNodeStyle
    val listStyle: NodeGroupCardSectionStyle
    val cardContentStyle: BodyComponentStyle
    val tabBarStyle: ImageComponentStyle
    val bottomBarStyle: NewUpdatesPillStyle
}
