/*
 * Static helper that asks ApiServiceModule.provideRacesLayout for a FollowRacesViewModel built
 * from a ConfigurationComponent and an EntityLayoutApi, rejecting a null result with
 * NullPointerException.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.abcnews.races.layout.FollowRacesViewModel;
import com.evtetec.api.unison.entity.layout.EntityLayoutApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RacesLayoutFactory implements Factory<FollowRacesViewModel> {
    public static FollowRacesViewModel provideRacesLayout(ApiServiceModule instance, ConfigurationComponent component, EntityLayoutApi api) {
        return Preconditions.checkNotNullFromProvides(instance.provideRacesLayout(component, api));
    }
}
