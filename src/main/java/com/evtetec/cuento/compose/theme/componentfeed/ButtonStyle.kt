package com.evtetec.cuento.compose.theme.componentfeed

import androidx.compose.runtime.Immutable

/** The component feed's tile button style; DefaultComponentFeedTheme builds it with no settings. */
@Immutable
class ButtonStyle
