/*
 * Fills one candidate row of a key race card from a LiveActivityResultDetail. It shows optional
 * check and run-off markers, the leading text, and up to three trailing paragraphs, of which only
 * the first is coloured. Missing paragraphs read as blank, and placeholders appear where the
 * leading text or the name is empty.
 */
package com.evtetec.abcnews.application.liveactivity.ui.keyraces

import android.view.View
import android.widget.RemoteViews
import com.evtetec.abcnews.application.liveactivity.model.CandidateBarTitle
import com.evtetec.abcnews.application.liveactivity.model.ColorStyle
import com.evtetec.abcnews.application.liveactivity.model.LiveActivityResultDetail
import com.evtetec.abcnews.core.DrawableIds
import com.evtetec.abcnews.core.LayoutIds
import com.evtetec.abcnews.core.ViewIds

internal class KeyRacesRowView(
    packageName: String,
    private val colorProvider: (ColorStyle) -> Int
) : RemoteViews(packageName, LayoutIds.keyRaceRow) {

    /**
     * An index out of range returns blank text with the UNSUPPORTED style. So a detail with one
     * paragraph leaves the second and third views empty.
     */
    private fun paragraphAt(paragraphs: List<CandidateBarTitle>, index: Int): CandidateBarTitle =
        if (index < paragraphs.size) paragraphs[index]
        else CandidateBarTitle("", ColorStyle.UNSUPPORTED)

    // Shows the given view when the text is empty.
    private fun showIfEmpty(text: String, viewId: Int) {
        // Non-empty text leaves the view as it is; nothing here hides it.
        if (text.isEmpty()) setViewVisibility(viewId, View.VISIBLE)
    }

    private fun bindParagraph(viewId: Int, paragraph: CandidateBarTitle) {
        setTextViewText(viewId, paragraph.text)
        setTextColor(viewId, colorProvider(paragraph.colorStyle))
    }

    fun bindCandidateRow(data: LiveActivityResultDetail) {
        if (data.showCheck) {
            val color = colorProvider(data.checkStyle)
            setViewVisibility(ViewIds.rowCheck, View.VISIBLE)
            setImageViewResource(ViewIds.rowCheck, DrawableIds.checkIcon)
            setInt(ViewIds.rowCheck, "setColorFilter", color)
        }

        // Like the check above, the run-off marker is only turned visible; false leaves the
        // layout's visibility.
        if (data.showRunOff) setViewVisibility(ViewIds.rowRunOff, View.VISIBLE)

        val name = paragraphAt(data.trailingParagraphs, 0)

        setTextViewText(ViewIds.rowLeadingText, data.leadingText)
        bindParagraph(ViewIds.rowName, name)
        setTextViewText(ViewIds.rowSecondParagraph, paragraphAt(data.trailingParagraphs, 1).text)
        setTextViewText(ViewIds.rowThirdParagraph, paragraphAt(data.trailingParagraphs, 2).text)

        showIfEmpty(data.leadingText, ViewIds.rowLeadingPlaceholder)
        // The name check uses the resolved paragraph, so an empty trailingParagraphs list also
        // shows the name placeholder.
        showIfEmpty(name.text, ViewIds.rowNamePlaceholder)
    }
}
