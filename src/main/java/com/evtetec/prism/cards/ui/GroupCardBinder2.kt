/*
 * Presents a group card: bindDetail and bindFooter fill the header and footer, and a nested
 * RecyclerView shows the group's child cards. Construction binds the view and wires the inner list
 * to a shared view pool and a PrefetchingAdapter. loadDetails then binds the header and footer,
 * styles the list and submits the children. It returns one stream that merges the children's
 * events with footer and view-more clicks. The adapter lasts as long as the binder, so each
 * loadDetails call replaces its list rather than creating a new adapter.
 */
package com.evtetec.prism.cards.ui

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.extensions.applyAccessibilityHeading
import com.evtetec.extensions.throttleClicks
import com.evtetec.pinwheel.ComponentDiffCallback
import com.evtetec.pinwheel.buildComponentAdapters
import com.evtetec.pinwheel.v2.PrefetchingAdapter
import com.evtetec.practical.provider.ImageProvider
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardPresenter
import com.evtetec.prism.card.Component
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentCatalog
import com.evtetec.prism.card.ComponentData
import com.melrolio.prism.abcnews.databinding.GroupCardBinding
import com.evtetec.prism.cards.ui.layoutmanager.RecyclerLayoutApplier
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

/**
 * [GroupCardBinder2]'s single responsibility is to bind the header/footer details of the group card and to set up
 * the inner recycler view that has all the [Card]s inside of the group
 *
 * @param view - the card's view root
 */
public class GroupCardBinder2(
    private val innerViewPool: RecyclerView.RecycledViewPool,
    view: View,
    private val componentCatalog: ComponentCatalog,
    private val groupRecyclerViewStylist: RecyclerLayoutApplier,
    private val imageResourceIdProvider: ImageProvider,
    private val adapter: PrefetchingAdapter<Component<*>, ComponentAction> = PrefetchingAdapter(
        prefetchDistance = 1,
        itemAdapters = emptySet(),
        diffUtilItemCallback = ComponentDiffCallback()
    )
) : CardPresenter<Card2.CardVariant.Group2> {

    /**
     * Bound once from the card root; every later loadDetails call writes into these same views.
     */
    private val binding: GroupCardBinding = GroupCardBinding.bind(view)

    init {
        binding.root.applyAccessibilityHeading()

        binding.innerRecyclerView.apply {
            // share view pools to allow for view recycling
            setRecycledViewPool(innerViewPool)
            adapter = this@GroupCardBinder2.adapter
            // With no item animator, list updates are applied without change animations.
            itemAnimator = null
        }
    }

    override fun release() {
        super.release()
    }

    override fun loadDetails(cardData: ComponentData<Card2.CardVariant.Group2>): Observable<ComponentAction> {
        val group = cardData.detail
        // The view-more target comes from the header's first inline action and is null when the
        // header has no inline action.
        val headerObserver = group.header?.actions?.inline?.firstOrNull()
        val headerObservable = headerObserver?.let { Uri.parse(it.action) }
        val footerObserver = group.footer?.actions?.inline?.lastOrNull()
        // With no footer action, the empty-string fallback still yields a non-null Uri. bindFooter
        // uses the action and this Uri to decide whether the footer is shown, and footer clicks
        // send this same Uri.
        val footerObserverUri = Uri.parse(footerObserver?.action ?: "")

        bindDetail(binding, group, imageResourceIdProvider)
        bindFooter(binding, footerObserver, footerObserverUri)
        bindInnerRecycler(group)

        // buildComponentAdapters wraps the children using the component catalog and this adapter,
        // and the adapter's events stream carries the actions they raise.
        adapter.submitList(buildComponentAdapters(group.cards, adapter, componentCatalog))
        val innerObserver = adapter.events
        // Footer clicks are taken unthrottled and use the footer's current text as the action
        // title, whereas view-more clicks go through throttleClicks.
        val footerAction = binding.footer.clicks().map {
            ComponentAction(
                action = ComponentAction.Action(binding.footer.text.toString(), footerObserverUri),
                componentData = cardData
            )
        }

        val viewMoreAction = binding.viewMore.throttleClicks().map {
            headerObservable?.let { uri ->
                ComponentAction(
                    action = ComponentAction.Action(binding.viewMore.text.toString(), uri),
                    componentData = cardData
                )
            }
        }

        // Actions from the children, the footer and view-more reach the caller interleaved in the
        // order they occur.
        return Observable.merge(innerObserver, footerAction, viewMoreAction)
    }

    private fun bindInnerRecycler(group: Card2.CardVariant.Group2) {
        // The item provider lambda reads adapter.currentList when the applier calls it, not now,
        // so it sees the list submitted after this call. The column count is null when the
        // configuration has no item width.
        groupRecyclerViewStylist.apply(
            recyclerView = binding.innerRecyclerView,
            style = group.prismContentConfiguration.groupStyle,
            contentColumnCount = group.prismContentConfiguration.itemWidth?.value,
            itemProvider = { index -> adapter.currentList[index].data as Component<*> }
        )
    }
}
