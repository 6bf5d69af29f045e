/*
 * Renders an election balance-of-power card as a padded, clipped column: an optional header, an
 * optional bar title, and, when the bar has segments, an animated stacked bar with a center line
 * over it and a footer with a leading section, a trailing section and center labels. Render wraps
 * the injected handler so that every action carries its ComponentData. renderStackedBarAndFooter
 * holds the tooltip state and renderFooter holds the title-overflow state. Invisible title boxes
 * measure each side title and report overflow. That rebuilds the footer ConstraintSet and drops
 * the side images so the text gets the full width. Header clicks and tooltip toggles send URIs
 * passed through electionWidgetUri with the component id.
 */
package com.evtetec.cuento.compose.abcnews.components

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension
import com.evtetec.cuento.compose.abc.AbcResources
import com.evtetec.cuento.compose.abcnews.components.paragraph.CuentoParagraph
import com.evtetec.cuento.compose.abcnews.components.providers.color
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.cuento.compose.abcnews.theme.styles.BalanceOfPowerSectionStyle
import com.evtetec.cuento.compose.helper.thenIfNotNull
import com.evtetec.cuento.compose.stackedBar.Divider
import com.evtetec.cuento.compose.stackedBar.Overlay
import com.evtetec.cuento.compose.stackedBar.Segment
import com.evtetec.cuento.compose.stackedBar.StackedBar
import com.evtetec.cuento.compose.stackedBar.OverlayLabel
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle
import com.evtetec.model.abcnews.elections.BalanceOfPowerComponent
import com.evtetec.ui.image.compose.ImageOptions
import com.evtetec.model.core.Image
import com.evtetec.model.core.Paragraph
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer
import com.evtetec.practical.provider.ImageProvider
import com.evtetec.practical.provider.TextStyleProvider
import com.evtetec.prism.cards.ui.helper.ImageNameMapper
import com.evtetec.ui.image.compose.CuentoImage
import com.evtetec.ui.image.compose.resourcePlaceholder

/**
 * The four constructor dependencies are shared by every composable below: actionHandler receives
 * the final ComponentAction, and the three providers resolve text styles, image resources and
 * image descriptions for paragraphs, badges and labels.
 */
