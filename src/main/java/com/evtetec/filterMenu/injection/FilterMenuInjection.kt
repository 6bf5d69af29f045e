/*
 * Supplies the MVI chain pieces for the filter menu: event bus relays for back and home presses,
 * the default view state, the side-effect router, the filter list read from the fragment arguments
 * and the recycler adapter. The filters read from the Bundle become the LoadFilters action, and
 * the diff callback feeds the adapter that FilterMenuViewModule hands to the view.
 */
package com.evtetec.filterMenu.injection

import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import com.evtetec.dependencyinjection.MviModule
import com.evtetec.dependencyinjection.SingleIntentStreamFactory
import com.evtetec.filterMenu.data.FilterEvent
import com.evtetec.filterMenu.data.FilterItemAdapter
import com.evtetec.filterMenu.data.FilterDialogAction
import com.evtetec.filterMenu.router.FilterMenuEffectHandler
import com.evtetec.filterMenu.view.FilterAction
import com.evtetec.filterMenu.view.FilterFragmentView
import com.evtetec.filterMenu.viewmodel.FilterMenuViewModel
import com.evtetec.filterMenu.viewmodel.FilterMenuViewState
import com.evtetec.helper.app.StringHelper
import com.evtetec.model.core.FilterItem
import com.evtetec.mvi.SideEffectHandler
import com.evtetec.mvi.relay.BackPressed
import com.evtetec.mvi.relay.EventBus
import com.evtetec.mvi.relay.HomePressed
import com.evtetec.pinwheel.v2.AdapterItem
import com.evtetec.pinwheel.v2.ItemAdapter
import com.evtetec.pinwheel.v2.PinwheelAdapter
import dagger.Module
import dagger.Provides
import io.reactivex.Observable

/**
 * Dagger module to provide an MVI injection chain for FilterMenu Module
 */
@Module
class FilterMenuInjection : MviModule<
        FilterAction,
        FilterMenuViewState,
        FilterFragmentView,
        FilterMenuViewModel
        >(), SingleIntentStreamFactory<FilterAction> {

    // Narrows the shared event bus to back presses; the home-press relay below does the same for
    // HomePressed, and both are passed to FilterFragmentView.
    @Provides
    fun provideBackPressedRelay(relay: EventBus): Observable<BackPressed> = relay.ofType(BackPressed::class.java)
    @Provides
    fun provideDefaultViewState(): FilterMenuViewState = FilterMenuViewState()
    @Provides
    fun provideDialogCancelledRelay(relay: EventBus): Observable<HomePressed> = relay.ofType(HomePressed::class.java)
    @Provides
    fun provideDiffCallback(): DiffUtil.ItemCallback<AdapterItem<out FilterItem, FilterEvent, *>> = FilterItemDiffCallback()
    // The router forwards dialog actions to the callback bound in FilterMenuComponentModule, which
    // is the fragment's sendEvent.
    @Provides
    fun provideRouter(onFilterMenuEvent: (FilterDialogAction) -> Unit): SideEffectHandler = FilterMenuEffectHandler(onFilterMenuEvent)
    @Provides
    fun provideFilters(arguments: Bundle): List<FilterItem> {
        // API 33 added the typed getParcelableArrayList overload; older releases use the untyped
        // call, which is deprecated on newer ones.
        val filters: ArrayList<FilterItem>? = if (Build.VERSION.SDK_INT >= 33) {
            arguments.getParcelableArrayList("argFilterListFilterMenuFragment", FilterItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelableArrayList("argFilterListFilterMenuFragment")
        }
        // A Bundle without the list fails here with IllegalArgumentException instead of yielding
        // an empty menu.
        return requireNotNull(filters) { "Missing attribute argFilterListFilterMenuFragment" }
    }
    // The argument filters are wrapped in a LoadFilters action, the single FilterAction this
    // module binds.
    @Provides
    fun provideView(filters: List<FilterItem>): FilterAction = FilterAction.LoadFilters(filters)
    @Provides
    fun providePinwheelAdapter(
        diffUtilCallback: DiffUtil.ItemCallback<AdapterItem<out FilterItem, FilterEvent, *>>,
        stringHelper: StringHelper
    ): PinwheelAdapter<FilterItem, FilterEvent> {
        // One row adapter per filter kind: checkbox, group, year range and date range; only the
        // group adapter needs StringHelper.
        val adapters = setOf(
            FilterItemAdapter.CheckboxAdapter(),
            FilterItemAdapter.GroupAdapter(stringHelper),
            FilterItemAdapter.YearRangeAdapter(),
            FilterItemAdapter.DateRangeAdapter()
        )
        // ItemAdapter takes its data type contravariantly, so the row adapters are registered as
        // adapters of the common FilterItem type; each one only receives its own row kind.
        @Suppress("UNCHECKED_CAST")
        return PinwheelAdapter(adapters as Set<ItemAdapter<FilterItem, *, *>>, diffUtilCallback)
    }
}
