/*
 * Renders a blog card in Compose: an optional header with a live badge and inline action, an
 * optional thumbnail, a title, a vertical chain of entries and an optional footer.
 * renderBlogContainer hands off to BlogContainer, which makes the whole card tappable and wraps
 * Blog, which stacks header, thumbnail and body. A card tap sends the detail's tapAction, while an
 * entry tap builds an EntryAction that onBlogEntryClick turns into a ComponentAction carrying the
 * same componentData. Each entry row is a ConstraintLayout whose ConstraintSet depends on whether
 * the entry has a non-blank timestamp. Those sets find their children by layoutId strings that
 * BlogEntryChain and BlogEntryMetadata must set with exactly the same text.
 */
package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.layoutId
import com.evtetec.cuento.compose.abc.AbcResources
import com.evtetec.cuento.compose.abc.StringResources
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.cuento.compose.components.CuentoInlineText
import com.evtetec.cuento.compose.components.cuentoStringText
import com.evtetec.cuento.compose.theme.components.clipToShape
import com.evtetec.model.abcnews.AbcBlogComponentDetail
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.InlineAction
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.helper.CuentoImage
import com.evtetec.ui.image.compose.ImageOptions
import com.evtetec.ui.image.compose.resourcePlaceholder
import kotlinx.collections.immutable.persistentMapOf

/**
 * Emits its three parts with no layout of its own, so they stack inside BlogContainer's Column,
 * and the call order here is the on-screen order.
 */
@Composable

private fun Blog(

    componentData: ComponentData<AbcBlogComponentDetail>,

    onEntryClick: (EntryAction) -> Unit,

) {

    val blogDetail = componentData.detail

    BlogHeader(blogDetail)

    BlogThumbnail(blogDetail)

    BlogBodyContainer(blogDetail, onEntryClick)

}

@Composable

private fun BlogBadge(blogDetail: AbcBlogComponentDetail) {

    // When there is no live badge nothing is drawn, and the header's Spacer still pushes any
    // inline action to the end of the row.
    if (blogDetail.hasLiveBadge) {

        AbcLiveStateBadge(

            text = stringResource(StringResources.blogLiveBadge),

            textColor = AbcNewsThemeAccessor.colorScheme.blog.badge,

            textStyle = AbcNewsThemeAccessor.style.abcBlogStyle.liveBadgeTitle

        )

    }

}

/**
 * Body order is title, then the entry chain, then the footer, all aligned to the start edge.
 */
@Composable

private fun BlogBodyContainer(

    blogDetail: AbcBlogComponentDetail,

    onEntryClick: (EntryAction) -> Unit,

) = Column(

    verticalArrangement = Arrangement.Top,

    horizontalAlignment = Alignment.Start

) {

    BlogTitle(blogDetail)

    BlogEntries(blogDetail, onEntryClick)

    BlogFooter(blogDetail)

}

/**
 * The card-wide clickable wraps the entry rows, which each carry their own selectable. The inner
 * handler takes a tap on an entry row, so that tap does not also fire the card action.
 */
@Composable

internal fun BlogContainer(

    modifier: Modifier = Modifier,

    componentData: ComponentData<AbcBlogComponentDetail>,

    onEntryClick: (ComponentAction) -> Unit,

) {

    Column(

        modifier = modifier.clickable { launchBlogTarget(componentData, onEntryClick) }.testTag("BLOG_CONTAINER"),

        verticalArrangement = Arrangement.Top,

        horizontalAlignment = Alignment.Start

    ) {

        // Adapts the entry-level EntryAction callback to the caller's ComponentAction callback, so
        // the caller only ever gets ComponentAction values.
        Blog(

            componentData = componentData,

            onEntryClick = { entryAction -> onBlogEntryClick(onEntryClick, componentData, entryAction) })

    }

}

/**
* Called when the blog component container is tapped.
*/

