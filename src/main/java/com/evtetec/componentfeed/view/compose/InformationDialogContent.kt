/*
 * Draws the body of an information dialog as a column of an optional title, the message, then the
 * action buttons. The owning compose view renders those buttons from the same dialog, colors and
 * style. Each text is inset 16dp horizontally and carries a test tag for UI tests.
 */
package com.evtetec.componentfeed.view.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.evtetec.componentfeed.data.ComponentFeedInformationDialog
import com.evtetec.cuento.compose.components.cuentoStringText
import com.evtetec.cuento.compose.theme.componentfeed.InformationDialogColorScheme
import com.evtetec.cuento.compose.theme.componentfeed.InformationDialogStyle

internal class InformationDialogContent(
    private val dialog: ComponentFeedInformationDialog,
    private val colors: InformationDialogColorScheme,
    private val style: InformationDialogStyle,
    private val view: ComponentFeedComposeView,
) {

    @Composable
    fun renderContent() {
        // The 16dp top padding applies once to the whole column, not to each child.
        Column(
            modifier = Modifier.padding(top = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is optional; the message is always shown.
            dialog.title?.let {
                cuentoStringText(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .testTag("TAG_INFORMATION_DIALOG_TITLE"),
                    text = it,
                    style = style.titleTextStyle,
                    color = colors.titleTextColor
                )
                // This 24dp gap is added only when there is a title, so a dialog without one
                // starts directly with the message.
                Spacer(modifier = Modifier.height(24.dp))
            }
            cuentoStringText(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .testTag("TAG_INFORMATION_DIALOG_TEXT"),
                text = dialog.message,
                style = style.messageTextStyle,
                color = colors.messageTextColor
            )
            // Separates the message from the buttons whether or not a title was shown.
            Spacer(modifier = Modifier.height(24.dp))
            // Button layout and click handling are delegated back to the view, which gets the same
            // color scheme and style so the buttons match the text.
            view.renderDialogButtons(dialog, colors, style)
        }
    }
}
