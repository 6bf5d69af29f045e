/*
 * Renders the text parts of a photo card and turns its deep link into an action. The caption,
 * contributor and title composables each read their style and color from the component feed theme
 * and tag their text for tests. The caption and contributor composables draw nothing when they
 * have no text to show. The contributor text is built by an extension that joins an optional role
 * label, the name and an optional affiliation. A separate function wraps a non-null deep link in a
 * ComponentAction and passes it to the caller's handler.
 */
package com.evtetec.prism.cards.compose.ui

import android.net.Uri
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.components.CuentoExpandableText
import com.evtetec.cuento.compose.components.CuentoExpandableTextDetails
import com.evtetec.cuento.compose.components.cuentoStringText
import com.evtetec.cuento.compose.theme.componentfeed.CuentoComponentFeedThemeAccessor
import com.evtetec.model.core.Contributor2
import com.evtetec.model.core.Photo2
import com.evtetec.model.core.roleLabel
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.Card2

@Composable
internal fun CaptionText(photo: Photo2) {
    // Falls back to the metadata description when the photo has no caption.
    val caption = photo.caption ?: photo.metadata.excerpt
    // When both the caption and the excerpt are null or blank, nothing is composed.
    if(!caption.isNullOrBlank()) {
        CuentoExpandableText(
            CuentoExpandableTextDetails(
                caption,
                CuentoComponentFeedThemeAccessor.style.cardStyle.caption.maxLines,
                CuentoComponentFeedThemeAccessor.colorScheme.photo.caption,
                CuentoComponentFeedThemeAccessor.colorScheme.photo.showMoreLessText,
                CuentoComponentFeedThemeAccessor.style.cardStyle.cuentoExpandableTextDecorationType
            ),
            modifier = Modifier
                .then(Modifier.testTag("photoCaption")),
            style = CuentoComponentFeedThemeAccessor.style.cardStyle.caption.textStyle
        )
    }
}

/**
 * For example, a contributor named "A" with affiliation "B" gives "A, B" when contribution.other
 * is true, and "<role label> A, B" otherwise.
 */
internal fun Contributor2.formatContributor(): String =
    buildString {
        // The role label is skipped for "other" contributions, so the text starts with the name.
        if (!contribution.other) {
            append("${contribution.roleLabel()} ")
        }
        append(name)

        // A null or blank affiliation adds no comma, so the text does not end in ", ".
        if (!affiliation.isNullOrBlank()) {
            append(", $affiliation")
        }
    }

@Composable
internal fun ContributionText(photo: Photo2) {
    // Only the first contributor is shown, and an empty list composes nothing.
    val contributor = photo.metadata.contributors.firstOrNull()
    contributor?.let {
        val contributorText = it.formatContributor()
        cuentoStringText(
            modifier = Modifier
                .then(Modifier.padding(top = 9.dp, bottom = 8.dp))
                .then(Modifier.testTag("photoContribution")),
            text = contributorText,
            style = CuentoComponentFeedThemeAccessor.style.cardStyle.contribution,
            color = CuentoComponentFeedThemeAccessor.colorScheme.photo.contributors
        )
    }
}

@Composable
internal fun TitleText(photo: Photo2) {
    // The title is always composed, even when it is blank.
    cuentoStringText(
        modifier = Modifier
            .then(Modifier.padding(bottom = 4.dp))
            .then(Modifier.testTag("photoTitle")),
        text = photo.title,
        style = CuentoComponentFeedThemeAccessor.style.cardStyle.title,
        color = CuentoComponentFeedThemeAccessor.colorScheme.photo.title
    )
}

internal fun invokeDeepLink(
    deepLink: Uri?,
    actionHandler: (componentAction: ComponentAction) -> Unit,
    componentData: ComponentData<Card2.AdCard.Photo2>
) {
    // A null deep link sends no action, so the handler is not called.
    deepLink?.let {
        actionHandler.invoke(
            ComponentAction(
                ComponentAction.Action(
                    uri = it
                ),
                componentData
            )
        )
    }
}
