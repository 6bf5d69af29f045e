/*
 * Renders a date block as one row: an optional pin badge, the date text and, for blog entries with
 * a canonical URL, a share button at the far end. Render looks at the referenced model, takes the
 * published or modified timestamp from its metadata according to the block's date type, and passes
 * the resulting text, color and share pair to DateRow. A share tap turns the pair into a share URI
 * and hands it to the action handler given at construction, together with the original component
 * data.
 */
package com.evtetec.cuento.compose.abcnews.components

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import com.evtetec.cuento.compose.abc.AbcResources
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.cuento.compose.theme.components.BackgroundContentColor
import com.evtetec.model.article.Article2
import com.evtetec.model.core.DateType
import com.evtetec.model.core.Metadata2
import com.evtetec.model.core.ModelReference
import com.evtetec.model.entity.blog.Blog2
import com.evtetec.model.entity.blog.BlogEntry2
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.getShareUri
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer

/**
 * The binder keeps no state of its own, and share taps are the only thing it sends to
 * actionHandler.
 */
internal class AbcDateComponentBinder (
    private val actionHandler: (ComponentAction) -> Unit,
) : CardRenderer.StandardCardRenderer<Card2.AdCard.DateBlock> {
    @Composable
    override fun Render(componentData: ComponentData<Card2.AdCard.DateBlock>) {
        val detail = componentData.detail

        val theme = AbcNewsThemeAccessor.colorScheme.date

        val isPinned = isPinned(detail)
        // The pinned flag decides both the badge and the default color, and this color is also
        // passed as the fallback to parsedBlogDate.
        val dateColor = if (isPinned) theme.pinned else theme.other

        // If the content is not an instance reference, or the model is none of the three handled
        // types, date stays null, dateStyle keeps the pinned or other color, and share stays null.
        var date: String? = null
        var dateStyle: BackgroundContentColor = dateColor
        var share: Pair<String, String>? = null

        (detail.content as? ModelReference.InstanceReference)?.value?.let { model ->
            when (model) {
                is Article2 ->
                    parsedBlogDate(pickDateString(detail.type, model.metadata), detail.semantics, null, dateColor).also {
                        // For articles the format argument is null, while blogs and blog entries
                        // pass detail.format. The returned pair is unpacked as first text, then
                        // color.
                        date = it.first
                        dateStyle = it.second
                    }
                is Blog2 ->
                    parsedBlogDate(pickDateString(detail.type, model.metadata), detail.semantics, detail.format, dateColor).also {
                        date = it.first
                        dateStyle = it.second
                    }
                is BlogEntry2 -> {
                    // Only blog entries can get a share pair, and only when canonicalUrl is
                    // non-null. A missing share title becomes an empty string, which is then used
                    // as both the icon description and the title parameter.
                    model.metadata.canonicalUrl?.let { canonicalUrl ->
                        share = canonicalUrl to model.metadata.shareTitle.orEmpty()
                    }
                    parsedBlogDate(pickDateString(detail.type, model.metadata), detail.semantics, detail.format, dateColor).also {
                        date = it.first
                        dateStyle = it.second
                    }
                }
                else -> {}
            }
        }

        DateRow(
            isPinned,
            date,
            dateStyle,
            share,
            componentData,
        )
    }

    @Composable
    private fun DateRow(
        isPinned: Boolean,
        date: String?,
        style: BackgroundContentColor,
        share: Pair<String, String>?,
        componentData: ComponentData<Card2.AdCard.DateBlock>,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().testTag("dateRow"),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Children are laid out left to right as pin, date, share, and only the date is
            // centered vertically by its own modifier.
            ShowPinned(isPinned)
            ShowDate(
                date,
                style,
                Modifier.align(Alignment.CenterVertically).testTag("date"),
            )
            ShowShare(share, componentData)
        }
    }

    @Composable
    private fun RowScope.ShowPinned(
        isPinned: Boolean,
    ) {
        // Returning early means no box is added, so no padding or space is kept for the badge.
        if (!isPinned) {
            return
        }
        Box(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(end = AbcNewsThemeAccessor.style.pinnedStyle.outerBoxPadding)
                .size(AbcNewsThemeAccessor.style.pinnedStyle.outerBoxSize)
                .clip(RoundedCornerShape(AbcNewsThemeAccessor.style.pinnedStyle.outerBoxCorner))
                .background(AbcNewsThemeAccessor.colorScheme.date.pinnedIcon.outerBoxBackground),
            contentAlignment = Alignment.TopStart,
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(AbcResources.pinIcon),
                contentDescription = null,
                Modifier.padding(
                    AbcNewsThemeAccessor.style.pinnedStyle.padding
                ),
                tint = AbcNewsThemeAccessor.colorScheme.date.pinnedIcon.iconColor,
            )
        }
    }

    @Composable
    private fun RowScope.ShowShare(
        share: Pair<String, String>?,
        componentData: ComponentData<Card2.AdCard.DateBlock>,
    ) {
        if (share != null) {
            // The weighted spacer takes up all the leftover width, which pushes the share button
            // to the end of the row. It is added only when a share button is shown.
            Spacer(Modifier.weight(1f))
            // The click lambda is remembered with the binder, share and componentData as keys, so
            // the same lambda instance is reused across recompositions until one of them changes.
            val shareClicked = remember(this@AbcDateComponentBinder, share, componentData) {
                {
                    shareClicked(share, componentData)
                }
            }
            IconButton(
                onClick = shareClicked,
                modifier = Modifier
                    .testTag("share")
                    .size(AbcNewsThemeAccessor.style.actionIconStyle.size),
            ) {
                Icon(
                    imageVector = ImageVector.vectorResource(AbcResources.shareIcon),
                    contentDescription = share.second,
                    Modifier.padding(
                        AbcNewsThemeAccessor.style.actionIconStyle.padding
                    ),
                    tint = AbcNewsThemeAccessor.colorScheme.date.shareIcon
                )
            }
        }
    }

    /**
     * Sends a single action whose URI carries the share data, together with the same componentData
     * the row was rendered from.
     */
    private fun shareClicked(
        share: Pair<String, String>,
        componentData: ComponentData<Card2.AdCard.DateBlock>,
    ) {
        actionHandler(
            ComponentAction(
                action = ComponentAction.Action(
                    uri = buildShareUri(share)
                ),
                componentData = componentData
            )
        )
    }

    /**
     * Falls back to an empty string both for date types other than Publication and Modified and
     * for a null timestamp; for example, Modified with metadata.modified null gives "".
     */
    private fun pickDateString(type: DateType, metadata: Metadata2) =
        when (type) {
            DateType.Publication -> metadata.published
            DateType.Modified -> metadata.modified
            else -> ""
        } ?: ""

    /**
     * Starts from the base share URI and adds title and url as encoded query parameters, after any
     * query the base URI already has.
     */
    private fun buildShareUri(share: Pair<String, String>): Uri {
        return getShareUri().buildUpon()
            .appendQueryParameter("title", share.second)
            .appendQueryParameter("url", share.first)
            .build()
    }
}
