/*
 * Produces a personalization component by passing each call straight to the supplied factory's
 * create method; the class holds no state.
 */
package com.evtetec.abcnews.entity.layout

import com.evtetec.abcnews.component.personalization.repository.PersonalizationComponent

class PersonalizationRepositoryFactory {
    fun createRepository(factory: PersonalizationComponent.Factory): PersonalizationComponent {
        return factory.create()
    }
}
