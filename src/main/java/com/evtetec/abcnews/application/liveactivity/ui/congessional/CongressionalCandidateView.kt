/*
 * Fills one candidate row of the congressional card from a LiveActivityResultDetail. bindCandidate
 * sets the leading text and the first trailing paragraph, shows an optional badge and check mark,
 * and then passes any progress bar to addProgressBar. addProgressBar inflates a bar layout chosen
 * by party colour and adds it as a child view. Every colour comes from the colorProvider that the
 * owner passes in.
 */
package com.evtetec.abcnews.application.liveactivity.ui.congessional

import android.view.View
import android.widget.RemoteViews
import com.evtetec.abcnews.application.liveactivity.model.CandidateBarTitle
import com.evtetec.abcnews.application.liveactivity.model.ColorStyle
import com.evtetec.abcnews.application.liveactivity.model.ElectionProgressBar
import com.evtetec.abcnews.application.liveactivity.model.LiveActivityResultDetail
import com.evtetec.abcnews.application.liveactivity.model.iconForBadge
import com.evtetec.abcnews.core.DrawableIds
import com.evtetec.abcnews.core.LayoutIds
import com.evtetec.abcnews.core.ViewIds

internal class CongressionalCandidateView(
    packageName: String,
    private val colorProvider: (ColorStyle) -> Int
) : RemoteViews(packageName, LayoutIds.congressionalCandidate) {

    private fun addProgressBar(
        progressBar: ElectionProgressBar
    ) {
        // Unsupported styles get no progress bar.
        val layoutId = when (progressBar.colorStyle) {
            ColorStyle.DEMOCRATS -> LayoutIds.democratsProgressBar
            ColorStyle.REPUBLICANS -> LayoutIds.republicansProgressBar
            ColorStyle.OTHER -> LayoutIds.otherProgressBar
            ColorStyle.UNSUPPORTED -> null
        }
        // The child is attached to progressBarContainer first and then given its values, with
        // total as the max and current as the progress. For example, total 218 and current 150
        // fill about 69% of the bar, and false keeps the bar determinate.
        layoutId?.let {
            RemoteViews(getPackage(), it)
                .also {
                    addView(ViewIds.progressBarContainer, it)
                }.let {
                    it.setProgressBar(
                        ViewIds.progressBar,
                        progressBar.total,
                        progressBar.current,
                        false
                    )
                }
        }
    }

    private fun bindParagraph(viewId: Int, paragraph: CandidateBarTitle) {
        setTextViewText(viewId, paragraph.text)
        setTextColor(viewId, colorProvider(paragraph.colorStyle))
    }

    fun bindCandidate(data: LiveActivityResultDetail) {
        val progressBar = data.progressBar

        setTextViewText(ViewIds.candidateLeadingText, data.leadingText)
        // Only the first trailing paragraph is shown. An empty list falls back to blank text
        // coloured by the UNSUPPORTED style.
        bindParagraph(ViewIds.candidateTrailingText, data.trailingParagraphs.firstOrNull() ?: CandidateBarTitle("", ColorStyle.UNSUPPORTED))

        // If this chain ends in null, no image is set and the badge view stays as the layout
        // defines it.
        data.leadingBadge?.icon.iconForBadge()?.let { icon ->
            setImageViewResource(ViewIds.candidateBadge, icon)
        }

        if (data.showCheck) {
            val color = colorProvider(data.checkStyle)

            setViewVisibility(ViewIds.candidateCheck, View.VISIBLE)
            setImageViewResource(ViewIds.candidateCheck, DrawableIds.checkIcon)
            setInt(ViewIds.candidateCheck, "setColorFilter", color)
        }
        progressBar?.let {
            addProgressBar(it)
        }
    }
}
