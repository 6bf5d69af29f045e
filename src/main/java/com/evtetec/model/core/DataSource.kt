package com.evtetec.model.core

/**
 * The name the browse landing repositories use for [Destination], where a section's data is
 * loaded from ([Destination.Feed] for a feed URL).
 */
typealias DataSource = Destination
