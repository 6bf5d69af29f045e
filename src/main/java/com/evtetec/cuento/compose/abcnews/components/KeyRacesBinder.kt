/*
 * Draws an elections key-races card in Compose, with a header, an optional tooltip, a
 * sideways-scrolling table of up to two race rows, and a footer. If there are no rows, an
 * empty-state panel takes the place of the rows and footer. Render reads the theme's key-races
 * style and colors and hands them to KeyRaces, which measures the text of the subheaders and the
 * two visible rows in pixels. The widest text in each column sets that column's width, so the
 * header row and every race row line up. Header and tooltip clicks flow up through an
 * onWidgetAction lambda, which forwardAction wraps with the component data and passes to
 * actionHandler.
 */
package com.evtetec.cuento.compose.abcnews.components

import android.net.Uri
import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.foundation.shape.CircleShape
import com.evtetec.cuento.compose.abc.AbcResources
import com.evtetec.cuento.compose.abc.StringResources
import com.evtetec.cuento.compose.abcnews.components.paragraph.CuentoParagraph
import com.evtetec.cuento.compose.abcnews.components.providers.color
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.cuento.compose.abcnews.theme.styles.KeyRacesColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.KeyRacesStyle
import com.evtetec.cuento.compose.stackedBar.StackedBar
import com.evtetec.cuento.compose.helper.thenIfNotNull
import com.evtetec.helper.app.StringHelper
import com.evtetec.model.abcnews.elections.EmptyState
import com.evtetec.model.abcnews.elections.KeyRacesComponent
import com.evtetec.model.abcnews.elections.Race
import com.evtetec.model.core.Paragraph
import com.evtetec.model.core.Segment
import com.evtetec.cuento.compose.stackedBar.Segment as StackBarSegment
import com.evtetec.model.core.Image
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer
import com.evtetec.ui.image.compose.ImageOptions
import com.evtetec.ui.image.compose.CuentoImage
import com.evtetec.ui.image.compose.resourcePlaceholder
import com.evtetec.practical.provider.ImageProvider
import com.evtetec.practical.provider.TextStyleProvider
import com.evtetec.prism.cards.ui.helper.ImageNameMapper

/**
 * Holds the providers shared by every private composable below. actionHandler is the only way
 * actions leave this renderer.
 */
