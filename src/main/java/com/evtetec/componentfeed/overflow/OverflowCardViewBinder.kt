/*
 * Binds one overflow row: it shows the title text, picks the icon and the progress bar's
 * visibility from the icon variant, tints the label and icon or restores their first colours, and
 * dims and disables the row when the detail is not enabled. The colours are read once at
 * construction and reused on every later bind. Each bind returns an Observable that turns every
 * click on the root view into a ComponentAction that carries the detail's uri.
 */
package com.evtetec.componentfeed.overflow

import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.evtetec.componentfeed.R
import com.evtetec.componentfeed.databinding.ComponentFeedProgressBinding
import com.evtetec.extensions.getDimenFloat
import com.evtetec.extensions.makeInvisible
import com.evtetec.extensions.makeVisible
import com.evtetec.prism.card.CardPresenter
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

@StabilityInferred(parameters = 0)
class OverflowCardViewBinder(view: View) : CardPresenter<OverflowComponentDetail> {

    /**
     * The binding is created once per view, and the fields below read from it at construction
     * time.
     */
    private val binding: ComponentFeedProgressBinding = ComponentFeedProgressBinding.bind(view)

    /**
     * These are captured before loadDetails can tint anything, so a later bind with a null
     * override restores the real defaults rather than a colour left over from an earlier bind.
     */
    private val defaultTextColors = binding.progressText.textColors
    private val defaultIconColorFilter = binding.menuIcon.colorFilter

    override fun release() {
        super.release()
    }

    override fun loadDetails(cardData: ComponentData<OverflowComponentDetail>): Observable<ComponentAction> = binding.run {
        with(cardData.detail) {
            progressText.text = root.context.getString(titleResourceId)
            // Both variants set and show the same menu icon. Only the progress bar's visibility
            // differs between them.
            when (val currentIcon = icon) {
                is OverflowComponentDetail.Icon.DrawableIcon -> {
                    downloadProgressBar.makeInvisible()
                    menuIcon.setIconResource(currentIcon.resourceId)
                }
                is OverflowComponentDetail.Icon.DrawableWithProgressBarIcon -> {
                    downloadProgressBar.makeVisible()
                    menuIcon.setIconResource(currentIcon.resourceId)
                }
            }

            // One override tints both the label and the icon so they always match. A null override
            // restores the view's original colours.
            textColorOverride?.let {
                val intColor = ContextCompat.getColor(root.context, it)
                progressText.setTextColor(intColor)
                menuIcon.setColorFilter(intColor)
            } ?: run {
                progressText.setTextColor(defaultTextColors)
                menuIcon.colorFilter = defaultIconColorFilter
            }

            // Alpha and isEnabled both follow the same flag, so a disabled row looks dimmed and
            // also ignores input.
            root.applyEnabledAlpha(enabled)
            root.isEnabled = enabled

            // Inside with, this is cardData.detail, so every click emits an action built from the
            // detail that was bound at the time of this call.
            return@run root
                .clicks()
                .map { createClickAction(this, cardData) }
        }
    }

    private fun createClickAction(overflowComponentDetail: OverflowComponentDetail, cardData: ComponentData<OverflowComponentDetail>): ComponentAction =
        ComponentAction(ComponentAction.Action(uri = overflowComponentDetail.uri), cardData)

    /**
     * A fully opaque view when enabled. Otherwise the alpha comes from a dimension resource read
     * as a float.
     */
    private fun View.applyEnabledAlpha(isEnabled: Boolean) {
        alpha = if (isEnabled) 1f
        else {
            context.getDimenFloat(R.dimen.component_feed_disabled_alpha)
        }
    }

    /**
     * It makes the view visible before setting the image, so the icon is shown whatever visibility
     * it had before.
     */
    private fun ImageView.setIconResource(@DrawableRes iconId: Int) {
        makeVisible()
        setImageResource(iconId)
    }
}
