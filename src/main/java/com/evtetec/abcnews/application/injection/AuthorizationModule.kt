/*
 * Adapts the shared authorization relay into a Trigger.
 */
package com.evtetec.abcnews.application.injection

import dagger.Module
import dagger.Provides

import com.evtetec.componentfeed.viewmodel.repository.Trigger

@Module
internal class AuthorizationModule {

    @Provides
    fun provideAuthorizationRepository(authorizationChangesRelay: com.jakewharton.rxrelay2.PublishRelay<Trigger.TriggerEvent>): Trigger {
        return object : Trigger {
            /**
             * hide() stops callers from reaching the relay and pushing into it. Because it is a
             * PublishRelay, subscribers get only the events sent after they subscribe.
             */
            override fun invoke() = authorizationChangesRelay.hide()
        }
    }
}
