/*
 * Draws the feed's action bar in Compose. It is a padded row of filter, sort and view-option
 * icon-and-text buttons, then a weighted spacer, a heading text button and a banner icon button,
 * followed by a divider and a label that sums up the selected sort and view options. Each item
 * decides on its own whether to appear, based on FeedConfiguration's option lists, heading title
 * or banner, and the same has-checks decide whether dividers are drawn. Feed buttons report
 * through produceIntent as ComponentFeedEvent values, while the heading button builds a
 * ComponentAction for componentActionHandler. Nothing is drawn unless the top overlay's data
 * source is available.
 */
package com.evtetec.componentfeed.view.compose

import android.net.Uri
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.evtetec.componentfeed.R
import com.evtetec.componentfeed.view.ComponentFeedEvent
import com.evtetec.componentfeed.view.isDataSourceAvailable
import com.evtetec.componentfeed.viewmodel.FeedConfiguration
import com.evtetec.cuento.compose.components.ButtonContent
import com.evtetec.cuento.compose.components.StyledText
import com.evtetec.cuento.compose.components.CuentoButton
import com.evtetec.cuento.compose.theme.componentfeed.CuentoComponentFeedThemeAccessor
import com.evtetec.cuento.compose.theme.components.ButtonColors2
import com.evtetec.cuento.compose.theme.components.InteractiveColor
import com.evtetec.model.core.FilterItem
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.sortMenu.service.findSelectedOption
import com.evtetec.viewMenu.service.checkedOptionNames

/**
 * Shows a sort button only when sort options exist; tapping it sends ShowSortMenu to the caller
 * instead of changing any state here.
 */
@Composable
private fun RowScope.Sort(
    configuration: FeedConfiguration,
    onClick: (ComponentFeedEvent) -> Unit,
    enabled: Boolean,
) {
    if (configuration.hasSorts()) {
        IconButton(
            icon = R.drawable.ic_sort,
            contentDescription = stringResource(R.string.sort),
            onClick = { onClick(ComponentFeedEvent.ShowSortMenu) },
            enabled = enabled,
            modifier = Modifier.testTag("actionBarSort"),
        )
    }
}

/**
 * Writes the combined sort and view summary below the button row, and hides it when the text is
 * blank, meaning nothing is selected or all titles are empty.
 */
@Composable
private fun SortViewSelectedOptionLabel(
    configuration: FeedConfiguration,
) {
    with(CuentoComponentFeedThemeAccessor) {
        val componentStyle = CuentoComponentFeedThemeAccessor.style.dividerStyle
        val componentColorScheme = CuentoComponentFeedThemeAccessor.colorScheme.actionBar
        val sortViewSelectedOptionText = configuration.sortViewSelectedOptionText()
        if (sortViewSelectedOptionText.isNotBlank()) {
            // Start and end padding come from the theme padding resolved for the current layout
            // direction so they line up with the button row; vertical padding is a fixed 14.dp,
            // and the text style's own padding is added inside it.
            Text(
                text = sortViewSelectedOptionText,
                modifier = Modifier
                    .padding(
                        start = componentStyle.padding.calculateStartPadding(LocalLayoutDirection.current),
                        top = 14.dp,
                        end = componentStyle.padding.calculateEndPadding(LocalLayoutDirection.current),
                        bottom = 14.dp,
                    )
                    .padding(componentStyle.selectedOptionsText.padding)
                    .testTag("actionBarSelectedItemsLabel"),
                color = componentColorScheme.selectedOptionsText.enabled,
                style = componentStyle.selectedOptionsText.textStyle,
            )
            // ActionBar already draws a divider above this label when the bar has content, so with
            // content present the label is framed by one divider above and one below.
            if (configuration.hasAnyActionBarContent()) {
                HorizontalDivider(
                    modifier = Modifier.testTag("actionBarDivider"),
                    color = componentColorScheme.divider,
                )
            }
        }
    }
}

