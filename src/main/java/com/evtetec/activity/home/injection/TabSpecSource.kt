/*
 * Contract that turns a list of Tab models into a stream of TabSpec values.
 */
package com.evtetec.activity.home.injection

import com.evtetec.activity.home.model.Tab
import io.reactivex.Observable

interface TabSpecSource {

    fun loadTabs(tabs: List<Tab>) : Observable<TabSpec>
}
