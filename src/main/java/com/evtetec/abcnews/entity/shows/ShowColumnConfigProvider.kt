/*
 * Builds a lambda that returns a content configuration for the show screen: a vertical grid whose
 * items are sized in columns on tablets, or null on phones. Each call of the lambda asks
 * resolveColumnSpec for a grid style and a spacing function, and builds a configuration only when
 * a grid style comes back.
 */
package com.evtetec.abcnews.entity.shows

import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.model.prism.GroupStyle
import com.evtetec.model.prism.ItemWidth
import com.evtetec.model.prism.ItemWidth2
import com.evtetec.model.prism.PrismContentConfiguration

class ShowColumnConfigProvider {

    /**
     * The device check sits inside the returned lambda, so it runs again on every call; on a
     * tablet the result has an item width of 6 columns.
     */
    fun columnConfigSupplier(activityHelper: ActivityHelper) = {
        val (groupStyle, spacing) = resolveColumnSpec(activityHelper)

        if (groupStyle == null) null
        else PrismContentConfiguration(
            groupStyle = groupStyle,
            itemWidth = spacing()?.let {
                // When the spacing function returns null, itemWidth is left null.
                ItemWidth2(
                    value = it,
                    unit = ItemWidth.ItemWidthUnit.COLUMNS
                )
            }
        )
    }

    private fun resolveColumnSpec(activityHelper: ActivityHelper): Pair<GroupStyle.Grid?, () -> Float?> {
        return when {
            // Tablets get a grid that flows vertically; phones get no configuration
            activityHelper.deviceInfo.isTablet() -> {
                GroupStyle.Grid(
                    orientation = GroupStyle.GroupOrientation.VERTICAL
                ) to this::defaultColumnSpacing
            }
            else -> null to { null }
        }
    }

    private fun defaultColumnSpacing() = 6f
}
