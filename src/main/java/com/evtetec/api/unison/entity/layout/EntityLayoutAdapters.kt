/*
 * Builds two Moshi polymorphic adapter factories. Each one reads the "type" string in a JSON
 * object and picks the matching subclass of an action bar item or a data source. Both must be
 * added to a Moshi builder before layout JSON holding these types is parsed.
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

object EntityLayoutAdapters {

/**
 * Polymorphic adapter factories for entity layout types, chosen by the "type" label.
 */
fun actionBarItemAdapter() = PolymorphicJsonAdapterFactory.of(EntityLayout.Section.ActionBar.Item::class.java, "type")
    .withSubtype(EntityLayout.Section.ActionBar.Item.DirectItem::class.java, "direct")
    .withSubtype(EntityLayout.Section.ActionBar.Item.FilterItem::class.java, "filter")
    .withSubtype(EntityLayout.Section.ActionBar.Item.SortItem::class.java, "sort")
    .withSubtype(EntityLayout.Section.ActionBar.Item.ViewOptionItem::class.java, "viewOption")
    .withSubtype(EntityLayout.Section.ActionBar.Item.DisplayOptionItem::class.java, "displayOption")

/**
 * A label outside the three listed, such as "Feed", matches no subtype and no fallback is set
 * here.
 */
fun dataSourceAdapter() = PolymorphicJsonAdapterFactory.of(EntityLayout.Section.DataSource::class.java, "type")
    .withSubtype(EntityLayout.Section.DataSource.Feed::class.java, "feed")
    .withSubtype(EntityLayout.Section.DataSource.Components::class.java, "components")
    .withSubtype(EntityLayout.Section.DataSource.Custom::class.java, "custom")
}
