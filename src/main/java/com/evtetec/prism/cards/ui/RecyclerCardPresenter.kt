/*
 * Presents a node card made of a header title, an optional view-more button, a nested RecyclerView
 * of child components and an optional footer button. The view-more button comes from the header's
 * last inline action and the footer button from the footer's first. The nested list shares the
 * RecycledViewPool it is given, is styled by the CardListConfigurator, and is filled through
 * submitList on a PrefetchingAdapter. loadDetails merges the adapter's events with the two button
 * click streams into one action stream.
 */
package com.evtetec.prism.cards.ui

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.extensions.setTextAndVisibility
import com.evtetec.extensions.setVisibilityWithCallback
import com.evtetec.extensions.throttleClicks
import com.evtetec.pinwheel.ComponentDiffCallback
import com.evtetec.pinwheel.buildComponentAdapters
import com.evtetec.pinwheel.v2.PrefetchingAdapter
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardPresenter
import com.evtetec.prism.card.Component
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentCatalog
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.databinding.ButtonCardBinding
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

internal class RecyclerCardPresenter(
    private val innerViewPool: RecyclerView.RecycledViewPool,
    view: View,
    private val componentCatalog: ComponentCatalog,
    private val groupRecyclerViewStylist: CardListConfigurator
) : CardPresenter<Card2.AdCard.Node2> {
    /**
     * Starts with no item adapters; each loadDetails passes this adapter to buildComponentAdapters
     * to build the items it submits.
     */
    private val adapter = PrefetchingAdapter<Component<*>, ComponentAction>(
        prefetchDistance = 1,
        itemAdapters = emptySet(),
        diffUtilItemCallback = ComponentDiffCallback()
    )

    private val binding = ButtonCardBinding.bind(view).apply {
        recyclerView.setRecycledViewPool(innerViewPool)
        with(recyclerView) {
            adapter = this@RecyclerCardPresenter.adapter
            // With no item animator, list updates are applied without change animations.
            itemAnimator = null
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun getItemCardAt(position: Int): Component<*> =
        adapter.currentList[position].data as Component<*>

    private fun bindFooter(detail: Card2.AdCard.Node2): Uri? {
        val primaryAction = detail.footer?.actions?.inline?.firstOrNull()
        val footerUri = Uri.parse(primaryAction?.action ?: "")
        // The button is hidden when there is no first inline action or when its action parses to
        // the empty URI.
        if (primaryAction == null || footerUri == Uri.EMPTY) {
            binding.secondaryButton.setVisibilityWithCallback(false)
        } else {
            binding.secondaryButton.setVisibilityWithCallback(true)
            binding.secondaryButton.setText(primaryAction.title)
        }
        return footerUri
    }

    private fun bindViewMore(detail: Card2.AdCard.Node2): Uri? {
        // A missing action string gives a null URI, which hides the view-more button and later
        // disables its click stream.
        val secondaryAction = detail.header?.actions?.inline?.lastOrNull()
        val viewMoreUri = secondaryAction?.action?.let {
            Uri.parse(it)
        }

        binding.primaryButton.setVisibilityWithCallback(viewMoreUri != null)

        // The text is set only when a title exists; otherwise the button keeps its previous text.
        secondaryAction?.title?.let {
            binding.primaryButton.text = it
        }

        return viewMoreUri
    }

    override fun loadDetails(cardData: ComponentData<Card2.AdCard.Node2>): Observable<ComponentAction> {
        val detail = cardData.detail

        with(binding) {
            titleText.setTextAndVisibility(detail.header?.primaryText)
        }

        // bind the view more
        val viewMoreUri = bindViewMore(detail)

        // bind the footer button
        val footerUri = bindFooter(detail)

        // bind recycler view
        val recyclerView = binding.recyclerView
        // The configurator receives a lambda that maps a position to a component; the position is
        // converted with toInt before indexing currentList.
        groupRecyclerViewStylist.configure(
            recyclerView,
            detail.prismContentConfiguration.groupStyle
        ) { position ->
            getItemCardAt(position
                .toInt())
        }

        // submitList compares the new list against the previous one using ComponentDiffCallback.
        adapter.submitList(
            buildComponentAdapters(
                detail.components,
                adapter,
                componentCatalog
            )
        )

        val internalEvents = adapter.events
        // Footer clicks are taken raw, while view-more clicks below go through throttleClicks.
        val footerEvent: Observable<ComponentAction> =
            if (footerUri != null) {
                binding.secondaryButton.clicks().map {
                    ComponentAction(
                        footerUri,
                        cardData
                    )
                }
            } else {
                Observable.empty()
            }

        val viewMoreEvent: Observable<ComponentAction> =
            if (viewMoreUri != null) {
                binding.primaryButton.throttleClicks().map {
                    ComponentAction(
                        viewMoreUri,
                        cardData
                    )
                }
            } else {
                Observable.empty()
            }

        // Actions from child components and from both buttons all flow out through this one merged
        // stream.
        return Observable.merge(
            internalEvents,
            footerEvent,
            viewMoreEvent
        )
    }
}
