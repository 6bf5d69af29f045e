/*
 * Renders the congressional balance-of-power card. init supplies the congressionalContent layout.
 * bindData binds the shared card fields through bindCardData and then adds one
 * CongressionalResultView per result to ViewIds.nestedContainer. Each result view gets horizontal
 * padding based on its position, so only the gaps between results are spaced.
 */
package com.evtetec.abcnews.application.liveactivity.ui.congessional

import android.content.Context
import android.widget.RemoteViews
import com.evtetec.abcnews.application.liveactivity.model.ColorStyle
import com.evtetec.abcnews.application.liveactivity.model.ElectionCard
import com.evtetec.abcnews.application.liveactivity.model.LiveActivityResult
import com.evtetec.abcnews.application.liveactivity.ui.LiveActivityRemoteViews
import com.evtetec.abcnews.core.LayoutIds
import com.evtetec.abcnews.core.ViewIds

internal class CongressionalSummaryView(
    packageName: String,
    private val colorProvider: (ColorStyle) -> Int
) : LiveActivityRemoteViews<ElectionCard.BalanceOfPowerCongressional2>(
    packageName = packageName
) {
    init {
        setContentView(
            RemoteViews(packageName, LayoutIds.congressionalContent)
        )
    }

    private fun addResultViews(
        data: List<LiveActivityResult>,
        context: Context
    ) {
        data.forEachIndexed { index, it ->
            CongressionalResultView(
                packageName = getPackage(),
                colorProvider = colorProvider
            ).apply {
                // The qualified receiver puts the result into this summary's container rather than
                // into the result view that apply targets.
                this@CongressionalSummaryView.addView(ViewIds.nestedContainer, this)
                bindResult(it)
                // Padding needs both the index and the total count, because first, last and middle
                // results are padded differently.
                this.applyPadding(index, data.size, context)
            }
        }
    }

    /**
     * Only inner edges get padding, so neighbours sit 2 × spacing apart and the outer edges stay
     * flush. A single result (index 0, size 1) takes the first branch and gets no padding.
     */
    private fun CongressionalResultView.applyPadding(
        index: Int,
        size: Int,
        context: Context
    ) {
        // For example, with size 3 at density 2 the padding is 12 px. Index 0 gets 12 on the
        // right, index 1 gets 12 on both sides, and index 2 gets 12 on the left.
        val padding = spacing.dpToPx(context)
        when (index) {
            0 -> {
                setViewPadding(ViewIds.resultContainer, 0, 0, if (size == 1) 0 else padding, 0)
            }

            size - 1 -> {
                setViewPadding(ViewIds.resultContainer, padding, 0, 0, 0)
            }

            else -> {
                setViewPadding(ViewIds.resultContainer, padding, 0, padding, 0)
            }
        }
    }

    override fun bindData(data: ElectionCard.BalanceOfPowerCongressional2, context: Context) {
        super.bindCardData(data)
        addResultViews(data.results, context)
    }
}
