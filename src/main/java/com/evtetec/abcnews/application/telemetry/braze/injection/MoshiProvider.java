/*
 * Builds a Moshi instance through BrazeModule.provideMoshi from a JsonAdapter.Factory. This is the
 * Moshi type BrazeUserProvider takes to build its parser.
 */
package com.evtetec.abcnews.application.telemetry.braze.injection;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class MoshiProvider implements Factory<Moshi> {
    public static Moshi provideMoshi(BrazeModule module, com.squareup.moshi.JsonAdapter.Factory moshiAdapter) {
        return Preconditions.checkNotNullFromProvides(module.provideMoshi(moshiAdapter));
    }
}
