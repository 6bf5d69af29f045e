/*
 * Pairs an identifier with a list position for a placeholder item.
 */
package com.evtetec.prism.cards.ui

import com.evtetec.model.core.Identifiable

data class PlaceholderPosition(override val id: String, val position: Int) : Identifiable
