/*
 * Builds one key race card. bindResult sets the title, subtitle and trailing text, then adds one
 * KeyRacesRowView per detail to ViewIds.cardRows, in list order.
 */
package com.evtetec.abcnews.application.liveactivity.ui.keyraces

import android.widget.RemoteViews
import com.evtetec.abcnews.application.liveactivity.model.ColorStyle
import com.evtetec.abcnews.application.liveactivity.model.LiveActivityResult
import com.evtetec.abcnews.core.LayoutIds
import com.evtetec.abcnews.core.ViewIds

internal class KeyRaceCardView(
    packageName: String,
    private val colorProvider: (ColorStyle) -> Int
) : RemoteViews(packageName, LayoutIds.keyRaceCard) {

    private fun addNestedView(nestedView: RemoteViews) {
        addView(ViewIds.cardRows, nestedView)
    }

    fun bindResult(result: LiveActivityResult) {
        setTextViewText(ViewIds.cardTitle, result.title)
        setTextViewText(ViewIds.cardSubtitle, result.subtitle)
        setTextViewText(ViewIds.cardTrailing, result.trailing)

        result.details.forEach { detail ->
            KeyRacesRowView(getPackage()) { colorProvider(it) }.apply {
                // Each row is bound before it is added. addNestedView here resolves to this card's
                // private member, so the rows land in cardRows.
                bindCandidateRow(detail)
                addNestedView(this)
            }
        }
    }
}
