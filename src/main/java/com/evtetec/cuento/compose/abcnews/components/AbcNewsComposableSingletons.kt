/*
 * Holds one shared composable lambda that fills its space with the theme's brand color and draws a
 * 12 dp page icon, inset 4 dp from the start and 2 dp from the top.
 */
package com.evtetec.cuento.compose.abcnews.components

import com.evtetec.cuento.compose.theme.CuentoApplicationThemeAccessor
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.abc.AbcResources
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor

internal object AbcNewsComposableSingletons {
    /**
     * Because this is a val on an object, every caller gets the same lambda instance. It takes a
     * page title string as its one parameter.
     */
    val composableLambda: @Composable (String) -> Unit =
        @Composable { pageTitle: String ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(CuentoApplicationThemeAccessor.colorScheme.brand)
                    .padding(start = 4.dp, top = 2.dp),
            ) {
                // Icon variant follows the system dark theme
                Image(
                    painter = painterResource(
                        id = if (isSystemInDarkTheme()) {
                            // Both drawables come from AbcResources. The check runs again when the
                            // composable recomposes, so a change to the system theme swaps the
                            // icon without any extra state.
                            AbcResources.pageIconDark
                        } else {
                            AbcResources.pageIconLight
                        }
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                )
            }
        }
}
