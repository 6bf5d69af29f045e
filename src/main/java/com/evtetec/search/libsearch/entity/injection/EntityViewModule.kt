/*
 * Provides the entity screen's view and its list adapter. EntityView is MviScope-scoped, so it is
 * one instance per component. The adapter and diff callback are unscoped and are created anew for
 * each request. The view's inputs come from EntityFeature and EntityDependencies, including the
 * retry intent, refresh stream, spacing and entity id. View errors are tagged with
 * EntityActivity's class name.
 */
package com.evtetec.search.libsearch.entity.injection

import com.evtetec.dependencyinjection.VIEW_EXCEPTION_REPORTER
import javax.inject.Named
import androidx.fragment.app.FragmentManager
import androidx.savedstate.SavedStateRegistry
import com.evtetec.courier.EventChainNode
import com.evtetec.helper.app.SnackBarHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.mvi.relay.RefreshRequested
import com.evtetec.mvi.view.helper.activity.ActivityToolbarHelper
import com.evtetec.navigation.FilterMenuFragmentFactory
import com.evtetec.pinwheel.ComponentDiffCallback
import com.evtetec.pinwheel.v2.PrefetchingAdapter
import com.evtetec.prism.card.Component
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentCatalog
import com.evtetec.search.libsearch.TabClickRelay
import com.evtetec.search.libsearch.entity.EntityActivity
import com.evtetec.search.libsearch.entity.view.EntityView
import com.evtetec.search.libsearch.entity.view.SearchIntent
import com.evtetec.dependencyinjection.MviScope
import dagger.Module
import dagger.Provides
import io.reactivex.Observable

@Module
class EntityViewModule {

    @Provides
    fun provideDiffUtilCallback() = ComponentDiffCallback()

    /**
     * Unscoped, so each injection gets a new adapter with its own diff callback.
     */
    @Provides
    fun providePagedAdapter(
        diffUtilCallback: ComponentDiffCallback
    ): PrefetchingAdapter<Component<*>, ComponentAction> = PrefetchingAdapter(
        5,
        emptySet(),
        diffUtilCallback
    )

    /**
     * The constructor call passes componentCatalog after the spacing and entityId after
     * fragmentManager. Any reordering must follow EntityView's constructor, not this parameter
     * list.
     */
    @Provides
    @MviScope
    fun provideEntityView(
        toolbarHelper: ActivityToolbarHelper,
        tabClickListener: TabClickRelay,
        pinwheelPagedAdapter: PrefetchingAdapter<Component<*>, ComponentAction>,
        scrollStateRelay: Observable<RefreshRequested>,
        snackBarHelper: SnackBarHelper,
        componentCatalog: ComponentCatalog,
        retryInitializeIntent: SearchIntent.RetryInitialize,
        @Named(VERTICAL_ITEM_DECORATION_SPACE) verticalItemDecorationSpace: Int,
        savedStateRegistry: SavedStateRegistry,
        @Named(VIEW_EXCEPTION_REPORTER) exceptionHandler: @JvmSuppressWildcards (String, Throwable) -> Unit,
        courier: EventChainNode,
        @Named(ENTITY_ID) entityId: String,
        stringHelper: StringHelper,
        fragmentManager: FragmentManager,
        filterMenuFragmentFactory: FilterMenuFragmentFactory
    ) = EntityView(
        toolbarHelper,
        tabClickListener,
        pinwheelPagedAdapter,
        scrollStateRelay,
        snackBarHelper,
        retryInitializeIntent,
        verticalItemDecorationSpace,
        componentCatalog,
        savedStateRegistry,
        { reportError(exceptionHandler, it) },
        courier,
        stringHelper,
        fragmentManager,
        entityId,
        filterMenuFragmentFactory
    )

    /**
     * Fixes the reporter's tag to EntityActivity's class name, whereas EntityModule tags view
     * model errors with SearchViewModel's name.
     */
    private fun reportError(exceptionHandler: (String, Throwable) -> Unit, it: Throwable) {
        exceptionHandler(EntityActivity::class.java.name, it)
    }
}
