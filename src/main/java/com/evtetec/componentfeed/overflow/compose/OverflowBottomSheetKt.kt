/*
 * Shows a fully expanded modal bottom sheet with a title, a divider and a list of overflow
 * actions. OverflowBottomSheet reads colors and text style from the component-feed theme, then
 * passes them to TitleDivider and OverflowContent inside the sheet's column. OverflowContent shows
 * a spinner while the list is empty, and otherwise shows ActionRowItems, which draws one Item per
 * detail with optional dividers between rows. Every row calls the same onItemClick. Each icon and
 * label takes the item's color override when one is set, and the theme action color otherwise.
 */
package com.evtetec.componentfeed.overflow.compose

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.evtetec.componentfeed.overflow.OverflowComponentDetail
import com.evtetec.cuento.compose.components.cuentoStringText
import com.evtetec.cuento.compose.components.indeterminateCuentoCircularProgressIndicator
import com.evtetec.cuento.compose.theme.componentfeed.CuentoComponentFeedThemeAccessor
import com.evtetec.cuento.compose.theme.componentfeed.OverflowComponentColorScheme
import com.evtetec.cuento.compose.theme.componentfeed.OverflowStyle
import com.evtetec.helper.app.StringHelper

/**
 * Because onItemClick defaults to onDismiss, tapping any row closes the sheet unless the caller
 * passes another handler. The handler takes no arguments, so it cannot tell which row was tapped.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun OverflowBottomSheet(
    stringHelper: StringHelper,
    title: String,
    overflowList: List<OverflowComponentDetail>,
    onDismiss: () -> Unit = {},
    onItemClick: () -> Unit = onDismiss,
) {
    val componentFeedTheme = CuentoComponentFeedThemeAccessor.colorScheme
    val overflowColorScheme = componentFeedTheme.overflow
    val style = CuentoComponentFeedThemeAccessor.style.textStyle
    // Setting skipPartiallyExpanded to true makes the sheet open at full height and drop the
    // half-expanded stop when dragged.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var modifier: Modifier = Modifier
    // The theme padding goes on the sheet itself, so it surrounds the drag handle, the title and
    // the list together.
    modifier = modifier.padding(style.bottomSheetPadding).testTag("overflowBottomSheet")

    ModalBottomSheet(
        modifier = modifier,
        containerColor = overflowColorScheme.containerColor,
        dragHandle = {
            BottomSheetDefaults.DragHandle(
                color = overflowColorScheme.dragHandleColor,
                width = style.dragHandleWidth,
            )
        },
        sheetState = bottomSheetState,
        onDismissRequest = onDismiss,
    ) {
        // This call runs inside the sheet's ColumnScope, which TitleDivider needs as its receiver
        // so it can call align.
        TitleDivider(title, style, overflowColorScheme)

        OverflowContent(
            overflowList = overflowList,
            overflowColorScheme = overflowColorScheme,
            stringHelper = stringHelper,
            style = style,
            onItemClick = onItemClick,
        )
    }
}


@Composable
private fun ColumnScope.TitleDivider(
    title: String,
    style: OverflowStyle,
    overflowColorScheme: OverflowComponentColorScheme,
) {
    var modifier: Modifier = Modifier
    val titleTextStyle = style.titleTextStyle
    modifier = modifier.padding(titleTextStyle.padding)
    // align(CenterHorizontally) only exists on a ColumnScope receiver, which is why TitleDivider
    // is declared as an extension on it.
    modifier = modifier.align(Alignment.CenterHorizontally).testTag("overflowTitle")

    cuentoStringText(
        modifier = modifier,
        text = title,
        style = titleTextStyle,
        color = overflowColorScheme.titleTextColor,
    )

    // Unlike ItemDivider, this divider under the title does not check for Color.Unspecified before
    // drawing.
    HorizontalDivider(
        modifier = Modifier.padding(top = 8.dp),
        thickness = 1.dp,
        color = overflowColorScheme.colorDivider,
    )
}

@Composable
private fun OverflowContent(
    overflowList: List<OverflowComponentDetail>,
    overflowColorScheme: OverflowComponentColorScheme,
    stringHelper: StringHelper,
    style: OverflowStyle,
    onItemClick: () -> Unit,
) {

    // An empty list is shown as loading. A 120 dp spinner takes the place of the rows, and no
    // separate empty message exists.
    if (overflowList.isEmpty()) {
        Loading()
    } else {
        ActionRowItems(
            overflowColorScheme = overflowColorScheme,
            stringHelper = stringHelper,
            style = style,
            onClickItem = onItemClick,
            overflowList = overflowList,
        )
    }

    // This closing divider and the inset spacer below it are drawn in both branches, whether the
    // spinner or the list is showing.
    HorizontalDivider(
        thickness = 1.dp,
        color = overflowColorScheme.colorDivider,
    )

    // The spacer's height equals the navigation-bar bottom inset, so the last row or the spinner
    // sits above the system navigation bar.
    Spacer(
        modifier = Modifier
            .height(
                WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding(),
            )
            .testTag("cardSpacer"),
    )
}

@Composable
private fun ActionRowItems(
    overflowColorScheme: OverflowComponentColorScheme,
    stringHelper: StringHelper,
    style: OverflowStyle,
    onClickItem: () -> Unit,
    overflowList: List<OverflowComponentDetail>,
) {
    LazyColumn(modifier = Modifier.testTag("overflowList")) {
        // Rows are built by index so the code can tell which row is last. With three items, index
        // 0 and index 1 get a divider (index < 2) and index 2 does not.
        items(overflowList.size) { index ->
            Item(
                onClick = onClickItem,
                overflowColorScheme = overflowColorScheme,
                stringHelper = stringHelper,
                overflow = overflowList[index],
                style = style,
            )

            // No divider after the last item
            if (index < overflowList.size - 1) {
                ItemDivider(overflowColorScheme, style)
            }
        }
    }
}

@Composable
private fun Loading() {
    // The fixed 120 dp height keeps the sheet from collapsing to just the title while the list is
    // empty.
    Box(
        modifier = Modifier
            .height(120.dp)
            .fillMaxWidth()
            .testTag("overflowLoading"),
        contentAlignment = Alignment.Center,
    ) {
        indeterminateCuentoCircularProgressIndicator()
    }
}

@Composable
private fun ItemDivider(
    overflowColorScheme: OverflowComponentColorScheme,
    style: OverflowStyle,
) {
    // A theme that sets colorDivider to Color.Unspecified turns off the dividers between rows,
    // while the title and bottom dividers still draw.
    if (overflowColorScheme.colorDivider != Color.Unspecified) {
        HorizontalDivider(
            modifier = Modifier.padding(style.dividerPadding).testTag("divider"),
            thickness = 1.dp,
            color = overflowColorScheme.colorDivider,
        )
    }
}


@Composable
private fun Item(
    onClick: () -> Unit,
    overflowColorScheme: OverflowComponentColorScheme,
    stringHelper: StringHelper,
    overflow: OverflowComponentDetail,
    style: OverflowStyle,
) {
    // clickable comes before padding, so the touch and ripple area covers the padded bounds of the
    // whole row. heightIn keeps each row at least style.itemHeight tall, even when the text is
    // short.
    Row(
        modifier = Modifier
            .clickable { onClick.invoke() }
            .fillMaxWidth()
            .heightIn(min = style.itemHeight)
            .padding(style.itemPadding)
            .testTag("overflowListItem"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both icon kinds resolve to a plain drawable id through getIconResId, so no progress bar
        // is shown here. Every icon gets the same content description.
        Icon(
            ImageVector.vectorResource(overflow.icon.getIconResId()),
            contentDescription = "overflow",
            tint = overflow.getTint(LocalContext.current) ?: overflowColorScheme.actionColor,
        )

        Spacer(Modifier.width(16.dp))

        // The label is looked up through stringHelper from the item's resource id. Its color is
        // worked out exactly like the icon tint, so the icon and text always match.
        cuentoStringText(
            modifier = Modifier.padding(
                style.actionTextStyle.padding,
            ),
            text = stringHelper.getString(overflow.titleResourceId),
            style = style.actionTextStyle,
            color = overflow.getTint(LocalContext.current) ?: overflowColorScheme.actionColor,
        )
    }
}

/**
 * Resolves the drawable resource id of the icon, whatever its kind.
 */
private fun OverflowComponentDetail.Icon.getIconResId(): Int =
    when (this) {
        is OverflowComponentDetail.Icon.DrawableIcon -> resourceId
        is OverflowComponentDetail.Icon.DrawableWithProgressBarIcon -> resourceId
    }

/**
 * Resolves the optional tint color resource into a Compose color, or null when no tint is set.
 */
private fun OverflowComponentDetail.getTint(context: Context): Color? {
    // A null textColorOverride yields null, which makes the ?: in Item fall back to
    // overflowColorScheme.actionColor.
    val colorResId = textColorOverride
    // ContextCompat.getColor returns a packed ARGB Int for the current configuration, and
    // Color(Int) turns that into a Compose color.
    return if (colorResId != null) Color(ContextCompat.getColor(context, colorResId)) else null
}
