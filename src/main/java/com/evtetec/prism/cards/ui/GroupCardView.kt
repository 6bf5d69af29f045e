/*
 * Shows a group card as a header, a list and a footer, and collects the list's and buttons'
 * actions into one stream. The header title and its button come from the first inline header
 * action, and the footer button from the last inline footer action. The list gets its layout from
 * the configurator, which reads items back through itemAt, and is then filled with ten placeholder
 * cards. mergeActions joins the adapter's events with the two button clicks.
 */
package com.evtetec.prism.cards.ui

import android.net.Uri
import android.view.View
import com.evtetec.extensions.setTextAndVisibility
import com.evtetec.extensions.setVisibleOrInvisible
import com.evtetec.model.core.toInstance
import com.evtetec.pinwheel.ComponentDiffCallback
import com.evtetec.pinwheel.buildComponentAdapters
import com.evtetec.pinwheel.v2.PrefetchingAdapter
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentCatalog
import com.evtetec.prism.card.CardLayout
import com.evtetec.prism.card.CardPresenter
import com.evtetec.prism.card.Component
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.databinding.CardFrameBinding
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

class GroupCardView(view: View, private val cardCatalog: ComponentCatalog, private val groupRecyclerViewStylist: CardListConfigurator) : CardPresenter<Card2.CardVariant.GroupPlaceholder> {

    private val binding = CardFrameBinding.bind(view).content
    private val groupAdapter = PrefetchingAdapter<Component<*>, ComponentAction>(1, emptySet(), ComponentDiffCallback())

    init {
        binding.list.adapter = groupAdapter
        // A null item animator turns off RecyclerView's change animations for this list.
        binding.list.itemAnimator = null
    }

    override fun loadDetails(cardData: ComponentData<Card2.CardVariant.GroupPlaceholder>): Observable<ComponentAction> {
        val detail = cardData.detail
        val headerAction = detail.header?.actions?.inline?.firstOrNull()
        // The URI is null when the header has no inline action, and the action button is shown
        // only when it is not null.
        val viewMoreAction = headerAction?.let { Uri.parse(it.action) }
        binding.title.setTextAndVisibility(detail.header?.primaryText)
        binding.actionButton.setVisibleOrInvisible(viewMoreAction != null)
        headerAction?.title?.let {
            binding.actionButton.text = it
        }

        val footerAction = detail.footer?.actions?.inline?.lastOrNull()
        val footerActionUri = Uri.parse(footerAction?.action ?: "")
        // The footer button is shown only when a footer action exists and its parsed URI is not
        // Uri.EMPTY.
        if (footerAction != null && footerActionUri != Uri.EMPTY) {
            binding.secondaryButton.setVisibleOrInvisible(true)
            binding.secondaryButton.text = footerAction.title
        } else {
            binding.secondaryButton.setVisibleOrInvisible(false)
        }

        // itemAt is passed so span sizes are read from the adapter's current list at layout time.
        groupRecyclerViewStylist.configure(binding.list, detail.prismContentConfiguration.groupStyle, ::itemAt)
        // Each placeholder gets its index, as a string for the card and as both string and number
        // for PlaceholderPosition.
        groupAdapter.submitList(buildComponentAdapters(List(10) {
            ComponentData.CardComponentData(Card2.CardVariant.Placeholder2(it.toString()), CardLayout.STACKED, PlaceholderPosition(it.toString(), it).toInstance())
        }, groupAdapter, cardCatalog))

        return mergeActions(cardData, viewMoreAction, footerActionUri)
    }

    private fun itemAt(position: Int) = groupAdapter.currentList[position].data as Component<*>

    private fun mergeActions(cardData: ComponentData<Card2.CardVariant.GroupPlaceholder>, viewMoreAction: Uri?, footerUri: Uri): Observable<ComponentAction> {
        return Observable.merge(
                groupAdapter.events,
                binding.secondaryButton.clicks().map {
                    // The label is read from the button text at click time, so it is the footer
                    // title set in loadDetails.
                    ComponentAction(ComponentAction.Action(binding.secondaryButton.text.toString(), footerUri), cardData)
                },
                binding.actionButton.clicks().map {
                    // Emits only when a header action exists, which is also when the button is
                    // shown.
                    viewMoreAction?.let { ComponentAction(ComponentAction.Action(binding.actionButton.text.toString(), viewMoreAction), cardData) }
                }
        )
    }
}
