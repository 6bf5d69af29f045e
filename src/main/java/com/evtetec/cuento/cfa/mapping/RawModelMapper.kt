/*
 * Converts raw API models into model types: metadata, contributors, taxonomy, containers, content
 * packages, origin, component-feed attributes and visual effects. mapMetadata is the hub, mapping
 * each nested list with its own mapper. String fields for units, layouts and orientations are
 * matched exactly, and any other value gets a fixed fallback.
 */
package com.evtetec.cuento.cfa.mapping

import com.evtetec.api.unison.raw.Container
import com.evtetec.api.unison.raw.ContentPackage
import com.evtetec.api.unison.raw.Contributor
import com.evtetec.api.unison.raw.Metadata
import com.evtetec.api.unison.raw.Origin
import com.evtetec.api.unison.raw.Taxonomy
import com.evtetec.api.unison.raw.componentfeed.Attributes
import com.evtetec.api.unison.raw.componentfeed.ItemWidth
import com.evtetec.api.unison.raw.visualeffect.VisualEffect
import com.evtetec.model.core.ContentPackage2
import com.evtetec.model.core.ContributionType
import com.evtetec.model.core.Container2
import com.evtetec.model.core.Contributor2
import com.evtetec.model.core.Metadata2
import com.evtetec.model.core.Origin2
import com.evtetec.model.core.Scale
import com.evtetec.model.core.Taxonomy2
import com.evtetec.model.prism.GroupStyle
import com.evtetec.model.prism.ItemWidth2
import com.evtetec.model.prism.PrismContentConfiguration

fun Origin.mapOrigin(): Origin2 = Origin2(
    name = name,
    logo = logo,
)

/**
 * A null contributors, taxonomy or container list becomes an empty list, while contentPackages is
 * mapped without a null check.
 */
fun Metadata.mapMetadata(): Metadata2 = Metadata2(
    canonicalUrl = canonicalUrl,
    contributors = contributors?.map { it.mapContributor() }.orEmpty(),
    excerpt = excerpt,
    accessibilityCaption = accessibilityCaption,
    taxonomy = taxonomy?.map { it.mapTaxonomy() }.orEmpty(),
    container = container?.map { it.mapContainer() }.orEmpty(),
    flags = flags,
    created = created,
    published = published,
    modified = modified,
    access = access.toAccessLevel(),
    contentPackages = contentPackages.map { it.mapContentPackage() },
    shareTitle = shareTitle,
    origin = origin?.mapOrigin(),
)

fun Container.mapContainer(): Container2 = Container2(
    id = id,
    type = type,
)

/**
 * A null value gives no ItemWidth2. Otherwise the number keeps its unit, e.g. 3 with unit "columns"
 * becomes 3 columns; a missing or unknown unit counts in columns.
 */
fun ItemWidth.mapItemWidth(): ItemWidth2? = value?.let { ItemWidth2(it, unit.toItemWidthUnit()) }

/**
 * Matching is exact and case-sensitive, so "DP", null or any other value falls back to COLUMNS.
 */
fun String?.toItemWidthUnit(): com.evtetec.model.prism.ItemWidth.ItemWidthUnit = when (this) {
    "dp" -> com.evtetec.model.prism.ItemWidth.ItemWidthUnit.DP
    "percentage" -> com.evtetec.model.prism.ItemWidth.ItemWidthUnit.PERCENTAGE
    else -> com.evtetec.model.prism.ItemWidth.ItemWidthUnit.COLUMNS
}

fun ContentPackage.mapContentPackage(): ContentPackage2 = ContentPackage2(
    identifier = identifier,
    name = name,
)

/**
 * A contribution that toContributionType cannot read becomes OTHER.
 */
fun Contributor.mapContributor(): Contributor2 = Contributor2(
    contribution = contribution
        .toContributionType()
        ?: ContributionType.OTHER,
    name = name,
    affiliation = affiliation,
    image = image,
    url = url,
    content = creator?.toContentRef(),
)

/**
 * With a null receiver, layout and orientation are both null, so groupStyle is a vertical Linear
 * and itemWidth is null.
 */
fun Attributes?.mapAttributes(): PrismContentConfiguration = PrismContentConfiguration(
    groupStyle = this?.layout.toPrismLayout(this?.orientation),
    itemWidth = this?.itemWidth?.mapItemWidth(),
)

fun Taxonomy.mapTaxonomy(): Taxonomy2 = Taxonomy2(
    identifier = id,
    type = type,
    title = title,
)

/**
 * Only the exact "horizontal" orientation is horizontal, and only the exact layout "grid" gives a
 * Grid. For example, ("grid", null) gives a vertical Grid and (null, "horizontal") gives a
 * horizontal Linear.
 */
fun String?.toPrismLayout(orientation: String?): GroupStyle {
    val isHorizontal = orientation == "horizontal"
    val groupOrientation =
        if (isHorizontal) GroupStyle.GroupOrientation.HORIZONTAL else GroupStyle.GroupOrientation.VERTICAL
    return when (this) {
        "grid" -> GroupStyle.Grid(
            orientation = groupOrientation
        )
        else -> GroupStyle.Linear(
            orientation = groupOrientation
        )
    }
}

/**
 * Copies peripheralScale into a LinearScale.
 */
fun VisualEffect.mapVisualEffect(): Scale = when (this) {
    is VisualEffect.LinearScale -> Scale.LinearScale(
        peripheralScale = data.peripheralScale,
    )
}