private fun launchBlogTarget(

    componentData: ComponentData<AbcBlogComponentDetail>,

    onEntryClick: (ComponentAction) -> Unit,

) {

    // With a null tapAction the card tap does nothing. Otherwise the action's title is the blog's
    // primaryText, not any entry's text.
    val blogUri = componentData.detail.tapAction

    blogUri?.let {

        onEntryClick(

            ComponentAction(ComponentAction.Action(title = componentData.detail.primaryText, uri = blogUri), componentData)

        )

    }

}

/**
* Called when an tap occurs on a specific blog entry's subview
*/

private fun onBlogEntryClick(

    onEntryClick: (ComponentAction) -> Unit,

    componentData: ComponentData<AbcBlogComponentDetail>,

    entry: EntryAction,

) = onEntryClick(

    ComponentAction(
        action = ComponentAction.Action(
            title = entry.title,
            uri = entry.uri
        ),
        componentData = componentData
    )
)

@Composable

private fun BlogEntries(

    blogDetail: AbcBlogComponentDetail,

    onEntryClick: (EntryAction) -> Unit,

) {

    // An empty entries list leaves this Column with no children, and the title and footer still
    // render.
    val entries = blogDetail.entries

    Column(

        modifier = Modifier.fillMaxWidth().testTag("BLOG_ENTRIES"),

        verticalArrangement = Arrangement.Top,

        horizontalAlignment = Alignment.Start

    ) {

        // Only the last row drops its connecting divider, so the chain stops at the final dot. For
        // example, with 3 entries, indices 0 and 1 draw a divider and index 2, equal to lastIndex,
        // does not.
        entries.forEachIndexed { index, entry ->

            BlogEntryView(

                entry = entry,

                index = index,

                shouldHideDivider = index == entries.lastIndex,

                onEntryClick = onEntryClick

            )

        }

    }

}

/**
 * Draws the dot and the optional line below it for one entry. The layoutId values here must match
 * the createRefFor names in both constraint sets, or the dot and divider will not be positioned.
 */
@Composable

private fun BlogEntryChain(

    entry: AbcBlogComponentDetail.Entry,

    index: Int,

    shouldHideDivider: Boolean,

) {

    val blogStyle = AbcNewsThemeAccessor.style.abcBlogStyle

    val blogColorScheme = AbcNewsThemeAccessor.colorScheme.blog

    // Draw the entry chain indicator

    Box(

        modifier = Modifier.size(blogStyle.entryDotIndicatorSize)

            .clip(CircleShape)

            .background(

                if (entry.isLive) blogColorScheme.badge else blogColorScheme.entryChain

            )

            .layoutId("BLOG_ENTRY_DOT_INDICATOR")

            .testTag("BLOG_ENTRY_DOT_INDICATOR $index")

    )

    // Draw the divider connecting the chains

    if (!shouldHideDivider) {

        // Only the width is set here. The height comes from the constraint set, which stretches
        // the divider down to the bottom of the row.
        VerticalDivider(

            modifier = Modifier.width(blogStyle.entryDividerWidth)

                .layoutId("BLOG_ENTRY_DIVIDER")

                .testTag("BLOG_ENTRY_DIVIDER $index"),

            color = blogColorScheme.entryChain

        )

    }

}

@Composable

