/*
 * Turns the list overload of ComponentFeedViewModel.updateWithContent into a function value. It
 * takes the whole list of Card2 components at once and returns the view model's Single unchanged.
 */
package com.evtetec.componentfeed.viewmodel

import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData
import io.reactivex.Single

internal class ContentListUpdateFunction(private val receiver: ComponentFeedViewModel) :
        (List<ComponentData<out Card2>>) -> Single<List<ComponentData<out Card2>>> {
    override fun invoke(components: List<ComponentData<out Card2>>): Single<List<ComponentData<out Card2>>> {
        return receiver.updateWithContent(components)
    }
}