/**
 * Shows the view-options button only when view options exist; tapping it sends ShowViewMenu.
 */
@Composable
private fun RowScope.ViewOptions(
    configuration: FeedConfiguration,
    onClick: (ComponentFeedEvent) -> Unit,
    enabled: Boolean,
) {
    if (configuration.hasViewOptions()) {
        IconButton(
            icon = R.drawable.ic_view_options,
            contentDescription = stringResource(R.string.view_options),
            onClick = { onClick(ComponentFeedEvent.ShowViewMenu) },
            enabled = enabled,
            modifier = Modifier.testTag("actionBarViewOptions"),
        )
    }
}

// Helper functions
private fun countActiveFilters(filters: List<FilterItem>): Int {
    // Counts selections recursively, so a group adds the number of selected items inside it rather
    // than 1. For example, a group holding two selected items plus a selected year range at top
    // level gives 3. The when has no else branch, so a new FilterItem subtype needs its own branch
    // here before this compiles.
    var count = 0
    for (item in filters) {
        count +=
            when (item) {
                is FilterItem.GroupItem -> countActiveFilters(item.options)
                is FilterItem.YearRangeItem,
                is FilterItem.SelectableItem,
                is FilterItem.DateRangeItem,
                -> if (item.hasSelection) 1 else 0
            }
    }
    return count
}

/**
 * True whenever the heading title is non-empty; the same title is the text of the ActionBarItem
 * button that this check gates.
 */
private fun FeedConfiguration.hasSearchQuery(): Boolean {
    return heading.title.isNotEmpty()
}

private fun FeedConfiguration.hasFilters(): Boolean {
    return filterOptionsState.isNotEmpty()
}

private fun FeedConfiguration.hasSorts(): Boolean {
    return sortOptionsState.isNotEmpty()
}

private fun FeedConfiguration.hasViewOptions(): Boolean {
    return viewOptionsState.isNotEmpty()
}

/**
 * The banner's presence alone decides whether the display-option button appears; DisplayOptionItem
 * checks this before calling requireNotNull on banner.
 */
private fun FeedConfiguration.hasDisplayOption(): Boolean {
    return banner != null
}

/**
 * Any one of the five sources is enough. The result decides whether dividers are drawn in both
 * ActionBar and the summary label.
 */
private fun FeedConfiguration.hasAnyActionBarContent(): Boolean {
    return hasFilters() ||
        hasSorts() ||
        hasViewOptions() ||
        hasSearchQuery() ||
        hasDisplayOption()
}

/**
 * Gives null when no sort option is selected or its title is empty; otherwise the title is
 * formatted into the selected_sort string resource.
 */
@Composable
private fun selectedSort(configuration: FeedConfiguration): String? =
    configuration.sortOptionsState
        .findSelectedOption()
        ?.title
        ?.takeIf { it.isNotEmpty() }
        ?.let { stringResource(R.string.selected_sort, it) }

@Composable
private fun selectedViewOption(configuration: FeedConfiguration): String? {
    // Gives null when nothing is checked; otherwise the names are joined, so checked names Grid
    // and Compact become "Grid, Compact", which is passed as the resource's single argument.
    val checkedOptions = configuration.viewOptionsState.checkedOptionNames().takeIf { it.isNotEmpty() } ?: return null
    return stringResource(R.string.selected_view_options, checkedOptions.joinToString(", ") { it })
}

@Composable
private fun FeedConfiguration.sortViewSelectedOptionText(): String {
    // Null parts are dropped, so the result is empty when neither part exists, a single part when
    // only one exists, and "sort, view" when both exist.
    return listOfNotNull(
        selectedSort(this),
        selectedViewOption(this),
    ).joinToString(", ")
}

/**
 * Icon-only button built from the banner's icon resource, with a transparent container and content
 * colors taken from the action bar scheme; tapping it sends ShowDisplayOptionMenu.
 */
