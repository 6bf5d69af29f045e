package com.evtetec.abcnews.application.liveactivity

import android.view.View
import android.widget.RemoteViews
import androidx.compose.runtime.internal.StabilityInferred
import com.evtetec.abcnews.application.liveactivity.model.BarTitle
import com.evtetec.abcnews.application.liveactivity.model.ElectionColorStyle
import com.evtetec.abcnews.application.liveactivity.model.PartyResult
import com.evtetec.abcnews.core.LayoutIds
import com.evtetec.abcnews.core.ViewIds

/**
 * A RemoteView showing one row of congressional results.
 */
@StabilityInferred(parameters = 1)
internal class CongressResultsRemoteView(
    packageName: String?,
    private val colorProvider: (ElectionColorStyle) -> Int
) : RemoteViews(packageName, LayoutIds.congress_results) {

    /**
     * Adds a paragraph.
     *
     * @param view The target text view.
     * @param paragraph The targets text and styles.
     */
    private fun setParagraph(view: Int, paragraph: BarTitle) {
        setTextViewText(view, paragraph.text)
        // The text color follows the paragraph's style, so one BarTitle carries both its text and
        // its color.
        setTextColor(view, colorProvider(paragraph.colorStyle))
    }

    /**
     * Adds a view showing the provided party result.
     *
     * @param data The party result to display.
     */
    fun setParty(data: PartyResult) {
        // This creates a fresh party view per call. Repeated calls stack rows in the parties
        // container rather than replacing them.
        val partiesView =
            PartyResultsRemoteView(
                packageName = getPackage(),
                colorProvider = { style -> colorProvider(style) }
            )
        // This adds the view before binding it. bind records onto the child object that was just
        // attached.
        addView(ViewIds.parties_container, partiesView)
        partiesView.bind(data)
    }

    /**
     * Adds the description area.
     *
     * @param description The optional description to be displayed.
     */
    fun addDescription(description: BarTitle?) {
        // With a null description, the description view keeps the layout's default visibility and
        // text. It is made visible only when a description exists.
        description?.let {
            val descriptionTextView = ViewIds.result_description
            setViewVisibility(descriptionTextView, View.VISIBLE)
            setParagraph(descriptionTextView, it)
        }
    }

    /**
     * Set the RemoteView's title and subtitle.
     *
     * @param title The title text.
     * @param subtitle THe subtitle text.
     */
    fun setTitleAndSubtitle(title: String, subtitle: String) {
        setTextViewText(ViewIds.result_title, title)
        setTextViewText(ViewIds.result_subtitle, subtitle)
    }
}
