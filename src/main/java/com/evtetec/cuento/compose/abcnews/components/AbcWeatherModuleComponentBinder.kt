/*
 * Renders a weather module component as a clickable card, but only when its content resolves to a
 * Weather model with forecast data. Render extracts that data, resolves the action title and draws
 * it through showWeatherContent; a click goes to dispatchInlineAction, which wraps the tap action
 * for the actionHandler given at construction.
 */
package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.evtetec.cuento.compose.abc.StringResources
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.cuento.compose.components.CuentoCard
import com.evtetec.cuento.compose.theme.components.CardColor
import com.evtetec.model.abcnews.AbcWeatherModuleComponentDetail
import com.evtetec.model.abcnews.Weather
import com.evtetec.model.core.ModelReference
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer

public class AbcWeatherModuleComponentBinder(
        private val actionHandler: (ComponentAction) -> Unit,
) : CardRenderer.StandardCardRenderer<AbcWeatherModuleComponentDetail> {

    /**
     * When the detail has no tapAction, the click is dropped and actionHandler is not called.
     */
    private fun dispatchInlineAction(
            componentData: ComponentData<AbcWeatherModuleComponentDetail>,
            inlineActionTitle: String,
    ) {
        componentData.detail.tapAction?.let {
            actionHandler.invoke(
                ComponentAction(ComponentAction.Action(inlineActionTitle, it), componentData)
            )
        }
    }

    @Composable
    override fun Render(componentData: ComponentData<AbcWeatherModuleComponentDetail>) {
        val colorScheme = AbcNewsThemeAccessor.colorScheme.weather

        // Only an instance reference holding a weather forecast can be rendered
        val weatherForecastReference =
                componentData.detail.content
                        .let { it as? ModelReference.InstanceReference<*> }
                        ?.value
                        ?.let { it as? Weather }

        // If any step fails (content not an instance reference, value not Weather, or no data),
        // this is null and Render emits nothing.
        val weatherForecast = weatherForecastReference?.data

        if (weatherForecast != null) {
            // The detail's inline title wins; otherwise the localized default is used, so the card
            // always has a label.
            val inlineActionTitle =
                    componentData.detail.inline?.title
                            ?: stringResource(StringResources.weatherModuleActionTitle)

            // The disabled container reuses the feed background, so the card's color does not
            // change with its enabled state.
            CuentoCard(
                    modifier = Modifier.fillMaxWidth().testTag("WEATHER_MODULE"),
                    colors =
                            CardColor(
                                    container = colorScheme.feedBackground,
                                    containerDisabled = colorScheme.feedBackground,
                            ),
                    onClick = { dispatchInlineAction(componentData, inlineActionTitle) },
            ) {
                // One title serves as both the visible action text and its accessibility
                // description.
                showWeatherContent(
                        weather = weatherForecast,
                        inlineActionText = inlineActionTitle,
                        inlineActionDescription = inlineActionTitle,
                )
            }
        }
    }
}
