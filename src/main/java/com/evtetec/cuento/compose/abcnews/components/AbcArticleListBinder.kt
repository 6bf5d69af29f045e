/*
 * Renders an article list card as an uppercased heading followed by one bulleted, clickable row
 * per resource. Render delegates to RenderArticleList, which reads spacing, text styles and colors
 * from AbcNewsThemeAccessor, emits the heading, then calls RenderArticleResource for each resource
 * in list order. A tap on a row builds a ComponentAction from that entry's title and action URI,
 * together with the whole componentData, and passes it to the handler given to the constructor.
 */
package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.cuento.compose.components.cuentoStringText
import com.evtetec.model.abcnews.article.AbcArticleEmbedResource
import com.evtetec.model.abcnews.article.AbcArticleListComponentDetail
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer

/**
 * The binder keeps no state except actionHandler, which is called only from a row's click callback
 * and never during composition.
 */
class AbcArticleListBinder(
    private val actionHandler: (componentAction: ComponentAction) -> Unit
) : CardRenderer.StandardCardRenderer<AbcArticleListComponentDetail> {

    /**
     * Column spacing puts contentSpacing between each pair of children, so two resources give
     * three children and two gaps. An empty resources list renders only the heading. Kotlin's
     * uppercase() is locale-invariant, so the heading's casing does not depend on the device
     * locale.
     */
    @Composable
    private fun RenderArticleList(componentData: ComponentData<AbcArticleListComponentDetail>) {
        val componentStyle = AbcNewsThemeAccessor.style.articleList
        val componentColor = AbcNewsThemeAccessor.colorScheme.articleList
        Column(
            verticalArrangement = Arrangement.spacedBy(componentStyle.contentSpacing),
            horizontalAlignment = Alignment.Start
        ) {
            // Title
            cuentoStringText(
                modifier = Modifier
                    .testTag("ABC_ARTICLE_EMBED_RESOURCES_TITLE")
                    .semantics { heading() },
                text = componentData.detail.title.uppercase(),
                style = componentStyle.title,
                color = componentColor.title
            )

            // Entries
            componentData.detail.resources.forEach { resource ->
                RenderArticleResource(resource, componentData)
            }
        }
    }

    /**
     * The bullet and the title share one Row aligned to Top, so a title that wraps onto several
     * lines keeps the bullet beside its first line.
     */
    @Composable
    private fun RenderArticleResource(
        aerData: AbcArticleEmbedResource,
        componentData: ComponentData<AbcArticleListComponentDetail>
    ) {
        val componentStyle = AbcNewsThemeAccessor.style.articleList
        val componentColor = AbcNewsThemeAccessor.colorScheme.articleList
        Row(
            modifier = Modifier
                .clickable {
                    // The click target is the whole row, bullet included. The Action is built at
                    // click time from this entry's title and action, while componentData gives the
                    // handler the surrounding card.
                    actionHandler(
                        ComponentAction(
                            action = ComponentAction.Action(
                                title = aerData.title,
                                uri = aerData.action
                            ),
                            componentData = componentData
                        )
                    )
                }
                .testTag("ABC_ARTICLE_EMBED_RESOURCES_RESOURCE_ENTRY"),
            horizontalArrangement = Arrangement.spacedBy(componentStyle.bulletSpacing),
            verticalAlignment = Alignment.Top
        ) {

            // Bullet Point
            cuentoStringText(
                modifier = Modifier.testTag(
                    "ABC_ARTICLE_EMBED_RESOURCE_ENTRY_BULLET_POINT"
                ),
                text = "•",
                style = componentStyle.bullet,
                color = componentColor.bullet
            )

            // Title
            cuentoStringText(
                modifier = Modifier.testTag("ABC_ARTICLE_EMBED_RESOURCE_ENTRY_TITLE"),
                text = aerData.title,
                style = componentStyle.resource,
                color = componentColor.resource
            )
        }
    }

    /**
     * Entry point required by CardRenderer; all the work happens in RenderArticleList.
     */
    @Composable
    override fun Render(componentData: ComponentData<AbcArticleListComponentDetail>) {
        RenderArticleList(componentData)
    }
}
