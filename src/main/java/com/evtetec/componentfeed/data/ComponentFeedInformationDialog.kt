/*
 * Holds the text and optional action of an information dialog in the component feed.
 */
package com.evtetec.componentfeed.data

import com.evtetec.prism.card.ComponentAction

data class ComponentFeedInformationDialog(
    val title: String?,
    val message: String,
    val positiveButtonText: String,
    val dismissButtonText: String?,
    val action: ComponentAction?,
)
