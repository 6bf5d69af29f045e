/*
 * Renders a tappable card for an embed that points to an article, showing its thumbnail, title,
 * excerpt and an optional relative publish date. Render hands the component data to RenderContent,
 * which pulls the article out of the model reference and lays out the thumbnail above the text
 * block. A click anywhere on that column goes to dispatchArticleClick, which wraps the tap into a
 * ComponentAction and sends it to the handler given to the constructor. Styles and colours are
 * read from the theme accessor in each composable call, not stored on the binder.
 */
package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.cuento.compose.components.cuentoStringText
import com.evtetec.helper.app.DateHelper
import com.evtetec.model.abcnews.article.AbcArticleEmbedComponentDetail
import com.evtetec.model.article.Article2
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.Image2
import com.evtetec.model.core.ModelReference
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer
import com.evtetec.prism.cards.compose.helper.applyEdgeToEdge
import com.evtetec.prism.cards.compose.helper.CuentoImage
import com.evtetec.prism.compose.cards.CardColors2
import com.evtetec.ui.image.compose.ImageOptions
import com.evtetec.ui.image.compose.resourcePlaceholder

/**
 * Holds no state apart from the injected handler, which receives every tap action this card
 * produces.
 */
class AbcArticleEmbedBinder(
    private val actionHandler: (ComponentAction) -> Unit,
) : CardRenderer.StandardCardRenderer<AbcArticleEmbedComponentDetail> {
    @Composable
    override fun Render(componentData: ComponentData<AbcArticleEmbedComponentDetail>) {
        // The handler is passed down as a parameter, so RenderContent and dispatchArticleClick act
        // only on the handler they are given and never read the field.
        RenderContent(componentData) { actionHandler(it) }
    }

    @Composable
    private fun RenderContent(componentData: ComponentData<AbcArticleEmbedComponentDetail>, actionHandler: (ComponentAction) -> Unit) {
        val componentDetail = componentData.detail
        // Only embeds that reference an article instance are rendered.
        ((componentDetail.model as? ModelReference.InstanceReference)?.value as? Article2)?.let { article ->
            val aspectRatio = componentDetail.aspectRatio
            // A non-null override wins. For example, an override of "Top story" is shown instead
            // of the article's own title, while a null override falls back to article.title.
            val title = componentDetail.overrideTitle ?: article.title
            // A missing excerpt becomes an empty string, so the description text is still
            // composed, just with no content.
            val description = article.metadata.excerpt.orEmpty()
            val date = article.metadata.published
            val verticalArrangement = Arrangement.Top
            val horizontalAlignment = Alignment.Start
            // The click modifier sits on the outer column, so taps on the thumbnail and on the
            // text both dispatch the same action.
            Column(
                modifier = Modifier
                    .clickable {
                        dispatchArticleClick(actionHandler, article, componentDetail, componentData)
                    }
                    .testTag("ABC_ARTICLE_EMBED_CONTENT"),
                verticalArrangement = verticalArrangement,
                horizontalAlignment = horizontalAlignment,
            ) {
                ArticleEmbedThumbnail(aspectRatio, article.thumbnail)
                ArticleContent(title, description, date)
            }
        }
    }

    @Composable
    private fun ArticleContent(title: String, description: String, date: String?) {
        val style = AbcNewsThemeAccessor.style.articleEmbed
        val colorScheme = AbcNewsThemeAccessor.colorScheme.articleEmbed
        Column(
            modifier = Modifier.padding(style.mainContentPadding),
            verticalArrangement = Arrangement.spacedBy(style.mainContentSpacing),
        ) {
            cuentoStringText(
                modifier = Modifier.testTag("ABC_ARTICLE_EMBED_TITLE"),
                text = title,
                style = style.title,
                color = colorScheme.title,
            )
            cuentoStringText(
                modifier = Modifier.testTag("ABC_ARTICLE_EMBED_DESCRIPTION"),
                text = description,
                style = style.description,
                color = colorScheme.description,
            )
            // A null published date leaves out the timestamp row entirely, and nothing takes its
            // place.
            date?.let { ArticleEmbedDate(it) }
        }
    }

    @Composable
    private fun ArticleEmbedDate(date: String) {
        val style = AbcNewsThemeAccessor.style.articleEmbed
        // Visibility is worked out once per date value and kept across recompositions. A new date
        // value in the same slot re-runs the predicate.
        val visible = remember(date) { mutableStateOf(style.metadataVisibilityPredicate(date)) }
        // When the predicate rejects the date, nothing is drawn and the date is never formatted.
        if (visible.value) {
            val colorScheme = AbcNewsThemeAccessor.colorScheme.articleEmbed
            // The relative text is formatted once per date and then kept. So it does not advance while
            // the card stays on screen, and a new date in this slot is formatted afresh.
            val relativeDate = remember(date) { mutableStateOf(DateHelper.formatRelativeDate(date)) }

            cuentoStringText(
                modifier = Modifier.testTag("ABC_ARTICLE_EMBED_TIMESTAMP"),
                text = relativeDate.value,
                style = style.metadata,
                color = colorScheme.metadata,
            )
        }
    }

    @Composable
    private fun ArticleEmbedThumbnail(aspectRatio: AspectRatio.Ratio, thumbnail: Image2?) {
        val colorScheme = AbcNewsThemeAccessor.colorScheme.articleEmbed
        // The options are created on the first composition of this slot and reused afterwards. The
        // error placeholder is tinted with the thumbnail foreground colour read at that time.
        val options = remember {
            ImageOptions(
                errorPlaceholder =
                    resourcePlaceholder(CardColors2.thumbnailPlaceholder, colorScheme.thumbnailContentColor.foreground),
            )
        }
        // With no thumbnail, neither an image nor its background is drawn, and the text block
        // becomes the top of the card.
        thumbnail?.let { image ->
            CuentoImage(
                image = image,
                modifier =
                    Modifier.background(colorScheme.thumbnailContentColor.background)
                        .applyEdgeToEdge(true)
                        .testTag("ABC_ARTICLE_EMBED_THUMBNAIL"),
                aspectRatio = aspectRatio,
                aspectRatio,
                contentOptions = options,
            )
        }
    }

    /**
     * This is called only from the column's click handler and does no composition work, so it is a
     * plain function rather than a composable.
     */
    private fun dispatchArticleClick(
        actionHandler: (ComponentAction) -> Unit,
        article: Article2,
        componentDetail: AbcArticleEmbedComponentDetail,
        componentData: ComponentData<AbcArticleEmbedComponentDetail>,
    ) {
        // The action title is always the article's own title, even when the card shows an override
        // title. The target uri comes from the embed's tapAction, not from the article.
        actionHandler(
            ComponentAction(
                ComponentAction.Action(
                    title = article.title,
                    uri = componentDetail.tapAction,
                ),
                componentData,
            ),
        )
    }
}