@Composable
private fun RowScope.DisplayOptionItem(
    configuration: FeedConfiguration,
    onClick: (ComponentFeedEvent) -> Unit,
    enabled: Boolean,
) {
    if (configuration.hasDisplayOption()) {
        val icon = requireNotNull(configuration.banner).icon
        val componentStyle = CuentoComponentFeedThemeAccessor.style.dividerStyle
        val componentColorScheme = CuentoComponentFeedThemeAccessor.colorScheme.actionBar
        CuentoButton(
            modifier = Modifier.testTag("actionBarDisplayOptionItem"),
            buttonType =
                ButtonContent.IconContent(
                    icon = ImageVector.vectorResource(icon),
                ),
            style =
                componentStyle
                    .button
                    .copy(shape = ButtonDefaults.textShape),
            buttonColors =
                ButtonColors2(
                    container = InteractiveColor(enabled = Color.Transparent),
                    content =
                        InteractiveColor(
                            enabled = componentColorScheme.buttonText.enabled,
                            disabled = componentColorScheme.buttonText.disabled,
                        ),
                ),
            enabled = enabled,
            onClick = { onClick(ComponentFeedEvent.ShowDisplayOptionMenu) },
        )
    }
}

@Composable
private fun RowScope.Filters(
    configuration: FeedConfiguration,
    onClick: (ComponentFeedEvent) -> Unit,
    enabled: Boolean,
) {
    if (configuration.hasFilters()) {
        // remember compares its key by equals, so the recursive count runs again only when the
        // filter list changes, not on every recomposition.
        val activeFilterCount =
            remember(configuration.filterOptionsState) { countActiveFilters(configuration.filterOptionsState) }
        // With no active filters the plain filters label is shown; otherwise filters_count is
        // formatted with the number, for example 3 active filters.
        val content =
            if (activeFilterCount == 0) {
                stringResource(R.string.filters)
            } else {
                stringResource(R.string.filters_count, activeFilterCount)
            }
        IconButton(
            icon = R.drawable.ic_filter,
            contentDescription = content,
            onClick = { onClick(ComponentFeedEvent.ShowFilterMenu) },
            enabled = enabled,
            modifier = Modifier.testTag("actionBarFilters"),
        )
    }
}

/**
 * Shared icon-and-text button for filter, sort and view options. contentDescription is rendered as
 * the visible text of the button. Styling is the theme button style with its shape replaced by
 * ButtonDefaults.textShape, a transparent container, and enabled or disabled content colors from
 * the action bar scheme.
 */
@Composable
@Suppress("ktlint:standard:function-naming")
private fun IconButton(
    icon: Int,
    contentDescription: String,
    onClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier,
) {
    val componentStyle = CuentoComponentFeedThemeAccessor.style.dividerStyle
    val componentColorScheme = CuentoComponentFeedThemeAccessor.colorScheme.actionBar

    CuentoButton(
        modifier = modifier,
        buttonType =
            ButtonContent.IconTextContent(
                icon = ImageVector.vectorResource(icon),
                text = StyledText(contentDescription, componentStyle.button.textStyle.textStyle),
                iconSpacing = componentStyle.button.iconSpacing,
            ),
        style =
            componentStyle
                .button
                .copy(shape = ButtonDefaults.textShape),
        buttonColors =
            ButtonColors2(
                container = InteractiveColor(enabled = Color.Transparent),
                content =
                    InteractiveColor(
                        enabled = componentColorScheme.buttonText.enabled,
                        disabled = componentColorScheme.buttonText.disabled,
                    ),
            ),
        enabled = enabled,
        onClick = onClick,
    )
}

/**
 * Text button that shows the heading title. On click, heading.action is parsed as a Uri and
 * wrapped in a ComponentAction whose StandardComponentData detail is a Title2 built from two empty
 * strings. That action goes to the component action handler, not to produceIntent.
 */
