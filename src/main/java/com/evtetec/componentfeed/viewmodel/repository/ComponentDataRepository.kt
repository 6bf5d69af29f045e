/*
 * Declares the data source for component feeds: fetching and refreshing take the same request
 * parameters and stream ComponentFeed values, while resolving a group placeholder returns a Maybe,
 * so it may complete with no data.
 */
package com.evtetec.componentfeed.viewmodel.repository

import com.evtetec.componentfeed.data.ComponentFeedRequestParameters
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentFeed
import io.reactivex.Maybe
import io.reactivex.Observable

interface ComponentDataRepository {
    fun fetchComponent(parameters: ComponentFeedRequestParameters): Observable<ComponentFeed>
    fun refreshComponent(parameters: ComponentFeedRequestParameters): Observable<ComponentFeed>
    fun placeholderUpdates(
        placeholderComponentData: ComponentData.CardComponentData<Card2.CardVariant.GroupPlaceholder>
    ): Maybe<ComponentData<out Card2>>
}