@Stable
class BalanceOfPowerBinder(
    private val actionHandler: (action: ComponentAction) -> Unit,
    private val textStyleProvider: TextStyleProvider,
    private val imageResourceIdProvider: ImageProvider,
    private val imageContentDescriptionProvider: ImageNameMapper,
) : CardRenderer.StandardCardRenderer<BalanceOfPowerComponent> {

    /**
     * The title box spans from the outer parent edge to the near edge of the center label and is
     * pinned to the top, so its width is the space a side title could use. renderTitleSpacingBox
     * measures against this width.
     */
    private fun ConstrainScope.constrainTitleBox(
        ltr: Boolean,
        centerBox: ConstrainedLayoutReference,
    ) = with(this) {
        width = Dimension.fillToConstraints
        top.linkTo(parent.top)
        // With ltr true the leading box runs from parent.start to centerBox.start. With ltr false
        // the trailing box is mirrored, from centerBox.end to parent.end.
        when (ltr) {
            true -> {
                start.linkTo(parent.start)
                end.linkTo(centerBox.start)
            }

            false -> {
                end.linkTo(parent.end)
                start.linkTo(centerBox.end)
            }
        }
    }

    /**
     * The labels column fills from the title's outer edge to the vertical center guideline and
     * sits between the title box bottom and the parent bottom, so each side's extra labels never
     * cross the middle of the footer.
     */
    private fun ConstrainScope.constrainLabels(
        titleBox: ConstrainedLayoutReference,
        ltr: Boolean,
        centerGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    ) = with(this) {
        width = Dimension.fillToConstraints
        top.linkTo(titleBox.bottom)
        bottom.linkTo(parent.bottom)
        when (ltr) {
            true -> {
                start.linkTo(titleBox.start)
                end.linkTo(centerGuideline)
            }

            false -> {
                end.linkTo(titleBox.end)
                start.linkTo(centerGuideline)
            }
        }
    }

    /**
     * A new ConstraintSet is built on every recomposition of renderFooter, so a change in
     * hasTitleOverflow immediately switches the footer to the overflow layout.
     */
    private fun buildConstraintSet(
        component: BalanceOfPowerComponent,
        hasTitleOverflow: Boolean,
    ): ConstraintSet =
        ConstraintSet { constrainCenterLabelLayout(component, hasTitleOverflow) }

    private fun ConstraintSetScope.constrainCenterLabelLayout(
        component: BalanceOfPowerComponent,
        hasTitleOverflow: Boolean,
    ) {
        val centerLabel = createRefFor("balanceOfPowerCenterLabel")
        // The guideline sits at half the footer width. Titles and labels fall back to it when they
        // have no text anchor.
        val layoutGuideline = createGuidelineFromStart(0.5f)
        // These flags depend only on whether the component has images. Whether an image is
        // actually drawn is decided separately in renderFooter, from the overflow state.
        val hasLeadingImage = component.leadingImage != null
        val hasTrailingImage = component.trailingImage != null

        // The leading side is constrained with ltr true and the trailing side with ltr false.
        // hasValidLabel is the inverse of overflow, so once either title overflows, both sides
        // switch to the layout without side sections.
        applyConstraintSet(
            BalanceOfPowerSide.LEADING,
            centerLabel,
            layoutGuideline,
            hasLeadingImage,
            !hasTitleOverflow,
            true,
        )
        // The center label ref is constrained between the two sides, but its constraints do not
        // depend on them.
        constrain(centerLabel) {
            constrainCenterLabel()
        }
        applyConstraintSet(
            BalanceOfPowerSide.TRAILING,
            centerLabel,
            layoutGuideline,
            hasTrailingImage,
            !hasTitleOverflow,
            false,
        )
    }

    /**
     * The center label takes its preferred wrapped width, pinned to the top and centered
     * horizontally, and the side title boxes end at its edges.
     */
    private fun ConstrainScope.constrainCenterLabel() =
        with(this) {
            width = Dimension.preferredWrapContent
            top.linkTo(parent.top)
            centerHorizontallyTo(parent)
        }

    /**
     * The bar title is centered horizontally, with 4.dp above and 2.dp below, between the header
     * and the stacked bar.
     */
    @Composable
    private fun ColumnScope.renderBarTitle(componentTitle: Paragraph) =
        CuentoParagraph(
            componentTitle,
            Modifier.align(Alignment.CenterHorizontally)
                .padding(
                    top = 4.dp,
                    bottom = 2.dp,
                ),
            textStyleProvider,
            imageResourceIdProvider,
            imageContentDescriptionProvider,
        )

    @Composable
    private fun renderFooter(component: BalanceOfPowerComponent) {
        // Each side writes its own flag through onTitleOverflow, so one side reporting false
        // cannot clear an overflow reported by the other side.
        val leadingTitleOverflow = remember { mutableStateOf(false) }
        val trailingTitleOverflow = remember { mutableStateOf(false) }
        // derivedStateOf ORs the two flags. Readers recompose only when the combined value
        // changes. For example, leading true then trailing true still reads true and causes no
        // extra recomposition.
        val hasTitleOverflow = remember {
            derivedStateOf {
                leadingTitleOverflow.value || trailingTitleOverflow.value
            }
        }
        val constraintSet = buildConstraintSet(component, hasTitleOverflow.value)

        ConstraintLayout(
            constraintSet,
            modifier =
                Modifier.fillMaxWidth()
                    .background(
                        component.backgroundHexColor?.color ?: Color.White,
                    )
                    .testTag("balanceOfPowerFooter"),
        ) {
            val style = AbcNewsThemeAccessor.style.balanceOfPower

            // hasValidImage is false whenever either title overflows, so both side images are
            // omitted together, matching the constraint set built above.
            renderSectionWithImage(
                component = component,
                verticalSide = BalanceOfPowerSide.LEADING,
                hasValidImage = !hasTitleOverflow.value,
                onTitleOverflow = { overflow ->
                    leadingTitleOverflow.value = overflow
                },
            )

            // The center labels are composed only when the list is non-null and non-empty. The
            // constraints still reference their layout id either way.
            component.centerLabels?.takeIf { it.isNotEmpty() }?.let { labels ->
                renderSectionLabels(
                    labels,
                    Modifier.layoutId("balanceOfPowerCenterLabel")
                        .padding(style.center.titlePadding),
                    style.center,
                )
            }

            renderSectionWithImage(
                component = component,
                verticalSide = BalanceOfPowerSide.TRAILING,
                hasValidImage = !hasTitleOverflow.value,
                onTitleOverflow = { overflow ->
                    trailingTitleOverflow.value = overflow
                },
            )
        }
    }

    @Composable
    private fun renderBalanceOfPower(
        component: BalanceOfPowerComponent,
        actionHandler: (ComponentAction.Action) -> Unit,
    ) {
        val theme = AbcNewsThemeAccessor.style
        // Padding is applied before clip, so the themed shape clips the content inside the
        // padding.
        val innerModifier = Modifier.padding(theme.balanceOfPower.padding).clip(theme.balanceOfPower.shape)
        Column(innerModifier) {
            val barDividerColor = component.stackedBar?.dividerHexColors?.color
            val fillColor = component.stackedBar?.centerLineHexColor?.color
            val labels = buildStackedBarLabels(
                component.stackedBar?.leadingLabel,
                component.stackedBar?.trailingLabel,
            )
            // thickDividerWidth is used for the header top padding, the bar divider thickness and
            // the center line width. barHeight plus 4.dp gives a center line of 42.dp, which
            // overhangs the 38.dp bar.
            val thickDividerWidth = 2.dp
            val barHeight = 38.dp
            // When stackedBar or its segments are null, barSegments is null. The bar, the footer
            // and the center line are then all skipped, leaving only the header and bar title.
            val barSegments = component.stackedBar?.segments?.toStackBarSegments()

            component.header?.let {
                // Header clicks are rerouted through onPrimaryParagraphClick, so their URI is
                // rewritten before the wrapped handler sees them.
                RenderHeader(
                    it,
                    textStyleProvider,
                    imageResourceIdProvider,
                    imageContentDescriptionProvider,
                    Modifier.padding(top = thickDividerWidth),
                ) { action ->
                    onPrimaryParagraphClick(actionHandler, component, action)
                }
            }

            component.barTitle?.let { renderBarTitle(it) }

            barSegments?.let { segments ->
                Box {
                    renderStackedBarAndFooter(
                        component,
                        barHeight,
                        segments,
                        barDividerColor,
                        thickDividerWidth,
                        labels,
                        actionHandler,
                    )
                    // CenterLineBox is composed after the bar and footer inside the same Box, so
                    // it draws over them, aligned to the top center. A null divider color becomes
                    // transparent.
                    CenterLineBox(
                        Modifier.align(Alignment.TopCenter),
                        fillColor,
                        barDividerColor ?: Color.Transparent,
                        thickDividerWidth,
                        barHeight + 4.dp,
                    )
                }
            }
        }
    }

    private fun onPrimaryParagraphClick(
        actionHandler: (ComponentAction.Action) -> Unit,
        component: BalanceOfPowerComponent,
        action: ComponentAction.Action,
    ) {
        // Only the URI changes. The action's string form goes through electionWidgetUri with the
        // component id, and the rest of the action is kept by copy.
        val appendedActionUri = action.uri.toString().electionWidgetUri(component.id)
        actionHandler(action.copy(uri = appendedActionUri))
    }

    private fun buildStackedBarLabels(
        leadingLabel: Paragraph?,
        trailingLabel: Paragraph?,
    ): Overlay {
        // Each side label is optional. A null Paragraph leaves that side of the Overlay null. A
        // missing styleId is passed to the style provider as an empty string.
        val leading = leadingLabel?.let {
            OverlayLabel.Left(it.text, textStyleProvider.getTextStyle(it.styleId.orEmpty()), 8.dp)
        }
        val trailing = trailingLabel?.let {
            OverlayLabel.Right(it.text, textStyleProvider.getTextStyle(it.styleId.orEmpty()), 8.dp)
        }
        return Overlay(leading, trailing)
    }

    @Composable
    private fun renderStackedBar(
        height: Dp,
        segments: List<Segment>,
        barDividerColor: Color?,
        barThickness: Dp,
        labels: Overlay,
        tooltipOpen: Boolean,
        onBarClick: () -> Unit,
    ) = StackedBar(
        modifier =
            Modifier.fillMaxWidth()
                .clip(RoundedCornerShape(6.dp, 6.dp, 0.dp, 0.dp))
                .height(height),
        segments = segments,
        overlayData = labels,
        dividerData = barDividerColor?.let { Divider(barThickness, it) },
        animate = true,
        animationDuration = 3000,
        clickable = tooltipOpen,
        onClick = onBarClick,
    )

    @Composable
    private fun renderStackedBarAndFooter(
        component: BalanceOfPowerComponent,
        height: Dp,
        segments: List<Segment>,
        barDividerColor: Color?,
        barThickness: Dp,
        labels: Overlay,
        actionHandler: (ComponentAction.Action) -> Unit,
    ) {
        Column {
            // tooltipOpen gates whether the bar accepts clicks and starts true. tooltipEverOpen
            // controls whether the tooltip is shown and starts false, so the tooltip is hidden at
            // first.
            val tooltipOpen = remember { mutableStateOf(true) }
            val tooltipEverOpen = remember { mutableStateOf(false) }
            val isOpen = tooltipOpen.value

            // The lambda captures the MutableState objects, not their values, so each click reads
            // and flips the current state.
            val onBarClick = { toggleTooltip(actionHandler, component, tooltipEverOpen) }

            renderStackedBar(
                height = height,
                segments = segments,
                barDividerColor = barDividerColor,
                barThickness = barThickness,
                labels = labels,
                tooltipOpen = isOpen,
                onBarClick = onBarClick,
            )

            Column {
                renderFooter(component)
                // The tooltip shows the stackedBar tooltip data, which may be null, and its close
                // callback resets both states through closeTooltip.
                if (tooltipEverOpen.value) {
                    val footerLabels = component.stackedBar?.tooltip
                    Tooltip(
                        footerLabels,
                        textStyleProvider,
                        imageResourceIdProvider,
                        imageContentDescriptionProvider,
                    ) {
                        closeTooltip(actionHandler, component, tooltipEverOpen, tooltipOpen)
                    }
                } else {
                    // While the tooltip is hidden, this branch sets tooltipOpen back to true
                    // during composition. After closeTooltip sets it to false, the next
                    // recomposition makes the bar clickable again.
                    tooltipOpen.value = true
                }
            }
        }
    }

    private fun toggleTooltip(
        actionHandler: (ComponentAction.Action) -> Unit,
        component: BalanceOfPowerComponent,
        tooltipEverOpen: MutableState<Boolean>,
    ) {
        // Each bar click flips visibility and reports "tooltip open" or "tooltip close" to match
        // the new value. The URI is built from Uri.EMPTY and the component id.
        tooltipEverOpen.value = !tooltipEverOpen.value
        val actionTitle = if (tooltipEverOpen.value) "tooltip open" else "tooltip close"
        val actionUri = Uri.EMPTY.toString().electionWidgetUri(component.id)
        actionHandler(ComponentAction.Action(actionTitle, actionUri))
    }

    private fun closeTooltip(
        actionHandler: (ComponentAction.Action) -> Unit,
        component: BalanceOfPowerComponent,
        tooltipEverOpen: MutableState<Boolean>,
        tooltipOpen: MutableState<Boolean>,
    ) {
        // Closing sets both flags to false and always reports "tooltip close", whatever the flags
        // were before.
        tooltipEverOpen.value = false
        tooltipOpen.value = false
        val actionTitle = "tooltip close"
        val actionUri = Uri.EMPTY.toString().electionWidgetUri(component.id)
        actionHandler(ComponentAction.Action(actionTitle, actionUri))
    }

    @Composable
    private fun renderSectionImage(
        componentImage: Image?,
        imageSize: Dp,
        innerModifier: Modifier = Modifier,
    ) {
        // A null image composes nothing, so no box or layout id is emitted for it.
        if (componentImage != null) {
            Box(innerModifier) {
                val media = componentImage.url
                val imgModifier =
                    Modifier.width(imageSize)
                        .clip(CircleShape)
                // An aspect ratio is applied only when the image has a ratio and toAspectRatio
                // yields a value. Otherwise only the width is set before the circle clip.
                val imageRatio = componentImage.ratio?.toAspectRatio()
                CuentoImage(
                    media,
                    imgModifier.thenIfNotNull(imageRatio) { ratio -> Modifier.aspectRatio(ratio) },
                    ImageOptions(
                        errorPlaceholder = resourcePlaceholder(AbcResources.imagePlaceholder, scale = ContentScale.Fit),
                    ),
                )
            }
        }
    }

    @Composable
    private fun renderSectionLabels(
        componentLabels: List<Paragraph>,
        paragraphModifier: Modifier = Modifier,
        style: BalanceOfPowerSectionStyle,
    ) {
        Column(modifier = paragraphModifier) {
            componentLabels.forEach { label ->
                CuentoParagraph(
                    Modifier.wrapContentWidth()
                        .align(style.alignment),
                    label.text,
                    titleColor = label.hexColor?.color ?: Color.Black,
                    style = CuentoTextStyle(textStyleProvider.getTextStyle(label.styleId.orEmpty()), maxLines = 1),
                    leadingBadge = label.leadingBadge,
                    trailingBadge = label.trailingBadge,
                    imageResourceIdProvider = imageResourceIdProvider,
                    imageContentDescriptionProvider = imageContentDescriptionProvider,
                )
            }
        }
    }

    @Composable
    private fun renderSectionWithImage(
        component: BalanceOfPowerComponent,
        verticalSide: BalanceOfPowerSide,
        hasValidImage: Boolean,
        paragraphModifier: Modifier = Modifier,
        onTitleOverflow: (Boolean) -> Unit = {},
    ) {
        val constraintStyle = AbcNewsThemeAccessor.style.balanceOfPower
        val innerSize = constraintStyle.imageWidth
        // The side chooses the image, the labels and the style. The labels list is copied with
        // toMutableList, and a null list stays null.
        val (sectionImage, title, titleStyle) =
            when (verticalSide) {
                BalanceOfPowerSide.LEADING ->
                    Triple(
                        component.leadingImage,
                        component.leadingLabels?.toMutableList(),
                        constraintStyle.leading,
                    )

                BalanceOfPowerSide.TRAILING ->
                    Triple(
                        component.trailingImage,
                        component.trailingLabels?.toMutableList(),
                        constraintStyle.trailing,
                    )
            }
        // When a side has no labels, neither its title, nor its title box, nor its labels column
        // is composed. That side never reports overflow, so its flag keeps its last value, which
        // starts false.
        if (!title.isNullOrEmpty()) {
            // The first entry is the section title, laid out under titleId. The labels column
            // below receives the remaining entries.
            val titleParagraph = title.first()
            renderTitleSpacingBox(
                sectionImage,
                titleParagraph,
                titleStyle,
                innerSize,
                verticalSide.titleBoxId,
            ) { overflow -> onTitleOverflow(overflow) }

            // The section title and the title box use separate layout ids. The title is drawn,
            // while the box only measures the available width.
            val titleParagraphModifier = paragraphModifier.layoutId(verticalSide.titleId)
                .padding(titleStyle.titlePadding)
                .testTag("balanceOfPowerSectionWithImage")

            renderSectionLabels(
                componentLabels = listOf(titleParagraph),
                paragraphModifier = titleParagraphModifier,
                style = titleStyle,
            )

            // drop(1) yields an empty list for a single label. The labels column is then composed
            // with no children but still carries its layout id.
            renderSectionLabels(
                componentLabels = title.drop(1),
                Modifier.layoutId(verticalSide.labelsId).padding(titleStyle.labelsPadding),
                titleStyle,
            )
        }
        // The image can still be drawn when the labels are empty, but it is suppressed while any
        // title overflows.
        if (hasValidImage) {
            renderSectionImage(
                sectionImage,
                innerSize,
                Modifier.layoutId(verticalSide.imageId).padding(titleStyle.imagePadding),
            )
        }
    }

    /** Invisible box used to detect whether the section title overflows its available width. */
    @Composable
    private fun renderTitleSpacingBox(
        sectionImage: Image?,
        title: Paragraph,
        titleStyle: BalanceOfPowerSectionStyle,
        innerSize: Dp,
        titleBoxId: String,
        onTitleOverflow: (Boolean) -> Unit = {},
    ) {
        val titlePadding = titleStyle.titlePadding
        val imagePadding = titleStyle.imagePadding
        val iconSize = titleStyle.iconWidth
        val iconSpacing = titleStyle.iconPadding

        // The padding narrows the measured width to what the real title row would have. Starting
        // from the title box width, it removes the title padding, the image width plus its padding
        // when there is an image, and the spacing plus icon width for each badge icon present.
        val titleSpacingModifier =
            Modifier.layoutId(titleBoxId)
                .padding(titlePadding)
                .thenIfNotNull(sectionImage) {
                    Modifier.padding(start = innerSize).padding(imagePadding)
                }
                .thenIfNotNull(title.leadingBadge?.icon) {
                    Modifier.padding(start = iconSpacing).padding(start = iconSize)
                }
                .thenIfNotNull(title.trailingBadge?.icon) {
                    Modifier.padding(start = iconSpacing).padding(start = iconSize)
                }

        // BoxWithConstraints passes the remaining constraints to the overflow check, and the
        // result is reported from within composition on every pass.
        BoxWithConstraints(
            modifier = titleSpacingModifier,
        ) {
            // true means the title cannot fit on one line at this width. That sets this side's
            // flag and switches the footer to the overflow layout.
            val isWrapped = title.hasVisualOverflow(constraints)
            onTitleOverflow(isWrapped)
        }
    }

    private fun ConstraintSetScope.applyConstraintSet(
        type: BalanceOfPowerSide,
        centerLabel: ConstrainedLayoutReference,
        layoutGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
        hasValidImage: Boolean,
        hasValidLabel: Boolean,
        ltr: Boolean,
    ) {
        // All four refs come from layout ids on the side enum, and they must match the layoutId
        // modifiers used in renderSectionWithImage.
        val image = createRefFor(type.imageId)
        val title = createRefFor(type.titleId)
        val titleBox = createRefFor(type.titleBoxId)
        val label = createRefFor(type.labelsId)
        // The title has a text anchor when the side has an image or no title overflows. Only with
        // both true does it sit beside the image.
        val hasValidTextAnchor = hasValidImage || hasValidLabel
        val hasAnySideSection = hasValidImage && hasValidLabel

        constrain(image) {
            constrainImage(ltr)
        }

        constrain(title) {
            constrainTitle(hasValidTextAnchor, centerLabel, ltr, hasAnySideSection, image, layoutGuideline)
        }

        constrain(titleBox) {
            constrainTitleBox(ltr, centerLabel)
        }

        constrain(label) {
            constrainLabels(title, ltr, layoutGuideline)
        }

        // The packed vertical chain keeps the title and labels stacked together. It is skipped
        // when the title hangs below the center label instead.
        if (hasValidTextAnchor) {
            createVerticalChain(title, label, chainStyle = ChainStyle.Packed)
        }
    }

    /**
     * Images are pinned to the top outer corner, at parent.start for leading and parent.end for
     * trailing.
     */
    private fun ConstrainScope.constrainImage(ltr: Boolean) = this.run {
        top.linkTo(parent.top)
        when (ltr) {
            true -> start.linkTo(parent.start)
            false -> end.linkTo(parent.end)
        }
    }

    private fun ConstrainScope.constrainTitle(
        hasValidTextAnchor: Boolean,
        centerLabel: ConstrainedLayoutReference,
        ltr: Boolean,
        hasAnySideSection: Boolean,
        image: ConstrainedLayoutReference,
        layoutGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    ) = this.run {
        width = Dimension.fillToConstraints
        // Example: with an image and no overflow, the leading title runs from image.end to
        // centerLabel.start. With overflow it starts at parent.start. With overflow and no image,
        // it drops below the center label and ends at the guideline.
        top.linkTo(if (hasValidTextAnchor) parent.top else centerLabel.bottom)
        when (ltr) {
            true -> {
                start.linkTo(if (hasAnySideSection) image.end else parent.start)
                end.linkTo(if (hasValidTextAnchor) centerLabel.start else layoutGuideline)
            }

            false -> {
                end.linkTo(if (hasAnySideSection) image.start else parent.end)
                start.linkTo(if (hasValidTextAnchor) centerLabel.end else layoutGuideline)
            }
        }
    }

    @Composable
    fun Paragraph.hasVisualOverflow(constraints: Constraints): Boolean {
        // The text is measured on one line with ellipsis, so hasVisualOverflow is true as soon as
        // the single line is cut. The paragraph's own style is used for measuring.
        val annotatedString = remember(text) {
            AnnotatedString(text)
        }
        // The measurer is remembered, but measure runs on every composition with the current
        // constraints, so a width change gives a new result.
        val textMeasurer = rememberTextMeasurer()
        val textLayoutResult = textMeasurer.measure(
            text = annotatedString,
            style = textStyleProvider.getTextStyle(styleId.orEmpty()),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            constraints = constraints,
        )
        return textLayoutResult.hasVisualOverflow
    }

    @Composable
    override fun Render(
        componentData: ComponentData<BalanceOfPowerComponent>,
    ) {
        val component = componentData.detail
        // The wrapper is remembered per componentData. It keeps the same lambda across
        // recompositions and builds a new one when the data changes, so every action carries the
        // current ComponentData.
        val actionHandler: (ComponentAction.Action) -> Unit =
            remember(componentData) {
                { action ->
                    this.actionHandler(
                        ComponentAction(
                            action = action,
                            componentData = componentData,
                        ),
                    )
                }
            }
        // Only the component detail and the wrapped handler go further down. The raw constructor
        // handler is reached only through this wrapper.
        renderBalanceOfPower(component, actionHandler)
    }
}
