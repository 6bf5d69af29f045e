/*
 * Supplies the function from TelxContextChain to a Sequence of String pairs that
 * TelemetryModule2.attributeSequenceBuilder returns, the same type TelxActionsSetFactory takes as
 * input. get has no providers to resolve and forwards the module to the static proxy, which throws
 * a NullPointerException via checkNotNullFromProvides if the function is null.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.telx.TelxContextChain;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class TelxFunctionFactory implements Factory<Function1<TelxContextChain, Sequence<Pair<String, String>>>> {
    private final TelemetryModule2 telemetryModule2;

    public TelxFunctionFactory(TelemetryModule2 telemetryModule2) {
        this.telemetryModule2 = telemetryModule2;
    }

    @Override
    public Function1<TelxContextChain, Sequence<Pair<String, String>>> get() {
        return proxyProvideTelxFunction(telemetryModule2);
    }

    public static TelxFunctionFactory create(TelemetryModule2 telemetryModule2) {
        return new TelxFunctionFactory(telemetryModule2);
    }

    public static Function1<TelxContextChain, Sequence<Pair<String, String>>> proxyProvideTelxFunction(TelemetryModule2 instance) {
        return Preconditions.checkNotNullFromProvides(instance.attributeSequenceBuilder());
    }
}
