/*
 * Binds the fragment into the wider graph. It exposes the fragment's sendEvent as a plain event
 * callback and builds the view menu component for that fragment.
 */
package com.evtetec.viewMenu.injection

import com.evtetec.viewMenu.ViewMenuFragment
import com.evtetec.viewMenu.data.ViewMenuEvent
import dagger.Module
import dagger.Provides

@Module
internal class ViewMenuModule {

    @Provides
    fun provideEventHandler(fragment: ViewMenuFragment): (ViewMenuEvent) -> Unit {
        // The bound reference keeps this fragment instance, so every event goes to the fragment
        // that was injected here.
        return fragment::sendEvent
    }

    @Provides
    fun buildComponent(
        builder: ViewMenuComponent.ViewMenuComponentBuilder,
        dependencies: ViewMenuDependencies,
        fragment: ViewMenuFragment
    ): ViewMenuComponent {
        // The fragment module is created here around the injected fragment, so the component only
        // ever sees that fragment.
        return builder
            .withFragmentModule(ViewMenuFragmentModule(fragment))
            .withDependencies(dependencies)
            .build()
    }
}
