/*
 * Updates an existing feed color scheme in place from another scheme, property by property,
 * instead of building a new instance.
 */
package com.evtetec.cuento.compose.theme.componentfeed

/**
 * Assigns each of the nineteen listed properties from other onto this receiver; any property of
 * the scheme not named here keeps its previous value, so a property added to the scheme must also
 * be added here.
 */
internal fun ComponentFeedColorScheme.copyFrom(other: ComponentFeedColorScheme) {
    this.pageBackground = other.pageBackground
    this.primaryText = other.primaryText
    this.actionBar = other.actionBar
    this.emptyFeed = other.emptyFeed
    this.immersive = other.immersive
    this.stacked = other.stacked
    this.inline = other.inline
    this.body = other.body
    this.heading = other.heading
    this.dek = other.dek
    this.date = other.date
    this.byline = other.byline
    this.groupComponentColorScheme = other.groupComponentColorScheme
    this.nodeComponentColorScheme = other.nodeComponentColorScheme
    this.listNodeColorScheme = other.listNodeColorScheme
    this.imageComponent = other.imageComponent
    this.overflow = other.overflow
    this.informationDialog = other.informationDialog
    this.componentBackground = other.componentBackground
}
