/*
 * Exposes the activity-wide tab-name subject and adds it to the set of HomeAction streams. Each
 * string pushed into it becomes a HomeAction.DeepLink.
 */
package com.evtetec.activity.home.injection

import dagger.multibindings.IntoSet
import dagger.Provides
import dagger.Module
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.evtetec.activity.home.view.HomeAction
import com.evtetec.activity.home.viewmodel.TabNameViewModel
import io.reactivex.Observable
import io.reactivex.subjects.Subject

@Module
public class HomeSubjectModule {

    /**
     * IntoSet adds this stream to the multibound Set of Observable HomeAction, next to any other
     * action sources.
     */
    @Provides
    @IntoSet
    public fun tabSelectionStream(subject: Subject<String>): Observable<HomeAction> = subject.map<HomeAction> { deepLink ->
        HomeAction.DeepLink(deepLink)
    }

    /**
     * The subject belongs to TabNameViewModel under the default factory, so every injection within
     * the activity, including after rotation, gets the same subject.
     */
    @Provides
    public fun provideTabSubject(activity: AppCompatActivity): Subject<String> =
        ViewModelProvider(activity).get(TabNameViewModel::class.java).tabNames
}
