/*
 * Supplies the list of ComponentActionHandler values for Dagger: get fetches the AppCompatActivity
 * from its provider, and the static provideActionProcessors asks FollowRacesModule to build the
 * handlers for that activity.
 */
package com.evtetec.abcnews.races;

import androidx.appcompat.app.AppCompatActivity;

import com.evtetec.componentfeed.actionProcessor.ComponentActionHandler;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RacesActionProcessorsFactory implements Factory<List<ComponentActionHandler<?>>> {
    private final FollowRacesModule module;
    private final Provider<AppCompatActivity> activityProvider;

    public RacesActionProcessorsFactory(FollowRacesModule module, Provider<AppCompatActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static RacesActionProcessorsFactory create(FollowRacesModule module,
                                                      Provider<AppCompatActivity> activityProvider) {
        return new RacesActionProcessorsFactory(module, activityProvider);
    }

    public static List<ComponentActionHandler<?>> provideActionProcessors(FollowRacesModule module,
                                                                          AppCompatActivity activity) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so
        // supplying no handlers takes an empty list rather than null.
        return Preconditions.checkNotNullFromProvides(module.brazeActionHandlers(activity));
    }

    @Override
    public List<ComponentActionHandler<?>> get() {
        // The activity is fetched again on each call, and the module is asked again each time.
        return provideActionProcessors(module, activityProvider.get());
    }
}