private fun BlogEntryMetadata(

    entry: AbcBlogComponentDetail.Entry,

    index: Int,

) {

    val blogStyle = AbcNewsThemeAccessor.style.abcBlogStyle

    val blogColorScheme = AbcNewsThemeAccessor.colorScheme.blog

    // This blank check must agree with the one in BlogEntryView. TimestampConstraintSet anchors
    // the dot and title to BLOG_ENTRY_TIMESTAMP, so that set is only chosen when this text is
    // emitted.
    if (entry.timestamp.isNotBlank()) {

        val timestampColor =

            when {

                // Live or recent entries (the isNewerThan4Hours flag) get the badge color so they
                // stand out, and all others get the secondary color.
                entry.isLive || entry.isNewerThan4Hours -> blogColorScheme.badge

                else -> blogColorScheme.secondary

            }

        cuentoStringText(

            modifier = Modifier.padding(blogStyle.entryTimestamp.padding)

                .layoutId("BLOG_ENTRY_TIMESTAMP")

                .testTag("BLOG_ENTRY_TIMESTAMP $index"),

            text = entry.timestamp,

            style = blogStyle.entryTimestamp,

            color = timestampColor,

        )

    }

    // The title is always emitted, even when primaryText is empty, because both constraint sets
    // position BLOG_ENTRY_TITLE.
    cuentoStringText(

        modifier = Modifier.padding(blogStyle.entryTitle.padding)

            .layoutId("BLOG_ENTRY_TITLE")

            .testTag("BLOG_ENTRY_TITLE $index"),

        text = entry.primaryText,

        style = blogStyle.entryTitle,

        color = blogColorScheme.primary,

    )

}

@Composable
private fun BlogEntryView(

    entry: AbcBlogComponentDetail.Entry,

    index: Int,

    shouldHideDivider: Boolean,

    onEntryClick: (EntryAction) -> Unit,

) {

    // Picks a layout per entry. For example, a timestamp of "   " is blank, so TitleConstraintSet
    // is used and no timestamp child exists for it to reference.
    val constraintSet =

        when {

            entry.timestamp.isNotBlank() -> TimestampConstraintSet()

            else -> TitleConstraintSet()

        }

    // The row is always enabled and exposed as a button, so it takes taps even when tapAction is
    // null. In that case onClick does nothing.
    ConstraintLayout(

        constraintSet = constraintSet,

        modifier = Modifier.padding(start = 4.dp)

            .fillMaxWidth()

            .selectable(

                selected = false,

                enabled = true,

                role = Role.Button,

                onClick = {

                    entry.tapAction?.let {

                        // The EntryAction title is the entry's own primaryText, which later
                        // becomes the ComponentAction title.
                        onEntryClick(EntryAction(entry.primaryText, it))

                    }

                }

            )

            .testTag("BLOG_ENTRY $index")

    ) {

        // Positioning comes only from the constraint set via layoutId, so the order of these two
        // calls does not affect layout.
        BlogEntryChain(entry, index, shouldHideDivider)

        BlogEntryMetadata(entry, index)

    }

}

@Composable

private fun BlogFooter(

    blogDetail: AbcBlogComponentDetail,

) {

    val blogStyle = AbcNewsThemeAccessor.style.abcBlogStyle

    val blogColorScheme = AbcNewsThemeAccessor.colorScheme.blog

    // A null footer and a blank footer both render nothing, so no padding is left behind.
    blogDetail.footer?.let { footer ->

        if (footer.isNotBlank()) {

            cuentoStringText(

                modifier = Modifier.padding(blogStyle.footer.padding).testTag("BLOG_FOOTER"),

                text = footer,

                style = blogStyle.footer,

                color = blogColorScheme.secondary,

            )

        }

    }

}

@Composable

private fun BlogHeader(

    blogDetail: AbcBlogComponentDetail,

) {

    // If there is neither a live badge nor an inline action, no Row is emitted at all. This avoids
    // an empty header taking vertical space above the thumbnail.
    val shouldRenderHeader = blogDetail.hasLiveBadge || blogDetail.inlineAction != null

    if (!shouldRenderHeader) return

    Row(

        modifier = Modifier.fillMaxWidth().testTag("BLOG_HEADER"),

        horizontalArrangement = Arrangement.Center,

        verticalAlignment = Alignment.CenterVertically

    ) {

        BlogBadge(blogDetail = blogDetail)

        // The weighted Spacer takes all leftover width, so the badge sits at the start and the
        // inline action at the end. Because of this, Arrangement.Center has no visible effect.
        Spacer(modifier = Modifier.weight(1f))

        blogDetail.inlineAction?.let { BlogInlineAction(it) }

    }

}

