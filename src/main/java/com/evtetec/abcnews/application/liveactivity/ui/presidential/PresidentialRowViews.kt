/*
 * Builds one candidate row as RemoteViews on the presidential row layout and fills it from a
 * LiveActivityResultDetail. bindRace is the entry point: it sets the leading, paragraph and bottom
 * texts, then the optional image, check icon and progress bar through the private helpers. Text
 * colors and the check tint come from colorProvider, and the candidate image comes from
 * imageProvider.
 */
package com.evtetec.abcnews.application.liveactivity.ui.presidential

import android.view.View
import android.widget.RemoteViews
import com.evtetec.abcnews.application.liveactivity.model.CandidateBarTitle
import com.evtetec.abcnews.application.liveactivity.model.ColorStyle
import com.evtetec.abcnews.application.liveactivity.model.ElectionProgressBar
import com.evtetec.abcnews.application.liveactivity.model.LiveActivityResultDetail
import com.evtetec.abcnews.braze.NotificationBitmap
import com.evtetec.abcnews.core.LayoutIds
import com.evtetec.abcnews.core.ViewIds

internal class PresidentialRowViews(
    packageName: String,
    private val colorProvider: (ColorStyle) -> Int,
    private val imageProvider: (String) -> NotificationBitmap?
) : RemoteViews(packageName, LayoutIds.presidentialRow) {

    /**
     * Picks a progress bar layout by party color and nests it into the container; UNSUPPORTED maps
     * to null, so nothing is added and the container stays empty.
     */
    private fun bindProgress(progressBar: ElectionProgressBar) {
        val layoutId = when (progressBar.colorStyle) {
            ColorStyle.DEMOCRATS -> LayoutIds.progressBarDemocrats
            ColorStyle.OTHER -> LayoutIds.progressBarOther
            ColorStyle.REPUBLICANS -> LayoutIds.progressBarRepublicans
            ColorStyle.UNSUPPORTED -> null
        }

        layoutId?.let { id ->
            val progressView = RemoteViews(getPackage(), id).also {
                addView(ViewIds.progressBarContainer, it)
            }
            // The bar shows current out of total, so total 200 and current 50 fill a quarter;
            // false keeps it determinate.
            progressView.setProgressBar(
                ViewIds.progressBar, progressBar.total, progressBar.current, false
            )
        }
    }

    private fun bindImage(imageId: String) {
        val image = imageProvider(imageId)
        when {
            // Uses the bitmap first, then the fallback resource; if the provider returns null or
            // neither is set, the image view is hidden.
            image?.bitmap != null -> setImageViewBitmap(ViewIds.candidateImage, image.bitmap)
            image?.fallbackIcon != null -> setImageViewResource(ViewIds.candidateImage, image.fallbackIcon)
            else -> setViewVisibility(ViewIds.candidateImage, View.GONE)
        }
    }

    private fun bindText(viewId: Int, paragraph: CandidateBarTitle) {
        setTextViewText(viewId, paragraph.text)
        setTextColor(viewId, colorProvider(paragraph.colorStyle))
    }

    fun bindRace(data: LiveActivityResultDetail) {
        val progressBar = data.progressBar
        setTextViewText(ViewIds.leadingText, data.leadingText)
        // Only the first two trailing paragraphs are bound; extra entries are ignored, and missing
        // ones leave those views as the layout defines them.
        if (data.trailingParagraphs.isNotEmpty()) {
            bindText(ViewIds.firstParagraph, data.trailingParagraphs.first())
        }
        if (data.trailingParagraphs.size > 1) {
            bindText(ViewIds.secondParagraph, data.trailingParagraphs[1])
        }
        setTextViewText(ViewIds.bottomText, data.bottomText)
        data.imageId?.let { bindImage(it) }

        // The icon is only ever made visible here, so with showCheck false it keeps its layout
        // visibility; setInt makes the view call its setColorFilter with the tint.
        if (data.showCheck) {
            val checkColor = colorProvider(data.checkStyle)
            setViewVisibility(ViewIds.checkIcon, View.VISIBLE)
            setInt(ViewIds.checkIcon, "setColorFilter", checkColor)
        }

        progressBar?.let { bindProgress(it) }
    }
}