@Composable
private fun RowScope.ActionBarItem(
    configuration: FeedConfiguration,
    onClick: (ComponentAction) -> Unit,
    enabled: Boolean,
) {
    if (configuration.hasSearchQuery()) {
        val componentStyle = CuentoComponentFeedThemeAccessor.style.dividerStyle
        val componentColorScheme = CuentoComponentFeedThemeAccessor.colorScheme.actionBar
        CuentoButton(
            modifier = Modifier.testTag("actionBarItem"),
            buttonType =
                ButtonContent.TextContent(
                    text =
                        StyledText(
                            text = configuration.heading.title,
                            style = componentStyle.button.textStyle.textStyle,
                        ),
                ),
            style =
                componentStyle
                    .button
                    .copy(shape = ButtonDefaults.textShape),
            buttonColors =
                ButtonColors2(
                    container = InteractiveColor(enabled = Color.Transparent),
                    content =
                        InteractiveColor(
                            enabled = componentColorScheme.buttonText.enabled,
                            disabled = componentColorScheme.buttonText.disabled,
                        ),
                ),
            enabled = enabled,
            onClick = {
                onClick(
                    ComponentAction(
                        action = ComponentAction.Action(uri = Uri.parse(configuration.heading.action)),
                        componentData =
                            ComponentData.StandardComponentData(
                                detail = Card2.AdCard.Title2("", ""),
                            ),
                    ),
                )
            },
        )
    }
}

/**
 * Public entry point for the bar. enabled defaults to true and is passed to every button, so
 * setting it to false disables them all at once while leaving them visible.
 */
@Composable
fun ActionBar(
    configuration: FeedConfiguration,
    produceIntent: (ComponentFeedEvent) -> Unit,
    componentActionHandler: (ComponentAction) -> Unit,
    enabled: Boolean = true,
) {
    with(CuentoComponentFeedThemeAccessor) {
        // When the data source is unavailable, the row, the divider and the summary label are all
        // left out, not just the buttons.
        if (configuration.topOverlay.isDataSourceAvailable()) {
            val componentStyle = CuentoComponentFeedThemeAccessor.style.dividerStyle
            val componentColorScheme = CuentoComponentFeedThemeAccessor.colorScheme.actionBar
            // The Column takes only the top and bottom theme padding. Start and end padding go on
            // the Row and on the label, so the dividers still span the full width.
            Column(
                modifier =
                    Modifier
                        .padding(
                            top = componentStyle.padding.calculateTopPadding(),
                            bottom = componentStyle.padding.calculateBottomPadding(),
                        )
                        .testTag("actionBar"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier =
                        Modifier.padding(
                            start = componentStyle.padding.calculateStartPadding(LocalLayoutDirection.current),
                            end = componentStyle.padding.calculateEndPadding(LocalLayoutDirection.current),
                        ),
                    horizontalArrangement = Arrangement.spacedBy(componentStyle.contentSpacing),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Call order sets position: filters, sort and view options start from the
                    // left, and the weighted Spacer pushes the heading and display-option buttons
                    // to the end. When the left-hand items are absent, the end items stay
                    // right-aligned.
                    Filters(configuration, produceIntent, enabled)
                    Sort(configuration, produceIntent, enabled)
                    ViewOptions(configuration, produceIntent, enabled)
                    Spacer(modifier = Modifier.weight(1f))
                    ActionBarItem(configuration, componentActionHandler, enabled)
                    DisplayOptionItem(configuration, produceIntent, enabled)
                }

                // This divider sits between the button row and the summary label and appears only
                // if at least one kind of action bar content exists.
                if (configuration.hasAnyActionBarContent()) {
                    HorizontalDivider(
                        modifier = Modifier.testTag("actionBarDivider"),
                        color = componentColorScheme.divider,
                    )
                }
                SortViewSelectedOptionLabel(configuration)
            }
        }
    }
}
