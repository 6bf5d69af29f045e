/*
 * Renders the key races card. init supplies the keyRacesContent layout. bindData binds the shared
 * card fields and adds top padding on older platform levels. It then appends one KeyRaceCardView
 * per result, with a separator between neighbours. Cards and separators all go into
 * ViewIds.nestedContainer through the shared addNestedView helper.
 */
package com.evtetec.abcnews.application.liveactivity.ui.keyraces

import android.content.Context
import android.os.Build
import android.widget.RemoteViews
import androidx.compose.ui.unit.dp
import com.evtetec.abcnews.application.liveactivity.model.ColorStyle
import com.evtetec.abcnews.application.liveactivity.model.ElectionCard
import com.evtetec.abcnews.application.liveactivity.model.LiveActivityResult
import com.evtetec.abcnews.application.liveactivity.ui.LiveActivityRemoteViews
import com.evtetec.abcnews.application.liveactivity.ui.congessional.addNestedView
import com.evtetec.abcnews.application.liveactivity.ui.congessional.dpToPx
import com.evtetec.abcnews.core.LayoutIds
import com.evtetec.abcnews.core.ViewIds

internal class KeyRacesSummaryView(
    packageName: String,
    private val colorProvider: (ColorStyle) -> Int
) : LiveActivityRemoteViews<ElectionCard.KeyRaces2>(
    packageName = packageName
) {
    init {
        setContentView(
            RemoteViews(packageName, LayoutIds.keyRacesContent)
        )
    }

    private fun addSeparator(packageName: String) {
        addNestedView(
            RemoteViews(packageName, LayoutIds.keyRacesSeparator)
        )
    }

    private fun addRows(data: List<LiveActivityResult>) {
        data.forEachIndexed { index, result ->
            KeyRaceCardView(getPackage()) {
                colorProvider(it)
            }.apply {
                bindResult(result)
                // A separator goes in before every card except the first, so three results give
                // card, separator, card, separator, card.
                if (index > 0) addSeparator(this@KeyRacesSummaryView.getPackage())
                // The receiver is qualified because, inside apply, an unqualified addNestedView
                // would resolve against the card view rather than this summary.
                this@KeyRacesSummaryView.addNestedView(this)
            }
        }
    }

    override fun bindData(data: ElectionCard.KeyRaces2, context: Context) {
        super.bindCardData(data)
        // At API level 30 and below, the container gets 8 dp of top padding, converted to pixels
        // for this context.
        if (Build.VERSION.SDK_INT <= 30) {
            setViewPadding(
                ViewIds.keyRacesContainer,
                0,
                8.dp.dpToPx(context),
                0,
                0
            )
        }
        addRows(data.results)
    }
}
