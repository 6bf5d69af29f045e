/*
 * Supplies the BrazeNotificationParser that BrazeModule.provideBrazeNotificationParser builds from
 * a Moshi instance. This is the parser type BrazeManagerProvider takes, and a null result throws
 * NullPointerException.
 */
package com.evtetec.abcnews.application.telemetry.braze.injection;

import com.evtetec.abcnews.braze.BrazeNotificationParser;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class BrazeUserProvider implements Factory<BrazeNotificationParser> {
    public static BrazeNotificationParser provideBrazeUser(BrazeModule module, Moshi moshi) {
        return Preconditions.checkNotNullFromProvides(module.provideBrazeNotificationParser(moshi));
    }
}
