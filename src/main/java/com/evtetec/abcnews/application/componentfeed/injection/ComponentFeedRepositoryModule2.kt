/*
 * Provides the feed's ComponentDataRepository by wrapping the service subcomponent's repository in
 * ValidatingComponentFeedRepository. Anything that injects the interface therefore receives the
 * wrapper, not the raw repository.
 */
package com.evtetec.abcnews.application.componentfeed.injection

import com.evtetec.abcnews.application.componentfeed.repository.ValidatingComponentFeedRepository
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.componentfeed.viewmodel.repository.ComponentDataRepository
import dagger.Module
import dagger.Provides

@Module
class ComponentFeedRepositoryModule2 {

    @Provides
    fun provideComponentFeedRepository(serviceSubcomponent: ServiceSubcomponent): ComponentDataRepository {
        return ValidatingComponentFeedRepository(serviceSubcomponent.componentDataRepository())
    }

}
