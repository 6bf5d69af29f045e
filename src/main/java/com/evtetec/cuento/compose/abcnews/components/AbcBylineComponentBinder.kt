/*
 * Renders a byline card: a row holding an optional round contributor photo, a column with the
 * byline text and date, and an optional station logo, placed by a packed horizontal
 * ConstraintLayout chain. Render takes contributor metadata from the referenced Article, Blog or
 * BlogEntry only when the card lists contributions, and otherwise shows the card's override text.
 * The byline is built as an AnnotatedString from a role label, contributor names, commas and an
 * affiliation. A name becomes clickable when contributorDestination returns a non-blank string,
 * and a click sends a ComponentAction to actionHandler. The layoutId strings used by the
 * composables must match the ids in the constraint set.
 */
package com.evtetec.cuento.compose.abcnews.components

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension
import com.evtetec.cuento.cfa.mapping.toTagType
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.cuento.compose.theme.componentfeed.BylineComponentColorScheme
import com.evtetec.cuento.compose.theme.componentfeed.CuentoComponentFeedThemeAccessor
import com.evtetec.cuento.compose.theme.components.BackgroundContentColor
import com.evtetec.helper.app.DateHelper
import com.evtetec.helper.app.DatePattern
import com.evtetec.model.article.Article
import com.evtetec.model.core.ContributionType
import com.evtetec.model.core.Contributor
import com.evtetec.model.core.Metadata
import com.evtetec.model.core.ModelReference
import com.evtetec.model.core.Origin
import com.evtetec.model.core.roleLabel
import com.evtetec.model.entity.blog.Blog
import com.evtetec.model.entity.blog.BlogEntry
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.Card2
import com.evtetec.prism.cards.compose.CardRenderer
import com.evtetec.ui.image.compose.CuentoImage
import com.evtetec.ui.image.compose.ImageOptions
import com.solrotix.model.componentfeed.ComponentType
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * contributorDestination maps a contributor to a link string, and may receive null when no
 * contributor matches a trimmed name; a null or blank result shows the name as plain text.
 * actionHandler receives the action built when a linked name is clicked.
 */
