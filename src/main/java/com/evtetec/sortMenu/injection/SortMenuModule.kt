/*
 * Dagger module that builds SortMenuComponent from its builder, the external dependencies and the
 * fragment. It also exposes the fragment's acceptSortMenuEvent as the event callback the router
 * uses.
 */
package com.evtetec.sortMenu.injection

import com.evtetec.sortMenu.SortMenuFragment
import com.evtetec.sortMenu.data.SortMenuEvent
import dagger.Module
import dagger.Provides

@Module
class SortMenuModule {

    fun provideEventHandler(fragment: SortMenuFragment): (event: SortMenuEvent) -> Unit = fragment::acceptSortMenuEvent

    @Provides
    fun buildComponent(
        builder: SortMenuComponent.Builder,
        dependencies: SortMenuDependencies,
        fragment: SortMenuFragment
    ): SortMenuComponent = builder.setModule(SortMenuFragmentModule(fragment)).setDependencies(dependencies).build()

    /**
     * The builder of the hand-kept component (DaggerSortMenuComponent).
     */
    @Provides
    fun provideBuilder(): SortMenuComponent.Builder = DaggerSortMenuComponent.builder()
}
