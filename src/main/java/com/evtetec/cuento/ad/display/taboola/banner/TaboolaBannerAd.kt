/*
 * Shows a Taboola classic unit inside a host view group. showAd reads the night-mode flag and
 * hands off to awaitLayoutAndRender, which stores the container. It then renders either at once
 * or, while the container still has zero width, from a one-shot layout listener. renderUnit builds
 * the unit from the request's parameters, attaches it and starts fetching content. release
 * detaches the unit and drops the container and any pending listener. The three nullable fields
 * are the state these steps share.
 */
package com.evtetec.cuento.ad.display.taboola.banner

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import com.evtetec.courier.EventChainNode
import com.evtetec.cuento.ad.display.AdDisplay
import com.evtetec.telx.event.ProblemException
import com.taboola.android.TBLClassicUnit
import com.taboola.android.Taboola
import io.reactivex.Observable
import java.util.NoSuchElementException

@SuppressLint("VisibleForTests")
internal class TaboolaBannerAd(private val request: AdDisplay.AdRequest, private val courier: EventChainNode) :
    AdDisplay {

    /**
     * Set by awaitLayoutAndRender and cleared by release. renderUnit returns without doing
     * anything while it is null, so a render after release is a no-op.
     */
    private var container: ViewGroup? = null
    /**
     * Kept only so release can unregister a listener whose qualifying layout never came.
     */
    private var layoutListener: View.OnLayoutChangeListener? = null
    /**
     * Kept so release can remove the unit from whatever parent it was added to.
     */
    private var bannerUnit: TBLClassicUnit? = null

    private fun attachUnit(parent: ViewGroup, bannerAdView: TBLClassicUnit) {
        // Clears whatever the container already holds, so a repeated render leaves a single unit,
        // full width with its own height.
        parent.removeAllViews()
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        parent.addView(bannerAdView, layoutParams)
    }

    private fun awaitLayoutAndRender(viewGroup: ViewGroup, request: AdDisplay.AdRequest, darkMode: Boolean) {
        container = viewGroup
        // Zero width means the container has not been laid out yet, so rendering waits for the
        // first layout that gives it a width.
        if (viewGroup.width == 0) {
            layoutListener = whenLaidOut(viewGroup) {
                renderUnit(request, darkMode)
            }
        } else {
            renderUnit(request, darkMode)
        }
    }

    private fun renderUnit(request: AdDisplay.AdRequest, darkMode: Boolean) {
        val parent = container ?: return

        val parameters = request.parameters
        val extraProperties = hashMapOf("darkMode" to "true")

        // Each getValue throws NoSuchElementException when its key is absent from parameters. The
        // catch reports this to courier as a ProblemException, and no unit is attached.
        try {
            val bannerAdView = Taboola.getClassicPage(parameters.getValue("pageUrl"), parameters.getValue("pageType"))
                .build(
                    parent.context.applicationContext,
                    parameters.getValue("placement"),
                    parameters.getValue("mode"),
                    0,
                    HideOnFailListener(parent)
                )
            bannerUnit = bannerAdView
            bannerAdView?.apply {
                // The extra properties are set before the unit is attached and before fetchContent
                // runs.
                if (darkMode) {
                    setUnitExtraProperties(extraProperties)
                }
                attachUnit(parent, this)
                fetchContent()
                setInterceptScroll(false)
            }
        } catch (exception: NoSuchElementException) {
            courier.dispatch(ProblemException(exception))
        }
    }

    override fun release() {
        (bannerUnit?.parent as? ViewGroup)?.removeView(bannerUnit)
        container?.removeOnLayoutChangeListener(layoutListener)
        // Clearing the container also makes any late renderUnit call return early.
        container = null
        layoutListener = null
    }

    override fun showAd(viewGroup: ViewGroup): Observable<Any> {

        fun checkIfDarkModeIsActive(viewGroup: ViewGroup): Boolean {
            val nightModeFlags =
                viewGroup.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            return nightModeFlags == Configuration.UI_MODE_NIGHT_YES
        }

        awaitLayoutAndRender(viewGroup, request, checkIfDarkModeIsActive(viewGroup))
        // The returned Observable completes at once with no items. The ad appears through the view
        // changes above, not through the stream.
        return Observable.empty()

    }

}