@Stable
class KeyRacesBinder(
    private val actionHandler: (ComponentAction) -> Unit,
    private val textStyleProvider: TextStyleProvider,
    private val imageResourceIdProvider: ImageProvider,
    private val imageContentDescriptionProvider: ImageNameMapper,
    private val stringHelper: StringHelper
) : CardRenderer.StandardCardRenderer<KeyRacesComponent> {

    /**
     * Header keeps two remembered flags. isIconTooltipShown enables or disables clicks on the info
     * icon. isDetailsExpanded decides whether the Tooltip is drawn in the second row.
     */
    @Composable
    private fun Header(
        component: KeyRacesComponent,
        colors: KeyRacesColorScheme,
        style: KeyRacesStyle,
        onWidgetAction: (ComponentAction.Action) -> Unit
    ) {
        // Starts true so the info icon can be clicked on first show. onTooltipClosed sets it
        // false, and the else branch below sets it true again on the next composition.
        var isIconTooltipShown by remember { mutableStateOf(true) }
        var isDetailsExpanded by remember { mutableStateOf(false) }
        val tooltip = component.header?.tooltip
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            component.header?.let { header ->
                RenderHeader(
                    header,
                    textStyleProvider,
                    imageResourceIdProvider,
                    imageContentDescriptionProvider
                ) {
                    // Every action a header paragraph emits is forwarded with its URI passed
                    // through electionWidgetUri together with the component id.
                    onElectionWidgetAction(onWidgetAction, component, it)
                }
            }
            if (tooltip != null) {
                Box(
                    modifier = Modifier
                        .testTag("tooltipInfoIcon")
                        .clickable(remember { MutableInteractionSource() }, null, isIconTooltipShown)
                    {
                        // Passes the current expanded value. onTooltipToggled flips it through the
                        // setter and picks the open or close label from the value before the flip.
                        onTooltipToggled(onWidgetAction, component, isDetailsExpanded) {
                            isDetailsExpanded = it
                        }
                    },
                    contentAlignment = Alignment.TopStart
                ) {
                    Icon(
                        painter = painterResource(id = AbcResources.INFO_ICON),
                        contentDescription = stringHelper.getString(StringResources.TOOLTIP_ICON_DESCRIPTION),
                        modifier = Modifier
                            .padding(style.iconPadding)
                            .size(style.iconSize),
                        tint = colors.infoIconColor
                    )
                }
            }
        }
        Row(Modifier.fillMaxWidth()) {
            // The tooltip shows only while expanded. Closing it from inside collapses it and turns
            // off the icon's clicks at the same time.
            if (isDetailsExpanded) {
                Tooltip(
                    tooltip,
                    textStyleProvider,
                    imageResourceIdProvider,
                    imageContentDescriptionProvider,
                    style.tooltipAppearance
                ) {
                    onTooltipClosed(onWidgetAction, component, {
                        isDetailsExpanded = it
                    }, {
                        isIconTooltipShown = it
                    })
                }
            } else {
                // This runs during composition whenever the details are collapsed. After
                // onTooltipClosed sets both flags false, this recomposition turns the icon's
                // clicks back on.
                isIconTooltipShown = true
            }
        }
    }

    @Composable
    private fun KeyRaces(
        component: KeyRacesComponent,
        colors: KeyRacesColorScheme,
        style: KeyRacesStyle,
        onWidgetAction: (ComponentAction.Action) -> Unit
    ) {
        // Only the first two rows are shown. maxColumnWidthAtIndex also reads only rows 0 and 1,
        // so hidden rows never affect column widths.
        val showRaces = component.rows?.take(2)
        val moreRaces = component.subHeaders
        val columnList = mutableListOf<Int>()
        if (!showRaces.isNullOrEmpty() && moreRaces != null) {
            // The first subheader is the row label, so it is skipped. index + 1 maps back to the
            // original subheader index. For example, subheaders [label, D, R, %] yield three
            // widths, measured at indexes 1, 2 and 3, stored at columnList[0..2].
            moreRaces.drop(1).forEachIndexed { index, _ ->
                columnList.add(maxColumnWidthAtIndex(index + 1, component.subHeaders, showRaces, textStyleProvider))
            }
        }
        // Measured widths are in pixels, so they are converted with the current density. With no
        // rows or no subheaders, the list stays empty and the style's fixed emptyStateWidths are
        // used instead.
        val columnWidths = if (columnList.isNotEmpty()) columnList.map {
            LocalDensity.current.run {
                it.toDp()
            }
        } else style.emptyStateWidths
        val horizontalScroll = rememberScrollState()
        Column(
            Modifier.padding(style.containerPadding),
            Arrangement.Top,
            Alignment.Start
        ) {
            Header(component, colors, style, onWidgetAction)
            Spacer(modifier = Modifier.height(style.defaultSpacer))
            // Horizontal scrolling together with IntrinsicSize.Max lets the table grow wider than
            // the card. Every child row then takes the width of the widest row instead of being
            // squeezed.
            Column(
                Modifier
                    .fillMaxWidth()
                    .horizontalScroll(horizontalScroll)
                    .width(IntrinsicSize.Max),
                Arrangement.Top,
                Alignment.Start
            ) {
                component.subHeaders?.let {
                    // The top subheader row passes semantics = false. Its parts are still wrapped
                    // in clearAndSetSemantics with an empty block, so screen readers skip them
                    // entirely.
                    Subheaders(it, columnWidths, style, Modifier.padding(style.subHeaderParagraphPadding), false)
                }
                if (!showRaces.isNullOrEmpty()) {
                    KeyRacesTable(component, columnWidths, colors, style, showRaces)
                } else component.emptyState?.let { EmptyState(it, colors, style) }
            }
        }
    }

    /**
     * Draws each visible race row, then the footer paragraph. If the component has no footer, a
     * paragraph holding the EMPTY_PARAGRAPH_DESCRIPTION string is drawn instead.
     */
    @Composable
    private fun KeyRacesTable(
        component: KeyRacesComponent,
        columnWidths: List<Dp>,
        colors: KeyRacesColorScheme,
        style: KeyRacesStyle,
        showRaces: List<Race>
    ) {
        showRaces.forEach { KeyRaces(it, columnWidths, colors, style) }

        component.footer?.let {
            CuentoParagraph(
                it,
                textStyleProvider = textStyleProvider,
                imageResourceIdProvider = imageResourceIdProvider,
                imageContentDescriptionProvider = imageContentDescriptionProvider
            )
        } ?: CuentoParagraph(
            paragraph = Paragraph(text = stringHelper.getString(StringResources.EMPTY_PARAGRAPH_DESCRIPTION)),
            textStyleProvider = textStyleProvider,
            imageResourceIdProvider = imageResourceIdProvider,
            imageContentDescriptionProvider = imageContentDescriptionProvider
        )
    }

    /**
     * One race row: an avatar, then a column with the race's own cells laid out like the
     * subheaders and, below them, a stacked bar when segments exist.
     */
    @Composable
    private fun KeyRaces(
        race: Race,
        columnWidths: List<Dp>,
        colors: KeyRacesColorScheme,
        style: KeyRacesStyle
    ) {
        // Null when the race has no stacked bar or no segments, in which case no bar is drawn.
        val segments = getSegments(race.stackedBar?.segments, colors)
        Row(
            Modifier.fillMaxWidth()
                .background(race.backgroundColor?.color ?: colors.rowBackgroundColor, style.stackBarCorner)
                .padding(style.horizontalSpacer),
            Arrangement.spacedBy(style.horizontalSpacer, Alignment.Start),
            Alignment.CenterVertically
        ) {
            CandidateAvatar(race.leadingImage, style)
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                race.columns?.let {
                    Subheaders(
                        it,
                        columnWidths,
                        style
                    )
                }
                segments?.let {
                    StackedBar(
                        Modifier
                            .fillMaxWidth()
                            .height(style.defaultSpacer)
                            .clip(style.emptyStateShape), it,
                        animate = true
                    )
                }
            }
        }
    }

    /**
     * Puts the first paragraph at the start and the rest in a row pushed to the end. The paragraph
     * at position i + 1 gets width columnWidths[i]. Paragraphs beyond the list's length keep their
     * natural width.
     */
    @Composable
    private fun Subheaders(
        subHeadersList: List<Paragraph>,
        columnWidths: List<Dp>,
        style: KeyRacesStyle,
        modifier: Modifier = Modifier,
        semantics: Boolean = true
    ) {
        // An empty list draws nothing. The first entry is the row label and is read aloud through
        // its localized header.
        if (subHeadersList.isEmpty()) return
        val subHeaderRow = subHeadersList[0]
        // With semantics on, the row label is announced through getLocalizedHeader. Either way,
        // clearAndSetSemantics replaces whatever semantics the paragraph's children would expose.
        val columnSemantics: SemanticsPropertyReceiver.() -> Unit = if (semantics) {
            {
                contentDescription = getLocalizedHeader(
                    subHeadersList[0].text
                )
            }
        } else {
            {}
        }
        val subHeaderSemantics = Modifier
            .padding(style.subHeaderPadding)
            .clearAndSetSemantics(columnSemantics)

        Row(
            modifier
                .fillMaxWidth()
                .testTag("keyRacesSubHeader"),
            Arrangement.SpaceBetween,
            Alignment.Top
        ) {
            CuentoParagraph(
                subHeaderRow,
                subHeaderSemantics,
                textStyleProvider = textStyleProvider,
                imageResourceIdProvider = imageResourceIdProvider,
                imageContentDescriptionProvider = imageContentDescriptionProvider
            )
            Row(
                Modifier.align(Alignment.CenterVertically),
                Arrangement.spacedBy(style.horizontalSpacer, Alignment.Start),
                Alignment.Top
            ) {
                subHeadersList.drop(1).forEachIndexed { index, paragraph: Paragraph ->
                    val textStyle =  columnWidths.let {
                        // index counts from the second paragraph, which lines it up with
                        // columnWidths, built from subheaders 1 onward.
                        if (index < it.size) {
                            Modifier.width(columnWidths[index])
                        } else {
                            Modifier
                        }
                    }

                    // Each value cell is announced on its own, so a cell like "D" is spoken as the
                    // localized party label, not the letter.
                    val columnSemantics: SemanticsPropertyReceiver.() -> Unit = if (semantics) {
                        {
                            contentDescription = getLocalizedHeader(paragraph.text)
                        }
                    } else {
                        {}
                    }

                    CuentoParagraph(
                        modifier = textStyle
                            .wrapContentWidth(Alignment.End)
                            .clearAndSetSemantics(columnSemantics),
                        paragraph = paragraph,
                        textStyleProvider = textStyleProvider,
                        imageResourceIdProvider = imageResourceIdProvider,
                        imageContentDescriptionProvider = imageContentDescriptionProvider
                    )
                }
            }
        }
    }

    /**
     * Checks in order: an exact "D", "R" or "O" maps to a party label, then any text with "%" uses
     * the percent format. Text that is all digits once commas are removed uses the number format,
     * so "12,345" matches as "12345". Anything else, such as "52.1k", falls to the default format
     * with the raw text.
     */
    private fun getLocalizedHeader(header: String): String {
        return when {
            header == "D" -> stringHelper.getString(StringResources.DEMOCRATIC_LABEL)
            header == "R" -> stringHelper.getString(StringResources.REPUBLICAN_LABEL)
            header == "O" -> stringHelper.getString(StringResources.OTHER_LABEL)
            header.contains("%") -> stringHelper.getString(StringResources.PERCENT_FORMAT, header)
            TextUtils.isDigitsOnly(header.replace(",", "")) -> stringHelper.getString(
                StringResources.NUMBER_FORMAT,
                header
            )
            else -> stringHelper.getString(StringResources.DEFAULT_FORMAT, header)
        }
    }

    /**
     * index is the original subheader index, and the same index is read from rows 0 and 1. Missing
     * rows, column lists or cells become empty paragraphs, so a short row simply adds a near-zero
     * width.
     */
    @Composable
    private fun maxColumnWidthAtIndex(
        index: Int,
        list: List<Paragraph>?,
        columns: List<Race>,
        textStyleProvider: TextStyleProvider,
    ): Int {
        val subHeader = list?.get(index) ?: Paragraph(text = "")
        val firstRowColumn = if (columns.isNotEmpty()) {
            columns[0].columns?.getOrNull(index) ?: Paragraph(text = "")
        } else Paragraph(text = "")
        val secondRowColumn = if (columns.size > 1) {
            columns[1].columns?.getOrNull(index) ?: Paragraph(text = "")
        } else Paragraph(text = "")
        return maxWidthOfParagraphs(subHeader, firstRowColumn, secondRowColumn, textStyleProvider)
    }

    /**
     * Looks up each paragraph's style by its styleId, using an empty id when the paragraph has
     * none. It returns the largest measured width in pixels. For example, widths 40, 58 and 35
     * give 58.
     */
    @Composable
    private fun maxWidthOfParagraphs(
        first: Paragraph,
        second: Paragraph,
        third: Paragraph,
        textStyleProvider: TextStyleProvider,
    ): Int {
        val firstStyle = textStyleProvider.getTextStyle(first.styleId.orEmpty())
        val firstSize = measureTextSize(first.text, firstStyle)
        val secondStyle = textStyleProvider.getTextStyle(second.styleId.orEmpty())
        val secondSize = measureTextSize(second.text, secondStyle)
        val thirdStyle = textStyleProvider.getTextStyle(third.styleId.orEmpty())
        val thirdSize = measureTextSize(third.text, thirdStyle)
        return maxOf(firstSize.width, secondSize.width, thirdSize.width)
    }

    /**
     * Composable only because rememberTextMeasurer must be called from composition. It lays the
     * text out on a single AnnotatedString and returns the pixel size.
     */
    @Composable
    private fun measureTextSize(
        text: String,
        style: TextStyle = TextStyle.Default,
    ): IntSize {
        val textMeasurer = rememberTextMeasurer()
        return textMeasurer.measure(text = AnnotatedString(text), style = style).size
    }

    /**
     * Keeps the original action but swaps its URI for one built from the action's URI string and
     * the component id.
     */
    private fun onElectionWidgetAction(
        onWidgetAction: (ComponentAction.Action) -> Unit,
        component: KeyRacesComponent,
        action: ComponentAction.Action
    ) {
        val uri = action.uri.toString().electionWidgetUri(component.id)
        onWidgetAction(action.copy(uri = uri))
    }

    /**
     * The label comes from the state before toggling. If the tooltip was collapsed, this sends
     * "tooltip open"; if it was expanded, "tooltip close".
     */
    private fun onTooltipToggled(
        onWidgetAction: (ComponentAction.Action) -> Unit,
        component: KeyRacesComponent,
        isDetailsExpanded: Boolean,
        onSetIsDetailsExpanded: (Boolean) -> Unit
    ) {
        onSetIsDetailsExpanded(!isDetailsExpanded)
        onWidgetAction(
            ComponentAction.Action(
                if (!isDetailsExpanded) "tooltip open" else "tooltip close",
                Uri.EMPTY.toString().electionWidgetUri(component.id)
            )
        )
    }

    /**
     * Called from the tooltip's own close control. Besides collapsing, it disables the info icon
     * until Header re-enables it on the next composition. It always reports "tooltip close".
     */
    private fun onTooltipClosed(
        onWidgetAction: (ComponentAction.Action) -> Unit,
        component: KeyRacesComponent,
        onSetIsDetailsExpanded: (Boolean) -> Unit,
        onSetVisibleTooltip: (Boolean) -> Unit
    ) {
        onSetIsDetailsExpanded(false)
        onSetVisibleTooltip(false)
        onWidgetAction(
            ComponentAction.Action("tooltip close", Uri.EMPTY.toString().electionWidgetUri(component.id))
        )
    }

    /**
     * Circular avatar with a fixed width. Height follows the image's aspect ratio only when the
     * image supplies one. The loading and error placeholders use the same avatar resource.
     */
    @Composable
    private fun CandidateAvatar(image: Image?, style: KeyRacesStyle) {
        val url = image?.url
        CuentoImage(
            url,
            Modifier
                .width(style.leadingImageWidth)
                .clip(CircleShape)
                .thenIfNotNull(image?.ratio?.toAspectRatio()) { ratio ->
                    Modifier.aspectRatio(ratio)
                },
            ImageOptions(
                placeholder = resourcePlaceholder(
                    avatarResIdFor(image?.placeholder),
                    scale = ContentScale.Fit
                ),
                errorPlaceholder = resourcePlaceholder(
                    avatarResIdFor(image?.placeholder),
                    scale = ContentScale.Fit
                )
            )
        )
    }

    /**
     * Maps the image's placeholder name to a bundled avatar. A null or unknown name gives the
     * default avatar.
     */
    private fun avatarResIdFor(defaultElectionsAvatar: String?): Int {
        return when (defaultElectionsAvatar) {
            "RepublicanAvatar" -> AbcResources.REPUBLICAN_AVATAR
            "DemocratAvatar" -> AbcResources.DEMOCRAT_AVATAR
            else -> AbcResources.DEFAULT_AVATAR
        }
    }

    /**
     * Panel shown instead of the table when there are no rows. Its height comes from the aspect
     * ratio style.ratio / style.ratioProportion, and its color from the empty state's own
     * background or the scheme's fallback.
     */
    @Composable
    private fun EmptyState(
        emptyState: EmptyState,
        colors: KeyRacesColorScheme,
        style: KeyRacesStyle
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .aspectRatio(style.ratio / style.ratioProportion)
                .run {
                    val color = emptyState.backgroundColor?.color

                    background(
                        color ?: colors.emptyStateBackgroundColor,
                        style.stackBarCorner
                    )
                },
            Arrangement.Center,
            Alignment.CenterHorizontally
        ) {
            emptyState.text?.let {
                CuentoParagraph(
                    paragraph = it,
                    textStyleProvider = textStyleProvider,
                    imageResourceIdProvider = imageResourceIdProvider,
                    imageContentDescriptionProvider = imageContentDescriptionProvider
                )
            }
        }
    }

    /**
     * Returns null when there are no segments. With segments [A(color), B(no color), C(color)],
     * isExpanded is true, so A gets barColorVotes and B and C get barColorVotesBackground. If
     * every segment has a color, each keeps its own.
     */
    @Composable
    private fun getSegments(
        segments: List<Segment>?,
        colors: KeyRacesColorScheme
    ): List<StackBarSegment>? {
        // When any segment lacks its own color, the scheme's vote colors are used for all of them.
        val isExpanded = segments?.any { it.hexColors == null }
        return segments?.mapIndexed { index, it ->
            it.toStackBarSegment(
                when {
                    isExpanded == true -> {
                        when (index) {
                            0 -> colors.barColorVotes
                            else -> colors.barColorVotesBackground
                        }
                    }
                    else -> {
                        it.hexColors?.color ?: Color.Unspecified
                    }
                }
            )
        }
    }

    /**
     * The segment id doubles as its label. The label color defaults to white when the segment has
     * no label color.
     */
    @Composable
    fun Segment.toStackBarSegment(color: Color): StackBarSegment {
        return StackBarSegment(
            id = id,
            proportion = proportion,
            initiallyExpanded = initiallyExpanded,
            color = color,
            label = id,
            labelColor = labelHexColors?.color ?: Color.White
        )
    }

    /**
     * Every action from the card leaves through here, paired with the full component data it came
     * from.
     */
    private fun forwardAction(data: ComponentData<KeyRacesComponent>, action: ComponentAction.Action) {
        actionHandler(
            ComponentAction(
                action,
                data
            )
        )
    }

    /**
     * Entry point for the card. It reads style and colors from the theme and wires action
     * forwarding before drawing the layout.
     */
    @Composable
    override fun Render(componentData: ComponentData<KeyRacesComponent>) {
        val style = AbcNewsThemeAccessor.style.keyRaceStyle
        val colors = AbcNewsThemeAccessor.colorScheme.keyRaces
        KeyRaces(
            component = componentData.detail,
            colors = colors,
            style = style
        ) { action -> forwardAction(componentData, action) }
    }
}
