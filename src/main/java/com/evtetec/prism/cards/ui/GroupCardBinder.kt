/*
 * Fills a group card: a header, an optional footer and a nested RecyclerView of child components.
 * The constructor attaches the shared view pool and the adapter once. Each loadDetails call then
 * reads the first inline header and footer actions, binds the detail and footer, lets the stylist
 * configure the inner list, and submits the child components. It returns the adapter's child
 * events merged with footer and "view more" clicks, so one stream carries actions from both the
 * group and its children.
 */
package com.evtetec.prism.cards.ui

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.extensions.makeGone
import com.evtetec.extensions.makeVisible
import com.evtetec.extensions.throttleViewClicks
import com.evtetec.model.core.InlineAction
import com.evtetec.pinwheel.ComponentDiffCallback
import com.evtetec.pinwheel.buildComponentAdapters
import com.evtetec.pinwheel.v2.AdapterItem
import com.evtetec.pinwheel.v2.PrefetchingAdapter
import com.evtetec.practical.provider.ImageProvider
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardPresenter
import com.evtetec.prism.card.Component
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentCatalog
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.databinding.CardContentBinding
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

internal class GroupCardBinder(
    private val innerViewPool: RecyclerView.RecycledViewPool,
    view: View,
    private val componentCatalog: ComponentCatalog,
    private val groupRecyclerViewStylist: CardListConfigurator,
    private val imageResourceIdProvider: ImageProvider,
    private val adapter: PrefetchingAdapter<Component<*>, ComponentAction> = PrefetchingAdapter(1, emptySet(), ComponentDiffCallback())
) : CardPresenter<Card2.CardVariant.Group2> {

    private val binding = CardContentBinding.bind(view)

    init {
        // Sharing the pool lets child item views be reused across different group cards instead of
        // each inner list inflating its own.
        binding.innerRecyclerView.setRecycledViewPool(innerViewPool)
        binding.innerRecyclerView.adapter = adapter
        // With no animator, resubmitted lists update without change animations.
        binding.innerRecyclerView.itemAnimator = null
    }

    override fun loadDetails(cardData: ComponentData<Card2.CardVariant.Group2>): Observable<ComponentAction> {
        val item = cardData.detail
        // Only the first inline header action is used. This is null when the header, its actions
        // or its inline list are missing or empty.
        val moreContentUri = item.header?.actions?.inline?.firstOrNull()?.let {
            Uri.parse(it.action)
        }

        val footerInlineAction = item.footer?.actions?.inline?.firstOrNull()
        // orEmpty keeps a null action away from Uri.parse, so footerActionUri is never null.
        // updateFooter then hides the footer when this equals Uri.EMPTY.
        val footerActionUri = Uri.parse(footerInlineAction?.action.orEmpty())
        binding.bindDetail(item, imageResourceIdProvider)
        binding.updateFooter(footerInlineAction, footerActionUri)
        bindItems(item)

        // A fresh component list is built from item.cards on every bind, and the adapter compares
        // it with its current list.
        adapter.submitList(buildComponentAdapters(item.cards, adapter, componentCatalog))

        return Observable.merge<ComponentAction>(adapter.events,
            binding.footer.clicks()
                .map { ComponentAction(ComponentAction.Action(binding.footer.text.toString(), footerActionUri), cardData) },
            binding.viewMore.throttleViewClicks().map {
                moreContentUri?.let {
                    ComponentAction(ComponentAction.Action(binding.viewMore.text.toString(), moreContentUri), cardData)
                }
            }
        )
    }

    private fun CardContentBinding.updateFooter(footerInlineAction: InlineAction?,
                                                footerActionUri: Uri?) {
        if (footerInlineAction == null || footerActionUri == Uri.EMPTY) {
            // Set visibility to gone if there is no footer inline action OR an empty uri
            footer.makeGone()
            return
        }

        footer.makeVisible()
        footer.text = footerInlineAction.title
    }

    /**
     * The lambda lets the stylist look up the component at a given adapter position.
     */
    private fun bindItems(card: Card2.CardVariant.Group2) {
        groupRecyclerViewStylist.configure(
            binding.innerRecyclerView,
            card.prismContentConfiguration.configuration
        ) { getItemCard(it) }
    }

    private fun getItemCard(position: Int): Component<*> {
        // An out-of-range position makes currentList[position] throw, so callers must pass a
        // position that is in the current list.
        @Suppress("UNCHECKED_CAST")
        return (adapter.currentList[position] as AdapterItem<Component<*>>).data
    }
}
