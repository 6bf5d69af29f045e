/*
 * Top-level functions that fill a group card's header and footer inside a GroupCardBinding.
 * bindDetail sets the title, description, view-more link and icon (through bindIcon), then shows
 * the header container only if at least one of those children ended up visible. The caller passes
 * bindFooter the footer action and its parsed URI separately. When an element's data is missing,
 * it is hidden rather than left showing older content.
 */
package com.evtetec.prism.cards.ui

import android.net.Uri
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.view.children
import com.evtetec.extensions.applyAccessibilityHeading
import com.evtetec.extensions.makeGone
import com.evtetec.extensions.makeVisible
import com.evtetec.extensions.setTextAndVisibility
import com.evtetec.extensions.setVisibilityWithCallback
import com.evtetec.model.core.InlineAction
import com.evtetec.practical.provider.ImageProvider
import com.evtetec.practical.provider.getImage
import com.evtetec.prism.card.Card2
import com.melrolio.prism.abcnews.databinding.GroupCardBinding

public fun bindFooter(
    binding: GroupCardBinding,
    footerAction: InlineAction?,
    footerUri: Uri?
) {
    binding.run {
        // The footer shows the action's title only when an action exists and its URI differs from
        // Uri.EMPTY; otherwise the footer is gone.
        if (footerAction != null && footerUri != Uri.EMPTY) {
            footer.makeVisible()
            footer.text = footerAction.title
        } else {
            footer.makeGone()
        }
    }
}

public fun bindIcon(
    binding: GroupCardBinding,
    @DrawableRes imageResourceId: Int?
) {
    binding.cardIcon.run {
        if (imageResourceId != null) {
            makeVisible()
            setImageResource(imageResourceId)
        } else {
            makeGone()
        }
    }
}

/**
 * Binds the details that are seen at the top of the card: icon, title, description and view-more action.
 */
public fun bindDetail(
    binding: GroupCardBinding,
    detail: Card2.CardVariant.Group2,
    imageResourceIdProvider: ImageProvider
) {
    val header = detail.header
    val inlineActions = header?.actions?.inline
    // The view-more link uses the header's last inline action. It appears only when that action
    // parses to a URI and has a non-blank title, and the visibility callback then writes that
    // title.
    val inlineAction = inlineActions?.lastOrNull()
    val viewMoreActionUri = inlineAction?.let { Uri.parse(it.action) }
    binding.cardTitle.setTextAndVisibility(header?.primaryText)
    binding.cardTitle.applyAccessibilityHeading()
    binding.cardTitleDescription.setTextAndVisibility(header?.secondaryText)
    binding.viewMore.run {
        val title = inlineAction?.title
        val shouldVisibile = viewMoreActionUri != null && !title.isNullOrBlank()
        setVisibilityWithCallback(shouldVisibile) { setViewMoreTitle(binding, inlineAction) }
        if (!shouldVisibile) makeGone()
    }
    // The icon name is resolved to a drawable through the image provider; a missing header, icon
    // or name gives null, and bindIcon then hides the icon view.
    val imageResourceId = header?.icon?.icon?.let {
        imageResourceIdProvider.getImage(it)
    }
    bindIcon(binding, imageResourceId)

    binding.root.applyAccessibilityHeading()
    binding.cardTitle.applyAccessibilityHeading()

    // The header is only shown when at least one of its children is visible
    binding.cardHeader.apply {
        // This check runs after every child has been bound, so it reads their final visibility;
        // run any earlier, it would read stale values.
        var visible = false
        children.forEach {
            if (it.visibility == View.VISIBLE) {
                visible = true
                return@forEach
            }
        }

        setVisibilityWithCallback(visible)
    }
}

private fun setViewMoreTitle(binding: GroupCardBinding, viewMoreAction: InlineAction?) {
    binding.viewMore.text = viewMoreAction?.title
}
