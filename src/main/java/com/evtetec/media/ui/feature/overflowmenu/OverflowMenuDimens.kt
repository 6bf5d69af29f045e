package com.evtetec.media.ui.feature.overflowmenu

import com.evtetec.abcnews.R

/** Paddings of the overflow menu's title row and divider, as dimension resources. */
internal object OverflowMenuDimens {
    val startPadding: Int = R.dimen.player_overflow_menu_start_padding
    val endPadding: Int = R.dimen.player_overflow_menu_end_padding
    val verticalPadding: Int = R.dimen.player_overflow_menu_vertical_padding
    val dividerTop: Int = R.dimen.player_overflow_menu_divider_top
    val dividerBottom: Int = R.dimen.player_overflow_menu_divider_bottom
}
