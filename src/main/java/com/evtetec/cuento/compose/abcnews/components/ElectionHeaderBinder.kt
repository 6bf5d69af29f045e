/*
 * Renders an election header card in Compose. Render unwraps the component from its ComponentData
 * and hands RenderElectionHeaderComponent a callback that pairs each action with that
 * ComponentData before it reaches the injected actionHandler. The column stacks an optional
 * header, whose click URI is rebuilt from the action's URI string and the component id, above an
 * optional "updated" date line. The text-style, image and image-description providers are passed
 * through unchanged to the child composables.
 */
package com.evtetec.cuento.compose.abcnews.components

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.abc.StringResources
import com.evtetec.cuento.compose.abcnews.components.paragraph.CuentoParagraph
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.helper.app.StringHelper
import com.evtetec.model.abcnews.elections.ElectionHeaderComponent
import com.evtetec.practical.provider.ImageProvider
import com.evtetec.practical.provider.TextStyleProvider
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer
import com.evtetec.prism.cards.ui.helper.ImageNameMapper

@Stable
class ElectionHeaderBinder(
    private val textStyleProvider: TextStyleProvider,
    private val imageResourceIdProvider: ImageProvider,
    private val imageContentDescriptionProvider: ImageNameMapper,
    private val stringHelper: StringHelper?,
    private val actionHandler: (ComponentAction) -> Unit,
) : CardRenderer.StandardCardRenderer<ElectionHeaderComponent> {

    @Composable
    private fun UpdatedDateText(component: ElectionHeaderComponent) {
        // A null date gives an empty string, so nothing is drawn. A null stringHelper or label
        // falls back to "", so a date of "Nov 5" yields " Nov 5" instead of "Updated Nov 5".
        val updatedStr = component.date?.let {
            "${stringHelper?.getString(StringResources.updated_label) ?: ""} ${it.date}"
        } ?: ""

        // Only a null date fails this check. Any non-null date produces at least the separating
        // space, so the paragraph still renders when both the label and the date text are empty.
        if (updatedStr.isNotEmpty()) {
            // The component's badge leads the text, and passing a null onItemClick leaves the date
            // line without click handling.
            CuentoParagraph(
                modifier = Modifier.testTag("electionHeaderDate"),
                text = updatedStr,
                titleColor = AbcNewsThemeAccessor.colorScheme.electionHeader.dateColor,
                style = AbcNewsThemeAccessor.style.electionHeader.date,
                leadingBadge = component.badge,
                onItemClick = null,
                spacing = 4.dp,
                imageResourceIdProvider = imageResourceIdProvider,
                imageContentDescriptionProvider = imageContentDescriptionProvider,
            )
        }
    }

    @Composable
    override fun Render(componentData: ComponentData<ElectionHeaderComponent>) {
        val component = componentData.detail
        // Each action is wrapped with the full componentData, so the handler receives the card the
        // action came from as well as the action itself.
        RenderElectionHeaderComponent(component, handleAction = { action ->
            actionHandler(ComponentAction(action, componentData))
        })
    }

    @Composable
    fun RenderElectionHeaderComponent(
        component: ElectionHeaderComponent,
        handleAction: (ComponentAction.Action) -> Unit,
    ) {
        Column(
            modifier = Modifier.padding(AbcNewsThemeAccessor.style.electionHeader.contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Without a header, the column holds only the date line.
            component.header?.let {
                RenderHeader(
                    header = it,
                    textStyleProvider = textStyleProvider,
                    imageResourceIdProvider = imageResourceIdProvider,
                    imageContentDescriptionProvider = imageContentDescriptionProvider,
                    // Points the action at the election widget URI for this component.
                    onClick = { action: ComponentAction.Action ->
                        val uri: Uri = action.uri.toString().electionWidgetUri(component.id)
                        handleAction(action.copy(uri = uri))
                    },
                )
            }

            // Drawn after the header, so the date sits below it in the column's top-start layout.
            UpdatedDateText(component)
        }
    }
}
