package com.evtetec.abcnews.application.liveactivity

import android.content.Context
import android.widget.RemoteViews
import androidx.compose.runtime.internal.StabilityInferred
import com.evtetec.abcnews.application.liveactivity.model.CongressResult
import com.evtetec.abcnews.application.liveactivity.model.ElectionColorStyle
import com.evtetec.abcnews.core.LayoutIds
import com.evtetec.abcnews.core.ViewIds

/**
 * A RemoteView showing the congressional balance of power.
 */
@StabilityInferred(parameters = 1)
internal class BalanceOfPowerCongressRemoteView(
    packageName: String?,
    val colorProvider: (ElectionColorStyle) -> Int
) : RemoteViews(packageName, LayoutIds.balance_of_power_congress) {

    /**
     * Adds one results view for each of the provided results.
     *
     * @param data The results to display.
     * @param context Used to style each results view.
     */
    fun addResults(data: List<CongressResult>, context: Context) {
        // Each result gets its own row in list order, so an empty list adds nothing. The row's
        // position and the total count go to applyBarStyle, so its styling can depend on where the
        // row sits.
        data.forEachIndexed { index, result ->
            val resultView =
                CongressResultsRemoteView(
                    packageName = getPackage(),
                    colorProvider = { style -> colorProvider(style) }
                )
            // The row is attached before it is filled. Its own later set calls still apply because
            // they are recorded on the same child object.
            addView(ViewIds.results_container, resultView)
            resultView.setTitleAndSubtitle(
                title = result.title,
                subtitle = result.subtitle
            )
            resultView.addDescription(result.description)
            applyBarStyle(resultView, index, data.size, context)
            // One party view per party, in the order the list gives them.
            result.parties.forEach { party ->
                resultView.setParty(party)
            }
        }
    }

    /**
     * Set description text.
     *
     * @param description The description text.
     */
    fun setDescription(description: String) {
        setTextViewText(ViewIds.description, description)
    }

    /**
     * Set title text.
     *
     * @param title The title text.
     */
    fun setTitle(title: String) {
        setTextViewText(ViewIds.title, title)
    }
}
