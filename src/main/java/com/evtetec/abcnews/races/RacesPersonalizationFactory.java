/*
 * Dagger factory that builds the screen's ActionLabeler by passing a StringHelper from its
 * provider to FollowRacesFactory.providePersonalizationMessaging, failing with
 * NullPointerException on a null result.
 */
package com.evtetec.abcnews.races;

import com.evtetec.component.personalization.ActionLabeler;
import com.evtetec.helper.app.StringHelper;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RacesPersonalizationFactory implements Factory<ActionLabeler> {
    private final FollowRacesFactory module;
    /**
     * Named appHelperProvider but typed StringHelper; the helper is fetched again from the
     * provider on each get.
     */
    private final Provider<StringHelper> appHelperProvider;

    public RacesPersonalizationFactory(FollowRacesFactory module, Provider<StringHelper> appHelperProvider) {
        this.module = module;
        this.appHelperProvider = appHelperProvider;
    }

    public static RacesPersonalizationFactory create(FollowRacesFactory module, Provider<StringHelper> appHelperProvider) {
        return new RacesPersonalizationFactory(module, appHelperProvider);
    }

    public static ActionLabeler provideRacesPersonalization(FollowRacesFactory module, StringHelper appHelper) {
        // RacesScreenFactory and RacesConfigFactory both take an ActionLabeler input of this type.
        return Preconditions.checkNotNullFromProvides(module.providePersonalizationMessaging(appHelper));
    }

    @Override
    public ActionLabeler get() {
        return provideRacesPersonalization(module, appHelperProvider.get());
    }
}
