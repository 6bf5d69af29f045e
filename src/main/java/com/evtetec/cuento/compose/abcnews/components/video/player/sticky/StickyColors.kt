/*
 * Shared fully transparent color, used as the Learn More button's background.
 */
package com.evtetec.cuento.compose.abcnews.components.video.player.sticky

import androidx.compose.ui.graphics.Color

val transparent = Color.Transparent