@Composable

private fun BlogInlineAction(

    inlineAction: InlineAction,

) {

    val blogColorScheme = AbcNewsThemeAccessor.colorScheme.blog

    val blogStyle = AbcNewsThemeAccessor.style.abcBlogStyle

    // The same key is used in appendInlineContent and in the inlineContent map. If the two differ,
    // the chevron is not drawn.
    val seeAllUpdatesChevron = "seeAllUpdatesChevron"

    // A null title falls back to the localized see-all-updates string. An empty but non-null title
    // is kept as is.
    val inlineActionTitle = inlineAction.title ?: stringResource(StringResources.seeAllUpdates)

    val inlineTitleText =

        buildAnnotatedString {

            append(inlineActionTitle)

            append(" ")

            appendInlineContent(seeAllUpdatesChevron)

        }

    // The placeholder is sized in sp, so the chevron scales with the text's font size. The Icon
    // fills that 9 by 11 sp box, and 1 dp of bottom padding lifts it slightly against the text
    // center.
    val inlineContent =

        persistentMapOf(

            Pair(

                seeAllUpdatesChevron,

                InlineTextContent(

                    placeholder = Placeholder(

                        width = 9.sp,

                        height = 11.sp,

                        placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter

                    )

                ) {

                    Column(modifier = Modifier.padding(bottom = 1.dp)) {

                        Icon(

                            modifier = Modifier.fillMaxSize(),

                            painter = painterResource(AbcResources.inlineActionChevron),

                            contentDescription = null,

                            tint = blogColorScheme.secondary,

                        )

                    }

                }

            )

        )

    CuentoInlineText(

        modifier = Modifier.testTag("BLOG_INLINE_ACTION"),

        text = inlineTitleText,

        style = blogStyle.inlineAction,

        color = blogColorScheme.secondary,

        inlineContent = inlineContent,

    )

}

@Composable

private fun BlogThumbnail(

    blogDetail: AbcBlogComponentDetail,

) {

    val blogColorScheme = AbcNewsThemeAccessor.colorScheme.blog

    val blogShape = AbcNewsThemeAccessor.style.abcBlogStyle.thumbnailShape

    val thumbnail = blogDetail.thumbnail

    // The 16 dp gap is emitted only with the image, so a blog without a thumbnail has no extra
    // space between header and title.
    if (thumbnail != null) {

        Spacer(modifier = Modifier.height(16.dp))

        // aspectRatio accepts any AspectRatio from the detail. defaultAspectRatio only takes it
        // when it is an AspectRatio.Ratio and otherwise uses Ratio.DEFAULT. The same themed
        // resource placeholder is shown while loading and on error.
        CuentoImage(

            modifier = Modifier.fillMaxWidth().clipToShape(blogShape).testTag("BLOG_THUMBNAIL"),

            image = thumbnail,

            aspectRatio = blogDetail.mediaAspectRatio ?: AspectRatio.Ratio.DEFAULT,

            defaultAspectRatio = blogDetail.mediaAspectRatio as? AspectRatio.Ratio ?: AspectRatio.Ratio.DEFAULT,

            contentOptions = ImageOptions(

                placeholder = resourcePlaceholder(

                    resourceId = AbcResources.thumbnailPlaceholder,

                    backgroundColor = blogColorScheme.thumbnail.background,

                    tintColor = blogColorScheme.thumbnail.foreground

                ),

                errorPlaceholder = resourcePlaceholder(

                    resourceId = AbcResources.thumbnailPlaceholder,

                    backgroundColor = blogColorScheme.thumbnail.background,

                    tintColor = blogColorScheme.thumbnail.foreground

                ),

            )

        )

    }

}

@Composable

