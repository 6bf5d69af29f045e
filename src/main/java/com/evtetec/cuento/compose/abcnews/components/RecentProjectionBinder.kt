/*
 * Renders a recent election projections card in Compose: a collapsible "not yet projected" row, a
 * list of projection rows, and an expanded grid drawn over that list. Render wraps every action
 * the inner composables emit together with the card's ComponentData and passes it to
 * actionHandler. One saveable expanded flag, owned by RenderRecentProjectionComponent, is toggled
 * by the collapsed row and read to decide whether the overlay grid is drawn. Each projection row
 * chooses a header by entry status, sizes its divider from the row's measured height, and shows
 * the first paragraph with a relative date before the remaining paragraphs. Text styles, inline
 * icons and their descriptions come from the injected providers, and layout values and colors come
 * from AbcNewsThemeAccessor.
 */
package com.evtetec.cuento.compose.abcnews.components

import android.text.format.DateUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.abc.R
import com.evtetec.cuento.compose.abcnews.components.paragraph.CuentoParagraph
import com.evtetec.cuento.compose.abcnews.components.providers.color
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.cuento.compose.components.cuentoStringText
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle
import com.evtetec.cuento.compose.theme.components.clipToShape
import com.evtetec.helper.app.DateHelper
import com.evtetec.helper.app.DatePattern
import com.evtetec.helper.app.StringHelper
import com.evtetec.model.abcnews.elections.ElectionStatus
import com.evtetec.model.abcnews.elections.Projection
import com.evtetec.model.abcnews.elections.NotYetProjected2
import com.evtetec.model.abcnews.elections.RecentProjectionComponent
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.Image2
import com.evtetec.model.core.Paragraph2
import com.evtetec.model.core.firstParagraphText
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer
import com.evtetec.prism.cards.compose.helper.CuentoImage
import com.evtetec.prism.cards.compose.helper.findAspectRatio
import com.evtetec.prism.cards.ui.helper.ImageNameMapper
import com.evtetec.practical.provider.ImageProvider
import com.evtetec.practical.provider.TextStyleProvider
import com.evtetec.ui.image.compose.ImageOptions
import com.evtetec.ui.image.compose.resourcePlaceholder
import com.evtetec.extensions.parseUri

// ============================================================================
// Binder
// ============================================================================

/**
 * Assembles the Recent Projection sub-components:
 * ```
 * RecentProjectionBinder
 * ├── NotYetProjectedSection (collapsed row, toggles the expanded section)
 * ├── ProjectionSection
 * │   └── RenderProjection (per item)
 * │       ├── ProjectedHeader or ClosedHeader
 * │       └── FlowRow + remaining paragraphs
 * └── NotYetProjectedExpandedSection (drawn over the projections when expanded)
 * ```
 *
 * @param actionHandler Handler for deep link navigation events.
 * @param stringHelper For resolving the fallback "not yet projected" title.
 * @param textStyleProvider For resolving text style IDs.
 * @param imageResourceIdProvider For resolving inline icon resource IDs.
 * @param imageContentDescriptionProvider For resolving inline icon content descriptions.
 */
