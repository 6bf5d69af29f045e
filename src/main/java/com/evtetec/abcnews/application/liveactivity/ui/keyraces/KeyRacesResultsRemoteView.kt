/*
 * Fills a key_races_results RemoteViews layout from a CongressElectionResult. The title, subtitle
 * and summary texts are set first, then one CandidateResultRemoteView row per candidate is
 * appended to the candidates container. Each row colours itself through this view's colorProvider.
 */
package com.evtetec.abcnews.application.liveactivity.ui.keyraces

import android.widget.RemoteViews
import androidx.compose.runtime.internal.StabilityInferred
import com.evtetec.abcnews.application.liveactivity.model.CongressElectionResult
import com.evtetec.abcnews.application.liveactivity.model.ElectionColorStyle
import com.evtetec.abcnews.core.R

@StabilityInferred(parameters = 1)
class KeyRacesResultsRemoteView(
    packageName: String?,
    private val colorProvider: (ElectionColorStyle) -> Int
) : RemoteViews(packageName, R.layout.key_races_results) {

    private fun addNestedView(nestedView: RemoteViews) {
        addView(R.id.key_races_candidates, nestedView)
    }

    /**
     * Rows are added with addView, so a second call on the same instance appends another set of
     * rows instead of replacing the first.
     */
    fun setElectionResult(congressElectionResult: CongressElectionResult) {
        setTextViewText(R.id.key_races_title, congressElectionResult.title)
        setTextViewText(R.id.key_races_subtitle, congressElectionResult.subtitle)
        setTextViewText(R.id.key_races_summary, congressElectionResult.summary)

        congressElectionResult.candidates.forEach { candidate ->
            val row = CandidateResultRemoteView(`package`) { colorProvider(it) }
            row.setCandidateResult(candidate)

            addNestedView(row)
        }
    }
}
