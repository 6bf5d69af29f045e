package com.evtetec.abcnews.application.injection

import com.evtetec.componentfeed.viewmodel.repository.Trigger

internal class AuthorizationModule {

    fun provideAuthorizationRepository(authorizationChangesRelay: com.jakewharton.rxrelay2.PublishRelay<Trigger.TriggerEvent>): Trigger {
        // The Trigger's lambda returns authorizationChangesRelay.hide() each time it is invoked.
        return Trigger { authorizationChangesRelay.hide() }
    }
}