private fun BlogTitle(

    blogDetail: AbcBlogComponentDetail,

) {

    val blogStyle = AbcNewsThemeAccessor.style.abcBlogStyle

    val blogColorScheme = AbcNewsThemeAccessor.colorScheme.blog

    // The heading semantics let accessibility services treat the blog title as a heading for
    // navigation.
    cuentoStringText(

        modifier = Modifier.padding(blogStyle.title.padding)

            .testTag("BLOG_TITLE")

            .semantics { heading() },

        text = blogDetail.primaryText,

        style = blogStyle.title,

        color = blogColorScheme.primary,

    )

}

/**
 * Layout for entries with a timestamp. The dot is vertically centered on the timestamp line, and
 * the divider runs from the timestamp's bottom to the row's bottom, centered under the dot.
 * Timestamp and title fill the width to the right of the dot, with the title 2 dp below the
 * timestamp.
 */
private fun TimestampConstraintSet() = ConstraintSet {

    val entryDotIndicator = createRefFor("BLOG_ENTRY_DOT_INDICATOR")

    val dividerIndicator = createRefFor("BLOG_ENTRY_DIVIDER")

    val timestampIndicator = createRefFor("BLOG_ENTRY_TIMESTAMP")

    val entryTitle = createRefFor("BLOG_ENTRY_TITLE")

    constrain(entryDotIndicator) {

        start.linkTo(parent.start)

        top.linkTo(timestampIndicator.top)

        bottom.linkTo(timestampIndicator.bottom)

    }

    constrain(dividerIndicator) {

        start.linkTo(entryDotIndicator.start)

        end.linkTo(entryDotIndicator.end)

        top.linkTo(timestampIndicator.bottom)

        bottom.linkTo(parent.bottom)

        height = Dimension.fillToConstraints

    }

    constrain(timestampIndicator) {

        start.linkTo(entryDotIndicator.end)

        end.linkTo(parent.end)

        top.linkTo(parent.top)

        width = Dimension.fillToConstraints

    }

    constrain(entryTitle) {

        start.linkTo(entryDotIndicator.end)

        end.linkTo(parent.end)

        top.linkTo(timestampIndicator.bottom, margin = 2.dp)

        bottom.linkTo(parent.bottom)

        width = Dimension.fillToConstraints

    }

}

/**
 * Layout for title-only entries. The dot sits 7 dp from the row top, and the divider starts 5 dp
 * below the dot and stretches to the row bottom. The title is pinned to the row top and fills the
 * width right of the dot; it has no bottom link, so the row height follows its content.
 */
private fun TitleConstraintSet() = ConstraintSet {

    val entryDotIndicator = createRefFor("BLOG_ENTRY_DOT_INDICATOR")

    val dividerIndicator = createRefFor("BLOG_ENTRY_DIVIDER")

    val entryTitle = createRefFor("BLOG_ENTRY_TITLE")

    constrain(entryDotIndicator) {

        start.linkTo(parent.start)

        top.linkTo(parent.top, margin = 7.dp)

    }

    constrain(dividerIndicator) {

        start.linkTo(entryDotIndicator.start)

        end.linkTo(entryDotIndicator.end)

        top.linkTo(entryDotIndicator.bottom, margin = 5.dp)

        bottom.linkTo(parent.bottom)

        height = Dimension.fillToConstraints

    }

    constrain(entryTitle) {

        start.linkTo(entryDotIndicator.end)

        end.linkTo(parent.end)

        top.linkTo(parent.top, margin = 0.dp)

        width = Dimension.fillToConstraints

    }

}

/**
 * The only public entry point, passing everything through unchanged to BlogContainer.
 */
@Composable
fun renderBlogContainer(

    modifier: Modifier = Modifier,

    componentData: ComponentData<AbcBlogComponentDetail>,

    onEntryClick: (ComponentAction) -> Unit,

) {

    BlogContainer(modifier, componentData, onEntryClick)

}
