/*
 * Supplies a TabSpecSource whose loadTabs ignores its tabs and completes at once without emitting.
 */
package com.evtetec.activity.home.injection

import com.evtetec.activity.home.model.Tab
import io.reactivex.Observable

public class EmptyTabUpdateRepository : TabSpecSource {
    override fun loadTabs(tabs: List<Tab>): Observable<TabSpec> = Observable.empty()
}
