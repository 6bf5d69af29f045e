package com.evtetec.abcnews.application.liveactivity

import android.content.Context
import android.widget.RemoteViews
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.unit.dp
import com.evtetec.abcnews.application.liveactivity.model.BarTitle
import com.evtetec.abcnews.application.liveactivity.model.BitmapAsset
import com.evtetec.abcnews.application.liveactivity.model.CandidateData
import com.evtetec.abcnews.application.liveactivity.model.ElectionColorStyle
import com.evtetec.abcnews.core.LayoutIds
import com.evtetec.abcnews.core.ViewIds

/**
 * A RemoteView showing the presidential balance of power.
 */
@StabilityInferred(parameters = 0)
internal class BalanceOfPowerPresidentialRemoteView(
    packageName: String,
    private val colorProvider: (ElectionColorStyle) -> Int
) : RemoteViews(packageName, LayoutIds.balance_of_power_presidential) {

    /**
     * This stays null until setImageProvider is called. Candidate views then get null for every
     * image.
     */
    private var imageProvider: ((String) -> BitmapAsset?)? = null

    /**
     * Bind the view to the provided candidate data.
     *
     * @param data data for this candidate.
     */
    fun addCandidate(data: CandidateData) {
        // Each call adds another candidate view to the container, so the number of calls sets how
        // many appear.
        val candidateView =
            CandidateRemoteView(
                packageName = getPackage(),
                colorProvider = { style -> colorProvider(style) },
                imageProvider = { imageId -> imageProvider?.invoke(imageId) }
            )
        addView(ViewIds.candidates_container, candidateView)
        candidateView.bind(data)
    }

    /**
     * Adds a bar above the text content.
     *
     * @param barTitle The data displayed in this bar.
     * @param context Used to convert the bar's top padding to pixels.
     */
    fun addBarTitle(barTitle: BarTitle, context: Context) {
        // Only these two styles have a bar layout. Any other style adds no bar and no padding.
        val barId = when (barTitle.colorStyle) {
            ElectionColorStyle.DEMOCRATS -> LayoutIds.democrats_bar_title
            ElectionColorStyle.REPUBLICANS -> LayoutIds.republicans_bar_title
            else -> null
        }
        barId?.let { layoutId ->
            val barView = RemoteViews(getPackage(), layoutId)
            // The 8dp top gap is applied only when a bar is actually added. It is converted to
            // pixels for this context's density.
            setViewPadding(
                ViewIds.candidates_container,
                0,
                dpToPx(8.dp, context),
                0,
                0
            )
            // Candidates added later append after the bar, so call this before addCandidate to
            // keep the bar on top.
            addView(ViewIds.candidates_container, barView)
            barView.setTextViewText(ViewIds.bar_title, barTitle.text)
        }
    }

    /**
     * Update the image provider used by [CandidateRemoteView].
     *
     * @param imageProvider Provider to fetch the bitmaps.
     */
    fun setImageProvider(imageProvider: (String) -> BitmapAsset?) {
        this.imageProvider = imageProvider
    }

    /**
     * Set the RemoteView's title and subtitle.
     *
     * @param title The title text.
     * @param subtitle THe subtitle text.
     */
    fun setTitleAndSubtitle(title: String, subtitle: String) {
        setTextViewText(ViewIds.title, title)
        setTextViewText(ViewIds.subtitle, subtitle)
    }
}
