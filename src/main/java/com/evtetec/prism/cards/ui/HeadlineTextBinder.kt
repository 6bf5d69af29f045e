/*
 * Helpers for regular cards. getFirstItem returns the first inline action of the card's action, or
 * null when there is no action, no inline list, or the list is empty. bindHeadline shows the logo
 * image in place of the headline text whenever a logo URL is given.
 */
package com.evtetec.prism.cards.ui

import android.widget.ImageView
import android.widget.TextView
import com.evtetec.extensions.makeGone
import com.evtetec.extensions.setTextAndVisibility
import com.evtetec.extensions.setVisibilityWithCallback
import com.evtetec.model.core.InlineAction
import com.evtetec.prism.card.Card2
import com.evtetec.ui.widgets.unison.loadImage

fun Card2.CardVariant.RegularCard.getFirstItem(): InlineAction? = this.findFirstItem()

private fun Card2.CardVariant.RegularCard.findFirstItem(): InlineAction? {
    return this.action?.inline?.firstOrNull()
}

fun bindHeadline(
    headlineText: String,
    headlineTextView: TextView,
    headlineLogo: String,
    headlineLogoImageView: ImageView
) {
    // Headline: show the logo when present, otherwise the text
    headlineLogoImageView.setVisibilityWithCallback(!headlineLogo.isBlank())
    // A logo that is empty or only whitespace counts as absent, so " " falls through to showing
    // the text.
    if (!headlineLogo.isBlank()) {
        headlineTextView.makeGone()
        headlineLogoImageView.loadImage(headlineLogo)
    } else {
        headlineTextView.setTextAndVisibility(headlineText)
    }
}
