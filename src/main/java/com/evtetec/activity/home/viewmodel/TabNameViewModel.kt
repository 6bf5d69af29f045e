/*
 * Lifecycle view model holding a hot subject of tab names; values emitted before anyone subscribes
 * are lost.
 */
package com.evtetec.activity.home.viewmodel

import androidx.lifecycle.ViewModel
import io.reactivex.subjects.PublishSubject

class TabNameViewModel : ViewModel() {
    val tabNames: PublishSubject<String> = PublishSubject.create()
}
