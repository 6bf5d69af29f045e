package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Defines ABC-specific cosmetic properties the Prism `KeyRaces` component uses while configuring itself.
 *
 * @property emptyStateBackgroundColor The background color for the empty state on KeyRaces component.
 * @property rowBackgroundColor The background color for the election row on KeyRaces component.
 * @property infoIconColor The color of the info icon on KeyRaces component.
 * @property barColorVotes The background color for the vote bar on KeyRaces component.
 * @property barColorVotesBackground The background color for the votes on KeyRaces component.
 */
@Immutable
data class KeyRacesColorScheme(
    val emptyStateBackgroundColor: Color,
    val rowBackgroundColor: Color,
    val infoIconColor: Color,
    val barColorVotes: Color,
    val barColorVotesBackground: Color,
)
