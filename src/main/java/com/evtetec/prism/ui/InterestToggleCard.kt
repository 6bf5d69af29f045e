/*
 * Presents an entity-selection component as a single toggle button for following a content tag.
 * Binding reads the selected state from the component's tags. It then sets the button's title,
 * content description, icon and selected flag, and returns a stream of clicks. Each click is
 * mapped to a ComponentAction whose URI asks to unselect when the card was bound as selected and
 * to select otherwise. Clicks do not flip the button themselves; the new state appears only when
 * the card is bound again with updated data.
 */
package com.evtetec.prism.ui

import android.view.View
import android.view.accessibility.AccessibilityEvent
import com.evtetec.extensions.setButtonText
import com.evtetec.extensions.setFormattedContentDescription
import com.evtetec.helper.app.StringHelper
import com.evtetec.model.abcnews.EntitySelectionComponentDetail
import com.evtetec.model.abcnews.interest.FollowLabels
import com.evtetec.model.abcnews.interest.pickLabel
import com.evtetec.model.core.ContentTag
import com.evtetec.prism.card.CardPresenter
import com.evtetec.prism.card.CardState
import com.evtetec.prism.card.getSelectUri
import com.evtetec.prism.card.getUnselectUri
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.melrolio.prism.abcnews.R
import com.melrolio.prism.abcnews.databinding.InterestToggleCardBinding
import com.google.android.material.button.MaterialButton
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

internal class InterestToggleCard(view: View, stringHelper: StringHelper) :
    CardPresenter<EntitySelectionComponentDetail> {

    private val binding = InterestToggleCardBinding.bind(view)
    /**
     * Both labels are resolved once per presenter; pickLabel chooses between them by selection
     * state on every bind.
     */
    private val interestText = FollowLabels(
        stringHelper.getString(R.string.follow_label),
        stringHelper.getString(R.string.following_label)
    )

    override fun loadDetails(cardData: ComponentData<EntitySelectionComponentDetail>): Observable<ComponentAction> =
        bindInterestToggle(binding, cardData)

    override fun release() = super.release()

    private fun bindInterestToggle(
        binding: InterestToggleCardBinding,
        cardData: ComponentData<EntitySelectionComponentDetail>
    ): Observable<ComponentAction> {

        val data = cardData.detail
        // Selection comes only from the SELECTED state tag; a card without that tag binds as
        // unselected.
        val isSelected = data.tags.contains(CardState.SELECTED.state)

        val interestToggleBtn = binding.interestToggleButton
        // The model must hold a ContentTag; any other value makes this cast throw a
        // ClassCastException during binding.
        val content = data.model.value as ContentTag
        interestToggleBtn.setButtonText(content.title)

        val pickLabel = interestText.pickLabel(isSelected)
        interestToggleBtn.setFormattedContentDescription(
            pickLabel,
            (data.model.value as ContentTag).title
        )
        // This runs before updateToggleState, so it compares the previous bind's state with the
        // new one. It fires the accessibility event only on an actual change; moved after the
        // update, it would never fire.
        if (binding.interestToggleButton.isSelected != isSelected) {
            binding.interestToggleButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
        }
        interestToggleBtn.updateToggleState(isSelected)

        // isSelected is captured at bind time, so every click until the next bind yields the same
        // action.
        return interestToggleBtn.clicks().map { buildToggleEvent(isSelected, cardData) }
    }

    private fun buildToggleEvent(
        updateData: Boolean,
        cardData: ComponentData<EntitySelectionComponentDetail>
    ): ComponentAction {
        // A card bound as selected emits the unselect URI on click; an unselected one emits the
        // select URI.
        val uri = if (updateData) getUnselectUri() else getSelectUri()
        return ComponentAction(uri, cardData)
    }

    private fun MaterialButton.updateToggleState(isSelected: Boolean) {
        setIconResource(if (isSelected) R.drawable.ic_interest_selected else R.drawable.ic_interest_unselected)
        this.isSelected = isSelected
    }
}
