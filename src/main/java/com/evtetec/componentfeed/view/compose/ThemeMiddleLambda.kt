package com.evtetec.componentfeed.view.compose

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
        // Both themes read the same dark-mode flag from the view configuration.
        CuentoComponentFeedTheme(
            componentFeedTheme = view.componentFeedTheme,
            isDarkTheme = view.configuration.isDarkTheme
        ) {
            // The custom theme is nested inside the feed theme, so its values take precedence
            // where both provide them.
            view.customTheme.provideTheme()(view.configuration.isDarkTheme) {
                // Wraps the content so its text can be selected when configured.
                if (view.componentFeedConfiguration.isTextSelectable) {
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