class RecentProjectionBinder(
    private val actionHandler: (ComponentAction) -> Unit,
    private val stringHelper: StringHelper,
    private val textStyleProvider: TextStyleProvider,
    private val imageResourceIdProvider: ImageProvider,
    private val imageContentDescriptionProvider: ImageNameMapper
) : CardRenderer.StandardCardRenderer<RecentProjectionComponent> {

    /**
     * Inner composables only build a ComponentAction.Action; this adapter adds componentData so
     * actionHandler can tell which card the tap came from.
     */
    @Composable
    override fun Render(
        componentData: ComponentData<RecentProjectionComponent>
    ) {
        // The card's payload; every section below reads from this object and null sections are
        // simply skipped.
        val component = componentData.detail

        // The lambda is created on each recomposition and passed down to every row and grid cell
        // that can emit a navigation action.
        RenderRecentProjectionComponent(component, { componentAction ->
            actionHandler(ComponentAction(componentAction, componentData))
        })
    }

    /**
     * Lays out the collapsed row above a Box that stacks the projection list and, when expanded,
     * the grid on top of it.
     */
    @Composable
    private fun RenderRecentProjectionComponent(
        component: RecentProjectionComponent,
        onClick: (ComponentAction.Action) -> Unit
    ) {
        // Saved with rememberSaveable so the expanded state survives configuration changes; it
        // starts collapsed. When notYetProjected is null, the row that flips it is never shown, so
        // the overlay can never appear.
        var isExpanded by rememberSaveable { mutableStateOf(false) }

        // Children are stacked top to bottom: the collapsed row first, then the Box holding the
        // list and the overlay.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // NotYetProjected collapsed row (taps toggle expanded)
            component.notYetProjected?.let { notYetProjected ->
                NotYetProjectedSection(
                    notYetProjected = notYetProjected,
                    isExpanded = isExpanded,
                    onClick = { isExpanded = !isExpanded }
                )
            }

            // Below: recent projections and, when expanded, the expanded content
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                // Recent projections list
                component.recentProjections?.let { projections ->
                    ProjectionSection(
                        list = projections,
                        onClick = onClick
                    )
                }

                // NotYetProjected expanded section (overlay)
                component.notYetProjected?.let { notYetProjected ->
                    if (isExpanded) {
                        // It is emitted after ProjectionSection in the same Box, so it is drawn
                        // over the projections instead of pushing them down; the Box grows to the
                        // taller of the two.
                        NotYetProjectedExpandedSection(
                            section = notYetProjected,
                            onClick = onClick
                        )
                    }
                }
            }
        }
    }

    // ============================================================================
    // Section Composables
    // ============================================================================

    /**
     * Renders the "Recent Projections" list.
     */
    @Composable
    private fun ProjectionSection(
        list: List<Projection>,
        onClick: (ComponentAction.Action) -> Unit,
    ) {
        // The recentProjection style group supplies both the outer padding and the gap between
        // rows.
        val styles = AbcNewsThemeAccessor.style.recentProjection

        // contentInternalSpacing adds a gap only between rows, so a single projection has no extra
        // space; an empty list leaves just the padded, empty column.
        Column(
            modifier = Modifier
                .padding(styles.contentPadding)
                .testTag("RECENT_PROJECTION_PROJECTION_SECTION"),
            verticalArrangement = Arrangement.spacedBy(styles.contentInternalSpacing),
            horizontalAlignment = Alignment.Start
        ) {
            // Rows are composed eagerly in list order without keys, so every projection is laid
            // out even when it is off screen.
            list.forEach { projection ->
                RenderProjection(projection, onClick)
            }
        }
    }

    /**
     * Renders paragraphs in a vertical column.
     */
    @Composable
    private fun RenderParagraphs(
        paragraphs: List<Paragraph2>,
        modifier: Modifier = Modifier
    ) {
        // The same contentInternalPadding used inside projection rows is applied to each paragraph
        // here.
        val recentProjectionStyles = AbcNewsThemeAccessor.style.recentProjection

        // The caller's modifier goes on the column, which lets the collapsed row pass weight(1f)
        // so the chevron keeps its space.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // An empty list renders an empty column; each paragraph gets the shared providers so
            // styles and inline icons resolve the same way everywhere.
            paragraphs.forEach { paragraph ->
                CuentoParagraph(
                    paragraph = paragraph,
                    modifier = Modifier.padding(recentProjectionStyles.contentInternalPadding),
                    textStyleProvider = textStyleProvider,
                    imageResourceIdProvider = imageResourceIdProvider,
                    imageContentDescriptionProvider = imageContentDescriptionProvider
                )
            }
        }
    }

    // ============================================================================
    // Sub-Component Composables
    // ============================================================================

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun RenderProjection(
        projection: Projection,
        onClick: (ComponentAction.Action) -> Unit
    ) {
        // Density is needed to turn the measured pixel height into dp for the divider.
        val density = LocalDensity.current
        // Starts at 0.dp, so on the first frame the divider has no height; the value set in
        // onGloballyPositioned triggers a recomposition that gives it the measured height.
        var height by remember { mutableStateOf(0.dp) }
        // Header width, image sizes, paddings and the row shape all come from this style group.
        val styles = AbcNewsThemeAccessor.style.recentProjection

        // Container color
        val containerColor = projection.backgroundColor?.color ?: Color.Unspecified
        // A missing divider color falls back to Color.Unspecified instead of a theme color, just
        // like the container color above.
        val dividerColor = projection.dividerColor?.color ?: Color.Unspecified

        // Null paragraphs become an empty list so firstOrNull and drop(1) below need no null
        // checks.
        val paragraphs = projection.paragraphs ?: emptyList()

        // Modifier order matters: clip and background come before clickable so the ripple follows
        // the shape, and padding comes before onGloballyPositioned, so the measured height is the
        // content height inside contentInternalPadding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clipToShape(styles.contentShape)
                .background(containerColor)

                // Tapping opens the election widget when the projection has a tap URL
                .clickable(
                    enabled = projection.action != null
                ) {
                    // The row is clickable whenever action is non-null, but an Action is only sent
                    // when tap.action is also present; its title is the first paragraph's text,
                    // which may be null, and its URI comes from electionWidgetUri with the
                    // projection id.
                    projection.action?.tap?.action?.let { url ->
                        onClick(
                            ComponentAction.Action(
                                projection.paragraphs?.firstParagraphText,
                                url.electionWidgetUri(projection.id)
                            )
                        )
                    }
                }
                .padding(styles.contentInternalPadding)

                // Tracks the row height so the divider can match it
                .onGloballyPositioned { coordinates ->
                    height = density.run { coordinates.size.height.toDp() }
                }
                .testTag("RECENT_PROJECTION_ROW"),
            horizontalArrangement = Arrangement.Start
        ) {
            // The header is centered vertically, so a short header sits in the middle of a tall
            // row.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterVertically),
                contentAlignment = Alignment.Center
            ) {
                // The entry status picks the header: PROJECTED gets a horizontal image and text
                // header, CLOSED gets a stacked one.
                when (projection.entryType) {
                    ElectionStatus.PROJECTED -> {
                        // Image on the left with leading paragraphs beside it.
                        ProjectedHeader(projection = projection)
                    }

                    ElectionStatus.CLOSED -> {
                        // Image above its leading paragraphs, centered horizontally.
                        ClosedHeader(projection = projection)
                    }
                }
            }

            // Divider
            VerticalDivider(
                modifier = Modifier
                    .padding(styles.dividerPaddingValues)
                    .height(height)
                    .width(1.dp),
                color = dividerColor
            )

            // The text column to the right of the divider holds the title line and the metadata
            // paragraphs below it.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // FlowRow lets the relative date wrap onto its own line when the first paragraph
                // leaves too little width.
                FlowRow {
                    // Only the first paragraph shares the line with the date; with no paragraphs
                    // the FlowRow holds only the date.
                    paragraphs.firstOrNull()?.let { paragraph ->
                        CuentoParagraph(
                            paragraph = paragraph,
                            modifier = Modifier.padding(styles.contentInternalPadding),
                            textStyleProvider = textStyleProvider,
                            imageResourceIdProvider = imageResourceIdProvider,
                            imageContentDescriptionProvider = imageContentDescriptionProvider
                        )
                    }
                    // Draws nothing when the projection has no date or it fails to parse, so the
                    // title line may hold only the paragraph.
                    ProjectionDate(projection)
                }

                // Metadata paragraphs (remaining paragraphs after first)
                val metadataParagraphs = paragraphs.drop(1)
                // drop(1) on an empty or one-element list gives an empty list, so this column then
                // has no children.
                RenderParagraphs(
                    paragraphs = metadataParagraphs
                )
            }
        }
    }

    /**
     * Renders the leading image and paragraphs of a projected result.
     */
    @Composable
    private fun ProjectedHeader(
        projection: Projection
    ) {
        // Both headers share headerWidth, so dividers line up across PROJECTED and CLOSED rows.
        val recentProjectionStyles = AbcNewsThemeAccessor.style.recentProjection
        // Color scheme group that supplies the placeholder fallback and the date colors.
        val colors = AbcNewsThemeAccessor.colorScheme.recentProjection

        // Used when the projection has no leadingImageColor, for both the placeholder tint and its
        // background.
        val background = colors.imagePlaceholderFallback

        Row(
            modifier = Modifier
                .width(recentProjectionStyles.headerWidth)
                .testTag("RECENT_PROJECTION_PROJECTED_HEADER"),
            horizontalArrangement = Arrangement.spacedBy(
                space = recentProjectionStyles.headerInternalSpacing
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Resolve fallback image
            val image = projection.leadingImage ?: Image2(url = "")
            // When the image has no ratio, Fit is used for CuentoImage.
            val cuentoAspectRatio = image.ratio ?: AspectRatio.Fit
            val aspectRatio = image.ratio?.findAspectRatio(null)
            // The same leadingImageColor, or the fallback, is used for both the placeholder
            // background and its tint below.
            val imageBackgroundColor =
                projection.leadingImageColor?.color ?: background
            val placeholderTint = projection.leadingImageColor?.color
                ?: background

            // Placeholder with color from hex
            val placeholder = resourcePlaceholder(
                R.drawable.ic_image_placeholder,
                placeholderTint,
                imageBackgroundColor
            )

            // Render image
            CuentoImage(
                image = image,
                modifier = Modifier
                    .size(recentProjectionStyles.projectedHeaderImageSize),
                aspectRatio = cuentoAspectRatio,
                contentOptions = ImageOptions(
                    placeholder = placeholder
                )
            )

            // The paragraph column is only added when leadingParagraphs is non-null; an empty list
            // still adds an empty column.
            val paragraphs = projection.leadingParagraphs
            if (paragraphs != null) {
                // Centered vertically next to the image inside the fixed header width.
                Column(
                    modifier = Modifier
                        .align(Alignment.CenterVertically),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Each leading paragraph gets the same contentInternalPadding and providers as
                    // the row's other text.
                    paragraphs.forEach { paragraph ->
                        CuentoParagraph(
                            paragraph = paragraph,
                            modifier = Modifier.padding(recentProjectionStyles.contentInternalPadding),
                            textStyleProvider = textStyleProvider,
                            imageResourceIdProvider = imageResourceIdProvider,
                            imageContentDescriptionProvider = imageContentDescriptionProvider
                        )
                    }
                }
            }
        }
    }

    /**
     * Renders the projection date as relative time text.
     */
    @Composable
    private fun ProjectionDate(projection: Projection) {
        // With no date string the function returns before drawing anything.
        val dateString = projection.date ?: return
        // Dates are read with DateHelper's UTC pattern, so the string must match that format to
        // parse.
        val dateFormat = DateHelper.createFormat(DatePattern.UTC)

        // A null parse result also ends the function with no text drawn.
        val date = dateFormat.parse(dateString)
            ?: return

        // Epoch milliseconds of the projection time and of now, compared for the relative text and
        // for the color threshold.
        val epochMillis = date!!.time
        // Taken from DateHelper rather than the system clock directly; both the relative text and
        // the color threshold use this value.
        val currentEpochMillis = DateHelper.now()

        // With MINUTE_IN_MILLIS as the minimum resolution, spans shorter than a minute are
        // reported in minutes, not seconds; FORMAT_ABBREV_RELATIVE asks for the abbreviated
        // wording.
        val formatted = android.text.format.DateUtils.getRelativeTimeSpanString(
            epochMillis,
            currentEpochMillis,
            android.text.format.DateUtils.MINUTE_IN_MILLIS,
            android.text.format.DateUtils.FORMAT_ABBREV_RELATIVE
        ).toString()

        // Date text styling
        val colors = AbcNewsThemeAccessor.colorScheme.recentProjection
        // Dates less than nine minutes old use the recent color
        val color = if (currentEpochMillis - epochMillis < 540000L) {
            // 540000 ms is 9 × 60 × 1000; a date 8 minutes old gives 480000 and uses recentDate,
            // one 10 minutes old gives 600000 and falls to the else branch. A date later than now
            // gives a negative difference and also uses recentDate.
            colors.recentDate
        } else {
            // The projection's own dateColor only applies once the date is past the recent window;
            // without it the theme default is used.
            projection.dateColor?.color ?: colors.defaultDate
        }

        // The text style is looked up by dateStyle id, with a null id passed as an empty id.
        cuentoStringText(
            modifier = Modifier
                .testTag("RECENT_PROJECTION_DATE"),
            text = formatted,
            style = CuentoTextStyle(
                textStyle = textStyleProvider.getTextStyle(
                    projection.dateStyle.orEmpty()
                )
            ),
            color = color,
        )
    }

    /**
     * Renders the image and leading paragraphs of a closed projection.
     */
    @Composable
    private fun ClosedHeader(
        projection: Projection
    ) {
        // Same width token as ProjectedHeader, but the content is stacked vertically instead of
        // side by side.
        val recentProjectionStyles = AbcNewsThemeAccessor.style.recentProjection
        // Only imagePlaceholderFallback is read from this group here.
        val colors = AbcNewsThemeAccessor.colorScheme.recentProjection
        // Used only as the placeholder tint fallback; no background color is passed to this
        // placeholder.
        val background = colors.imagePlaceholderFallback

        Column(
            modifier = Modifier
                .width(recentProjectionStyles.headerWidth)
                .testTag("RECENT_PROJECTION_CLOSED_HEADER"),
            verticalArrangement = Arrangement.spacedBy(
                space = recentProjectionStyles.headerInternalSpacing
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A missing leading image is replaced with an Image2 object, so CuentoImage is always
            // composed with its placeholder options.
            val image = projection.leadingImage ?: Image2(url = "")
            // leadingImageColor, when present, overrides the theme fallback tint.
            val placeholderTint = projection.leadingImageColor?.color ?: background

            // Render image (closed headers always use square images)
            CuentoImage(
                image = image,
                modifier = Modifier
                    .size(recentProjectionStyles.closedHeaderImageSize),
                aspectRatio = AspectRatio.Fit,
                defaultAspectRatio = AspectRatio.Ratio.Square,
                contentOptions = ImageOptions(
                    placeholder = resourcePlaceholder(
                        R.drawable.ic_image_placeholder,
                        placeholderTint
                    )
                )
            )

            // Unlike ProjectedHeader, leading paragraphs go through RenderParagraphs, so no extra
            // alignment is applied to them.
            val paragraphs = projection.leadingParagraphs
            if (paragraphs != null) {
                // Each paragraph gets contentInternalPadding from RenderParagraphs.
                RenderParagraphs(
                    paragraphs = paragraphs
                )
            }
        }
    }

    // ============================================================================
    // NotYetProjected Section Composables
    // ============================================================================

    /**
     * Collapsed "Not yet projected" row.
     * Shows the title paragraphs and an expand/collapse chevron.
     */
    @Composable
    private fun NotYetProjectedSection(
        notYetProjected: NotYetProjected2,
        isExpanded: Boolean,
        onClick: () -> Unit
    ) {
        // Style tokens for the collapsed row: height, padding, shapes, title style and icon size.
        val notYetProjectedStyles = AbcNewsThemeAccessor.style.recentProjection.notYetProjected
        // Colors for the row background fallback and chevron tint.
        val colors = AbcNewsThemeAccessor.colorScheme.recentProjection.notYetProjected

        // Shape based on expanded state
        val shape = if (isExpanded) {
            // While the overlay is shown, the row uses expandedContentShape in place of its
            // collapsed shape.
            notYetProjectedStyles.expandedContentShape
        } else {
            // The collapsed shape is used whenever the grid is hidden.
            notYetProjectedStyles.titleShapeCollapsed
        }

        // The section's own backgroundColor, when present, overrides the theme background.
        val tileBackgroundColor = notYetProjected.backgroundColor
            ?.color ?: colors.background

        // Title paragraphs from NotYetProjected or the localized fallback
        val entries = notYetProjected.paragraphs ?: listOf(
            Paragraph2(
                text = stringHelper.getString(R.string.not_yet_projected),
                styleId = notYetProjectedStyles.titleStyleId
            )
        )

        // Fixed height with the whole row clickable; a tap only flips the local expanded flag and
        // sends nothing to actionHandler.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(notYetProjectedStyles.height)
                .clipToShape(shape)
                .background(tileBackgroundColor)
                .clickable(onClick = onClick)
                .padding(notYetProjectedStyles.contentPadding)
                .testTag("RECENT_PROJECTION_NOT_YET_PROJECTED_SECTION"),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            // Render entries as paragraphs
            RenderParagraphs(
                paragraphs = entries,
                modifier = Modifier.weight(1f)
            )

            // Chevron icon reflecting the expanded state
            val resourceId = if (isExpanded) {
                // Collapse icon while expanded, so the chevron shows what the next tap will do.
                R.drawable.ic_collapse
            } else {
                // Expand icon while collapsed.
                R.drawable.ic_expand
            }

            // The empty content description leaves the icon without spoken text of its own; the
            // title paragraphs in the same clickable row carry the meaning.
            Icon(
                imageVector = ImageVector.vectorResource(resourceId),
                contentDescription = "",
                modifier = Modifier.size(notYetProjectedStyles.iconSize),
                tint = colors.iconColor
            )
        }
    }

    /**
     * Expanded "Not yet projected" content laid out as a grid.
     */
    @Composable
    private fun NotYetProjectedExpandedSection(
        section: NotYetProjected2,
        onClick: (ComponentAction.Action) -> Unit
    ) {
        // The overlay reads the same notYetProjected style group as the collapsed row.
        val notYetProjectedStyles = AbcNewsThemeAccessor.style.recentProjection.notYetProjected
        // Overlay and tile colors fall back to this scheme when the section gives none.
        val colors = AbcNewsThemeAccessor.colorScheme.recentProjection.notYetProjected

        // Fills the whole overlay behind the grid.
        val background = section.backgroundColor?.color
            ?: colors.background
        // Applied to each grid cell, separately from the overlay background.
        val tileBackgroundColor = section.tileBackgroundColor?.color
            ?: colors.tileBackground
        // A null entry list becomes empty so indexing below stays in range.
        val entries = section.entries ?: emptyList()

        // Clip comes before blurBehind and background, so both follow expandedSectionShape.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clipToShape(notYetProjectedStyles.expandedSectionShape)
                .blurBehind()
                .background(background)
                .testTag("RECENT_PROJECTION_NOT_YET_PROJECTED_EXPANDED_SECTION"),
            contentAlignment = Alignment.TopStart
        ) {
            // itemCount is read from the same section.entries list that entries copies, so every
            // index passed to content is valid; null entries give a count of 0.
            Grid(
                columns = notYetProjectedStyles.columnCount,
                itemCount = section.entries?.size ?: 0,
                modifier = Modifier
                    .padding(notYetProjectedStyles.expandedContentPadding),
                spacing = notYetProjectedStyles.expandedContentItemSpacing,
                content = { index ->
                    Column(
                        modifier = Modifier.background(tileBackgroundColor)
                    ) {
                        // An entry with null paragraphs renders an empty tile; span taps send an
                        // Action carrying only the parsed URI, with no title.
                        entries[index].paragraphs?.forEach { paragraph ->
                            CuentoParagraph(
                                paragraph = paragraph,
                                modifier = Modifier.padding(notYetProjectedStyles.expandedContentItemPadding),
                                textStyleProvider = textStyleProvider,
                                imageResourceIdProvider = imageResourceIdProvider,
                                imageContentDescriptionProvider = imageContentDescriptionProvider,
                                onSpanClick = { url -> onClick(ComponentAction.Action(uri = url.parseUri())) }
                            )
                        }
                    }
                }
            )
        }
    }
}
