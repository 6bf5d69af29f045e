/*
 * Assembles the presidential live activity content: a root layout, an optional colored bar title
 * and up to four PresidentialRowViews nested in order. bindState runs the base bindData, then the
 * bar title, then the candidate rows. setImageProvider has to be called before bindState, because
 * each row asks for its image while it is being bound and gets null while no provider is set.
 */
package com.evtetec.abcnews.application.liveactivity.ui.presidential

import android.content.Context
import android.widget.RemoteViews
import androidx.compose.ui.unit.dp
import com.evtetec.abcnews.application.liveactivity.model.CandidateBarTitle
import com.evtetec.abcnews.application.liveactivity.model.ColorStyle
import com.evtetec.abcnews.application.liveactivity.model.ElectionCard
import com.evtetec.abcnews.application.liveactivity.model.LiveActivityResultDetail
import com.evtetec.abcnews.application.liveactivity.ui.LiveActivityRemoteViews
import com.evtetec.abcnews.application.liveactivity.ui.congessional.addNestedView
import com.evtetec.abcnews.application.liveactivity.ui.congessional.dpToPx
import com.evtetec.abcnews.braze.NotificationBitmap
import com.evtetec.abcnews.core.LayoutIds
import com.evtetec.abcnews.core.ViewIds

internal class PresidentialWidgetViews(
    packageName: String,
    private val colorProvider: (ColorStyle) -> Int
) : LiveActivityRemoteViews<ElectionCard.BalanceOfPowerPresidential2>(packageName) {

    /**
     * Null until setImageProvider is called; rows bound while it is null hide their candidate
     * image.
     */
    private var imageProvider: ((String) -> NotificationBitmap?)? = null

    init {
        setContentView(RemoteViews(packageName, LayoutIds.presidentialContent))
    }

    private fun bindBarTitle(barTitle: CandidateBarTitle, context: Context) {
        val barLayout = when (barTitle.colorStyle) {
            ColorStyle.DEMOCRATS -> LayoutIds.barTitleDemocrats
            ColorStyle.REPUBLICANS -> LayoutIds.barTitleRepublicans
            else -> null
        }

        // A Democrat or Republican title nests its layout and sets 8dp of top padding on the
        // results container; any other style nests nothing and uses 20dp instead.
        if (barLayout != null) {
            val barLayoutView = RemoteViews(getPackage(), barLayout)
            setViewPadding(
                ViewIds.resultsContainer,
                0,
                8.dp.dpToPx(context),
                0,
                0
            )
            addNestedView(barLayoutView)
            barLayoutView.setTextViewText(ViewIds.barTitleText, barTitle.text)
        } else {
            setViewPadding(
                ViewIds.resultsContainer,
                0,
                20.dp.dpToPx(context),
                0,
                0
            )
        }
    }

    private fun bindCandidates(data: List<LiveActivityResultDetail>) {
        // At most four candidate rows are shown
        for (i in 0 until 4) {
            // getOrNull skips missing indices, so two details give two rows and six details are
            // cut to four.
            data.getOrNull(i)?.let { detail ->
                val rowViews = PresidentialRowViews(
                    packageName = getPackage(),
                    colorProvider = { colorProvider(it) },
                    imageProvider = { imageProvider?.invoke(it) },
                )
                addNestedView(rowViews)
                rowViews.bindRace(detail)
            }
        }
    }

    fun bindState(data: ElectionCard.BalanceOfPowerPresidential2, context: Context) {
        super.bindData(data)
        data.barTitle?.let { bindBarTitle(it, context) }
        bindCandidates(data.details)
    }

    fun setImageProvider(imageProvider: (String) -> NotificationBitmap?) {
        this.imageProvider = imageProvider
    }
}
