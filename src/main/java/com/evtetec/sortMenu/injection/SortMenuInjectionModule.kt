/*
 * Supplies the sort menu's default view state, its initial intent, courier node, router and list
 * adapter. The intent is built from the sort options that readSortOptions pulls from the fragment
 * arguments. The dismiss stream is filtered from the EventBus and fed to SortMenuView as its
 * cancel relay. The diff callback decides when list rows are moved or rebound.
 */
package com.evtetec.sortMenu.injection

import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import com.evtetec.courier.ConstantContextNode
import com.evtetec.courier.EventChainNode
import com.evtetec.dependencyinjection.MviModule
import com.evtetec.dependencyinjection.SingleIntentStreamFactory
import com.evtetec.model.core.SortOptionSelectionState
import com.evtetec.mvi.SideEffectHandler
import com.evtetec.mvi.relay.EventBus
import com.evtetec.mvi.relay.HomePressed
import com.evtetec.pinwheel.v2.AdapterItem
import com.evtetec.pinwheel.v2.PinwheelAdapter
import com.evtetec.sortMenu.data.SortMenuEvent
import com.evtetec.sortMenu.data.SortMenuItem
import com.evtetec.sortMenu.router.SortMenuRouter
import com.evtetec.sortMenu.view.SortMenuIntent
import com.evtetec.sortMenu.view.SortMenuView
import com.evtetec.sortMenu.viewmodel.SortMenuViewModel
import com.evtetec.sortMenu.viewmodel.SortMenuViewState
import io.reactivex.Observable

class SortMenuInjectionModule :
    MviModule<SortMenuIntent, SortMenuViewState, SortMenuView, SortMenuViewModel>(),
    SingleIntentStreamFactory<SortMenuIntent> {

    fun provideDefaultViewState(): SortMenuViewState = SortMenuViewState()

    /**
     * Wraps the whole list, empty or not, into one LoadSortOptions intent.
     */
    fun provideView(sortOptions: List<SortOptionSelectionState>): SortMenuIntent = SortMenuIntent.LoadSortOptions(sortOptions)

    /**
     * The child node carries Unit as its constant context under the parent courier.
     */
    fun provideCourier(parentCourier: EventChainNode): EventChainNode = ConstantContextNode(parentCourier, Unit)

    /**
     * The key must match the one SortMenuFragmentFactory.newInstance writes. A missing list throws
     * IllegalArgumentException, while an empty list passes through.
     */
    fun readSortOptions(arguments: Bundle): List<SortOptionSelectionState> {
        // API 33 and above use the type-checked getter; older versions use the deprecated untyped
        // one.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelableArrayList("argSortOptionsListSortMenuFragment", SortOptionSelectionState::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelableArrayList("argSortOptionsListSortMenuFragment")
        } ?: throw IllegalArgumentException("Missing attribute argSortOptionsListSortMenuFragment")
    }

    /**
     * The router gets the fragment's acceptSortMenuEvent callback, which
     * SortMenuModule.provideEventHandler supplies.
     */
    fun provideRouter(
        onSortMenuEvent: (SortMenuEvent) -> Unit
    ): SideEffectHandler = SortMenuRouter(
        onSortMenuEvent
    )

    fun provideAdapter(
        diffUtilCallback: DiffUtil.ItemCallback<AdapterItem<out SortOptionSelectionState, SortMenuItem, *>>
    ): PinwheelAdapter<SortOptionSelectionState, SortMenuItem> = PinwheelAdapter<SortOptionSelectionState, SortMenuItem>(
        emptySet(),
        diffUtilCallback
    )

    fun provideDiffCallback(): DiffUtil.ItemCallback<AdapterItem<out SortOptionSelectionState, SortMenuItem, *>> =
        SortMenuDiffCallback()

    /**
     * Identity comes from the sort option's value; contents come from the whole selection state.
     */
    class SortMenuDiffCallback : DiffUtil.ItemCallback<AdapterItem<out SortOptionSelectionState, SortMenuItem, *>>() {

        override fun areItemsTheSame(
            oldItem: AdapterItem<out SortOptionSelectionState, SortMenuItem, *>,
            newItem: AdapterItem<out SortOptionSelectionState, SortMenuItem, *>
        ): Boolean {
            // For example, option A changing from unselected to selected is the same item with
            // different contents, so its row is rebound rather than replaced.
            return oldItem.data.data.value == newItem.data.data.value
        }

        override fun areContentsTheSame(
            oldItem: AdapterItem<out SortOptionSelectionState, SortMenuItem, *>,
            newItem: AdapterItem<out SortOptionSelectionState, SortMenuItem, *>
        ): Boolean = oldItem.data == newItem.data
    }

    /**
     * Only HomePressed events pass; SortMenuViewModule feeds this stream to SortMenuView as
     * dialogCancelledRelay.
     */
    fun provideDismissRelay(relay: EventBus): Observable<HomePressed> =
        relay.ofType(HomePressed::class.java)
}
