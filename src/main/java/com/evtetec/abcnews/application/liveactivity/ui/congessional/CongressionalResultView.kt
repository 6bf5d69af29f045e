/*
 * Builds one result block of the congressional card. bindResult sets the title and subtitle and
 * shows the description only when it is present. It then appends one CongressionalCandidateView
 * per detail to ViewIds.candidateRows, in list order, and each row shares this view's
 * colorProvider.
 */
package com.evtetec.abcnews.application.liveactivity.ui.congessional

import android.view.View
import android.widget.RemoteViews
import com.evtetec.abcnews.application.liveactivity.model.CandidateBarTitle
import com.evtetec.abcnews.application.liveactivity.model.ColorStyle
import com.evtetec.abcnews.application.liveactivity.model.LiveActivityResult
import com.evtetec.abcnews.application.liveactivity.model.LiveActivityResultDetail
import com.evtetec.abcnews.core.LayoutIds
import com.evtetec.abcnews.core.ViewIds

internal class CongressionalResultView(
    packageName: String,
    private val colorProvider: (ColorStyle) -> Int
) : RemoteViews(packageName, LayoutIds.congressionalResult) {

    private fun addCandidateRow(data: LiveActivityResultDetail) {
        CongressionalCandidateView(getPackage()) {
            colorProvider(it)
        }.apply {
            // The receiver is qualified so the row goes into this result view. Inside apply, an
            // unqualified addView would target the candidate view itself.
            this@CongressionalResultView.addView(ViewIds.candidateRows, this)
            bindCandidate(data)
        }
    }

    private fun bindParagraph(viewId: Int, paragraph: CandidateBarTitle) {
        setTextViewText(viewId, paragraph.text)
        setTextColor(viewId, colorProvider(paragraph.colorStyle))
    }

    private fun bindDescription(description: CandidateBarTitle?) {
        // A null description returns before the view is made visible, so the view keeps its layout
        // visibility.
        description ?: return

        setViewVisibility(ViewIds.resultDescription, View.VISIBLE)
        bindParagraph(ViewIds.resultDescription, description)
    }

    private fun bindTitles(title: String, subtitle: String) {
        setTextViewText(ViewIds.resultTitle, title)
        setTextViewText(ViewIds.resultSubtitle, subtitle)
    }

    fun bindResult(result: LiveActivityResult) {
        bindTitles(result.title, result.subtitle)
        bindDescription(result.description)
        // An empty details list adds no rows.
        result.details.forEach { addCandidateRow(it) }
    }
}
