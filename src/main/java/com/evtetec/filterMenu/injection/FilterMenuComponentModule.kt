/*
 * Wires the fragment into the filter menu graph: it exposes the fragment's sendEvent as the event
 * callback and builds the component from the generated builder.
 */
package com.evtetec.filterMenu.injection

import com.evtetec.filterMenu.FilterMenuFragment
import com.evtetec.filterMenu.data.FilterDialogAction
import dagger.Module
import dagger.Provides

@Module
class FilterMenuComponentModule {

    @Provides
    fun createEventListener(fragment: FilterMenuFragment): (FilterDialogAction) -> Unit = fragment::sendEvent

    /**
     * A new FilterMenuFragmentModule wraps the given fragment on each call, so the built component
     * is tied to that fragment instance.
     */
    @Provides
    fun buildComponent(
        builder: FilterMenuComponent.Builder,
        dependencies: FilterMenuDependencies,
        fragment: FilterMenuFragment
    ): FilterMenuComponent =
        builder
            .withFragmentModule(FilterMenuFragmentModule(fragment))
            .withDependencies(dependencies)
            .build()

    /**
     * The builder of the hand-kept component (DaggerFilterMenuComponent).
     */
    @Provides
    fun provideBuilder(): FilterMenuComponent.Builder = DaggerFilterMenuComponent.builder()
}