internal class AbcBylineComponentBinder(
    private val contributorDestination: (Contributor?) -> String?,
    private val actionHandler: (ComponentAction) -> Unit
) : CardRenderer.StandardCardRenderer<Card2.AdCard.Byline2> {


    @Composable
    override fun Render(componentData: ComponentData<Card2.AdCard.Byline2>) {

        val detail = componentData.detail
        val content = detail.content
        val contributionList = detail.contributions
        // Keyed on the list, so the immutable copy is rebuilt only when the list changes by
        // equality.
        val contributions = remember(contributionList) { contributionList.toImmutableList() }

        // A new ConstraintSet is built on every recomposition of Render.
        val constraints = createConstraintSet()

        val bylineModifier = Modifier
            .wrapContentSize()

        ConstraintLayout(constraintSet = constraints, modifier = bylineModifier) {
            // The first matching branch wins. Each check also requires a non-empty contribution
            // list, so an Article with no contributions yields null metadata and takes the
            // override-text path.
            val metadata = when {
                isArticleContent(content, detail) -> (content as ModelReference.InstanceReference<Article>).value.metadata
                blogMatches(content, detail) -> (content as ModelReference.InstanceReference<Blog>).value.metadata
                blogEntryMatches(content, detail) -> (content as ModelReference.InstanceReference<BlogEntry>).value.metadata
                else -> null
            }

            // With null metadata, null is passed on and no image is drawn.
            CreateContributorImage(metadata?.contributors)
            // When metadata is null and the override is blank, no byline child is emitted; only
            // the image and logo calls run, and both also get null.
            if (metadata != null) {
                CreateContributionText(contributions, metadata, componentData)
            } else if (hasNonBlankDetail(detail)) {
                DefaultBylineText(detail.override)
            }
            // Gets null when metadata is null, so no logo is drawn.
            CreateContributionLogo(metadata?.origin)
        }
    }

    private fun createConstraintSet(): ConstraintSet {
        return ConstraintSet { defineConstraints(this) }
    }

    // top, start, bottom, end
    private fun defineConstraints(scope: ConstraintSetScope) {
        // These ids must equal the layoutId values set in CreateContributorImage,
        // CreateContributionText or DefaultBylineText, and CreateContributionLogo, or the children
        // are not placed by these constraints.
        val contributorImage = scope.createRefFor("ABC_BYLINE_STATION_CONTRIBUTOR_IMAGE")
        val byline = scope.createRefFor("byline")
        val logo = scope.createRefFor("ABC_BYLINE_STATION_LOGO")

        scope.constrain(contributorImage) {
            constrainContributorImage(this)
        }

        scope.constrain(byline) {
            constrainByline(contributorImage, logo, this)
        }

        scope.constrain(logo) {
            constrainStationLogo(byline, this)
        }

        // Packed keeps the image, byline and logo next to each other, with the group centred
        // horizontally in the parent.
        scope.createHorizontalChain(contributorImage, byline, logo, chainStyle = ChainStyle.Packed)
    }

    /**
     * Top and bottom links to the parent centre the image vertically; its horizontal place comes
     * from the chain.
     */
    private fun constrainContributorImage(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.end.linkTo(scope.parent.end)
    }

    private fun constrainByline(
        contributorImage: ConstrainedLayoutReference,
        logo: ConstrainedLayoutReference,
        scope: ConstrainScope
    ) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(contributorImage.end)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.end.linkTo(logo.start)
        // The byline takes its content width but is limited to the space between the image and the
        // logo, so long text wraps instead of pushing the logo out.
        scope.width = Dimension.preferredWrapContent
    }

    private fun constrainStationLogo(
        byline: ConstrainedLayoutReference,
        scope: ConstrainScope
    ) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(byline.end)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.end.linkTo(scope.parent.end)
    }


    /**
     * The photo is shown only when exactly one distinct non-blank name is present. The URL comes
     * from the first contributor with a non-blank image, which need not be the named one. The URL
     * also serves as the content description.
     */
    @Composable
    private fun CreateContributorImage(contributors: List<Contributor>?) {
        contributors?.takeIf { hasSingleContributor(it) }?.let { contributorList ->
            findContributorImageUrl(contributorList)?.let { imageUrl ->
                Box(
                    modifier = Modifier
                        .padding(end = CuentoComponentFeedThemeAccessor.style.toggleStyle.contributorImagePadding)
                        .layoutId("ABC_BYLINE_STATION_CONTRIBUTOR_IMAGE")
                        .testTag("ABC_BYLINE_STATION_CONTRIBUTOR_IMAGE"),
                    contentAlignment = Alignment.TopStart
                ) {
                    CuentoImage(
                        url = imageUrl,
                        modifier = Modifier
                            .size(CuentoComponentFeedThemeAccessor.style.toggleStyle.contributorImageSize)
                            .clip(CircleShape),
                        // The clip above makes the image round.
                        options = ImageOptions(
                            contentScale = ContentScale.Crop,
                            contentDescription = imageUrl
                        ),
                    )
                }
            }
        }
    }

    /**
     * Builds the byline text and stacks it above the date in a Column. The date colour comes from
     * the ABC News theme rather than the feed theme.
     */
    @Composable
    private fun CreateContributionText(
        contributions: ImmutableList<ContributionType>,
        metadata: Metadata,
        componentData: ComponentData<Card2.AdCard.Byline2>,
    ) {

        // buildAnnotatedString is inline, so the composable BuildBylineString can run inside its
        // block and call remember.
        val text = buildAnnotatedString { BuildBylineString(this, contributions, metadata, componentData) }
        val backgroundContentColor = AbcNewsThemeAccessor.colorScheme.date.other
        val modifier = Modifier
            .layoutId("byline")

        Column(modifier, Arrangement.Top, Alignment.Start) {
            ContributionClickableText(text)
            Date(componentData, backgroundContentColor)
        }
    }


    /**
     * Links added as LinkAnnotation in the string are handled by Text itself, so no extra click
     * modifier is needed.
     */
    @Composable
    private fun ContributionClickableText(
        string: AnnotatedString,
    ) {
        val textStyle = CuentoComponentFeedThemeAccessor.style.toggleStyle.content.textStyle
        Text(
            text = string,
            modifier = Modifier
                .wrapContentWidth()
                .testTag("byline"),
            style = textStyle,
        )
    }


    /**
     * Drawn only when the origin has a logo. The height is fixed by the theme and the width
     * follows from ContentScale.Fit. The origin name is used as the content description.
     */
    @Composable
    private fun CreateContributionLogo(
        origin: Origin?
    ) {
        val logo = origin?.logo
        if (origin != null && logo != null) {
            CuentoImage(
                url = logo,
                modifier = Modifier
                    .height(CuentoComponentFeedThemeAccessor.style.toggleStyle.logoSize)
                    .padding(start = CuentoComponentFeedThemeAccessor.style.toggleStyle.logoPadding)
                    .layoutId("ABC_BYLINE_STATION_LOGO")
                    .testTag("ABC_BYLINE_STATION_LOGO"),
                options = ImageOptions(contentScale = ContentScale.Fit, contentDescription = origin.name)
            )
        }
    }

    /**
     * Fallback when no metadata is found. It shows the override string in the contributors colour
     * with no date and no links, and fills the width instead of wrapping.
     */
    @Composable
    private fun DefaultBylineText(text: String) {
        val textStyle = CuentoComponentFeedThemeAccessor.style.toggleStyle.content.textStyle
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .layoutId("byline")
                .testTag("byline"),
            style = textStyle.copy(color = CuentoComponentFeedThemeAccessor.colorScheme.byline.contributors),
        )
    }

    /**
     * Uses the first details tag whose type maps to DATE. Its title holds the raw date and its
     * dateFormat names the pattern, with FULL_MONTH_DAY_YEAR_HOUR_MINUTES as the default. Article
     * and Blog use formatDate, BlogEntry uses parsedBlogDate, and any other content yields a null
     * text, so nothing is drawn.
     */
    @Composable
    private fun ColumnScope.Date(
        componentData: ComponentData<Card2.AdCard.Byline2>,
        backgroundContentColor: BackgroundContentColor
    ) {
        val dateTag = componentData.detail.detailsTag?.firstOrNull { ComponentType.DATE == toTagType(it.type) }
        val rawDate = dateTag?.title

        if (dateTag != null && rawDate != null) {
            val datePattern = DateHelper.patternFromString(dateTag.dateFormat)
            // Unlike Render, which checks modelClass, this branch goes by the runtime type of the
            // referenced value.
            val content = (componentData.detail.content as? ModelReference.InstanceReference<*>)?.value

            val dateValues = when (content) {
                is Article -> {
                    formatDate(
                        rawDate,
                        datePattern = datePattern ?: DatePattern.FULL_MONTH_DAY_YEAR_HOUR_MINUTES,
                        textColor = backgroundContentColor,
                    )
                }

                is Blog -> {
                    formatDate(
                        rawDate,
                        datePattern = datePattern ?: DatePattern.FULL_MONTH_DAY_YEAR_HOUR_MINUTES,
                        textColor = backgroundContentColor,
                    )
                }

                is BlogEntry -> {
                    getParsedBlogDate(rawDate = rawDate, extractedPattern = datePattern, textStyle = backgroundContentColor)
                }

                else -> null to backgroundContentColor
            }

            Date(dateValues.first, dateValues.second)
        }
    }

    /**
     * A null text draws nothing. Otherwise the date sits at the column start with 4dp above and
     * below.
     */
    @Composable
    private fun ColumnScope.Date(text: String?, style: BackgroundContentColor) {
        if (text != null) {
            ShowDate(
                text,
                style,
                Modifier
                    .align(Alignment.Start)
                    .padding(top = 4.dp, bottom = 4.dp)
                    .testTag("date")
            )
        }
    }

    /**
     * Applies the same default pattern as the Article and Blog branches, then returns the pair
     * produced by parsedBlogDate.
     */
    @Composable
    private fun getParsedBlogDate(
        rawDate: String,
        extractedPattern: DatePattern?,
        textStyle: BackgroundContentColor
    ): Pair<String?, BackgroundContentColor> {
        return parsedBlogDate(
            rawDate,
            datePattern = extractedPattern ?: DatePattern.FULL_MONTH_DAY_YEAR_HOUR_MINUTES,
            textColor = textStyle
        )
    }

    /**
     * The span style covers only the appended text, so later appends keep the builder's default
     * style.
     */
    private fun appendColoredText(
        builder: AnnotatedString.Builder,
        text: String,
        color: Color,
    ) {
        builder.withStyle(SpanStyle(color = color)) {
            append(text)
        }
    }


    /**
     * One step of the fold in buildContributionLabel. It sets the flag for WRITER, PHOTOGRAPHER or
     * VIDEOGRAPHER and leaves the triple unchanged for any other type.
     */
    private fun addContributionRole(roles: Triple<Boolean, Boolean, Boolean>, contribution: ContributionType): Triple<Boolean, Boolean, Boolean> {
        val (isScribe, isPhotographer, isVideographer) = roles
        return when (contribution) {
            ContributionType.WRITER -> Triple(true, isPhotographer, isVideographer)
            ContributionType.PHOTOGRAPHER -> Triple(isScribe, true, isVideographer)
            ContributionType.VIDEOGRAPHER -> Triple(isScribe, isPhotographer, true)
            else -> Triple(isScribe, isPhotographer, isVideographer)
        }
    }

    /**
     * True when override holds at least one non-whitespace character.
     */
    private fun hasNonBlankDetail(detail: Card2.AdCard.Byline2): Boolean = detail.override.isBlank().not()

    /**
     * These three checks compare the declared modelClass, not the runtime value, and each also
     * needs at least one contribution; Render relies on this before casting.
     */
    private fun isArticleContent(content: ModelReference<*>, detail: Card2.AdCard.Byline2): Boolean {
        return content is ModelReference.InstanceReference<*> &&
            content.modelClass.kotlin == Article::class &&
            detail.contributions.isNotEmpty()
    }

    private fun blogMatches(content: ModelReference<*>, detail: Card2.AdCard.Byline2): Boolean {
        return content is ModelReference.InstanceReference<*> &&
            content.modelClass.kotlin == Blog::class &&
            detail.contributions.isNotEmpty()
    }

    private fun blogEntryMatches(content: ModelReference<*>, detail: Card2.AdCard.Byline2): Boolean {
        return content is ModelReference.InstanceReference<*> &&
            content.modelClass.kotlin == BlogEntry::class &&
            detail.contributions.isNotEmpty()
    }

    /**
     * Returns null for a null list or when every image is null or blank.
     */
    private fun findContributorImageUrl(contributors: List<Contributor>?): String? {
        return contributors?.firstOrNull { !it.image.isNullOrBlank() }?.image
    }

    private fun hasSingleContributor(contributors: List<Contributor>?): Boolean {
        return countNamedContributors(contributors) == 1
    }

    /**
     * Counts distinct non-blank names without trimming, and null gives 0. For example, "Ann",
     * "Ann" and " " count as 1, while "Ann" and "Ann " count as 2.
     */
    private fun countNamedContributors(contributors: List<Contributor>?): Int {
        return contributors?.filter { it.name.isNotBlank() }?.map { it.name }?.distinct()?.size ?: 0
    }

    /**
     * Groups contributors by exact name and keeps a name only if its entries together cover every
     * requested contribution. Each kept group adds its first entry's affiliation to the station
     * list. For example, with WRITER and PHOTOGRAPHER requested, Ann with both roles is kept, and
     * Bo with only WRITER is dropped. Names are trimmed, and blank ones are dropped after their
     * affiliation is collected.
     */
    private fun splitContributorNames(
        contributors: List<Contributor>,
        contributions: List<ContributionType>
    ): Pair<List<String>, String> {
        val station = mutableListOf<String>()
        val grouped = contributors.groupBy { it.name }

        val contributorGroups = grouped.entries.mapNotNull { (name, items) ->
            if (items.map { it.contribution }.containsAll(contributions)) {
                items.firstOrNull()?.affiliation?.let { station.add(it) }
                name.trim()
            } else {
                null
            }
        }.filter { it.isNotBlank() }

        // With no usable names but an affiliation, the first affiliation takes the place of the
        // names and the station part is empty, so the affiliation is not printed twice.
        return if (contributorGroups.isEmpty() && station.isNotEmpty()) {
            Pair(listOf(station.first()), "")
        } else {
            Pair(contributorGroups, station.firstOrNull().orEmpty())
        }
    }

    /**
     * Only lists with more than one entry get a combined label; a single contribution returns
     * null, and the caller then uses that type's roleLabel. WRITER with PHOTOGRAPHER gives "Story
     * and photographs by", while WRITER with VIDEOGRAPHER gives null.
     */
    private fun buildContributionLabel(contributions: List<ContributionType>): String? {
        return if (contributions.size > 1) {
            val roles = contributions.fold(Triple(false, false, false)) { acc, struct ->
                addContributionRole(acc, struct)
            }
            val (isScribe, isPhotographer, isVideographer) = roles
            buildRoleLabel(isScribe, isPhotographer, isVideographer)
        } else null
    }

    private fun buildRoleLabel(isScribe: Boolean, isPhotographer: Boolean, isVideographer: Boolean): String? {
        // Order decides overlaps: when all three flags are set, the writer-and-photographer label
        // wins.
        return when {
            isScribe && isPhotographer -> "Story and photographs by"
            isPhotographer && isVideographer -> "Photographs and video by"
            else -> null
        }
    }

    @Composable
    private fun BuildBylineString(
        builder: AnnotatedString.Builder,
        contributions: ImmutableList<ContributionType>,
        metadata: Metadata,
        componentData: ComponentData<Card2.AdCard.Byline2>
    ) {

        // The call to first() needs a non-empty list. Render reaches this path only when metadata
        // is non-null, which the match checks allow only when contributions is non-empty.
        val contributionLabel = buildContributionLabel(contributions) ?: contributions.first().roleLabel()

        val (contributorGroups, station) = splitContributorNames(metadata.contributors, contributions)

        val bylineColor = CuentoComponentFeedThemeAccessor.colorScheme.byline

        appendColoredText(builder, contributionLabel, bylineColor.content)

        // Each name is preceded by a space, and every name except the last is followed by a comma.
        // For example, Ann and Bo with station KXYZ give "Label Ann, Bo KXYZ".
        contributorGroups.forEachIndexed { index, name ->
            builder.append(" ")
            // Looks up by trimmed name. When no contributor matches, null is passed on to
            // contributorDestination.
            val contributor = metadata.contributors.firstOrNull { it.name.trim() == name }
            AppendContributorName(builder, name, contributorDestination(contributor), bylineColor, componentData)
            if (index < contributorGroups.size - 1) appendColoredText(builder, ",", bylineColor.content)
        }

        // The station is added after a space and only when it is non-blank.
        if (station.isNotBlank()) {
            appendColoredText(builder, " $station", bylineColor.content)
        }
    }

    @Composable
    private fun AppendContributorName(
        builder: AnnotatedString.Builder,
        name: String,
        destination: String?,
        bylineColor: BylineComponentColorScheme,
        componentData: ComponentData<Card2.AdCard.Byline2>
    ) {
        // A link is added only for a non-blank destination. Otherwise the name is added as plain
        // text in the contributors colour.
        if (!destination.isNullOrBlank()) {
            val style = CuentoComponentFeedThemeAccessor.style
            // Keyed on style and colours, so the style is recomputed only when they change.
            val linkStyle = remember(style, bylineColor) {
                style.toggleStyle.contributorLink.textStyle.toSpanStyle().copy(color = bylineColor.contributorLink)
            }
            // Keyed on destination, this binder and componentData, so a changed destination gets a
            // listener that opens the new one.
            val listener = remember(destination, this, componentData) {
                LinkInteractionListener { openContributorLink(destination, componentData) }
            }
            builder.withLink(
                LinkAnnotation.Clickable(
                    name,
                    TextLinkStyles(style = linkStyle),
                    listener
                )
            ) {
                // Inside the link span, a string annotation tagged with the name and carrying the
                // destination is also added around the name; pop closes it before the link span
                // ends.
                pushStringAnnotation(name, destination)
                append(name)
                pop()
            }
        } else {
            appendColoredText(builder, name, bylineColor.contributors)
        }
    }


    /**
     * Parses the destination string into a Uri and hands it, together with the card data, to
     * actionHandler.
     */
    private fun openContributorLink(destination: String, componentData: ComponentData<Card2.AdCard.Byline2>) {
        Uri.parse(destination).let { uri -> actionHandler(ComponentAction(uri, componentData)) }
    }

}
