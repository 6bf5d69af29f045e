/*
 * Emits a ClearQuery event through a hot observable each time the attached view is clicked;
 * subscribers receive only clicks made after they subscribe.
 */
package com.evtetec.cuento.entity.layout.view

import android.view.View
import io.reactivex.Observable

/**
 * A click listener that emits [QueryEvent.ClearQuery] on each click.
 */
class ClearQueryClickListener : View.OnClickListener {
    private val clicksSubject = io.reactivex.subjects.PublishSubject.create<QueryEvent>().toSerialized()

    val clicks: Observable<QueryEvent>
        get() = clicksSubject

    override fun onClick(v: View?) {
        clicksSubject.onNext(QueryEvent.ClearQuery)
    }
}
