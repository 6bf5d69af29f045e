/*
 * Supplies the feature's bindings to the component. The fragment's argument Bundle becomes a list
 * of SelectableItem, and that list is wrapped in a LoadViewOptions action. The same items are
 * shown through a PinwheelAdapter built from the two row delegates, with a DiffUtil callback that
 * matches rows by label. The module also supplies the default state, the HomePressed stream, a
 * wrapped event-chain node and the side-effect router that passes menu events to a callback.
 */
package com.evtetec.viewMenu.injection

import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import com.evtetec.courier.ConstantContextNode
import com.evtetec.courier.EventChainNode
import com.evtetec.dependencyinjection.MviModule
import com.evtetec.dependencyinjection.SingleIntentStreamFactory
import com.evtetec.model.core.SelectableItem
import com.evtetec.mvi.SideEffectHandler
import com.evtetec.mvi.relay.EventBus
import com.evtetec.mvi.relay.HomePressed
import com.evtetec.pinwheel.v2.AdapterItem
import com.evtetec.pinwheel.v2.ItemAdapter
import com.evtetec.pinwheel.v2.PinwheelAdapter
import com.evtetec.viewMenu.data.ViewMenuEvent
import com.evtetec.viewMenu.data.ViewMenuItemDelegate
import com.evtetec.viewMenu.data.ViewTapAction
import com.evtetec.viewMenu.router.ViewMenuSideEffectRouter
import com.evtetec.viewMenu.view.ViewMenuAction
import com.evtetec.viewMenu.view.ViewMenuView
import com.evtetec.viewMenu.viewmodel.ViewMenuViewModel
import com.evtetec.viewMenu.viewmodel.ViewMenuViewState
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module(
    includes = [
        ViewMenuViewModelModule::class,
        ViewMenuViewProvider::class
    ]
)
internal class ViewMenuFeatureModule :
    MviModule<ViewMenuAction, ViewMenuViewState, ViewMenuView, ViewMenuViewModel>(),
    SingleIntentStreamFactory<ViewMenuAction> {

    /**
     * Supplies the state built from ViewMenuViewState's default constructor; the view model module
     * takes it as the default view state.
     */
    @Provides
    fun createDefaultViewState(): ViewMenuViewState = ViewMenuViewState()

    /**
     * Narrows the event bus to HomePressed events; the view provider takes an Observable of
     * HomePressed as its dialog-cancelled input.
     */
    @Provides
    fun provideDialogCancelledRelay(relay: EventBus) = relay.ofType(HomePressed::class.java)

    @Provides
    @Named("ViewOptionsListViewMenuFragment")
    fun readViewOptions(arguments: Bundle): List<SelectableItem> {
        // The getParcelableArrayList overload that takes a Class exists only from API 33. Older
        // devices fall back to the deprecated untyped call.
        val viewOptions = if (Build.VERSION.SDK_INT >= 33) {
            arguments.getParcelableArrayList("ViewOptionsListViewMenuFragment", SelectableItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelableArrayList<SelectableItem>("ViewOptionsListViewMenuFragment")
        }
        // A missing list under this key throws IllegalArgumentException with this message rather
        // than showing an empty menu.
        return requireNotNull(viewOptions) {
            "Missing attribute ViewOptionsListViewMenuFragment"
        }
    }

    /**
     * Rows count as the same item when their labels are equal, whatever their subtype. Contents
     * are equal only when both rows have the same subtype and the same label. For example, a group
     * labelled A and an option labelled A are the same item with different contents, so the row is
     * rebound. Selection state is not part of either check.
     */
    @Provides
    fun provideDiffCallback(): DiffUtil.ItemCallback<AdapterItem<out SelectableItem, ViewTapAction, *>> = object :
        DiffUtil.ItemCallback<AdapterItem<out SelectableItem, ViewTapAction, *>>() {
        /**
         * Called to check whether two items represent the same Item in view.
         */
        override fun areItemsTheSame(
            oldItem: AdapterItem<out SelectableItem, ViewTapAction, *>,
            newItem: AdapterItem<out SelectableItem, ViewTapAction, *>
        ): Boolean = oldItem.data.label == newItem.data.label

        /**
         * Called to check whether two items have the same data.
         */

        override fun areContentsTheSame(
            oldItem: AdapterItem<out SelectableItem, ViewTapAction, *>,
            newItem: AdapterItem<out SelectableItem, ViewTapAction, *>
        ): Boolean = when {
            (oldItem.data is SelectableItem.SelectableGroup) && (newItem.data is SelectableItem.SelectableGroup) -> oldItem.data.label == newItem.data.label
            (oldItem.data is SelectableItem.SelectableOption) && (newItem.data is SelectableItem.SelectableOption) -> oldItem.data.label == newItem.data.label
            else -> false
        }
    }

    /**
     * Wraps the option list read from the arguments in a LoadViewOptions action; no view state is
     * built here.
     */
    @Provides
    fun provideViewState(
        @Named("ViewOptionsListViewMenuFragment") viewOptions: List<SelectableItem>
    ): ViewMenuAction = ViewMenuAction.LoadViewOptions(viewOptions)

    @Provides
    fun provideAdapter(diffUtilCallback: DiffUtil.ItemCallback<AdapterItem<out SelectableItem, ViewTapAction, *>>): PinwheelAdapter<SelectableItem, ViewTapAction> {
        // Each delegate is typed to one SelectableItem subtype, so the set is cast to the
        // adapter's SelectableItem-typed delegate set. Generics are erased, so this cast is not
        // checked at runtime.
        return PinwheelAdapter<SelectableItem, ViewTapAction>(
            setOf(
                ViewMenuItemDelegate.ToggleItemDelegate(),
                ViewMenuItemDelegate.TitleItemDelegate()
            ) as Set<ItemAdapter<SelectableItem, *, *>>,
            diffUtilCallback
        )
    }

    /**
     * Wraps the given node in a ConstantContextNode with Unit as its context value.
     */
    @Provides
    fun provideCourier(parentCourier: EventChainNode): EventChainNode =
        ConstantContextNode(parentCourier, Unit)

    /**
     * The router receives the ViewMenuEvent callback, so side effects leave the feature only
     * through that function.
     */
    @Provides
    fun provideRouter(onViewMenuEvent: (ViewMenuEvent) -> Unit): SideEffectHandler =
        ViewMenuSideEffectRouter(onViewMenuEvent)
}
