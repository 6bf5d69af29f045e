/*
 * Renders the footer of a group card section as a centered, text-link style button built from the
 * section's first inline action. The title, action string and optional icon name are read from
 * that action, and the button appears only when a title exists and the parsed URI is not
 * Uri.EMPTY. An icon name is turned into a drawable resource id through the ImageProvider, which
 * switches the button between text-only and icon-plus-text content. A click passes the title and
 * URI to the caller's action handler.
 */
package com.evtetec.cuento.compose.abcnews.components

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.cuento.compose.components.ButtonContent
import com.evtetec.cuento.compose.components.CuentoButton
import com.evtetec.cuento.compose.components.Edge
import com.evtetec.cuento.compose.components.StyledText
import com.evtetec.cuento.compose.components.defaultButtonStyle
import com.evtetec.cuento.compose.theme.components.ButtonColors2
import com.evtetec.cuento.compose.theme.components.InteractiveColor
import com.evtetec.cuento.compose.theme.componentfeed.CuentoComponentFeedThemeAccessor
import com.evtetec.model.core.GroupCardSection
import com.evtetec.practical.provider.ImageProvider
import com.evtetec.practical.provider.getImage
import com.evtetec.prism.card.ComponentAction

@Composable
@Suppress("LongMethod")
internal fun ManageInterestsFooter(
    footer: GroupCardSection,
    actionHandler: (ComponentAction.Action) -> Unit,
    imageResourceIdProvider: ImageProvider,
) {
    // Only the first inline action counts; missing actions or an empty list leave every derived
    // value null.
    val inlineAction = footer.actions?.inline?.firstOrNull()
    val footerTitle = inlineAction?.title
    val footerAction = inlineAction?.action
    // A null action is parsed as an empty string, so footerUri itself is never null and the check
    // below decides whether the footer shows.
    val footerUri = Uri.parse(footerAction ?: "")
    val footerIcon = inlineAction?.icon

    // Resolved before the visibility check; a null icon name gives a null id and so text-only
    // content.
    val footerIconResId = resolveFooterIconResId(footerIcon, imageResourceIdProvider)
    // The footer is only shown when it has a title and a usable link.
    if (footerTitle != null && footerUri != Uri.EMPTY) {
        val buttonFontColor = AbcNewsThemeAccessor.colorScheme.manageInterest.textLinkColor
        val buttonTextStyle = AbcNewsThemeAccessor.style.staggeredHeroStyle.textLinkStyle
        val fontStyle = buttonTextStyle.textStyle
        val text = StyledText(text = footerTitle, style = fontStyle)
        val content =
            if (footerIconResId != null) {
                // The icon sits at the start edge, before the title.
                ButtonContent.IconTextContent(
                    icon = ImageVector.vectorResource(footerIconResId),
                    text = text,
                    iconAlign = Edge.START,
                )
            } else {
                ButtonContent.TextContent(text = text)
            }
        // Full width plus center alignment keeps the button horizontally centered, and the top
        // spacing reuses the medium avatar size from the feed theme.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = CuentoComponentFeedThemeAccessor.style.avatarStyle.medium),
            contentAlignment = Alignment.Center,
        ) {
            // Keeps the default button style but swaps in the link text style and padding of 8dp
            // horizontal and 4dp vertical.
            val buttonStyle =
                defaultButtonStyle()
                    .copy(
                        textStyle = buttonTextStyle,
                        contentPadding = PaddingValues(8.dp, 4.dp),
                    )
            // The transparent container makes the button read as a plain text link in the theme's
            // link color.
            val buttonColors =
                ButtonColors2(
                    container = InteractiveColor(enabled = Color.Transparent),
                    content = InteractiveColor(enabled = buttonFontColor, disabled = Color.Transparent),
                )
            CuentoButton(
                modifier = Modifier.testTag("MANAGE_INTERESTS_FOOTER"),
                buttonType = content,
                style = buttonStyle,
                buttonColors = buttonColors,
            ) {
                dispatchFooterAction(actionHandler, footerTitle, footerUri)
            }
        }
    }
}

/**
 * Wraps the title and URI in a ComponentAction.Action so the caller handles navigation.
 */
private fun dispatchFooterAction(
    actionHandler: (ComponentAction.Action) -> Unit,
    footerTitle: String,
    footerUri: Uri,
) {
    actionHandler(
        ComponentAction.Action(
            title = footerTitle,
            uri = footerUri,
        ),
    )
}

/**
 * A null icon name skips the provider lookup and yields null.
 */
private fun resolveFooterIconResId(
    footerIcon: String?,
    imageResourceIdProvider: ImageProvider,
): Int? =
    footerIcon?.let {
        imageResourceIdProvider.getImage(it)
    }
