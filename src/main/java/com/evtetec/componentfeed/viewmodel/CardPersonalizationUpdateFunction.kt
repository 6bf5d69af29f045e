/*
 * Turns ComponentFeedViewModel.updateWithPersonalization for a single ComponentData into a
 * function value that returns the view model's Single unchanged.
 */
package com.evtetec.componentfeed.viewmodel

import com.evtetec.prism.card.ComponentData
import io.reactivex.Single

internal class CardPersonalizationUpdateFunction(private val receiver: ComponentFeedViewModel) :
        (ComponentData<*>) -> Single<ComponentData<*>> {
    override fun invoke(componentData: ComponentData<*>): Single<ComponentData<*>> {
        return receiver.updateWithPersonalization(componentData)
    }
}
