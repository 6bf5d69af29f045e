/*
 * Declares PersonalizationComponent as a subcomponent and, since the provision is unscoped,
 * creates a fresh one from its factory on every injection.
 */
package com.evtetec.abcnews.application.componentfeed.injection

import com.evtetec.abcnews.component.personalization.repository.PersonalizationComponent
import dagger.Module
import dagger.Provides

@Module(subcomponents = [PersonalizationComponent::class])
class PersonalizationRepositoryModule {
    @Provides
    fun createPersonalizationRepository(factory: PersonalizationComponent.Factory): PersonalizationComponent {
        return factory.create()
    }
}
