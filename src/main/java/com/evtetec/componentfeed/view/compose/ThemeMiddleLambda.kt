/*
 * Wraps composable content in the feed theme, then in the view's custom theme, and optionally in a
 * selection container. Every setting it uses is read from the view.
 */
package com.evtetec.componentfeed.view.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.evtetec.cuento.compose.theme.componentfeed.CuentoComponentFeedTheme

internal class ThemeMiddleLambda(
    private val view: ComponentFeedComposeView,
    private val content: @Composable () -> Unit
) {

    @Composable
    fun renderContent() {
        CuentoComponentFeedTheme(
            themeConfiguration = view.componentFeedTheme,
            darkTheme = view.configuration.forceDarkTheme
        ) {
            // A forced dark setting from the configuration wins. When that setting is null, the
            // system decides, so null with a dark system gives true.
            view.customTheme.theme(view.configuration.forceDarkTheme ?: isSystemInDarkTheme()) {
                // Wraps the content so its text can be selected when configured.
                if (view.componentFeedConfiguration.useSelectableText) {
                    SelectionContainer(modifier = Modifier.testTag("selectionContainer")) {
                        content()
                    }
                } else {
                    content()
                }
            }
        }
    }
}
