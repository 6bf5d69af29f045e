/*
 * Dagger module that provides the feed component by wrapping the injected dependencies in a new
 * store and passing that store to the component factory.
 */
package com.evtetec.componentfeed.injection

import com.evtetec.componentfeed.ComponentFeedDependencies
import com.evtetec.componentfeed.ComponentFeedStore
import dagger.Module
import dagger.Provides

@Module
class ComponentFeedComponentProvider {

    @Provides
    fun createComponent(dependencies: ComponentFeedDependencies): ComponentFeedComponent {
        val web = ComponentFeedStore(dependencies)
        return ComponentFeedComponentFactory.builder().create(web)
    }
}
