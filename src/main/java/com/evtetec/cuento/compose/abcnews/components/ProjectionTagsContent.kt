package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.evtetec.cuento.compose.abcnews.components.paragraph.CuentoParagraph
import com.evtetec.cuento.compose.abcnews.theme.styles.RecentProjectionStyle
import com.evtetec.model.abcnews.elections.Projection
import com.evtetec.model.core.Paragraph

/**
 * Renders the content of the projection's flow row: the first tag paragraph,
 * if any, in a weighted box, followed by the projection's date.
 *
 * [renderTags] is a `FlowRowScope` extension so that the box can use
 * `Modifier.weight`, which is only available inside a FlowRow receiver.
 */
internal class ProjectionTagsContent(
    private val tags: List<Paragraph>,
    private val binder: RecentProjectionBinder,
    private val projection: Projection,
    private val style: RecentProjectionStyle
) {
    @Composable
    fun FlowRowScope.renderTags() {
        // Only the first tag is drawn; with no tags the box is skipped and the date is the only
        // content of the row.
        if (tags.isNotEmpty()) {
            // Weight 1f lets the tag take the line's remaining width, leaving the date at the end.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.CenterStart
            ) {
                CuentoParagraph(
                    paragraph = tags.first(),
                    modifier = Modifier,
                    textStyleProvider = binder.textStyleProvider,
                    imageResourceIdProvider = binder.imageResourceIdProvider,
                    imageContentDescriptionProvider = binder.imageContentDescriptionProvider,
                    paragraphIconPadding = style.paragraphIconPadding
                )
            }
        }
        // The date is rendered for every projection, whether or not it has tags.
        binder.invokeProjectionDate(projection)
    }
}
